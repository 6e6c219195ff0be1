package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DhcpListener
implements ActionListener {
    private MainWindow window;

    DhcpListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.updateAddressFields on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.updateAddressFields(this.window);
    }
}
