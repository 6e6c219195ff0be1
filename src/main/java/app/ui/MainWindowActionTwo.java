package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainWindowActionTwo
implements ActionListener {
    private MainWindow window;

    MainWindowActionTwo(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.access$13500 on this window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.access$13500(this.window);
    }
}
