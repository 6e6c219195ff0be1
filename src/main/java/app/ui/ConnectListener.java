package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConnectListener
implements ActionListener {
    private MainWindow window;

    ConnectListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.connect on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.connect(this.window);
    }
}
