package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class TaxpayerLine2CaretListener
implements CaretListener {
    private MainWindow window;

    TaxpayerLine2CaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkTaxpayerLine2Length together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkTaxpayerLine2Length(this.window, event);
    }
}
