package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CashierLoginListener
implements ActionListener {
    private MainWindow window;

    CashierLoginListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.setCashierName on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.setCashierName(this.window);
    }
}
