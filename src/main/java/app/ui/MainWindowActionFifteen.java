package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainWindowActionFifteen
implements ActionListener {
    private MainWindow window;

    MainWindowActionFifteen(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Calls MainWindow.access$14800 with no arguments; neither window nor event is passed.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.access$14800();
    }
}
