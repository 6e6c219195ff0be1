package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class FooterLine3CaretListener
implements CaretListener {
    private MainWindow window;

    FooterLine3CaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkLine5Length together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkLine5Length(this.window, event);
    }
}
