/*
 * Each action event from the control is forwarded to MainWindow.sendDisplayLine1 with the stored
 * window; the event object itself is dropped.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisplayLine1Listener implements ActionListener {
    private MainWindow window;

    DisplayLine1Listener(MainWindow window) {
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        MainWindow.sendDisplayLine1(window);
    }
}
