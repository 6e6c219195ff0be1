package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenCashDrawerListener
implements ActionListener {
    private MainWindow window;

    OpenCashDrawerListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.openCashDrawer on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.openCashDrawer(this.window);
    }
}
