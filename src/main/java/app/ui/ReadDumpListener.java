package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReadDumpListener
implements ActionListener {
    private MainWindow window;

    ReadDumpListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.readDump on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.readDump(this.window);
    }
}
