package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintTape707EntryListener
implements ActionListener {
    private MainWindow window;

    PrintTape707EntryListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.printTape707Entry on this window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.printTape707Entry(this.window);
    }
}
