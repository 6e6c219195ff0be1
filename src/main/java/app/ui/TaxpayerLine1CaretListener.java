package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class TaxpayerLine1CaretListener
implements CaretListener {
    private MainWindow window;

    TaxpayerLine1CaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkTaxpayerLine1Length together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkTaxpayerLine1Length(this.window, event);
    }
}
