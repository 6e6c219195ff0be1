package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CurrentReceiptDataListener
implements ActionListener {
    private MainWindow window;

    CurrentReceiptDataListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.requestCurrentReceiptData on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.requestCurrentReceiptData(this.window);
    }
}
