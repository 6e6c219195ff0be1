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
     * Every click calls MainWindow.sendTaxRates on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.sendTaxRates(this.window);
    }
}
