package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DailyReportDataListener
implements ActionListener {
    private MainWindow window;

    DailyReportDataListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.getDayReport on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.getDayReport(this.window);
    }
}
