package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class TaxpayerLine3CaretListener
implements CaretListener {
    private MainWindow window;

    TaxpayerLine3CaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkTaxpayerLine3Length together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkTaxpayerLine3Length(this.window, event);
    }
}
