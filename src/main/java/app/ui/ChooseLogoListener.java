package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChooseLogoListener
implements ActionListener {
    private MainWindow window;

    ChooseLogoListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.chooseLogoImage on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.chooseLogoImage(this.window);
    }
}
