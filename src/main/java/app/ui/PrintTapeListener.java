package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintTapeListener
implements ActionListener {
    private MainWindow window;

    PrintTapeListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.printDayReports on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.printDayReports(this.window);
    }
}
