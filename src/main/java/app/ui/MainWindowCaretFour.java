package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class MainWindowCaretFour
implements CaretListener {
    private MainWindow window;

    MainWindowCaretFour(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.access$15500 together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.access$15500(this.window, event);
    }
}
