package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class ExtraHeaderLine2CaretListener
implements CaretListener {
    private MainWindow window;

    ExtraHeaderLine2CaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkLine7Length together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkLine7Length(this.window, event);
    }
}
