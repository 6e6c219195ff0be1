package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TapeCopyListener
implements ActionListener {
    private MainWindow window;

    TapeCopyListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.readJournalPackets on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.readJournalPackets(this.window);
    }
}
