package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyFiscalNumberListener
implements ActionListener {
    private MainWindow window;

    ApplyFiscalNumberListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.sendFiscalNumber on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.sendFiscalNumber(this.window);
    }
}
