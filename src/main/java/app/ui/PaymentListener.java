package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PaymentListener
implements ActionListener {
    private MainWindow window;

    PaymentListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.pay on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.pay(this.window);
    }
}
