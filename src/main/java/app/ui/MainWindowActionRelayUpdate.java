package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays the action to MainWindow; the event object itself is not passed along.
 */
final class MainWindowActionRelayUpdate implements ActionListener {
    private MainWindow window;

    MainWindowActionRelayUpdate(MainWindow window) {
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        MainWindow.access$12700(window);
    }
}
