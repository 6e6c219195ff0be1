package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaleListener
implements ActionListener {
    private MainWindow window;

    SaleListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.registerItem on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.registerItem(this.window);
    }
}
