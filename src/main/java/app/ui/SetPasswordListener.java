package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetPasswordListener
implements ActionListener {
    private MainWindow window;

    SetPasswordListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.changePassword on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.changePassword(this.window);
    }
}
