package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GatewayListener
implements ActionListener {
    private MainWindow window;

    GatewayListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Calls MainWindow.ignoreGatewayAction with no arguments; neither window nor event is passed.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.ignoreGatewayAction();
    }
}
