package app.ui;

/**
 * Shows the window's day report dialog once the tag-0 answer has filled it.
 */
final class DayReportTask implements Runnable {
    private MainWindow window;

    DayReportTask(MainWindow window) {
        this.window = window;
    }

    @Override
    public final void run() {
        window.dayReportDialog.setVisible(true);
    }
}
