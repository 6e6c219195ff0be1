package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GoodsCodeListener
implements ActionListener {
    private MainWindow window;

    GoodsCodeListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Calls MainWindow.ignoreGoodsCodeAction with no arguments; neither window nor event is passed.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.ignoreGoodsCodeAction();
    }
}
