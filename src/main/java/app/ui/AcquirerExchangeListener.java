package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AcquirerExchangeListener
implements ActionListener {
    private MainWindow window;

    AcquirerExchangeListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.requestAcquirerExchange on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.requestAcquirerExchange(this.window);
    }
}
