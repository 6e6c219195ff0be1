package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class MainWindowCaretThree
implements CaretListener {
    private MainWindow window;

    MainWindowCaretThree(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.access$15200 together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.access$15200(this.window, event);
    }
}
