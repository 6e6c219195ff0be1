package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainWindowActionEleven
implements ActionListener {
    private MainWindow window;

    MainWindowActionEleven(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.access$14300 on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.access$14300(this.window);
    }
}
