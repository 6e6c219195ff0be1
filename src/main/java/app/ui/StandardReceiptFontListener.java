package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StandardReceiptFontListener
implements ActionListener {
    private MainWindow window;

    StandardReceiptFontListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Calls MainWindow.ignoreStandardReceiptFont with no arguments; neither window nor event is passed.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.ignoreStandardReceiptFont();
    }
}
