/*
 * Ends the whole JVM with status zero as soon as the watched window starts closing.
 */
package app.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ExitOnCloseAdapter extends WindowAdapter {
    @Override
    final public void windowClosing(WindowEvent e) {
        System.exit(0);
    }
}
