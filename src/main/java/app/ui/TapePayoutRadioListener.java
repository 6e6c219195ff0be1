package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TapePayoutRadioListener
implements ActionListener {
    private MainWindow window;

    TapePayoutRadioListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.selectTapePayout on this window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.selectTapePayout(this.window);
    }
}
