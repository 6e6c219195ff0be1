package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ZReportListener
implements ActionListener {
    private MainWindow window;

    ZReportListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.printZReport on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.printZReport(this.window);
    }
}
