package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainWindowActionSix
implements ActionListener {
    private MainWindow window;

    MainWindowActionSix(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.access$13900 on this window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.access$13900(this.window);
    }
}
