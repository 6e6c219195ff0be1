package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainWindowActionFive
implements ActionListener {
    private MainWindow window;

    MainWindowActionFive(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.access$13800 on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.access$13800(this.window);
    }
}
