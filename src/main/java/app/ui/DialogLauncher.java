/*
 * Opens a dlgGetDayReport dialog over a new frame, with a listener that ends the process once its
 * window is closed.
 */
package app.ui;

import javax.swing.JFrame;

final class DialogLauncher implements Runnable {
    final public void run() {
        dlgGetDayReport dialog = new dlgGetDayReport(new JFrame(), true);
        dialog.addWindowListener(new ExitOnCloseAdapter());
        dialog.setVisible(true);
    }
}
