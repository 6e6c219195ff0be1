package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class XReportListener
implements ActionListener {
    private MainWindow window;

    XReportListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.requestCode9 on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.requestCode9(this.window);
    }
}
