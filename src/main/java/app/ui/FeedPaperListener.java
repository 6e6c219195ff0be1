/*
 * Each action event is forwarded to MainWindow.feedPaper with the stored window; the event object
 * itself is dropped.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FeedPaperListener implements ActionListener {
    private MainWindow window;

    FeedPaperListener(MainWindow window) {
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        MainWindow.feedPaper(window);
    }
}
