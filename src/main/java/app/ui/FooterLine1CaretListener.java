package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class FooterLine1CaretListener
implements CaretListener {
    private MainWindow window;

    FooterLine1CaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkLine1Length together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkLine1Length(this.window, event);
    }
}
