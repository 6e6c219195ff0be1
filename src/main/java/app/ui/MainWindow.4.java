package app.ui;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Formatter;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;

public class MainWindow extends JFrame implements EventDriver, EventRoot {

    /**
     * Each byte prints as two lowercase hex digits and a space; Formatter treats a negative Byte
     * as unsigned, so -1 prints "ff ".
     */
    private static String toHex(byte[] p_bb) {
        StringBuilder localStringBuilder = new StringBuilder(p_bb.length << 1);
        Formatter localFormatter = new Formatter(localStringBuilder);
        for (int i = 0;;i++) {
            if (i >= p_bb.length) {
                return localStringBuilder.toString();
            }
            localFormatter.format("%02x ", Byte.valueOf(p_bb[i]));
        }
    }

    // только тело ответа: без 5 байт заголовка и 3 завершающих байт
    private static String toHexBody(byte[] p_bb) {
        // Expects at least 8 bytes; a shorter array gives a negative capacity. For 10 bytes only
        // indexes 5 and 6 are printed.
        StringBuilder localStringBuilder = new StringBuilder(p_bb.length - 5 - 3 << 1);
        Formatter localFormatter = new Formatter(localStringBuilder);
        for (int i = 5; ; ++i) {
            if (i >= p_bb.length - 3) {
                return localStringBuilder.toString();
            }
            localFormatter.format("%02x ", Byte.valueOf(p_bb[i]));
        }
    }


    /**
     * Decodes the status response: flag bytes 5 and 6, 19-char serial and date at 7, BCD date and
     * time at 26..30, 10-char fiscal number at 31, four length-prefixed CP866 fields from 41, then
     * a 5-char version.
     */
    private void displayStatus() {
        this.statusArea.setText("");

        StringBuilder localStringBuilder;
        localStringBuilder = new StringBuilder();

        // Index 0 is the least significant bit; labels 1..7 map to bits 0..6 and bit 7 is not
        // read.
        boolean[] p_b1 = toBitFlags(this.response[5]);
        boolean[] p_b2 = toBitFlags(this.response[6]);

        if (p_b1[0]) {
            localStringBuilder.append("1: используются сборы;\n");
        }

        if (p_b1[1]) {
            localStringBuilder.append("2: режим регистраций оплат в чеке (запрещены  все регистрации кроме оплат и комментариев);\n");
        }

        if (p_b1[2]) {
            localStringBuilder.append("3: открыт денежный ящик;\n");
        }

        if (!p_b1[3]) {
            localStringBuilder.append("4: чек: продажи;\n");
        } else if (p_b1[3]) {
            localStringBuilder.append("4: чек: выплаты;\n");
        }

        if (!p_b1[4]) {
            localStringBuilder.append("5: НДС вложенный;\n");
        } else if (p_b1[4]) {
            localStringBuilder.append("5: НДС наложеный;\n");
        }

        if (p_b1[5]) {
            localStringBuilder.append("6: смена открыта (были закрытые чеки; запрещены команды режима программирования);\n");
        }

        if (p_b1[6]) {
            localStringBuilder.append("7: открыт чек;\n");
        }
        // ----------------------------------------------------

        if (!p_b2[0]) {
            localStringBuilder.append("8: используется бумага 80мм;\n");
            this.alertOffRadio.setSelected(true);
        } else if (p_b2[0]) {
            localStringBuilder.append("8: используется бумага 57,5мм;\n");
            this.alertOnRadio.setSelected(true);
        }

        if (p_b2[1]) {
            localStringBuilder.append("9: печать логотипа торговой точки;\n");
            // The toggle is only ever selected here, never cleared, so a clear bit keeps its
            // earlier state.
            this.enabledToggle.setSelected(true);
        } else {
            localStringBuilder.append("9: логотип торговой точки не печатать;\n");
        }

        if (p_b2[2] ) {
            // This bit is inverted: set means the cutter is off, so the toggle is selected only
            // when it is clear.
            localStringBuilder.append("10: запрет обрезчика бумаги;\n");
        }
        else {
            localStringBuilder.append("10: обрезчик бумаги включён;\n");
            this.cutterToggle.setSelected(true);
        }

        if (p_b2[3]) {
            localStringBuilder.append("11: режим печати чека служебного отчета;\n");
        }

        if (p_b2[4]) {
            localStringBuilder.append("12: принтер фискализирован;\n");
        }

        if (p_b2[5]) {
            localStringBuilder.append("13: аварийное завершение последней команды;\n");
        }

        if (p_b2[6]) {
            localStringBuilder.append("14: режим OnLine регистраций;\n");
        }

        StringBuilder dateLine;

        dateLine = new StringBuilder();
        int i = 0;
        while (true) {
            if (i >= 19) {
                // setText replaces the pane, so this must run first; every later line appends to
                // the trimmed text after a newline.
                this.infoPane.setText("серийный номер и дата производства: " + dateLine.toString());
                break;
            }


            // Each byte becomes one char as is, so only bytes 0..127 give the expected character.
            char c = (char) this.response[i + 7];

            dateLine.append(c);
            ++i;
        }

        dateLine = new StringBuilder();
        new Formatter(dateLine).format("дата регистрации: %02d/%02d/%02d", new Object[] {
            Integer.valueOf(decodeBcd(this.response[26])),
            Integer.valueOf(decodeBcd(this.response[27])),
            Integer.valueOf(decodeBcd(this.response[28]))
        });

        this.infoPane.setText(this.infoPane.getText().trim() + '\n' + dateLine.toString());

        dateLine = new StringBuilder();
        new Formatter(dateLine).format("время регистрации: %02d:%02d", new Object[] {
            Integer.valueOf(decodeBcd(this.response[29])),
            Integer.valueOf(decodeBcd(this.response[30])),
            Integer.valueOf(decodeBcd(this.response[28]))
        });

        this.infoPane.setText(this.infoPane.getText().trim() + '\n' + dateLine.toString());

        dateLine = new StringBuilder();
        int j = 0;
        while (true) {
            if (j >= 10) {
                this.infoPane.setText(this.infoPane.getText().trim() + '\n' + "фискальный номер: " + dateLine.toString());
                break;
            }
            char c = (char) this.response[j + 31];
            dateLine.append(c);
            ++j;
        }
        // далее поля переменной длины: байт длины, затем строка в CP866
        try {
            // Only the low 6 bits count as the length, so it is 0..63 and never negative, e.g.
            // 0xC5 gives 5. It is written back because the loop bound and the next offset read
            // response[41] again.
            this.response[41] = (byte) parseBits6(this.response[41]);

            ByteBuffer p_bytes = ByteBuffer.allocate(this.response[41]);

            int l = 0;
            while (true) {
                if (l >= this.response[41]) {
                    this.infoPane.setText(this.infoPane.getText().trim() + '\n' + "атрибуты налогоплательщика:\n1: " + new String(p_bytes.array(), "CP866"));
                    break;
                }

                p_bytes.put(this.response[l + 41 + 1]);
                ++l;
            }


            // The next field starts after the length byte and its data, e.g. a length of 5 gives
            // pos2 = 47. Each field's offset depends on all earlier lengths, so they must be read
            // in this order.
            int pos2 = 41 + this.response[41] + 1;
            this.response[pos2] = (byte) parseBits6(this.response[pos2]);

            ByteBuffer p_bytes2 = ByteBuffer.allocate(this.response[pos2]);

            int m = 0;

            while (true) {
                if (m >= this.response[pos2]) {
                    this.infoPane.setText(this.infoPane.getText().trim() + '\n' + "2: " + new String(p_bytes2.array(), "CP866"));
                    break;
                }

                p_bytes2.put(this.response[m + pos2 + 1]);
                ++m;
            }

            int pos3 = pos2 + this.response[pos2] + 1;
            this.response[pos3] = (byte) parseBits6(this.response[pos3]);

            ByteBuffer bytebuffer2 = ByteBuffer.allocate(this.response[pos3]);
            int n = 0;

            while (true) {
                if (n >= this.response[pos3]) {
                    this.infoPane.setText(this.infoPane.getText().trim() + '\n' + "3: " + new String(bytebuffer2.array(), "CP866"));
                    break;
                }

                bytebuffer2.put(this.response[n + pos3 + 1]);
                ++n;
            }

            int pos4 = pos3 + this.response[pos3] + 1;
            this.response[pos4] = (byte) parseBits6(this.response[pos4]);

            ByteBuffer bytebuffer3 = ByteBuffer.allocate(this.response[pos4]);
            int i1 = 0;

            while (true) {
                if (i1 >= this.response[pos4]) {
                    this.infoPane.setText(this.infoPane.getText().trim() + '\n' + "налоговый номер : " + new String(bytebuffer3.array(), "CP866"));
                    break;
                }

                bytebuffer3.put(this.response[i1 + pos4 + 1]);
                ++i1;
            }

            // Five bytes follow the fourth field directly and are trimmed before comparison.
            int versionPos = pos4 + this.response[pos4] + 1;
            StringBuilder stringbuilder = new StringBuilder();
            int j1 = 0;

            while (true) {
                if (j1 >= 5) {
                    this.deviceModel = stringbuilder.toString().trim();
                    this.infoPane.setText(this.infoPane.getText().trim() + '\n' + "версия ПО ЭККР : " + this.deviceModel);
                    // Any model other than these five ends the process with status 10, before the
                    // panels, pay-type model or poller are set up. The comparison ignores case.
                    if (!this.deviceModel.equalsIgnoreCase("MG-07") && !this.deviceModel.equalsIgnoreCase("MG-08") && !this.deviceModel.equalsIgnoreCase("MG-09") && !this.deviceModel.equalsIgnoreCase("MG-91") && !this.deviceModel.equalsIgnoreCase("GP-09")) {
                        System.exit(10);
                    }

                    if (this.deviceModel.equalsIgnoreCase("MG-07")) {
                        this.otherModelPanel.setVisible(false);

                        this.mg07Panel.setVisible(true);
                    } else {
                        this.mg07Panel.setVisible(false);

                        this.otherModelPanel.setVisible(true);
                    }
                    break;
                }

                char c = (char) this.response[j1 + versionPos];
                stringbuilder.append(c);
                ++j1;
            }
        } catch (UnsupportedEncodingException unsupportedencodingexception) {
            System.out.println("ошибка обработки статуса = " + unsupportedencodingexception.getMessage());
        }
         this.infoPane.setText(this.infoPane.getText().trim() + '\n' + "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + '\n' + localStringBuilder.toString().trim() + '\n' + "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + '\n');

        // dirty marks the pay-type model as being filled. The ten empty entries reserve indexes
        // 0..9 for loadPayTypeName to replace one by one.
        this.dirty = true;
        this.payTypeModel = new DefaultComboBoxModel<>();
        this.payTypeModel.addElement("");
        this.payTypeModel.addElement("");
        this.payTypeModel.addElement("");
        this.payTypeModel.addElement("");
        this.payTypeModel.addElement("");
        this.payTypeModel.addElement("");
        this.payTypeModel.addElement("");
        this.payTypeModel.addElement("");
        this.payTypeModel.addElement("");
        this.payTypeModel.addElement("");
        new StatusPoller(this).start();
    }

    // двоично-десятичный байт
    private static int decodeBcd(byte p_b) {
        // The low nibble gives units and the high nibble tens, e.g. 0x59 gives 59. Nibbles are not
        // checked, so 0x1A gives 20.
        return (p_b & 0xF) + 10 * ((p_b & 0xF0) >> 4);
    }
    /**
     * Same computation as decodeBcd.
     */
    private static int decodeBcdCopy(byte p_b) {
        return (p_b & 0xF) + 10 * ((p_b & 0xF0) >> 4);
    }

    private static int toUnsignedShort(byte p_lo, byte p_hi) {
        // Little-endian pair masked to 0..65535, e.g. lo 0x34 and hi 0x12 give 4660.
        return (p_hi & 0xFF) << 8 | p_lo & 0xFF;
    }

    private byte[] response;

    // значение младших 6 бит
    private static int parseBits6(byte p_b) {
        StringBuilder localStringBuilder = new StringBuilder();
        for (int i = 0;; i++) {
            if (i >= 6) {
                // Bits were appended from bit 0 upward, but parseInt expects the most significant
                // bit first.
                localStringBuilder.reverse();
                return Integer.parseInt(localStringBuilder.toString(), 2);
            }
            if ((p_b >> i & 0x1) != 0) {
                localStringBuilder.append('1');
            }
            else {
                localStringBuilder.append('0');
            }
        }
    }

    private void showMessage(String p_s) {
        this.statusArea.setText(p_s);
    }

    final void clearOutputs() {
        statusArea.setText("");
        commentArea.setText("");
    }

    final CommandBuilder commandBuilder;

    String deviceModel = null;
    boolean connected2 = false;
    boolean busy = false;
    int payTypeIndex = 0;

    private boolean dirty = false;
    /**
     * arr[i] holds bit i; sign extension from >> never reaches bits 0..7.
     */
    private static boolean[] toBitFlags(byte p_b) {
        boolean[] arr = new boolean[8];
        for (int i = 0; ; i++) {
            if (i >= 8) {
                return arr;
            }
            arr[i] = ((p_b >> i & 0x1) != 0);
        }
    }

    private DefaultComboBoxModel payTypeModel = null;
    int commandCode = 0x00;

    static void pauseBriefly() {
        try {
            // An interrupt ends the pause early and is otherwise ignored.
            java.lang.Thread.sleep(500);
        } catch (InterruptedException ie) {
        }
    }

    @Override
    public void TimeoutResponce() {
        clearOutputs();
        // Port controls are re-enabled only when the port actually closes; the error text is shown
        // either way.
        if (AppInto.driver.closePort()) {
            this.portBox.setEnabled(true);
            this.connectButton2.setEnabled(true);
        }
        showMessage("ОШИБКА ПОДКЛЮЧЕНИЯ К РЕГИСТРАТОРУ. \n"
                + "Возможные причины: \n"
                + "1. ошибочно выбран порт подключения регистратора; \n"
                + "2. ошибочно установлены параметры порта.");
    }
    JButton connectButton2;
    private JToggleButton cutterToggle;
    private JButton readButton;
    private JButton writeButton;
    private JButton printButton;
    private JButton resetButton;
    private JPanel mg07Panel;
    private JPanel otherModelPanel;
    private JButton saveButton;
    private JButton loadButton;
    private JButton closeButton;
    JToggleButton enabledToggle;
    JTextPane infoPane;
    JCheckBox autoPrintCheck;
    private JTextArea networkArea;
    JFormattedTextField counterField;
    private JTextArea commentArea;
    private JTextArea statusArea;

    private void handleModemPar() {
        // Response code at byte 5, then a little-endian length at bytes 6..7.
        byte commandResult = this.response[5]; //код ответа
        int len = toUnsignedShort(this.response[6], this.response[7]); //размер ответа
        // Shorter responses skip the counter but are still logged, and commandCode is still reset.
        if (this.response.length >= 12) {
            // A 32-bit little-endian counter, byte 8 lowest, e.g. 01 00 00 00 gives 1. Values of
            // 0x80000000 or more read as negative and, like zero, send no command.
            int passCounter = (this.response[11] & 0xff) << 24 //счетчик сквозной
                    | (this.response[10] & 0xff) << 16
                    | (this.response[9] & 0xff) << 8
                    | this.response[8] & 0xff;
            this.counterField.setText(String.valueOf(passCounter));

            if (passCounter > 0) //проверяем на норм. значение
                {
                this.clearOutputs();
                AppInto.driver.SendCommand(this.commandBuilder.buildCounterCommand(passCounter,autoPrintCheck.isEnabled()));
            }
        }
        System.out.println("ModemPar " + "код ответа=" + commandResult + "; размер ответа = " + len);
        this.commandCode = 0x00;
    }

    JToggleButton dhcpButton;
    JRadioButton alertOnRadio;
    JRadioButton alertOffRadio;
    JComboBox portBox;
    JTextField passwordField;
    JTextField dnsField;
    JComboBox payTypeComboBox;

    JTextField gatewayField;
    JTextField ipAddressField;
    JTextField apnField;

    private void applyNetworkSettings() {
        byte[] p_arr = new byte[472];
        // Shorter responses leave every field untouched, but networkArea and commandCode are still
        // cleared.
        if (this.response.length >= 8 + 472) {
            System.arraycopy(this.response, 8, p_arr, 0, 472);

            IpConfigParser p_rec = new IpConfigParser(p_arr);


            // адрес 1.1.1.1 означает DHCP
            if (p_rec.toAddress().equalsIgnoreCase("1.1.1.1")) {
                this.ipAddressField.setText("");
                this.ipAddressField.setEnabled(false);
                this.gatewayField.setText("");
                this.gatewayField.setEnabled(false);
                this.apnField.setText("");
                this.apnField.setEnabled(false);

                this.dhcpButton.setSelected(true);
            } else {
                p_rec.text.setLength(0);
                p_rec.text.trimToSize();
                // Masking prints 0..255 per byte, e.g. 0xC0 as 192, not -64.
                p_rec.text.append(p_rec.data[p_rec.offset] & 0xff).append('.');
                p_rec.text.append(p_rec.data[p_rec.offset + 1] & 0xff).append('.');
                p_rec.text.append(p_rec.data[p_rec.offset + 2] & 0xff).append('.');
                p_rec.text.append(p_rec.data[p_rec.offset + 3] & 0xff);
                this.ipAddressField.setText(p_rec.text.toString());

                p_rec.text.setLength(0);
                p_rec.text.trimToSize();
                p_rec.text.append(p_rec.data[p_rec.offset + 4] & 0xff).append('.');
                p_rec.text.append(p_rec.data[p_rec.offset + 5] & 0xff).append('.');
                p_rec.text.append(p_rec.data[p_rec.offset + 6] & 0xff).append('.');
                p_rec.text.append(p_rec.data[p_rec.offset + 7] & 0xff);
                this.apnField.setText(p_rec.text.toString());

                this.gatewayField.setText(p_rec.toAddress());
            }
            // DNS comes from offsets 408..411 in both the DHCP and static cases.
            p_rec.text.setLength(0);
            p_rec.text.trimToSize();
            p_rec.text.append(p_rec.data[p_rec.offset + 408] & 0xff).append('.');
            p_rec.text.append(p_rec.data[p_rec.offset + 409] & 0xff).append('.');
            p_rec.text.append(p_rec.data[p_rec.offset + 410] & 0xff).append('.');
            p_rec.text.append(p_rec.data[p_rec.offset + 411] & 0xff);
            this.dnsField.setText(p_rec.text.toString());

            // This value is big-endian (high byte at 412), unlike toUnsignedShort, e.g. 0x1F 0x90
            // gives 8080.
            byte portLow = p_rec.data[p_rec.offset + 413];
            this.passwordField.setText(String.valueOf((p_rec.data[p_rec.offset + 412] & 0xff) << 8 | portLow & 0xff));
        }

        this.commandCode = 0x00;
        this.networkArea.setText("");
    }

    JTextField fuelValueField;
    // загрузка названия вида оплаты в модель списка
    private void loadPayTypeName() {
        byte p_bLen = this.response[5];
        // A length of 0, or a byte of 0x80 or above (negative as a byte), leaves fuelValueField
        // unchanged, so the previous name goes into this slot.
        if (p_bLen <= 0) {
        } else {
            ByteBuffer p_buf = ByteBuffer.allocate(p_bLen);

            for (int i = 0;; i++) {
                if (i >= this.response[5]) {
                    break;
                }
                p_buf.put(this.response[i + 6]);
            }


            try {
                this.fuelValueField.setText(new String(p_buf.array(), "CP866"));
            } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            }


        }
        // Index 9 is the last placeholder, so only then is the model attached, dirty cleared and
        // entry 3 selected.
        if (this.dirty ) {//если модель ещё наполняется
            this.payTypeModel.removeElementAt(this.payTypeIndex);
            this.payTypeModel.insertElementAt(this.fuelValueField.getText().trim(), this.payTypeIndex);
            if ( this.payTypeIndex == 9 ) {
                this.payTypeComboBox.setModel(this.payTypeModel);
                this.dirty = false;
                this.payTypeComboBox.setSelectedIndex(3);
                this.statusArea.setText("Загрузка видов оплат завершена.");
            }
        }
    }
}
