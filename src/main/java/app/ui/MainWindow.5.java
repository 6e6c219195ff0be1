package app.ui;

import java.awt.Color;
import java.awt.EventQueue;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Properties;
import java.util.logging.Level;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;

import org.pushingpixels.substance.api.SubstanceLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceGeminiLookAndFeel;

/**
 * Main frame. Device replies are kept in response and decoded here by fixed byte offsets into the
 * report dialog and form fields.
 */
public class MainWindow extends JFrame implements EventDriver, EventRoot {

    private byte[] response;
    String deviceModel = null;
    boolean connected2 = false;
    private JPanel extendedPanel, apnPanel, paymentPanel, alertPanel, statusPanel;
    private JButton alarmOffButton, alarmOnButton, browseButton,
            checkButton, reportButton,
            closeButton;
    private JTextArea descriptionArea, statusArea;
    JFormattedTextField checkRangeField;
    JComboBox payTypeComboBox;
    /**
     * -1 selects the full day-report layout in showDayReport, 0 the short tag-0 layout; any other
     * value makes showDayReport do nothing.
     */
    int reportTag = -1;
    dlgGetDayReport dayReportDialog;

    // four 0xFF bytes mean "no value" and read as 0
    private int readLittleEndianInt(int pos) {
        if (response[pos + 3] == (byte) 0xFF && response[pos + 2] == (byte) 0xFF && response[pos + 1] == (byte) 0xFF && response[pos] == (byte) 0xFF) {
            return 0;
        }
        // Bytes 0x10, 0x27, 0x00, 0x00 at pos..pos+3 give 0x2710 = 10000. A real value of -1
        // cannot be told apart from "no value" and also reads as 0. pos+3 must be inside response.
        return (int) (response[pos + 3] & 0xFF) << 24 | (int) (response[pos + 2] & 0xFF) << 16 | (int) (response[pos + 1] & 0xFF) << 8 | (int) (response[pos] & 0xFF);
    }

    // four 0xFF bytes mean "no value" and read as 0
    private int readBigEndianInt(int pos) {
        if (response[pos + 3] == (byte) 0xFF && response[pos + 2] == (byte) 0xFF && response[pos + 1] == (byte) 0xFF && response[pos] == (byte) 0xFF) {
            return 0;
        }
        // Same bytes in reverse order: 0x00, 0x00, 0x27, 0x10 at pos..pos+3 give 10000.
        return (int) (response[pos] & 0xFF) << 24 | (int) (response[pos + 1] & 0xFF) << 16 | (int) (response[pos + 2] & 0xFF) << 8 | (int) (response[pos + 3] & 0xFF);
    }

    /**
     * Highlights only the first occurrence of text, yellow when error is true and green otherwise.
     * text must occur in descriptionArea: if it is absent, start is -1, and setCaretPosition(-1)
     * throws after the BadLocationException is logged.
     */
    private void highlightText(String text, boolean error) {
        int start = descriptionArea.getText().indexOf(text);

        try {
            if (error) {
                // The span length comes from the trimmed text, so trailing whitespace is left
                // unhighlighted.
                descriptionArea.getHighlighter().addHighlight(start, start + text.trim().length(), new DefaultHighlighter.DefaultHighlightPainter(Color.yellow));
            } else {
                descriptionArea.getHighlighter().addHighlight(start, start + text.trim().length(), new DefaultHighlighter.DefaultHighlightPainter(Color.GREEN));
            }
        } catch (BadLocationException ex) {
            java.util.logging.Logger.getLogger(MainWindow.class.getName()).log(Level.SEVERE, null, ex);
        }

        descriptionArea.setCaretPosition(start);

    }

    @Override
    public void setExtendedMode(boolean mode) {
        // false leaves everything as it is; nothing is disabled or hidden here.
        if (mode) {
            markPanel(statusPanel, true);
            markPanel(extendedPanel, true);
            checkButton.setEnabled(true);
            markPanel(apnPanel, true);
            reportButton.setEnabled(true);
            markPanel(paymentPanel, true);
            markPanel(alertPanel, true);
        }
    }

    public static void setupSubstance() {
        try {
            String fileKey = System.getProperty("user.home")
                    + System.getProperty("file.separator")
                    + "insubstantial.txt";
            Properties props = new Properties();
            UIManager.setLookAndFeel(new SubstanceGeminiLookAndFeel());
            UIManager.put("substancelaf.addWidgets", Boolean.TRUE);
            // Decoration applies only to frames and dialogs created after this call, so it must
            // run before any window is built.
            JFrame.setDefaultLookAndFeelDecorated(true);
            JDialog.setDefaultLookAndFeelDecorated(true);

            // Registered before the file is read, so it is in place even when the file is missing
            // and load throws.
            Runtime.getRuntime().addShutdownHook(new SkinShutdownHook(props, fileKey));

            // A missing or unreadable file is swallowed by the empty catch, leaving the Gemini
            // look and feel with its default skin.
            props.load(new FileInputStream(fileKey));
            SubstanceLookAndFeel.setSkin(props.getProperty("skinClassName"));

        } catch (UnsupportedLookAndFeelException | IOException ex) {
        }
    }

    @Override
    public void ProgressLogo(String msg) {
        statusArea.setText(msg);
    }

    private void updateRangeField() {
        // Both bounds are 16-bit little-endian values from bytes 5–6 and 7–8.
        int first = (int) (response[6] & 0xFF) << 8 | (int) (response[5] & 0xFF);
        int last = (int) (response[8] & 0xFF) << 8 | (int) (response[7] & 0xFF);

        if (first == last) {
            checkRangeField.setText(String.valueOf(first));
            return;
        }

        // The range is inclusive, with a trailing ';'. For example, first 3 and last 5 give
        // "3;4;5;". When first > last, the field keeps its old text.
        if (first < last) {
            StringBuilder sb = new StringBuilder();
            for (int i = first; i < last + 1; i++) {
                sb.append(i).append(';');
            }
            checkRangeField.setText(sb.toString());
            return;
        }
    }

    private void showDayReport() {

        // This only rejects very short replies. The default layout reads up to index 160 and the
        // MG-07 layout up to 132, so the reply must be at least that long.
        if (response.length < 10) {
            showMessage("Ошибка ответа на запрос.");
            return;
        }

        // Each amount is in hundredths: 1000 shows as "10.00" and 5 as "0.05". The decimal
        // separator follows the default locale.
        NumberFormat nf = new DecimalFormat("#0.00");
        double price;
        if (reportTag == -1) {
            // MG-07 uses a different layout and returns early. Tax-group and payment-form totals
            // are not filled in for it.
            if("MG-07".equals(deviceModel))
            {
                // The count is the first decoded byte times 10 plus the second. Decoded values 1
                // and 2 give 12.
                String check_qty = String.valueOf(decodeBcdCopy(response[5])*10 +decodeBcdCopy(response[6])) ;
                dayReportDialog.setСчетчикЧековПродаж(check_qty);

                // The shift expression is evaluated as int before widening to double, so a top
                // byte of 0x80 or more gives a negative amount. Bytes 57..60 = E8 03 00 00 give
                // 1000, shown as "10.00".
                price = (response[60] & 0xFF) << 24 | (response[59] & 0xFF) << 16 | (response[58] & 0xFF) << 8 | (response[57] & 0xFF);
                dayReportDialog.setДневнаяНаценкаПоПродажам(nf.format(price / 100.0));

                price = (response[64] & 0xFF) << 24 | (response[63] & 0xFF) << 16 | (response[62] & 0xFF) << 8 | (response[61] & 0xFF);
                dayReportDialog.setДневнаяСкидкаПоПродажам(nf.format(price / 100.0));

                price = (response[68] & 0xFF) << 24 | (response[67] & 0xFF) << 16 | (response[66] & 0xFF) << 8 | (response[65] & 0xFF);
                dayReportDialog.setДневнаяСуммаСлужебногоВноса(nf.format(price / 100.0));
                
                check_qty = String.valueOf(decodeBcdCopy(response[69])*10 +decodeBcdCopy(response[70])) ;
                dayReportDialog.setСчетчикЧековВыплат(check_qty);
                
                price = (response[124] & 0xFF) << 24 | (response[123] & 0xFF) << 16 | (response[122] & 0xFF) << 8 | (response[121] & 0xFF);
                dayReportDialog.setДневнаяНаценкаПоВыплатам(nf.format(price / 100.0));

                price = (response[128] & 0xFF) << 24 | (response[127] & 0xFF) << 16 | (response[126] & 0xFF) << 8 | (response[125] & 0xFF);
                dayReportDialog.setДневнаяСкидкаПоВыплатам(nf.format(price / 100.0));

                price = (response[132] & 0xFF) << 24 | (response[131] & 0xFF) << 16 | (response[130] & 0xFF) << 8 | (response[129] & 0xFF);
                dayReportDialog.setДневнаяСуммаСлужебнойВыдачи(nf.format(price / 100.0));
                return;
            }
            // 16-bit little-endian from bytes 5–6. For example, 0x2C, 0x01 gives 300.
            dayReportDialog.setСчетчикЧековПродаж(String.valueOf((int) (response[6] & 0xFF) << 8 | (int) (response[5] & 0xFF)));

            // Six sales tax-group totals, 4 bytes each, little-endian, at bytes 7..30 (A through
            // E).
            price = (response[10] & 0xFF) << 24 | (response[9] & 0xFF) << 16 | (response[8] & 0xFF) << 8 | (response[7] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоНалоговымГруппам("А = " + nf.format(price / 100.0));

            price = (response[14] & 0xFF) << 24 | (response[13] & 0xFF) << 16 | (response[12] & 0xFF) << 8 | (response[11] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоНалоговымГруппам("Б = " + nf.format(price / 100.0));

            price = (response[18] & 0xFF) << 24 | (response[17] & 0xFF) << 16 | (response[16] & 0xFF) << 8 | (response[15] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоНалоговымГруппам("В = " + nf.format(price / 100.0));

            price = (response[22] & 0xFF) << 24 | (response[21] & 0xFF) << 16 | (response[20] & 0xFF) << 8 | (response[19] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоНалоговымГруппам("Г = " + nf.format(price / 100.0));

            price = (response[26] & 0xFF) << 24 | (response[25] & 0xFF) << 16 | (response[24] & 0xFF) << 8 | (response[23] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоНалоговымГруппам("Д = " + nf.format(price / 100.0));

            price = (response[30] & 0xFF) << 24 | (response[29] & 0xFF) << 16 | (response[28] & 0xFF) << 8 | (response[27] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоНалоговымГруппам("Е = " + nf.format(price / 100.0));

            price = (response[34] & 0xFF) << 24 | (response[33] & 0xFF) << 16 | (response[32] & 0xFF) << 8 | (response[31] & 0xFF);
            // Ten sales payment-form totals at bytes 31..70. Their labels are payTypeComboBox
            // items 0–9 in order, so the combo order must match the device's field order.
            dayReportDialog.setСчетчикиПродажПоФормамОплат(payTypeComboBox.getModel().getElementAt(0) + " = " + nf.format(price / 100.0));

            price = (response[38] & 0xFF) << 24 | (response[37] & 0xFF) << 16 | (response[36] & 0xFF) << 8 | (response[35] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоФормамОплат(payTypeComboBox.getModel().getElementAt(1) + " = " + nf.format(price / 100.0));

            price = (response[42] & 0xFF) << 24 | (response[41] & 0xFF) << 16 | (response[40] & 0xFF) << 8 | (response[39] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоФормамОплат(payTypeComboBox.getModel().getElementAt(2) + " = " + nf.format(price / 100.0));

            price = (response[46] & 0xFF) << 24 | (response[45] & 0xFF) << 16 | (response[44] & 0xFF) << 8 | (response[43] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоФормамОплат(payTypeComboBox.getModel().getElementAt(3) + " = " + nf.format(price / 100.0));

            price = (response[50] & 0xFF) << 24 | (response[49] & 0xFF) << 16 | (response[48] & 0xFF) << 8 | (response[47] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоФормамОплат(payTypeComboBox.getModel().getElementAt(4) + " = " + nf.format(price / 100.0));

            price = (response[54] & 0xFF) << 24 | (response[53] & 0xFF) << 16 | (response[52] & 0xFF) << 8 | (response[51] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоФормамОплат(payTypeComboBox.getModel().getElementAt(5) + " = " + nf.format(price / 100.0));

            price = (response[58] & 0xFF) << 24 | (response[57] & 0xFF) << 16 | (response[56] & 0xFF) << 8 | (response[55] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоФормамОплат(payTypeComboBox.getModel().getElementAt(6) + " = " + nf.format(price / 100.0));

            price = (response[62] & 0xFF) << 24 | (response[61] & 0xFF) << 16 | (response[60] & 0xFF) << 8 | (response[59] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоФормамОплат(payTypeComboBox.getModel().getElementAt(7) + " = " + nf.format(price / 100.0));

            price = (response[66] & 0xFF) << 24 | (response[65] & 0xFF) << 16 | (response[64] & 0xFF) << 8 | (response[63] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоФормамОплат(payTypeComboBox.getModel().getElementAt(8) + " = " + nf.format(price / 100.0));

            price = (response[70] & 0xFF) << 24 | (response[69] & 0xFF) << 16 | (response[68] & 0xFF) << 8 | (response[67] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоФормамОплат(payTypeComboBox.getModel().getElementAt(9) + " = " + nf.format(price / 100.0));

            // Payouts repeat the sales layout 78 bytes further on: six tax groups at 85..108, then
            // ten payment forms at 109..148.
            price = (response[88] & 0xFF) << 24 | (response[87] & 0xFF) << 16 | (response[86] & 0xFF) << 8 | (response[85] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоНалоговымГруппам("А = " + nf.format(price / 100.0));

            price = (response[92] & 0xFF) << 24 | (response[91] & 0xFF) << 16 | (response[90] & 0xFF) << 8 | (response[89] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоНалоговымГруппам("Б = " + nf.format(price / 100.0));

            price = (response[96] & 0xFF) << 24 | (response[95] & 0xFF) << 16 | (response[94] & 0xFF) << 8 | (response[93] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоНалоговымГруппам("В = " + nf.format(price / 100.0));

            price = (response[100] & 0xFF) << 24 | (response[99] & 0xFF) << 16 | (response[98] & 0xFF) << 8 | (response[97] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоНалоговымГруппам("Г = " + nf.format(price / 100.0));

            price = (response[104] & 0xFF) << 24 | (response[103] & 0xFF) << 16 | (response[102] & 0xFF) << 8 | (response[101] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоНалоговымГруппам("Д = " + nf.format(price / 100.0));

            price = (response[108] & 0xFF) << 24 | (response[107] & 0xFF) << 16 | (response[106] & 0xFF) << 8 | (response[105] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоНалоговымГруппам("Е = " + nf.format(price / 100.0));

            price = (response[112] & 0xFF) << 24 | (response[111] & 0xFF) << 16 | (response[110] & 0xFF) << 8 | (response[109] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(payTypeComboBox.getModel().getElementAt(0) + " = " + nf.format(price / 100.0));

            price = (response[116] & 0xFF) << 24 | (response[115] & 0xFF) << 16 | (response[114] & 0xFF) << 8 | (response[113] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(payTypeComboBox.getModel().getElementAt(1) + " = " + nf.format(price / 100.0));

            price = (response[120] & 0xFF) << 24 | (response[119] & 0xFF) << 16 | (response[118] & 0xFF) << 8 | (response[117] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(payTypeComboBox.getModel().getElementAt(2) + " = " + nf.format(price / 100.0));

            price = (response[124] & 0xFF) << 24 | (response[123] & 0xFF) << 16 | (response[122] & 0xFF) << 8 | (response[121] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(payTypeComboBox.getModel().getElementAt(3) + " = " + nf.format(price / 100.0));

            price = (response[128] & 0xFF) << 24 | (response[127] & 0xFF) << 16 | (response[126] & 0xFF) << 8 | (response[125] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(payTypeComboBox.getModel().getElementAt(4) + " = " + nf.format(price / 100.0));

            price = (response[132] & 0xFF) << 24 | (response[131] & 0xFF) << 16 | (response[130] & 0xFF) << 8 | (response[129] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(payTypeComboBox.getModel().getElementAt(5) + " = " + nf.format(price / 100.0));

            price = (response[136] & 0xFF) << 24 | (response[135] & 0xFF) << 16 | (response[134] & 0xFF) << 8 | (response[133] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(payTypeComboBox.getModel().getElementAt(6) + " = " + nf.format(price / 100.0));

            price = (response[140] & 0xFF) << 24 | (response[139] & 0xFF) << 16 | (response[138] & 0xFF) << 8 | (response[137] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(payTypeComboBox.getModel().getElementAt(7) + " = " + nf.format(price / 100.0));

            price = (response[144] & 0xFF) << 24 | (response[143] & 0xFF) << 16 | (response[142] & 0xFF) << 8 | (response[141] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(payTypeComboBox.getModel().getElementAt(8) + " = " + nf.format(price / 100.0));

            price = (response[148] & 0xFF) << 24 | (response[147] & 0xFF) << 16 | (response[146] & 0xFF) << 8 | (response[145] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(payTypeComboBox.getModel().getElementAt(9) + " = " + nf.format(price / 100.0));

            // The daily sales markup, discount and service deposit sit at 71..82, between the
            // sales and payout blocks. They are read here rather than in byte order.
            price = (response[74] & 0xFF) << 24 | (response[73] & 0xFF) << 16 | (response[72] & 0xFF) << 8 | (response[71] & 0xFF);
            dayReportDialog.setДневнаяНаценкаПоПродажам(nf.format(price / 100.0));

            price = (response[78] & 0xFF) << 24 | (response[77] & 0xFF) << 16 | (response[76] & 0xFF) << 8 | (response[75] & 0xFF);
            dayReportDialog.setДневнаяСкидкаПоПродажам(nf.format(price / 100.0));

            price = (response[82] & 0xFF) << 24 | (response[81] & 0xFF) << 16 | (response[80] & 0xFF) << 8 | (response[79] & 0xFF);
            dayReportDialog.setДневнаяСуммаСлужебногоВноса(nf.format(price / 100.0));

            // 16-bit little-endian payout receipt count from bytes 83–84.
            dayReportDialog.setСчетчикЧековВыплат(String.valueOf((int) (response[84] & 0xFF) << 8 | (int) (response[83] & 0xFF)));

            // The payout markup, discount and service withdrawal follow the payout blocks at
            // 149..160.
            price = (response[152] & 0xFF) << 24 | (response[151] & 0xFF) << 16 | (response[150] & 0xFF) << 8 | (response[149] & 0xFF);
            dayReportDialog.setДневнаяНаценкаПоВыплатам(nf.format(price / 100.0));

            price = (response[156] & 0xFF) << 24 | (response[155] & 0xFF) << 16 | (response[154] & 0xFF) << 8 | (response[153] & 0xFF);
            dayReportDialog.setДневнаяСкидкаПоВыплатам(nf.format(price / 100.0));

            price = (response[160] & 0xFF) << 24 | (response[159] & 0xFF) << 16 | (response[158] & 0xFF) << 8 | (response[157] & 0xFF);
            dayReportDialog.setДневнаяСуммаСлужебнойВыдачи(nf.format(price / 100.0));

            return;
        }

        if (reportTag == 0) {

            // Two decoded bytes combined as tens and units, as in the MG-07 receipt count.
            dayReportDialog.setТекущийНомерZОтчета(String.valueOf(decodeBcdCopy(response[5])*10 + decodeBcdCopy(response[6])));

            // Sales and payout receipt counts are 16-bit little-endian at 7–8 and 9–10.
            dayReportDialog.setСчетчикЧековПродаж_Таг0(String.valueOf((int) (response[8] & 0xFF) << 8
                    | (int) (response[7] & 0xFF)));

            dayReportDialog.setСчетчикЧековВыплат_Таг0(String.valueOf((int) (response[10] & 0xFF) << 8
                    | (int) (response[9] & 0xFF)));

            StringBuilder sb = new StringBuilder();
            // The shift end date is built from bytes 11, 12 and 13 in that order and joined with
            // '/'.
            sb.append(decodeBcdCopy(response[11])).append('/')
              .append(decodeBcdCopy(response[12])).append('/')
              .append(decodeBcdCopy(response[13]));
            dayReportDialog.setДатаКонцаСмены(sb.toString());

            sb = new StringBuilder();
            // The shift end time is built from bytes 14 and 15 and joined with ':'.
            sb.append(decodeBcdCopy(response[14])).append(':')
              .append(decodeBcdCopy(response[15]));
            dayReportDialog.setВремяКонцаСмены(sb.toString());

            sb = new StringBuilder();
            sb.append(decodeBcdCopy(response[16])).append('/')
              .append(decodeBcdCopy(response[17])).append('/')
              .append(decodeBcdCopy(response[18]));
            dayReportDialog.setДатаПоследнегоДневногоОтчета(sb.toString());

            // 16-bit little-endian article count from bytes 19–20.
            dayReportDialog.setСчетчикАртикулов(String.valueOf((int) (response[20] & 0xFF) << 8
                    | (int) (response[19] & 0xFF)));

            // Queued only after every tag-0 field is set, and only in this branch. The -1 layout
            // returns without it.
            EventQueue.invokeLater(new DayReportTask(this));
        }
    }

}
