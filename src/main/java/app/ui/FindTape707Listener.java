package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FindTape707Listener
implements ActionListener {
    private MainWindow window;

    FindTape707Listener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.findTape707 on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.findTape707(this.window);
    }
}
