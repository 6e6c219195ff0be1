package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class PaymentNameCaretListener
implements CaretListener {
    private MainWindow window;

    PaymentNameCaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkPaymentNameLength together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkPaymentNameLength(this.window, event);
    }
}
