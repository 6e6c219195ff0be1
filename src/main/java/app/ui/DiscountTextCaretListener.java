package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class DiscountTextCaretListener
implements CaretListener {
    private MainWindow window;

    DiscountTextCaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkDiscountTextLength together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkDiscountTextLength(this.window, event);
    }
}
