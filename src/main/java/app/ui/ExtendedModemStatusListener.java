package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExtendedModemStatusListener
implements ActionListener {
    private MainWindow window;

    ExtendedModemStatusListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.requestExtendedModemStatus on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.requestExtendedModemStatus(this.window);
    }
}
