package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReturnReceiptRadioListener
implements ActionListener {
    private MainWindow window;

    ReturnReceiptRadioListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.setRefundMode on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.setRefundMode(this.window);
    }
}
