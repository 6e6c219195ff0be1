package app.ui;

/**
 * Shows the password dialog of the extended mode.
 */
final class PasswordDialogThread extends Thread {
    private PasswordEnter enter;

    PasswordDialogThread(PasswordEnter enter) {
        this.enter = enter;
    }

    @Override
    public void run() {
        enter.setVisible(true);
    }
}
