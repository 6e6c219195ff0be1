package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyFontListener
implements ActionListener {
    private MainWindow window;

    ApplyFontListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.applyFonts on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.applyFonts(this.window);
    }
}
