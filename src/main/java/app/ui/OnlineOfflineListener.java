package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OnlineOfflineListener
implements ActionListener {
    private MainWindow window;

    OnlineOfflineListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.switchOnlineMode on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.switchOnlineMode(this.window);
    }
}
