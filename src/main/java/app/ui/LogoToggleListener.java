package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LogoToggleListener
implements ActionListener {
    private MainWindow window;

    LogoToggleListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.sendLogoMode on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.sendLogoMode(this.window);
    }
}
