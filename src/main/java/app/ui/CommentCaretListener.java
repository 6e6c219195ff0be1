package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class CommentCaretListener
implements CaretListener {
    private MainWindow window;

    CommentCaretListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every caret move is passed to MainWindow.checkCommentLength together with the window and event.
     */
    public final void caretUpdate(CaretEvent event) {
        MainWindow.checkCommentLength(this.window, event);
    }
}
