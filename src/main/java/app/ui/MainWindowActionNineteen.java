package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainWindowActionNineteen
implements ActionListener {
    private MainWindow window;

    MainWindowActionNineteen(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Calls MainWindow.access$15300 with no arguments; neither window nor event is passed.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.access$15300();
    }
}
