package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainWindowActionEight
implements ActionListener {
    private MainWindow window;

    MainWindowActionEight(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.access$14100 on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.access$14100(this.window);
    }
}
