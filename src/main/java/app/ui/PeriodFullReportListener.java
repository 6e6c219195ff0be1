package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PeriodFullReportListener
implements ActionListener {
    private MainWindow window;

    PeriodFullReportListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.printPeriodReport on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.printPeriodReport(this.window);
    }
}
