package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UnconditionalCheckListener
implements ActionListener {
    private MainWindow window;

    UnconditionalCheckListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Calls MainWindow.ignoreUnconditionalCheck with no arguments; neither window nor event is passed.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.ignoreUnconditionalCheck();
    }
}
