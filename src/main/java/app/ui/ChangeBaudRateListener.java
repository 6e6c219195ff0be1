package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChangeBaudRateListener
implements ActionListener {
    private MainWindow window;

    ChangeBaudRateListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.changeBaudRate on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.changeBaudRate(this.window);
    }
}
