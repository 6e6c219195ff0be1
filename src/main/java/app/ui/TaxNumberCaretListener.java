package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class TaxNumberCaretListener
implements CaretListener {
    private MainWindow window;

    TaxNumberCaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkTaxNumberLength together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkTaxNumberLength(this.window, event);
    }
}
