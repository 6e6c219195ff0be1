package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class FooterLine2CaretListener
implements CaretListener {
    private MainWindow window;

    FooterLine2CaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkLine4Length together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkLine4Length(this.window, event);
    }
}
