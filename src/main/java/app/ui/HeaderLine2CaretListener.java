package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class HeaderLine2CaretListener
implements CaretListener {
    private MainWindow window;

    HeaderLine2CaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkLine2Length together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkLine2Length(this.window, event);
    }
}
