package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TapeReportRadioListener
implements ActionListener {
    private MainWindow window;

    TapeReportRadioListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.selectTapeReport on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.selectTapeReport(this.window);
    }
}
