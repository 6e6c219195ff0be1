package app.ui;

import javax.swing.JFrame;

final class DialogLauncher implements Runnable {
    final public void run() {
        dlgResult dialog = new dlgResult(new JFrame(), true);
        // Closing this dialog's window ends the whole process through ExitOnCloseAdapter.
        dialog.addWindowListener(new ExitOnCloseAdapter());
        dialog.setVisible(true);
    }
}
