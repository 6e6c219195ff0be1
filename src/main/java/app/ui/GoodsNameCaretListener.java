package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class GoodsNameCaretListener
implements CaretListener {
    private MainWindow window;

    GoodsNameCaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkItemNameLength together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkItemNameLength(this.window, event);
    }
}
