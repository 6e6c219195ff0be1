package app.ui;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;

/**
 * Swing window whose static handlers read its fields and send byte commands through
 * AppInto.driver.
 */
public class MainWindow extends JFrame implements EventDriver, EventRoot {

    final CommandBuilder commandBuilder;
    /**
     * Flags and counters shared by the static handlers below.
     */
    private         byte[]      response;
    String      deviceModel      = null;
    boolean     connected2       = false;
    boolean     busy             = false;
    private boolean dirty     = false;
    int         commandCode      = 0;

    int    mode              = 0;

    /**
     * ratio is the running total shown in offsetField and cleared by pay.
     */
    double ratio = 0.0;

    boolean awaitingSlotValue     = false;

    private JButton       actionButton;
    private JButton       pingButton;
    JCheckBox enableCheck;
    JButton   connectAllButton;
    JCheckBox autoPrintCheck;
    JCheckBox channel13Check;

    JTextField  barcodeField;
    JFormattedTextField quantityField;
    JTextField  budgetField;
    JTextField  commentField;

    JFormattedTextField priceField;
    JFormattedTextField amountField2;

    JDateChooser    dayDateChooser;
    JTextField      cashierNameField;
    JComboBox cashierBox;

    JComboBox formatCombo;
    JTextField      notesField;

    JFormattedTextField     numberField;
    JTextField      ownerField;
    JFormattedTextField  counterField;
    JTextField      firstNumberField;

    JFormattedTextField    checkRangeField;
    JFormattedTextField    fromField;

    JFormattedTextField barcodeValueField;

    JDateChooser       endDate;
    JDateChooser      reportDate;
    JFormattedTextField    offsetField;

    JComboBox payTypeComboBox;

    int     reportTag = -1;

    dlgGetDayReport dayReportDialog;

    // The field holds either one packet number or a range written as "from-to".
    static void readJournalPackets(MainWindow window) {
        String text = window.counterField.getText();
        int from = 0;
        int to = 0;
        try {
            if (text.indexOf('-') == -1) {
                from = Integer.parseInt(text);
            } else {
                StringTokenizer tokenizer = new StringTokenizer(text.trim(), "-");
                from = Integer.parseInt(tokenizer.nextToken());
                to = Integer.parseInt(tokenizer.nextToken());
            }
        } catch (NumberFormatException ex) {
            window.showError("\u0432 \u044d\u0442\u043e \u043f\u043e\u043b\u0435 \u043d\u0443\u0436\u043d\u043e \u0432\u0432\u0435\u0441\u0442\u0438 \u043d\u0430\u0431\u043e\u0440 \u043d\u043e\u043c\u0435\u0440\u043e\u0432 \u043f\u0430\u043a\u0435\u0442\u043e\u0432\n\u0432 \u0444\u043e\u0440\u043c\u0430\u0442\u0435 \u0445\u0445\u0445\u0445-\u0445\u0445\u0445\u0445, \u0433\u0434\u0435 \"\u0445\" - \u043b\u044e\u0431\u0430\u044f \u0446\u0438\u0444\u0440\u0430,\n\u043b\u0438\u0431\u043e \u043e\u0434\u043d\u043e \u0447\u0438\u0441\u043b\u043e \u043d\u043e\u043c\u0435\u0440\u0430 \u043f\u0430\u043a\u0435\u0442\u0430 \u041a\u041b\u042d\u0424.");
        }
        // A single number leaves to at 0, so "42" sends one request for packet 42. A range like
        // "5-9" sends five requests, 5 through 9. A range whose end is not above its start, or
        // "0", sends nothing.
        if (from > to && to == 0) {
            AppInto.driver.SendCommand(window.commandBuilder.readJournalPacket(from, window.autoPrintCheck.isSelected()));
            return;
        }
        if (to > from && to != 0) {
            for (int packet = from; packet <= to; packet++) {
                AppInto.driver.SendCommand(window.commandBuilder.readJournalPacket(packet, window.autoPrintCheck.isSelected()));
            }
        }
    }

    static void setModeZero(MainWindow window) {
        window.mode = 0;
    }

    static void setModeTwo(MainWindow window) {
        window.mode = 2;
    }

    static void setModeOne(MainWindow window) {
        window.mode = 1;
    }

    static void sendRangeRequest(MainWindow window) {
        // Only MG-07 is skipped; deviceModel must be set before this runs, since a null model
        // throws NullPointerException here.
        if (!window.deviceModel.equalsIgnoreCase("MG-07")) {
            window.counterField.setText("0");
            // commandCode and the counter reset are set before prepareCommand runs.
            window.commandCode = 9;
            window.prepareCommand();
            Driver driver = AppInto.driver;
            CommandBuilder builder = window.commandBuilder;
            int start = Integer.parseInt(window.fromField.getText().trim());
            int selectedMode = window.mode;
            int number = Integer.parseInt(window.numberField.getText().trim());
            // The 12 bytes are sequence, code 53, two zero bytes, length 0x0006, sub-code 9,
            // start, mode byte and number. That leaves exactly two bytes for each intToBytes
            // result, and a longer result would throw BufferOverflowException.
            ByteBuffer buffer = ByteBuffer.allocate(12);
            builder.nextSequence();
            // nextSequence runs before the byte is written. The cast keeps only the low 8 bits of
            // the sequence.
            buffer.put((byte) builder.sequence);
            buffer.put((byte) 53);
            buffer.put((byte) 0);
            buffer.put((byte) 0);
            buffer.put(new byte[]{0, 6});
            buffer.put((byte) 9);
            buffer.put(CommandBuilder.intToBytes(start));
            // mode is 0, 1 or 2, set by the setMode methods, and is written as a single byte.
            buffer.put((byte) selectedMode);
            buffer.put(CommandBuilder.intToBytes(number));
            driver.SendCommand(buffer.array());
        }
    }

    static void printPeriodReport(MainWindow window) {
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        Date startDate = window.endDate.getDate();
        Date finishDate = window.reportDate.getDate();
        Calendar calendar = Calendar.getInstance();
        byte[] padding = {0, 0};
        // Ten bytes hold sequence, code 17, two padding bytes, then day, month and year for each
        // date. So each encodeDatePart result must be one byte.
        ByteBuffer buffer = ByteBuffer.allocate(10);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) 17);
        buffer.put(padding);
        calendar.setTime(startDate);
        buffer.put(CommandBuilder.encodeDatePart(calendar.get(Calendar.DAY_OF_MONTH)));
        // Calendar months are zero-based, so March (2) is sent as 3. The year goes as an offset:
        // 2024 becomes 24.
        buffer.put(CommandBuilder.encodeDatePart(calendar.get(Calendar.MONTH) + 1));
        buffer.put(CommandBuilder.encodeDatePart(calendar.get(Calendar.YEAR) - 2000));
        calendar.setTime(finishDate);
        buffer.put(CommandBuilder.encodeDatePart(calendar.get(Calendar.DAY_OF_MONTH)));
        buffer.put(CommandBuilder.encodeDatePart(calendar.get(Calendar.MONTH) + 1));
        buffer.put(CommandBuilder.encodeDatePart(calendar.get(Calendar.YEAR) - 2000));
        driver.SendCommand(buffer.array());
    }

    static void printPeriodSummary(MainWindow window) {
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        Date startDate = window.endDate.getDate();
        Date finishDate = window.reportDate.getDate();
        Calendar calendar = Calendar.getInstance();
        byte[] padding = {0, 0};
        // Same layout as printPeriodReport, but with code 26.
        ByteBuffer buffer = ByteBuffer.allocate(10);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) 26);
        buffer.put(padding);
        calendar.setTime(startDate);
        buffer.put(CommandBuilder.encodeDatePart(calendar.get(Calendar.DAY_OF_MONTH)));
        buffer.put(CommandBuilder.encodeDatePart(calendar.get(Calendar.MONTH) + 1));
        buffer.put(CommandBuilder.encodeDatePart(calendar.get(Calendar.YEAR) - 2000));
        calendar.setTime(finishDate);
        buffer.put(CommandBuilder.encodeDatePart(calendar.get(Calendar.DAY_OF_MONTH)));
        buffer.put(CommandBuilder.encodeDatePart(calendar.get(Calendar.MONTH) + 1));
        buffer.put(CommandBuilder.encodeDatePart(calendar.get(Calendar.YEAR) - 2000));
        driver.SendCommand(buffer.array());
    }

    // Accepts one number, a range "from-to" or a list "n1;n2;...".
    static void printDayReports(MainWindow window) {
        String text = window.checkRangeField.getText();
        int from = 0;
        int to = 0;
        try {
            if (text.indexOf('-') == -1 && text.indexOf(';') == -1) {
                from = Integer.parseInt(text);
            } else if (text.indexOf('-') > 0) {
                StringTokenizer tokenizer = new StringTokenizer(text.trim(), "-");
                from = Integer.parseInt(tokenizer.nextToken());
                to = Integer.parseInt(tokenizer.nextToken());
            } else if (text.indexOf(';') > 0) {
                StringTokenizer tokenizer = new StringTokenizer(text.trim(), ";");
                while (tokenizer.hasMoreElements()) {
                    AppInto.driver.SendCommand(window.commandBuilder.reportByNumber(Integer.parseInt(tokenizer.nextToken())));
                }
            }
        } catch (NumberFormatException ex) {
            window.showError("\u0432 \u044d\u0442\u043e \u043f\u043e\u043b\u0435 \u043d\u0443\u0436\u043d\u043e \u0432\u0432\u0435\u0441\u0442\u0438 \u043d\u0430\u0431\u043e\u0440 \u043d\u043e\u043c\u0435\u0440\u043e\u0432 \u0447\u0435\u043a\u043e\u0432\n\u0432 \u0444\u043e\u0440\u043c\u0430\u0442\u0435 \u0445\u0445\u0445\u0445-\u0445\u0445\u0445\u0445, \u0433\u0434\u0435 \"\u0445\" - \u043b\u044e\u0431\u0430\u044f \u0446\u0438\u0444\u0440\u0430,\n\u043b\u0438\u0431\u043e \u043e\u0434\u043d\u043e \u0447\u0438\u0441\u043b\u043e - \u043d\u043e\u043c\u0435\u0440\u0430 \u0434\u043d\u0435\u0432\u043d\u043e\u0433\u043e \u043e\u0442\u0447\u0435\u0442\u0430.");
        }
        if (from > to && to == 0) {
            AppInto.driver.SendCommand(window.commandBuilder.reportByNumber(from));
            return;
        }
        // A range is sent as one command 67 carrying 0, from and to. For example, "3-8" sends 0,
        // 3, 8, not one request per report.
        if (to > from && to != 0) {
            Driver driver = AppInto.driver;
            CommandBuilder builder = window.commandBuilder;
            ByteBuffer buffer = ByteBuffer.allocate(10);
            builder.nextSequence();
            buffer.put((byte) builder.sequence);
            buffer.put((byte) 67);
            buffer.put(new byte[]{0, 0});
            buffer.put(CommandBuilder.intToBytes(0));
            buffer.put(CommandBuilder.intToBytes(from));
            buffer.put(CommandBuilder.intToBytes(to));
            driver.SendCommand(buffer.array());
            return;
        }
        // Input "0" reaches here and sends command 67 with all three values zero.
        if (from == 0 && to == 0) {
            Driver driver = AppInto.driver;
            CommandBuilder builder = window.commandBuilder;
            ByteBuffer buffer = ByteBuffer.allocate(10);
            builder.nextSequence();
            buffer.put((byte) builder.sequence);
            buffer.put((byte) 67);
            buffer.put(new byte[]{0, 0});
            buffer.put(CommandBuilder.intToBytes(0));
            buffer.put(CommandBuilder.intToBytes(0));
            buffer.put(CommandBuilder.intToBytes(0));
            driver.SendCommand(buffer.array());
        }
    }

    static void sendDateCommand(MainWindow window) {
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        Date date = window.dayDateChooser.getDate();
        Calendar calendar = Calendar.getInstance();
        // Five bytes means no padding after the code, unlike commands 17 and 26.
        ByteBuffer buffer = ByteBuffer.allocate(5);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) 63);
        calendar.setTime(date);
        buffer.put(CommandBuilder.encodeDatePart(calendar.get(Calendar.DAY_OF_MONTH)));
        buffer.put(CommandBuilder.encodeDatePart(calendar.get(Calendar.MONTH) + 1));
        buffer.put(CommandBuilder.encodeDatePart(calendar.get(Calendar.YEAR) - 2000));
        driver.SendCommand(buffer.array());
    }

    static void sendReportRange(MainWindow window) {
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        int first = Integer.parseInt(window.firstNumberField.getText().trim());
        int second = Integer.parseInt(window.ownerField.getText().trim());
        int third = Integer.parseInt(window.ownerField.getText().trim());
        ByteBuffer buffer = ByteBuffer.allocate(10);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) 67);
        buffer.put(new byte[]{0, 0});
        buffer.put(CommandBuilder.intToBytes(first));
        buffer.put(CommandBuilder.intToBytes(second));
        buffer.put(CommandBuilder.intToBytes(third));
        driver.SendCommand(buffer.array());
    }

    /**
     * reportTag is set to the same tag passed to getDayReport before each send. The tag-0 request
     * is sent only after waitForDevice returns.
     */
    static void getDayReport(MainWindow window) {
        // The dialog is created before either request is sent.
        window.dayReportDialog = new dlgGetDayReport(window);
        System.out.println("GetDayReport TAG=-1");
        window.reportTag = -1;
        AppInto.driver.SendCommand(window.commandBuilder.getDayReport(-1));
        waitForDevice();
        System.out.println("GetDayReport TAG=0");
        window.reportTag = 0;
        AppInto.driver.SendCommand(window.commandBuilder.getDayReport(0));
    }

    static void sendSimpleCommand(MainWindow window) {
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        ByteBuffer buffer = ByteBuffer.allocate(2);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        // This command is only the sequence byte and code 43.
        buffer.put((byte) 43);
        driver.SendCommand(buffer.array());
    }

    static void clearCashierName(MainWindow window) {
        window.prepareCommand();
        // cashierBox items must be numeric strings. Sending an empty name clears the selected
        // cashier.
        AppInto.driver.SendCommand(window.commandBuilder.setCashier(Integer.parseInt((String) window.cashierBox.getSelectedItem()), ""));
    }

    static void setCashierName(MainWindow window) {
        // The 15-character limit applies to the trimmed text.
        if (window.cashierNameField.getText().trim().length() > 15) {
            window.showError("\u0414\u043b\u0438\u043d\u043d\u0430 \u0438\u043c\u0435\u043d\u0438 \u043a\u0430\u0441\u0441\u0438\u0440\u0430 \u043d\u0435 \u0434\u043e\u043b\u0436\u043d\u0430 \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0442\u044c 15 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432.");
            return;
        }
        window.prepareCommand();
        AppInto.driver.SendCommand(window.commandBuilder.setCashier(Integer.parseInt((String) window.cashierBox.getSelectedItem()),
                window.cashierNameField.getText().trim()));
    }

    /**
     * getDot is the caret position, not the text length. The field turns red once the caret passes
     * 15, and setCashierName enforces the limit on the trimmed text.
     */
    static void checkCashierNameLength(MainWindow window, CaretEvent event) {
        if (event.getDot() > 15) {
            window.cashierNameField.setBackground(Color.RED);
            return;
        }
        window.cashierNameField.setBackground(Color.WHITE);
    }

    static void ignoreCashierNameEvent() {}

    /**
     * Same caret-based warning as checkCashierNameLength, with a limit of 75 matching
     * registerItem.
     */
    static void checkItemNameLength(MainWindow window, CaretEvent event) {
        if (event.getDot() > 75) {
            window.notesField.setBackground(Color.RED);
            return;
        }
        window.notesField.setBackground(Color.WHITE);
    }

    // Registers a sale or, in refund mode, a refund, and updates the running total.
    static void registerItem(MainWindow window) {
        if (window.notesField.getText().trim().length() > 75) {
            window.showError("\u0414\u043b\u0438\u043d\u043d\u0430 \u043d\u0430\u0438\u043c\u0435\u043d\u043e\u0432\u0430\u043d\u0438\u044f \u0442\u043e\u0432\u0430\u0440\u0430 \u043d\u0435 \u0434\u043e\u043b\u0436\u043d\u0430 \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0442\u044c 75 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432.");
        } else {
            window.prepareCommand();
            // In sale mode the channel13Check state is passed as a fixed true or false. In refund
            // mode it is passed through directly.
            if (!window.busy) {
                if (window.channel13Check.isSelected()) {
                    // The amount is sent in thousandths, so "1,5" becomes 1500. Commas in the
                    // price are stripped, not treated as a decimal mark, so "1,250" is sent as
                    // 1250.
                    AppInto.driver.SendCommand(window.commandBuilder.sale((int) (Double.parseDouble(window.amountField2.getText()
                            .replace(',', '.')) * 1000.0), Integer.parseInt(window.priceField.getText().replaceAll(",", "")),
                            window.formatCombo.getSelectedIndex(), window.notesField.getText().trim(), true,
                            Integer.parseInt(window.quantityField.getText())));
                } else if (!window.channel13Check.isSelected()) {
                    window.prepareCommand();
                    AppInto.driver.SendCommand(window.commandBuilder.sale((int) (Double.parseDouble(window.amountField2.getText()
                            .replace(',', '.')) * 1000.0), Integer.parseInt(window.priceField.getText().replaceAll(",", "")),
                            window.formatCombo.getSelectedIndex(), window.notesField.getText().trim(), false,
                            Integer.parseInt(window.quantityField.getText())));
                }
                // A barcode is sent only for a non-zero value of at most 12 characters. The
                // pattern pads it to 12 digits, so 12345 becomes "000000012345".
                if (window.barcodeValueField.getValue() != null && ((Long) window.barcodeValueField.getValue()).longValue() != 0L
                        && String.valueOf(window.barcodeValueField.getValue()).trim().length() <= 12) {
                    window.prepareCommand();
                    DecimalFormat format = new DecimalFormat("000000000000");
                    AppInto.driver.SendCommand(window.commandBuilder.itemBarcode(format.format(window.barcodeValueField.getValue())));
                } else if (String.valueOf(window.barcodeValueField.getValue()).trim().length() > 12) {
                    window.showError("\u0414\u043b\u0438\u043d\u043d\u0430 \u0448\u0442\u0440\u0438\u0445-\u043a\u043e\u0434\u0430 \u0442\u043e\u0432\u0430\u0440\u0430 \u043d\u0435 \u043c\u043e\u0436\u0435\u0442 \u0431\u044b\u0442\u044c \u0431\u043e\u043b\u044c\u0448\u0435 12 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432.");
                }
                // ratio is the running total in currency units. Two items at 10.50 add 21.0, and a
                // refund subtracts the same product.
                window.ratio += Double.parseDouble(window.amountField2.getText().replace(',', '.'))
                        * Double.parseDouble(window.priceField.getText().replace(',', '.'));
            } else {
                AppInto.driver.SendCommand(window.commandBuilder.refund((int) (Double.parseDouble(window.amountField2.getText()
                        .replace(',', '.')) * 1000.0), Integer.parseInt(window.priceField.getText().replaceAll(",", "")),
                        window.formatCombo.getSelectedIndex(), window.notesField.getText().trim(), window.channel13Check.isSelected(),
                        Integer.parseInt(window.quantityField.getText())));
                window.ratio -= Double.parseDouble(window.amountField2.getText().replace(',', '.'))
                        * Double.parseDouble(window.priceField.getText().replace(',', '.'));
            }
            DecimalFormat format = new DecimalFormat("#0.00");
            // UP rounds away from zero at the second decimal, so 21.004 shows as "21.01".
            format.setRoundingMode(RoundingMode.UP);
            window.offsetField.setText(format.format(window.ratio));
        }
        // This resets on every call, including the too-long-name path, so the next item starts
        // with 0, which the check above treats as no barcode.
        window.barcodeValueField.setValue(0L);
    }

    static void pay(MainWindow window) {
        if (window.payTypeComboBox.getModel().getSize() <= 0) {
            window.showError("\u041d\u0443\u0436\u043d\u043e \u0432\u044b\u0431\u0440\u0430\u0442\u044c \u0432\u0430\u0440\u0438\u0430\u043d\u0442 \u043e\u043f\u043b\u0430\u0442\u044b.");
        } else {
            // offsetField is parsed after stripping commas. With a comma decimal separator,
            // "21,00" is sent as 2100. A dot separator would make parseInt throw.
            AppInto.driver.SendCommand(window.commandBuilder.pay(window.payTypeComboBox.getSelectedIndex(),
                    Integer.parseInt(window.offsetField.getText().replaceAll(",", "")), window.budgetField.getText().trim(),
                    window.enableCheck.isSelected()));
        }
        // The total is cleared on both paths, including when no payment type exists.
        window.ratio = 0.0;
    }

    /**
     * The limit of 27 matches printComment.
     */
    static void checkCommentLength(MainWindow window, CaretEvent event) {
        if (event.getDot() > 27) {
            window.commentField.setBackground(Color.RED);
            return;
        }
        window.commentField.setBackground(Color.WHITE);
    }

    static void ignoreCommentEvent() {}

    static void printComment(MainWindow window) {
        if (window.commentField.getText().trim().length() > 27) {
            window.showError("\u0414\u043b\u0438\u043d\u043d\u0430 \u043a\u043e\u043c\u0435\u043d\u0442\u0430\u0440\u0438\u044f \u043d\u0435 \u0434\u043e\u043b\u0436\u043d\u0430 \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0442\u044c 27 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432.");
            return;
        }
        window.prepareCommand();
        AppInto.driver.SendCommand(window.commandBuilder.comment(window.commentField.getText().trim()));
    }

    /**
     * The limit of 16 matches printBarcode.
     */
    static void checkBarcodeLength(MainWindow window, CaretEvent event) {
        if (event.getDot() > 16) {
            window.barcodeField.setBackground(Color.RED);
            return;
        }
        window.barcodeField.setBackground(Color.WHITE);
    }

    static void printBarcode(MainWindow window) {
        // Both empty and over-16-character barcodes are rejected before anything is sent.
        if (window.barcodeField.getText().trim().length() == 0 || window.barcodeField.getText().trim().length() > 16) {
            window.showError("\u0414\u043b\u0438\u043d\u043d\u0430 \u0448\u0442\u0440\u0438\u0445-\u043a\u043e\u0434\u0430 \u043d\u0435 \u0434\u043e\u043b\u0436\u043d\u0430 \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0442\u044c 15 \u0438\u043b\u0438 \u0431\u044b\u0442\u044c \u0440\u0430\u0432\u043d\u0430 0 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432.");
            return;
        }
        window.prepareCommand();
        AppInto.driver.SendCommand(window.commandBuilder.printBarcode(window.barcodeField.getText().trim()));
    }

    static void setRefundMode(MainWindow window) {
        // Refund mode only sets the flag and relabels the button. registerItem reads the flag.
        window.busy = true;
        window.connectAllButton.setText("\u0412\u043e\u0437\u0432\u0440\u0430\u0442");
    }

    static void setSaleMode(MainWindow window) {
        window.busy = false;
        window.connectAllButton.setText("\u041f\u0440\u043e\u0434\u0430\u0436\u0430");
    }

    static void ignoreEvent() {}
}
