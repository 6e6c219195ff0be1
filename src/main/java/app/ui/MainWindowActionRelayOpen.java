package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action to MainWindow for the stored window; holds no state itself.
 */
final class MainWindowActionRelayOpen implements ActionListener {
    private MainWindow window;

    MainWindowActionRelayOpen(MainWindow window) {
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        MainWindow.access$19500(window);
    }
}
