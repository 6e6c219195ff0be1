package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CommentActionListener
implements ActionListener {
    private MainWindow window;

    CommentActionListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Calls MainWindow.ignoreCommentEvent with no arguments; neither window nor event is passed.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.ignoreCommentEvent();
    }
}
