package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NumbersReportListener
implements ActionListener {
    private MainWindow window;

    NumbersReportListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.requestShortArticleRange on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.requestShortArticleRange(this.window);
    }
}
