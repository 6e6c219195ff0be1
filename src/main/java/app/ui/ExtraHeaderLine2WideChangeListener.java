/*
 * Each state change from the watched component leads to a no-argument call of
 * MainWindow.ignoreExtraHeaderLine2WideChange, so neither the stored window nor the change event
 * is passed on.
 */
package app.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ExtraHeaderLine2WideChangeListener implements ChangeListener {
    private MainWindow window;

    ExtraHeaderLine2WideChangeListener(MainWindow window) {
        this.window = window;
    }

    @Override
    public final void stateChanged(ChangeEvent event) {
        MainWindow.ignoreExtraHeaderLine2WideChange();
    }
}
