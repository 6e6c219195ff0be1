package app.ui;

import java.awt.Color;
import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.Date;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.event.CaretEvent;

/**
 * Swing frame whose static handlers read form fields and send byte frames through AppInto.driver.
 * Every frame starts with a sequence byte taken after nextSequence, followed by a command code.
 */
public class MainWindow extends JFrame implements EventDriver, EventRoot {

    final CommandBuilder commandBuilder;
    private byte[] response;
    /**
     * Scratch calendar shared by sendDate and sendTime.
     */
    final Calendar calendar;
    /**
     * Sets bit 0x10 of the mode byte in sendPriceTable. It is toggled by enablePriceOption and
     * disablePriceOption.
     */
    boolean priceOptionEnabled = false;
    private boolean dirty = false;
    int commandCode = 0;
    /**
     * The channel passed to buildItemCommand. The four setters choose 0 to 3, and the default is
     * 1.
     */
    int channelIndex = 1;
    /**
     * Set by requestSlotRead before its read request is sent.
     */
    boolean awaitingSlotValue = false;
    private JButton applyButton;
    JTextField explanationField;
    JTextField commandField;
    private JButton actionButton;
    JRadioButton firstOnRadio;
    JRadioButton secondOnRadio;
    ButtonGroup modifier1Group;
    JRadioButton modifier1FirstRadio;
    JRadioButton modifier1SecondRadio;
    ButtonGroup modifier2Group;
    JRadioButton modifier2FirstRadio;
    JRadioButton modifier2SecondRadio;
    ButtonGroup modifier3Group;
    JRadioButton modifier3FirstRadio;
    JRadioButton modifier3SecondRadio;
    ButtonGroup modifier4Group;
    JRadioButton modifier4FirstRadio;
    JRadioButton modifier4SecondRadio;
    ButtonGroup modifier5Group;
    JRadioButton modifier5FirstRadio;
    JRadioButton modifier5SecondRadio;
    JSpinner newPasswordSpinner;
    JComboBox passwordUserCombo;
    JTextField passwordField;
    JCheckBox autoUploadCheck;
    JTextField price1Field;
    JTextField price2Field;
    JTextField price3Field;
    JTextField price4Field;
    JTextField price5Field;
    JTextField modifier1Field;
    JTextField modifier2Field;
    JTextField modifier3Field;
    JTextField modifier4Field;
    JTextField modifier5Field;
    JComboBox commandCombo;
    JFormattedTextField amountField;
    JTextField lineTextField;
    JSpinner dateSpinner;
    JFormattedTextField priceField2;
    JCheckBox flagCheckBox;

    static void runCashOperation(MainWindow window) {
        window.resetStatus();
        // Each branch compares the selected label ignoring case. A label that matches none of the
        // three sends nothing after the status reset.
        if (((String) window.commandCombo.getSelectedItem())
                .equalsIgnoreCase("\u0432\u043d\u0435\u0441\u0435\u043d\u0438\u0435:")) {
            try {
                Driver driver = AppInto.driver;
                CommandBuilder builder = window.commandBuilder;
                // The amount is parsed before nextSequence, so bad input shows the error without
                // using up a sequence number or sending anything. Commas are stripped first:
                // "1,250" becomes 1250.
                int amount = Integer.parseInt(window.amountField.getText().replaceAll(",", ""));
                // Frame: sequence byte, code 16, then the amount in four bytes.
                ByteBuffer buffer = ByteBuffer.allocate(6);
                builder.nextSequence();
                // The cast keeps only the low eight bits of the sequence, so 256 goes out as 0.
                buffer.put((byte) builder.sequence);
                buffer.put((byte) 16);
                buffer.put(CommandBuilder.toFourBytes(amount));
                driver.SendCommand(buffer.array());
                return;
            } catch (NumberFormatException e1) {
                window.showError("\u0432 \u044d\u0442\u043e \u043f\u043e\u043b\u0435 \u043c\u043e\u0436\u043d\u043e \u0432\u0432\u043e\u0434\u0438\u0442\u044c \u0442\u043e\u043b\u044c\u043a\u043e \u0446\u0438\u0444\u0440\u044b \u0438 \u0447\u0438\u0441\u043b\u043e \u043d\u0435 \u0434\u043e\u043b\u0436\u043d\u043e \u0431\u044b\u0442\u044c \u0431\u043e\u043b\u044c\u0448\u0435 9999 ");
                return;
            }
        }
        if (((String) window.commandCombo.getSelectedItem()).equalsIgnoreCase("\u043e\u0441\u0442\u0430\u0442\u043e\u043a:")) {
            Driver driver = AppInto.driver;
            CommandBuilder builder = window.commandBuilder;
            byte[] command = new byte[2];
            builder.nextSequence();
            command[0] = (byte) builder.sequence;
            command[1] = 33;
            driver.SendCommand(command);
            return;
        }
        if (((String) window.commandCombo.getSelectedItem()).equalsIgnoreCase("\u0438\u0437\u044a\u044f\u0442\u0438\u0435:")) {
            try {
                Driver driver = AppInto.driver;
                CommandBuilder builder = window.commandBuilder;
                int amount = Integer.parseInt(window.amountField.getText().replaceAll(",", ""));
                ByteBuffer buffer = ByteBuffer.allocate(6);
                builder.nextSequence();
                buffer.put((byte) builder.sequence);
                // Same six-byte layout as the first branch, with code 24.
                buffer.put((byte) 24);
                buffer.put(CommandBuilder.toFourBytes(amount));
                driver.SendCommand(buffer.array());
                return;
            } catch (NumberFormatException e1) {
                window.showError("\u0432 \u044d\u0442\u043e \u043f\u043e\u043b\u0435 \u043c\u043e\u0436\u043d\u043e \u0432\u0432\u043e\u0434\u0438\u0442\u044c \u0442\u043e\u043b\u044c\u043a\u043e \u0446\u0438\u0444\u0440\u044b \u0438 \u0447\u0438\u0441\u043b\u043e \u043d\u0435 \u0434\u043e\u043b\u0436\u043d\u043e \u0431\u044b\u0442\u044c \u0431\u043e\u043b\u044c\u0448\u0435 9999 ");
                return;
            }
        }
    }

    /**
     * Two-byte frame: sequence byte, then code 15.
     */
    static void sendCommand15(MainWindow window) {
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        byte[] command = new byte[2];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 15;
        driver.SendCommand(command);
    }

    static void sendCommand30(MainWindow window) {
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        byte[] command = new byte[2];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 30;
        driver.SendCommand(command);
    }

    static void checkExplanationLength(MainWindow window, CaretEvent event) {
        // This only colours the field while typing, using the caret offset as the typed length.
        // sendItem applies the 25-character rule.
        if (event.getDot() > 25) {
            window.explanationField.setBackground(Color.RED);
            return;
        }
        window.explanationField.setBackground(Color.WHITE);
    }

    static void sendItem(MainWindow window) {
        // The limit is checked on the trimmed text, before the status reset. Text that is too long
        // is cleared and nothing is sent.
        if (window.explanationField.getText().trim().length() > 25) {
            window.showError("\u0441\u0442\u0440\u043e\u043a\u0430 \u043f\u043e\u044f\u0441\u043d\u0435\u043d\u0438\u044f \u043d\u0435 \u043c\u043e\u0436\u0435\u0442 \u0431\u044b\u0442\u044c \u0431\u043e\u043b\u044c\u0448\u0435 25 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432");
            window.explanationField.setText("");
            return;
        }
        window.resetStatus();
        // A comma is accepted as the decimal separator, and the price is scaled to hundredths:
        // "3,75" becomes 375.
        AppInto.driver.SendCommand(window.commandBuilder.buildItemCommand(window.channelIndex,
                (int) (Double.parseDouble(window.priceField2.getText().trim().replace(",", ".")) * 100.0),
                window.flagCheckBox.isSelected(), window.explanationField.getText().trim()));
    }

    static void setChannelIndexOne(MainWindow window) {
        window.channelIndex = 1;
    }

    static void setChannelIndexZero(MainWindow window) {
        window.channelIndex = 0;
    }

    static void setChannelIndexThree(MainWindow window) {
        window.channelIndex = 3;
    }

    static void setChannelIndexTwo(MainWindow window) {
        window.channelIndex = 2;
    }

    static void sendCommand32(MainWindow window) {
        window.resetStatus();
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        byte[] command = new byte[2];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 32;
        driver.SendCommand(command);
    }

    static void checkLineTextLength(MainWindow window, CaretEvent event) {
        // This only colours the field above 20 characters; the text senders check only that the
        // text isn't blank.
        if (event.getDot() > 20) {
            window.lineTextField.setBackground(Color.RED);
            return;
        }
        window.lineTextField.setBackground(Color.WHITE);
    }

    static void sendTextModeZero(MainWindow window) {
        window.resetStatus();
        // Text is sent only if it contains something besides whitespace, and the untrimmed text is
        // passed on. The mode byte is 0 here and 1 in sendTextModeOne.
        if (window.lineTextField.getText().trim().length() > 0) {
            AppInto.driver.SendCommand(window.commandBuilder.buildTextCommand((byte) 0, window.lineTextField.getText()));
        }
    }

    static void sendTextModeOne(MainWindow window) {
        window.resetStatus();
        if (window.lineTextField.getText().trim().length() > 0) {
            AppInto.driver.SendCommand(window.commandBuilder.buildTextCommand((byte) 1, window.lineTextField.getText()));
        }
    }

    /**
     * Sends two frames in order, code 1 then code 3, each with its own status reset and sequence
     * number.
     */
    static void sendCommands1And3(MainWindow window) {
        window.resetStatus();
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        byte[] command = new byte[2];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 1;
        driver.SendCommand(command);
        window.resetStatus();
        Driver secondDriver = AppInto.driver;
        CommandBuilder secondBuilder = window.commandBuilder;
        byte[] secondCommand = new byte[2];
        secondBuilder.nextSequence();
        secondCommand[0] = (byte) secondBuilder.sequence;
        secondCommand[1] = 3;
        secondDriver.SendCommand(secondCommand);
    }

    static void sendDate(MainWindow window) {
        window.resetStatus();
        Date date = ((SpinnerDateModel) window.dateSpinner.getModel()).getDate();
        // The shared calendar is overwritten on every call, and sendTime overwrites it too.
        window.calendar.setTime(date);
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        int day = window.calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so March reads as 2 and is sent as 3.
        int month = window.calendar.get(Calendar.MONTH) + 1;
        int year = window.calendar.get(Calendar.YEAR);
        byte[] command = new byte[5];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 2;
        command[2] = CommandBuilder.encodeByte(day);
        command[3] = CommandBuilder.encodeByte(month);
        // The year is sent as two digits: 2024 becomes encodeByte(24).
        command[4] = CommandBuilder.encodeByte(year - 2000);
        driver.SendCommand(command);
    }

    static void sendTime(MainWindow window) {
        window.resetStatus();
        // The time comes from the same spinner as the date.
        Date date = ((SpinnerDateModel) window.dateSpinner.getModel()).getDate();
        window.calendar.setTime(date);
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        int hour = window.calendar.get(Calendar.HOUR_OF_DAY);
        int minute = window.calendar.get(Calendar.MINUTE);
        byte[] command = new byte[5];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 4;
        // Zero hour and zero minute are written as a raw 0 byte rather than through encodeByte.
        if (hour == 0) {
            command[2] = 0;
        } else {
            command[2] = CommandBuilder.encodeByte(hour);
        }
        if (minute == 0) {
            command[3] = 0;
        } else {
            command[3] = CommandBuilder.encodeByte(minute);
        }
        // The last byte is always encodeByte(1), whatever the spinner shows.
        command[4] = CommandBuilder.encodeByte(1);
        driver.SendCommand(command);
    }

    static void sendCommand48(MainWindow window) {
        window.resetStatus();
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        byte[] command = new byte[2];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 48;
        driver.SendCommand(command);
    }

    static void sendCommand14(MainWindow window) {
        window.resetStatus();
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        byte[] command = new byte[2];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 14;
        driver.SendCommand(command);
    }

    static void sendReportCommandOff(MainWindow window) {
        window.resetStatus();
        AppInto.driver.SendCommand(window.commandBuilder.buildReportCommand(false));
    }

    static void sendReportCommandOn(MainWindow window) {
        window.resetStatus();
        AppInto.driver.SendCommand(window.commandBuilder.buildReportCommand(true));
    }

    // Intentionally does nothing.
    static void ignoreFirstReportOption() {}

    // Intentionally does nothing.
    static void ignoreSecondReportOption() {}

    static void sendCommand46(MainWindow window) {
        window.resetStatus();
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        byte[] command = new byte[2];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 46;
        driver.SendCommand(command);
    }

    static void sendCommand36(MainWindow window) {
        window.resetStatus();
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        ByteBuffer buffer = ByteBuffer.allocate(2);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) 36);
        // flip only moves position and limit. array() returns the whole backing array, so the
        // bytes sent are the same either way.
        buffer.flip();
        driver.SendCommand(buffer.array());
    }

    static void sendCommand29(MainWindow window) {
        window.resetStatus();
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        ByteBuffer buffer = ByteBuffer.allocate(2);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) 29);
        driver.SendCommand(buffer.array());
    }

    static void changePassword(MainWindow window) {
        // The new password must be 0 to 9999 to fit its two-byte field. Out of range, the error is
        // shown and nothing is sent.
        if (((Integer) window.newPasswordSpinner.getValue()).intValue() <= 9999 && ((Integer) window.newPasswordSpinner.getValue()).intValue() >= 0) {
            Driver driver = AppInto.driver;
            CommandBuilder builder = window.commandBuilder;
            int userIndex = window.passwordUserCombo.getSelectedIndex();
            String currentPassword = window.passwordField.getText().trim();
            int newPassword = (Integer) window.newPasswordSpinner.getValue();
            // Frame: sequence, code 5, current password (2 bytes), user index as the combo
            // position (1 byte), new password (2 bytes), 7 bytes in all.
            ByteBuffer buffer = ByteBuffer.allocate(7);
            builder.nextSequence();
            buffer.put((byte) builder.sequence);
            buffer.put((byte) 5);
            buffer.put(CommandBuilder.toTwoBytes(Integer.parseInt(currentPassword.trim())));
            buffer.put((byte) userIndex);
            buffer.put(CommandBuilder.toTwoBytes(newPassword));
            driver.SendCommand(buffer.array());
            return;
        }
        window.showError("\u0412\u0435\u043b\u0438\u0447\u0438\u043d\u0430 \u041d\u041e\u0412\u041e\u0413\u041e \u043f\u0430\u0440\u043e\u043b\u044f \u043d\u0435 \u043c\u043e\u0436\u0435\u0442 \u0431\u044b\u0442\u044c \u0431\u043e\u043b\u044c\u0448\u0435 9999.");
    }

    static void requestSlotRead(MainWindow window) {
        // The flag is raised before the request is sent, so it is already set when a reply can
        // arrive.
        window.awaitingSlotValue = true;
        AppInto.driver.SendCommand(window.commandBuilder.buildReadCommand("6200", 16, 20));
    }

    // Intentionally does nothing.
    static void ignoreSlotReadOption() {}

    // Intentionally does nothing.
    static void ignoreSlotWriteOption() {}

    static void sendRadioSettings(MainWindow window) {
        window.resetStatus();
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        boolean firstSelected = window.firstOnRadio.isSelected();
        boolean secondSelected = window.secondOnRadio.isSelected();
        byte[] command = new byte[4];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 39;
        // Each byte is 1 when its matching radio button is selected and 0 otherwise.
        if (!firstSelected) {
            command[2] = 0;
        } else {
            command[2] = 1;
        }
        if (!secondSelected) {
            command[3] = 0;
        } else {
            command[3] = 1;
        }
        driver.SendCommand(command);
    }

    static void checkNumberLength(MainWindow window, CaretEvent event) {
        // This only colours the field; sendNumber does the length check.
        if (event.getDot() > 10) {
            window.commandField.setBackground(Color.RED);
            return;
        }
        window.commandField.setBackground(Color.WHITE);
    }

    static void sendNumber(MainWindow window) {
        window.resetStatus();
        // The length check uses the trimmed text and needs exactly 10 characters, but the
        // untrimmed text is what goes to the builder.
        if (window.commandField.getText().trim().length() == 10) {
            AppInto.driver.SendCommand(window.commandBuilder.buildNumberCommand(window.commandField.getText()));
            return;
        }
        window.showError("\u0447\u0438\u0441\u043b\u043e \u0434\u043e\u043b\u0436\u043d\u043e \u0441\u043e\u0441\u0442\u043e\u044f\u0442\u044c \u0438\u0437 10 \u0446\u0438\u0444\u0440");
    }

    static void sendAutoUploadState(MainWindow window) {
        // Both branches send the same five-byte frame, code 52, with bytes 2 and 3 zero. Only byte
        // 4 differs: 1 when checked, 0 otherwise.
        if (!window.autoUploadCheck.isSelected()) {
            Driver driver = AppInto.driver;
            CommandBuilder builder = window.commandBuilder;
            byte[] command = new byte[5];
            builder.nextSequence();
            command[0] = (byte) builder.sequence;
            command[1] = 52;
            command[2] = 0;
            command[3] = 0;
            command[4] = 0;
            driver.SendCommand(command);
            return;
        }
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        byte[] command = new byte[5];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 52;
        command[2] = 0;
        command[3] = 0;
        command[4] = 1;
        driver.SendCommand(command);
    }

    // Intentionally does nothing.
    static void ignorePriceOption() {}

    static void sendPriceTable(MainWindow window) {
        byte mode = (byte) Integer.parseInt("2");
        if (window.priceOptionEnabled) {
            mode |= 0x10;
        } else if (!window.priceOptionEnabled) {
            mode &= ~0x10;
        }
        // The mode always has bit 0x20 on top of 2, plus bit 0x10 when the price option is on:
        // 0x32 with it, 0x22 without.
        byte modeByte = (byte) (mode | 0x20);
        // count is the number of non-empty price fields, and only entries 0 to count-1 are written
        // into the frame.
        int count = 0;
        if (window.price1Field.getText().trim().length() > 0) {
            count++;
        }
        if (window.price2Field.getText().trim().length() > 0) {
            count++;
        }
        if (window.price3Field.getText().trim().length() > 0) {
            count++;
        }
        if (window.price4Field.getText().trim().length() > 0) {
            count++;
        }
        if (window.price5Field.getText().trim().length() > 0) {
            count++;
        }
        PriceTable table = new PriceTable(count);
        if (window.price1Field.getText().trim().length() > 0) {
            // Prices are scaled to hundredths and truncated: "12.5" becomes 1250. A row's modifier
            // and option flags are read only when that row's price is filled in.
            table.prices[0] = (int) (Double.parseDouble(window.price1Field.getText().trim()) * 100.0);
            if (window.modifier1Field.getText().trim().length() > 0) {
                table.modifiers[0] = (int) (Double.parseDouble(window.modifier1Field.getText().trim()) * 100.0);
                table.secondOptionSelected[0] = window.modifier1Group.isSelected(window.modifier1SecondRadio.getModel());
                table.firstOptionSelected[0] = window.modifier1Group.isSelected(window.modifier1FirstRadio.getModel());
            }
        }
        if (window.price2Field.getText().trim().length() > 0) {
            table.prices[1] = (int) (Double.parseDouble(window.price2Field.getText().trim()) * 100.0);
            if (window.modifier2Field.getText().trim().length() > 0) {
                table.modifiers[1] = (int) (Double.parseDouble(window.modifier2Field.getText().trim()) * 100.0);
                table.secondOptionSelected[1] = window.modifier2Group.isSelected(window.modifier2SecondRadio.getModel());
                table.firstOptionSelected[1] = window.modifier2Group.isSelected(window.modifier2FirstRadio.getModel());
            }
        }
        if (window.price3Field.getText().trim().length() > 0) {
            table.prices[2] = (int) (Double.parseDouble(window.price3Field.getText().trim()) * 100.0);
            if (window.modifier3Field.getText().trim().length() > 0) {
                table.modifiers[2] = (int) (Double.parseDouble(window.modifier3Field.getText().trim()) * 100.0);
                table.secondOptionSelected[2] = window.modifier3Group.isSelected(window.modifier3SecondRadio.getModel());
                table.firstOptionSelected[2] = window.modifier3Group.isSelected(window.modifier3FirstRadio.getModel());
            }
        }
        if (window.price4Field.getText().trim().length() > 0) {
            table.prices[3] = (int) (Double.parseDouble(window.price4Field.getText().trim()) * 100.0);
            if (window.modifier4Field.getText().trim().length() > 0) {
                table.modifiers[3] = (int) (Double.parseDouble(window.modifier4Field.getText().trim()) * 100.0);
                table.secondOptionSelected[3] = window.modifier4Group.isSelected(window.modifier4SecondRadio.getModel());
                table.firstOptionSelected[3] = window.modifier4Group.isSelected(window.modifier4FirstRadio.getModel());
            }
        }
        if (window.price5Field.getText().trim().length() > 0) {
            table.prices[4] = (int) (Double.parseDouble(window.price5Field.getText().trim()) * 100.0);
            if (window.modifier5Field.getText().trim().length() > 0) {
                table.modifiers[4] = (int) (Double.parseDouble(window.modifier5Field.getText().trim()) * 100.0);
                table.secondOptionSelected[4] = window.modifier5Group.isSelected(window.modifier5SecondRadio.getModel());
                table.firstOptionSelected[4] = window.modifier5Group.isSelected(window.modifier5FirstRadio.getModel());
            }
        }
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        // The size is header (5) + prices (2 each) + mode byte + modifiers (2 each) + closing zero
        // word (2) + 2 more bytes. array() sends the whole backing array, so the last two bytes go
        // out as zero. With three prices: 5+6+1+6+2+2 = 22 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(5 + 2 * table.count + 1 + 2 * table.count + 2 + 2);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) 25);
        buffer.put(new byte[]{0, 0});
        buffer.put((byte) table.count);
        for (int i = 0; i < table.count; i++) {
            buffer.put(CommandBuilder.toTwoBytes(table.prices[i]));
        }
        buffer.put(modeByte);
        for (int i = 0; i < table.count; i++) {
            // The selected option is marked in the high bits of the second modifier byte.
            if (table.firstOptionSelected[i]) {
                int value = table.modifiers[i];
                byte[] encoded = new byte[2];
                // putInt writes big-endian, so raw[3] is the low byte and raw[2] the byte above
                // it; the low byte is placed first. A modifier of 1.50 is 150 (0x0096), sent as
                // 0x96, 0x40.
                byte[] raw = ByteBuffer.allocate(4).putInt(value).array();
                encoded[0] = raw[3];
                encoded[1] = (byte) (raw[2] | 0x40);
                buffer.put(encoded);
            } else if (table.secondOptionSelected[i]) {
                int value = table.modifiers[i];
                byte[] encoded = new byte[2];
                byte[] raw = ByteBuffer.allocate(4).putInt(value).array();
                encoded[0] = raw[3];
                // With the second option, 150 goes out as 0x96, 0x80. Modifiers of 0x4000 (163.84
                // before scaling) or more reach into the flag bits.
                encoded[1] = (byte) (raw[2] | 0x80);
                buffer.put(encoded);
            } else {
                buffer.put(CommandBuilder.toTwoBytes(table.modifiers[i]));
            }
        }
        buffer.put(CommandBuilder.toTwoBytes(0));
        driver.SendCommand(buffer.array());
    }

    static void clearPricesAndSend44(MainWindow window) {
        window.resetStatus();
        // Only the five price fields are cleared; modifier fields and their radio choices keep
        // their values.
        window.price1Field.setText("");
        window.price2Field.setText("");
        window.price3Field.setText("");
        window.price4Field.setText("");
        window.price5Field.setText("");
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        byte[] command = new byte[2];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 44;
        driver.SendCommand(command);
    }

    /**
     * Takes effect on the next sendPriceTable, which clears bit 0x10 of the mode byte.
     */
    static void disablePriceOption(MainWindow window) {
        window.priceOptionEnabled = false;
    }

    static void enablePriceOption(MainWindow window) {
        window.priceOptionEnabled = true;
    }
}
