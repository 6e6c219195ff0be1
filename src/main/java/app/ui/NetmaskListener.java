package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NetmaskListener
implements ActionListener {
    private MainWindow window;

    NetmaskListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Calls MainWindow.ignoreNetmaskAction with no arguments; neither window nor event is passed.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.ignoreNetmaskAction();
    }
}
