package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class ReceiptBarcodeCaretListener
implements CaretListener {
    private MainWindow window;

    ReceiptBarcodeCaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkBarcodeLength together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkBarcodeLength(this.window, event);
    }
}
