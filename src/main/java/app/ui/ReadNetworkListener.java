package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReadNetworkListener
implements ActionListener {
    private MainWindow window;

    ReadNetworkListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.readNetworkSettings on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.readNetworkSettings(this.window);
    }
}
