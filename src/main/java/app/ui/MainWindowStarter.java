package app.ui;

/**
 * Builds the main window on the event dispatch thread and shows it.
 */
final class MainWindowStarter implements Runnable {
    @Override
    public final void run() {
        new MainWindow().setVisible(true);
    }
}
