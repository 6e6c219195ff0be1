package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetTaxRatesListener
implements ActionListener {
    private MainWindow window;

    SetTaxRatesListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.sendPriceTable on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.sendPriceTable(this.window);
    }
}
