package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DpsAddressListener
implements ActionListener {
    private MainWindow window;

    DpsAddressListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Calls MainWindow.ignoreDpsAddressAction with no arguments; neither window nor event is passed.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.ignoreDpsAddressAction();
    }
}
