package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainWindowActionEighteen
implements ActionListener {
    private MainWindow window;

    MainWindowActionEighteen(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.access$12500 on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.access$12500(this.window);
    }
}
