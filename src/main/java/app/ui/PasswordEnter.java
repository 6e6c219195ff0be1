/*
 * Shows a small password dialog whose field reports caret changes to a PasswordCaretListener
 * holding the dialog. checkPassword compares the field text with a fixed string ignoring case; on
 * a match it turns extended mode on through the EventRoot given to the constructor and then
 * disposes the dialog.
 */
package app.ui;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;

public class PasswordEnter
        extends JDialog {
    private JLabel label = new JLabel();
    JPasswordField passwordField = new JPasswordField();
    /**
     * Assigned only as the constructor's last step; checkPassword calls it on a match.
     */
    EventRoot root=null;

    public PasswordEnter(Frame frame, boolean modal,EventRoot event) {
        super(frame, modal);
        // Closing without a match just discards the dialog, and root is never called.
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.setTitle("ввод пароля");
        this.setAlwaysOnTop(true);
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Keeps this dialog from being blocked by other modal dialogs of the application.
        this.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        this.setResizable(false);
        this.setType(Window.Type.POPUP);
        this.label.setFont(new Font("Tahoma", 1, 12));
        this.label.setHorizontalAlignment(SwingConstants.CENTER);
        this.label.setText("пароль:");
        this.passwordField.setFont(new Font("Tahoma", 1, 12));
        // The listener receives this dialog, the same argument checkPassword takes.
        this.passwordField.addCaretListener(new PasswordCaretListener(this));
        GroupLayout groupLayout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(groupLayout);
        // The password field is fixed at its preferred width of 102 pixels, and the container gap
        // absorbs any extra width.
        groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout.createSequentialGroup().addGap(18, 18, 18).addComponent(this.label).addGap(18, 18, 18).addComponent(this.passwordField, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // Vertically the label and field share a baseline, with the field held at its preferred
        // height.
        groupLayout.setVerticalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout.createSequentialGroup().addContainerGap().addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.label).addComponent(this.passwordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // Sizes the dialog to the preferred size the layout computes.
        this.pack();

        this.root=event;
    }

    // enables extended mode and closes the dialog once the service password is typed
    static void checkPassword(PasswordEnter enter) {
        // Equal ignoring case, so the same word typed in lower case also matches.
        if (enter.passwordField.getText().compareToIgnoreCase("SERVICE_PASSWORD") == 0) {
            enter.root.setExtendedMode(true);
            enter.dispose();
        }
    }

}
