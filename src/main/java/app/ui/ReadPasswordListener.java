package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReadPasswordListener
implements ActionListener {
    private MainWindow window;

    ReadPasswordListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.requestSlotRead on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.requestSlotRead(this.window);
    }
}
