package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SendCommentListener
implements ActionListener {
    private MainWindow window;

    SendCommentListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.printComment on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.printComment(this.window);
    }
}
