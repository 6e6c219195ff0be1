package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForcedAcquirerExchangeListener
implements ActionListener {
    private MainWindow window;

    ForcedAcquirerExchangeListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.requestForcedAcquirerExchange on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.requestForcedAcquirerExchange(this.window);
    }
}
