package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PaperCutterListener
implements ActionListener {
    private MainWindow window;

    PaperCutterListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.switchPaperCutter on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.switchPaperCutter(this.window);
    }
}
