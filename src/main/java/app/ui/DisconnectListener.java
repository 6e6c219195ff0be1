package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisconnectListener
implements ActionListener {
    private MainWindow window;

    DisconnectListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.disconnect on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.disconnect(this.window);
    }
}
