package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class ExtraHeaderLine1CaretListener
implements CaretListener {
    private MainWindow window;

    ExtraHeaderLine1CaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkLine6Length together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkLine6Length(this.window, event);
    }
}
