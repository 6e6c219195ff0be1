package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PeriodShortReportListener
implements ActionListener {
    private MainWindow window;

    PeriodShortReportListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.printPeriodSummary on this window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.printPeriodSummary(this.window);
    }
}
