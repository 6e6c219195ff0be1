package app.ui;

/**
 * Started after the status answer: asks for the ten payment-type names one after another, so that
 * loadPayTypeName fills slots 0..9 of the pay-type list. payTypeIndex names the slot the next
 * 0x32 answer goes to.
 */
final class StatusPoller extends Thread {
    private MainWindow window;

    StatusPoller(MainWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        for (int i = 0; i < 10; i++) {
            window.payTypeIndex = i;
            AppInto.driver.SendCommand(window.commandBuilder.buildPaymentName(i, ""));
            MainWindow.pauseBriefly();
        }
    }
}
