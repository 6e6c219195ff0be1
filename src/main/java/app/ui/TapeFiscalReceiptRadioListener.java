package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TapeFiscalReceiptRadioListener
implements ActionListener {
    private MainWindow window;

    TapeFiscalReceiptRadioListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.selectTapeFiscalReceipt on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.selectTapeFiscalReceipt(this.window);
    }
}
