/*
 * Forwards each action event to the static MainWindow.selectWidePaper, passing the window given at
 * construction; the event itself is dropped.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WidePaperRadioListener implements ActionListener {
    private MainWindow window;

    WidePaperRadioListener(MainWindow window) {
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        MainWindow.selectWidePaper(window);
    }
}
