package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EconomyReceiptFontListener
implements ActionListener {
    private MainWindow window;

    EconomyReceiptFontListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Calls MainWindow.ignoreEconomyReceiptFont with no arguments; neither window nor event is passed.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.ignoreEconomyReceiptFont();
    }
}
