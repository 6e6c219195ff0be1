package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainWindowActionTen
implements ActionListener {
    private MainWindow window;

    MainWindowActionTen(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.access$14200 on this window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.access$14200(this.window);
    }
}
