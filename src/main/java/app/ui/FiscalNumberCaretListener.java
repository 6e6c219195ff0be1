package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class FiscalNumberCaretListener
implements CaretListener {
    private MainWindow window;

    FiscalNumberCaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkFiscalNumberLength together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkFiscalNumberLength(this.window, event);
    }
}
