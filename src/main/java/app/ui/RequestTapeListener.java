package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RequestTapeListener
implements ActionListener {
    private MainWindow window;

    RequestTapeListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.sendRangeRequest on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.sendRangeRequest(this.window);
    }
}
