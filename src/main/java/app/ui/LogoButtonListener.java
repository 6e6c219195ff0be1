package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LogoButtonListener
implements ActionListener {
    private MainWindow window;

    LogoButtonListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.sendLogoSize on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.sendLogoSize(this.window);
    }
}
