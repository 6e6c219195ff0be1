package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class MainWindowCaretTwo
implements CaretListener {
    private MainWindow window;

    MainWindowCaretTwo(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.access$14900 together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.access$14900(this.window, event);
    }
}
