/*
 * Whenever the caret moves in the component this listener is registered on, it re-runs the static
 * PasswordEnter.checkPassword on its stored PasswordEnter.
 */
package app.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class PasswordCaretListener implements CaretListener {
    private PasswordEnter enter;

    PasswordCaretListener(PasswordEnter enter) {
        this.enter = enter;
    }

    @Override
    public final void caretUpdate(CaretEvent event) {
        PasswordEnter.checkPassword(enter);
    }
}
