package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class CashierNameCaretListener
implements CaretListener {
    private MainWindow window;

    CashierNameCaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkCashierNameLength together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkCashierNameLength(this.window, event);
    }
}
