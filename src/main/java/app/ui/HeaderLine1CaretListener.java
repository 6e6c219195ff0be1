package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class HeaderLine1CaretListener
implements CaretListener {
    private MainWindow window;

    HeaderLine1CaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkLine0Length together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkLine0Length(this.window, event);
    }
}
