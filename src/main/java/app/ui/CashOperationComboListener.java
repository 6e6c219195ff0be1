/*
 * Each action event leads to a no-argument call of MainWindow.ignoreCashOperationChoice, so
 * neither the stored window nor the event is passed on.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CashOperationComboListener implements ActionListener {
    private MainWindow window;

    CashOperationComboListener(MainWindow window) {
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        MainWindow.ignoreCashOperationChoice();
    }
}
