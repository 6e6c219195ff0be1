package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SendReceiptBarcodeListener
implements ActionListener {
    private MainWindow window;

    SendReceiptBarcodeListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.printBarcode on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.printBarcode(this.window);
    }
}
