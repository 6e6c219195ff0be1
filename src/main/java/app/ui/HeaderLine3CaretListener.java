package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class HeaderLine3CaretListener
implements CaretListener {
    private MainWindow window;

    HeaderLine3CaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkLine3Length together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkLine3Length(this.window, event);
    }
}
