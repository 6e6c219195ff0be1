package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IpAddressListener
implements ActionListener {
    private MainWindow window;

    IpAddressListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Calls MainWindow.ignoreIpAddressAction with no arguments; neither window nor event is passed.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.ignoreIpAddressAction();
    }
}
