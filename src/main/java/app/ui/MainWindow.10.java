package app.ui;

import java.awt.Color;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.StringTokenizer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.CaretEvent;

public class MainWindow extends JFrame implements EventDriver, EventRoot {
    final CommandBuilder commandBuilder;
    final Calendar calendar;
    boolean connected = false;
    boolean connected2 = false;
    private boolean dirty = false;
    int commandCode = 0;
    JToggleButton dhcpButton;
    private JButton actionButton;
    JCheckBox debugCheck;
    JCheckBox echoCheck;
    JCheckBox secureCheck;
    JCheckBox compressCheck;
    JCheckBox eighthOptionCheck;
    JTextField dnsField;
    JTextField passwordField;
    JTextField apnField;
    JTextField gatewayField;
    JTextField ipAddressField;
    JTextField serialField;
    JTextField macField;
    JTextField serverField;
    JTextField taxField3;
    JTextField codeField1;
    JTextField codeField2;
    JCheckBox option1Check;
    JCheckBox option2Check;
    JCheckBox option3Check;
    JCheckBox codeFlagBox1;
    JCheckBox codeFlagBox2;

    /**
     * Each text line and the tax-attribute group is checked and sent on its own, so a failure in
     * one does not stop the others from being sent. The limit is 36 characters, or 20 when the
     * line's flag box is selected.
     */
    static void applyOwnerSettings(MainWindow window) {
        int failed = 0;
        if (!window.codeFlagBox1.isSelected() && window.codeField1.getText().trim().length() > 36) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 36 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
            failed = 1;
        } else if (window.codeFlagBox1.isSelected() && window.codeField1.getText().trim().length() > 20) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
            failed = 1;
        } else {
            // Line 6 is sent with codeFlagBox1 and compressCheck. Line 7 below is sent with
            // codeFlagBox2 and eighthOptionCheck.
            AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(6, window.codeFlagBox1.isSelected(),
                    window.compressCheck.isSelected(), window.codeField1.getText().trim()));
        }
        if (!window.codeFlagBox2.isSelected() && window.codeField2.getText().trim().length() > 36) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 36 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
            failed = 1;
        } else if (window.codeFlagBox2.isSelected() && window.codeField2.getText().trim().length() > 20) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
            failed = 1;
        } else {
            AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(7, window.codeFlagBox2.isSelected(),
                    window.eighthOptionCheck.isSelected(), window.codeField2.getText().trim()));
        }
        // Items are added in a fixed order, the three attributes and then the serial, and
        // buildTaxAttributes receives them in that order.
        ArrayList list = new ArrayList<>();
        if (window.serialField.getText().trim().length() != 12) {
            try {
                window.serialField.getText();
            } catch (NumberFormatException e) {
                window.showError("\u0447\u0438\u0441\u043b\u043e \u0434\u043e\u043b\u0436\u043d\u043e \u0441\u043e\u0441\u0442\u043e\u044f\u0442\u044c \u0438\u0437 12 \u0446\u0438\u0444\u0440");
                failed = 1;
            }
            window.serialField.setText("");
        } else if (!window.option1Check.isSelected() && window.macField.getText().trim().length() > 30) {
            window.showError("\u043f\u0435\u0440\u0432\u044b\u0439 \u043d\u0430\u043b\u043e\u0433\u043e\u0432\u044b\u0439 \u0430\u0442\u0440\u0438\u0431\u0443\u0442 \u0434\u043e\u043b\u0436\u0435\u043d \u0438\u043c\u0435\u0442\u044c \u0434\u043e 30 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432");
            failed = 1;
        } else if (window.option1Check.isSelected() && window.macField.getText().trim().length() > 20) {
            window.showError("\u043f\u0435\u0440\u0432\u044b\u0439 \u043d\u0430\u043b\u043e\u0433\u043e\u0432\u044b\u0439 \u0430\u0442\u0440\u0438\u0431\u0443\u0442 \u0434\u043e\u043b\u0436\u0435\u043d \u0438\u043c\u0435\u0442\u044c \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432");
            failed = 1;
        } else if (!window.option2Check.isSelected() && window.serverField.getText().trim().length() > 30) {
            window.showError("\u0432\u0442\u043e\u0440\u043e\u0439 \u043d\u0430\u043b\u043e\u0433\u043e\u0432\u044b\u0439 \u0430\u0442\u0440\u0438\u0431\u0443\u0442 \u0434\u043e\u043b\u0436\u0435\u043d \u0438\u043c\u0435\u0442\u044c \u0434\u043e 30 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432");
            failed = 1;
        } else if (window.option2Check.isSelected() && window.serverField.getText().trim().length() > 20) {
            window.showError("\u0432\u0442\u043e\u0440\u043e\u0439 \u043d\u0430\u043b\u043e\u0433\u043e\u0432\u044b\u0439 \u0430\u0442\u0440\u0438\u0431\u0443\u0442 \u0434\u043e\u043b\u0436\u0435\u043d \u0438\u043c\u0435\u0442\u044c \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432");
            failed = 1;
        } else if (!window.option3Check.isSelected() && window.taxField3.getText().trim().length() > 30) {
            window.showError("\u0442\u0440\u0435\u0442\u0438\u0439 \u043d\u0430\u043b\u043e\u0433\u043e\u0432\u044b\u0439 \u0430\u0442\u0440\u0438\u0431\u0443\u0442 \u0434\u043e\u043b\u0436\u0435\u043d \u0438\u043c\u0435\u0442\u044c \u0434\u043e 30 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432");
            failed = 1;
        } else if (window.option3Check.isSelected() && window.taxField3.getText().trim().length() > 20) {
            window.showError("\u0442\u0440\u0435\u0442\u0438\u0439 \u043d\u0430\u043b\u043e\u0433\u043e\u0432\u044b\u0439 \u0430\u0442\u0440\u0438\u0431\u0443\u0442 \u0434\u043e\u043b\u0436\u0435\u043d \u0438\u043c\u0435\u0442\u044c \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432");
            failed = 1;
        } else {
            list.add(new TaxAttribute(window.macField.getText().trim(), window.debugCheck.isSelected(), window.option1Check.isSelected()));
            list.add(new TaxAttribute(window.serverField.getText().trim(), window.echoCheck.isSelected(), window.option2Check.isSelected()));
            list.add(new TaxAttribute(window.taxField3.getText().trim(), window.secureCheck.isSelected(), window.option3Check.isSelected()));
            // The serial entry uses the two-argument constructor and carries the current connected
            // flag, so markConnected and markDisconnected change what is sent here.
            list.add(new TaxAttribute(window.serialField.getText().trim(), window.connected));
            AppInto.driver.SendCommand(window.commandBuilder.buildTaxAttributes(list));
        }
        // The closing dialog is shown only if no check set failed.
        if (failed == 0) {
            JOptionPane.showMessageDialog(window.rootPane,
                    "\u041f\u043e\u0441\u043b\u0435 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043a\u0438 \u043d\u0430\u043b\u043e\u0433\u043e\u0432\u044b\u0445 \u043f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u043e\u0432 \u0432\u043b\u0430\u0434\u0435\u043b\u044c\u0446\u0430\n\u0441\u043b\u0435\u0434\u0443\u0435\u0442 \u0432\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0442\u043e\u0440 \u043d\u0430 \u043e\u0434\u043d\u0443 \u043c\u0438\u043d\u0443\u0442\u0443.",
                    "\u041d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c\u044b\u0435 \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u044f",
                    2);
        }
    }

    static void markDisconnected(MainWindow window) {
        window.connected = false;
    }

    static void markConnected(MainWindow window) {
        window.connected = true;
    }

    /**
     * Colours the field by caret position (getDot), using the same 30/20 limits that
     * applyOwnerSettings applies to this field.
     */
    static void checkMacFieldLength(MainWindow window, CaretEvent event) {
        if (!window.option1Check.isSelected() && event.getDot() > 30) {
            window.macField.setBackground(Color.RED);
            return;
        }
        if (window.option1Check.isSelected() && event.getDot() > 20) {
            window.macField.setBackground(Color.RED);
            return;
        }
        window.macField.setBackground(Color.WHITE);
    }

    /**
     * Same rule as checkMacFieldLength, using option2Check and serverField.
     */
    static void checkServerFieldLength(MainWindow window, CaretEvent event) {
        if (!window.option2Check.isSelected() && event.getDot() > 30) {
            window.serverField.setBackground(Color.RED);
            return;
        }
        if (window.option2Check.isSelected() && event.getDot() > 20) {
            window.serverField.setBackground(Color.RED);
            return;
        }
        window.serverField.setBackground(Color.WHITE);
    }

    /**
     * Same rule as checkMacFieldLength, using option3Check and taxField3.
     */
    static void checkTaxField3Length(MainWindow window, CaretEvent event) {
        if (!window.option3Check.isSelected() && event.getDot() > 30) {
            window.taxField3.setBackground(Color.RED);
            return;
        }
        if (window.option3Check.isSelected() && event.getDot() > 20) {
            window.taxField3.setBackground(Color.RED);
            return;
        }
        window.taxField3.setBackground(Color.WHITE);
    }

    static void requestCode5(MainWindow window) {
        window.prepareRequest();
        // commandCode is set before the packet is sent.
        window.commandCode = 5;
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        // header: sequence, command 53, two zero bytes, payload length (0, 1), then the payload
        byte[] packet = new byte[7];
        // The sequence is advanced before it is read, so each packet carries a new value, cut to
        // its low 8 bits.
        builder.nextSequence();
        packet[0] = (byte) builder.sequence;
        packet[1] = 53;
        packet[2] = 0;
        packet[3] = 0;
        packet[4] = 0;
        packet[5] = 1;
        packet[6] = 5;
        driver.SendCommand(packet);
    }

    static void applyNetworkSettings(MainWindow window) {
        NetworkSettings settings;
        // In DHCP mode only DNS and password are passed, and the three address fields are not read
        // at all.
        if (window.dhcpButton.isSelected()) {
            settings = new NetworkSettings(window.dnsField.getText().trim(), window.passwordField.getText().trim());
        } else {
            settings = new NetworkSettings();
            // three dotted addresses, four bytes each, written one after another from the offset
            StringTokenizer tokenizer = new StringTokenizer(window.ipAddressField.getText().trim(), ".");
            settings.data[settings.offset] = (byte) Integer.parseInt(tokenizer.nextToken());
            settings.data[settings.offset + 1] = (byte) Integer.parseInt(tokenizer.nextToken());
            settings.data[settings.offset + 2] = (byte) Integer.parseInt(tokenizer.nextToken());
            settings.data[settings.offset + 3] = (byte) Integer.parseInt(tokenizer.nextToken());
            // The apn field fills the second address slot (offset + 4 to + 7), and the gateway
            // field fills the third (offset + 8 to + 11).
            StringTokenizer tokenizer1 = new StringTokenizer(window.apnField.getText().trim(), ".");
            settings.data[settings.offset + 4] = (byte) Integer.parseInt(tokenizer1.nextToken());
            settings.data[settings.offset + 5] = (byte) Integer.parseInt(tokenizer1.nextToken());
            settings.data[settings.offset + 6] = (byte) Integer.parseInt(tokenizer1.nextToken());
            settings.data[settings.offset + 7] = (byte) Integer.parseInt(tokenizer1.nextToken());
            StringTokenizer tokenizer2 = new StringTokenizer(window.gatewayField.getText().trim(), ".");
            settings.data[settings.offset + 8] = (byte) Integer.parseInt(tokenizer2.nextToken());
            settings.data[settings.offset + 9] = (byte) Integer.parseInt(tokenizer2.nextToken());
            settings.data[settings.offset + 10] = (byte) Integer.parseInt(tokenizer2.nextToken());
            settings.data[settings.offset + 11] = (byte) Integer.parseInt(tokenizer2.nextToken());
            // DNS and password are set only after all twelve address bytes are written.
            settings.setDns(window.dnsField.getText().trim());
            settings.setPassword(window.passwordField.getText().trim());
        }
        window.prepareRequest();
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        byte[] payload = settings.data;
        // The size assumes a fixed 7-byte header, so encodeLength must yield exactly two bytes, or
        // the buffer and the payload no longer line up.
        ByteBuffer buffer = ByteBuffer.allocate(7 + payload.length);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) 53);
        buffer.put((byte) 0);
        buffer.put((byte) 0);
        buffer.put(CommandBuilder.encodeLength(payload.length));
        buffer.put((byte) 6);
        buffer.put(payload);
        driver.SendCommand(buffer.array());
        // The dialog appears after the send on every call; no result from SendCommand is checked.
        // Type 2 is JOptionPane.WARNING_MESSAGE.
        JOptionPane.showMessageDialog(window.rootPane,
                "\u041f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u044b \u0441\u0435\u0442\u0438 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u044b, \u0432\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u0435 \u0420\u0420\u041e \u043d\u0430 30 \u0441\u0435\u043a\u0443\u043d\u0434.",
                "\u041a\u043e\u043d\u0444\u0438\u0433\u0443\u0440\u0430\u0446\u0438\u044f \u0420\u0420\u041e \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u0430",
                2);
    }

    static void ignoreFirstAction() {}

    static void ignoreSecondAction() {}

    static void ignoreThirdAction() {}

    static void ignoreFourthAction() {}

    static void ignoreFifthAction() {}

    /**
     * Uses the same 7-byte layout as requestCode5, with payload byte 7.
     */
    static void requestCode7(MainWindow window) {
        window.prepareRequest();
        window.commandCode = 7;
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        byte[] packet = new byte[7];
        builder.nextSequence();
        packet[0] = (byte) builder.sequence;
        packet[1] = 53;
        packet[2] = 0;
        packet[3] = 0;
        packet[4] = 0;
        packet[5] = 1;
        packet[6] = 7;
        driver.SendCommand(packet);
    }

    static void updateAddressFields(MainWindow window) {
        if (window.dhcpButton.isSelected()) {
            window.ipAddressField.setText("");
            window.ipAddressField.setEnabled(false);
            window.gatewayField.setText("");
            window.gatewayField.setEnabled(false);
            window.apnField.setText("");
            window.apnField.setEnabled(false);
            return;
        }
        window.ipAddressField.setText("000.000.000.000");
        window.ipAddressField.setEnabled(true);
        window.gatewayField.setText("000.000.000.000");
        window.gatewayField.setEnabled(true);
        window.apnField.setText("000.000.000.000");
        window.apnField.setEnabled(true);
    }

    /**
     * Builds the same 7-byte header with a ByteBuffer and leaves commandCode unchanged.
     */
    static void requestCode1(MainWindow window) {
        window.prepareRequest();
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        ByteBuffer buffer = ByteBuffer.allocate(7);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) 53);
        buffer.put((byte) 0);
        buffer.put((byte) 0);
        // The payload length is 1, written as two bytes with the high byte first.
        buffer.put(new byte[]{0, 1});
        buffer.put((byte) 1);
        driver.SendCommand(buffer.array());
    }

    /**
     * Same as requestCode1 with payload byte 2, and commandCode is left unchanged.
     */
    static void requestCode2(MainWindow window) {
        window.prepareRequest();
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        ByteBuffer buffer = ByteBuffer.allocate(7);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) 53);
        buffer.put((byte) 0);
        buffer.put((byte) 0);
        buffer.put(new byte[]{0, 1});
        buffer.put((byte) 2);
        driver.SendCommand(buffer.array());
    }

    /**
     * Unlike the other requests, this one does not call prepareRequest before sending.
     */
    static void requestCode4(MainWindow window) {
        window.commandCode = 4;
        Driver driver = AppInto.driver;
        CommandBuilder builder = window.commandBuilder;
        ByteBuffer buffer = ByteBuffer.allocate(7);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) 53);
        buffer.put((byte) 0);
        buffer.put((byte) 0);
        buffer.put(new byte[]{0, 1});
        buffer.put((byte) 4);
        driver.SendCommand(buffer.array());
    }
}
