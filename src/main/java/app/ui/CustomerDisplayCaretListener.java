package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class CustomerDisplayCaretListener
implements CaretListener {
    private MainWindow window;

    CustomerDisplayCaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkDisplayTextLength together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkDisplayTextLength(this.window, event);
    }
}
