package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CashierLogoutListener
implements ActionListener {
    private MainWindow window;

    CashierLogoutListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.clearCashierName on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.clearCashierName(this.window);
    }
}
