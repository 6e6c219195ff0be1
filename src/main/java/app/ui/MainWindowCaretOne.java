package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class MainWindowCaretOne
implements CaretListener {
    private MainWindow window;

    MainWindowCaretOne(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.access$14700 together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.access$14700(this.window, event);
    }
}
