package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class XReportListener
implements ActionListener {
    private MainWindow window;

    XReportListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.printXReport on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.printXReport(this.window);
    }
}
