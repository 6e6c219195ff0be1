/*
 * Drives the running service console through each of its jobs. Each test checks the frames a click
 * sends, the answers shown in the window, and the messages raised on bad input. One program is
 * started for the whole class, and each test continues from the state earlier tests left, so the
 * name order fixed by the annotation matters. job02 leaves the register connected, and mg07 sorts
 * after every job test. Frames are compared as hex text; most checks first take a count of a
 * command code so that only frames sent afterwards are compared.
 */
package app.ui;

import static app.ui.Register.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import com.toedter.calendar.JDateChooser;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * One test for each job of the service console, clicked through the window against the register
 * stand-in.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsTest {

    /**
     * Runs once, before the first test; the window and connection it leaves are shared by every
     * test that follows.
     */
    @BeforeClass
    public static void startProgram() throws Exception {
        start();
    }

    /**
     * Each byte becomes a space and two hex digits, so the result can be appended straight after a
     * command code such as "28".
     */
    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(" %02x", b));
        }
        return sb.toString();
    }

    // a text item as the builder sends it: length (with flags) and CP866 text
    static String item(String text, int flags) {
        // CP866 gives one byte per character, so the length byte equals the character count:
        // "ХЛЕБ" gives 04, or 44 with flag 0x40.
        byte[] bytes = text.getBytes(Charset.forName("CP866"));
        return String.format(" %02x", bytes.length | flags) + hex(bytes);
    }

    static boolean enabled(String widget) {
        return ((JComponent) get(widget)).isEnabled();
    }

    // a program started in its own JVM, as a user starts it; it closes the window it waits for
    static List<String> runProbe(File dir, String mainClass, String windowClass) throws Exception {
        // user.home and the working directory both point at the temporary directory, so the files
        // the probe writes are found there. stderr is merged into the output read below.
        Process probe = new ProcessBuilder("java", "-Duser.home=" + dir, "-cp", System.getProperty("java.class.path"),
                "app.ui.WindowProbe", mainClass, windowClass).directory(dir).redirectErrorStream(true).start();
        List<String> output = new ArrayList<>();
        // The output is read to its end before waitFor, so a full pipe cannot stall the child
        // while the test waits for it to exit.
        try (BufferedReader lines = new BufferedReader(new InputStreamReader(probe.getInputStream(), "UTF-8"))) {
            for (String line; (line = lines.readLine()) != null; ) {
                output.add(line);
            }
        }
        // The whole output is the failure message, so a probe that fails shows everything it
        // printed.
        assertEquals(output.toString(), 0, probe.waitFor());
        return output;
    }

    @Test
    public void job01StartShowsTheWindowAndSavesTheSkinAtExit() throws Exception {
        // A fresh directory per run, so the log and skin files found afterwards were written by
        // this probe.
        File dir = Files.createTempDirectory("start").toFile();
        List<String> output = runProbe(dir, "app.ui.MainWindow", "app.ui.MainWindow");
        assertTrue(output.toString(), output.contains("tabs: 8"));
        assertTrue(output.toString(), output.contains("port: " + PORT));
        assertTrue(output.toString(), output.contains("sale panel enabled: false"));
        assertTrue("log file", new File(dir, "MG-T808TL.log").exists());
        // the frames of the program the other tests run, logged into its working directory
        assertTrue(new String(Files.readAllBytes(new File("MG-T808TL.log").toPath()), "UTF-8").contains("INFO Driver - >> Size = "));
        Properties skin = new Properties();
        skin.load(Files.newInputStream(new File(dir, "insubstantial.txt").toPath()));
        // The skin saved at exit, read back as a properties file.
        assertEquals("org.pushingpixels.substance.api.skin.GeminiSkin", skin.getProperty("skinClassName"));
    }

    @Test
    public void job02ConnectDisconnectAndBaudRate() throws Exception {
        // While connected, the port choice and connect button are disabled; disconnecting enables
        // them again.
        click("disconnectButton");
        assertTrue(enabled("portCombo") && enabled("connectButton"));
        // Nothing answers on this port. The attempt fails, connect becomes enabled again, and the
        // error message is checked.
        select("portCombo", SILENT_PORT);
        click("connectButton");
        waitFor("connection error", () -> enabled("connectButton"));
        assertTrue(message().startsWith("ОШИБКА ПОДКЛЮЧЕНИЯ К РЕГИСТРАТОРУ"));
        connect(PORT);
        assertFalse(enabled("connectButton"));
        // Frames with code 06 sent so far, so newFrames compares only the one this change sends.
        int baud = count("06");
        select("baudRateCombo", "19200");
        afterStatus("changeBaudRateButton");
        // The baud-rate command carries 01 for the 19200 entry, and the link stays connected after
        // the change.
        assertEquals(List.of("06 01"), newFrames("06", baud, 1));
        assertFalse(enabled("connectButton"));
    }

    @Test
    public void job03StatusIsDecodedIntoTheStatusPane() throws Exception {
        // Cleared first, so the text checked below comes from this status answer.
        type("statusPane", "");
        afterStatus("registerStatusButton");
        String status = text("statusPane");
        assertTrue(status, status.contains("версия ПО ЭККР : MG-08"));
        assertTrue(status, status.contains("фискальный номер:"));
        // the flags byte of the answer
        assertTrue(read(((JTextArea) get("lowerConsoleArea"))::getText).startsWith("РЕЗЕРВ: 4: чек: продажи;"));
    }

    @Test
    public void job04ServiceModeNeedsTheRightPassword() throws Exception {
        // Sale stays disabled until the service password is accepted.
        assertFalse(enabled("saleButton"));
        click("extendedModeButton");
        PasswordEnter enter = (PasswordEnter) waitForWindow(PasswordEnter.class);
        // Setting the text alone, with no key press or button, triggers the check. A wrong
        // password leaves the dialog open and the sale controls disabled.
        onEdt(() -> enter.passwordField.setText("WRONG"));
        assertTrue(enter.isShowing());
        assertFalse(enabled("saleButton"));
        onEdt(() -> enter.passwordField.setText("SERVICE_PASSWORD"));
        // The right password enables the service controls and disposes the dialog.
        waitFor("unlocked", () -> enabled("saleButton") && enabled("setDateButton") && enabled("setTaxRatesButton"));
        assertFalse(enter.isDisplayable());
    }

    @Test
    public void job05XAndZReports() throws Exception {
        // Both reports carry only their code and two zero bytes.
        assertEquals(List.of("09 00 00"), sent("xReportButton", "09", 1));
        assertEquals(List.of("08 00 00"), sent("zReportButton", "08", 1));
    }

    @Test
    public void job06ArticleReportsByRange() throws Exception {
        // One count covers all the range checks below; each accepted report expects one more
        // frame.
        int goods = count("0a");
        type("articleRangeField", "000001-000010");
        click("goodsXReportButton");
        // Both bounds go out as six-byte little-endian numbers: 1 is 01 00 00 00 00 00 and 10 is
        // 0a 00 00 00 00 00.
        assertEquals(List.of("0a 00 00 01 00 00 00 00 00 0a 00 00 00 00 00"), newFrames("0a", goods, 1));
        type("articleRangeField", "0-0");
        click("goodsXReportButton");
        // A 0-0 range sends no bounds at all.
        assertEquals(List.of("0a 00 00"), newFrames("0a", goods + 1, 1));
        type("articleRangeField", "0012-0034");
        // The numbers report takes two-byte bounds: 12 is 0c 00 and 34 is 22 00, with leading
        // zeros dropped.
        assertEquals(List.of("1f 00 00 0c 00 22 00"), sent("numbersReportButton", "1f", 1));
        type("articleRangeField", "12-ab");
        click("goodsXReportButton");
        // A bound that is not a number is refused with a message and nothing is sent.
        assertTrue(message().startsWith("в это поле нужно ввести предел артикулов в формате хххххх-хххххх"));
        // one number, or none, is no range either
        type("articleRangeField", "12");
        click("goodsXReportButton");
        assertTrue(message().startsWith("в это поле нужно ввести предел артикулов в формате хххххх-хххххх"));
        type("articleRangeField", "");
        click("numbersReportButton");
        assertTrue(message().startsWith("в это поле нужно ввести предел артикулов в формате хххх-хххх"));
        // Only the two accepted article reports added frames; none of the refused inputs sent one.
        assertEquals(goods + 2, count("0a"));
    }

    @Test
    public void job07ServiceReportChecksLineWidthThenPrints() throws Exception {
        // Narrow paper allows 32 characters per line, and the third line has 33.
        int lines = count("28");
        onEdt(() -> ((AbstractButton) get("narrowPaperRadio")).setSelected(true));
        type("serviceReportArea", "ОТЧЕТ\n~ИТОГО\n123456789012345678901234567890123\n");
        click("printServiceReportButton");
        assertTrue(message().startsWith("Длина строки № 3 в служебном отчете превышает допустимый предел."));
        sleep(300);
        // A too-long line stops the whole report: even the two valid lines before it are not sent.
        assertEquals(lines, count("28"));
        type("serviceReportArea", "ОТЧЕТ\n~ИТОГО\n12345678901234567890123456789012\n");
        click("printServiceReportButton");
        // One frame per line, then 28 ff to end the report. The leading "~" is stripped and
        // becomes flag 0x40 on the length byte.
        assertEquals(List.of("28" + item("ОТЧЕТ", 0), "28" + item("ИТОГО", 0x40),
                "28" + item("12345678901234567890123456789012", 0), "28 ff"), newFrames("28", lines, 4));
    }

    @Test
    public void job08JournalCopyOneRequestPerPacket() throws Exception {
        int before = count("35");
        // The standard font puts 01 in the last byte of each frame; job09 unchecks it and gets 00.
        onEdt(() -> ((AbstractButton) get("standardTapeFontCheck")).setSelected(true));
        type("tapeNumberField", "3-5");
        click("tapeCopyButton");
        // The range 3-5 gives one frame per packet, each with the packet number as four
        // little-endian bytes.
        assertEquals(List.of("35 00 00 00 06 03 03 00 00 00 01", "35 00 00 00 06 03 04 00 00 00 01",
                "35 00 00 00 06 03 05 00 00 00 01"), newFrames("35", before, 3));
    }

    @Test
    public void job09JournalByDocumentType() throws Exception {
        click("tapePayoutRadio");
        onEdt(() -> ((AbstractButton) get("standardTapeFontCheck")).setSelected(false));
        type("tapeZReportNumberField", "001");
        type("tapeReceiptNumberField", "002");
        // The first frame asks for the packet of the given Z report and receipt. Its answer fills
        // tapeNumberField, and the second frame prints that packet.
        List<String> frames = sent("requestTapeButton", "35", 2);
        assertEquals("35 00 00 00 06 09 01 00 02 02 00", frames.get(0));
        String packet = text("tapeNumberField");
        assertTrue(packet, Integer.parseInt(packet) > 0);
        // the packet found is printed at once, in the font chosen
        assertEquals("35 00 00 00 06 03" + hex(CommandBuilder.toFourBytes(Integer.parseInt(packet))) + " 00", frames.get(1));
    }

    @Test
    public void job10PeriodReports() throws Exception {
        // Dates go out as three BCD bytes, day, month and two-digit year, so 24.05.2026 becomes 24
        // 05 26.
        SimpleDateFormat date = new SimpleDateFormat("dd.MM.yyyy");
        onEdt(() -> {
            try {
                ((JDateChooser) get("periodStartChooser")).setDate(date.parse("01.05.2026"));
                ((JDateChooser) get("periodEndChooser")).setDate(date.parse("24.05.2026"));
            } catch (java.text.ParseException e) {
                throw new AssertionError(e);
            }
        });
        // The full and short period reports carry the same dates and differ only in the code.
        assertEquals(List.of("11 00 00 01 05 26 24 05 26"), sent("periodFullReportButton", "11", 1));
        assertEquals(List.of("1a 00 00 01 05 26 24 05 26"), sent("periodShortReportButton", "1a", 1));
    }

    @Test
    public void job11TapeByDateAndNumber() throws Exception {
        onEdt(() -> ((JDateChooser) get("tape707DateChooser")).setDate(new java.util.Date()));
        type("tape707RangeField", "");
        // The search answer fills the range field; waitFor polls until it is no longer empty.
        sent("findTape707Button", "3f", 1);
        waitFor("range of the date", () -> !((JTextField) get("tape707RangeField")).getText().isEmpty());
        int printed = count("43");
        // Numbers separated by ';' are printed by one frame each, carrying the number twice as two
        // bytes.
        type("tape707RangeField", "3;4;");
        click("printTapeButton");
        assertEquals(List.of("43 00 00 00 00 03 00 03 00", "43 00 00 00 00 04 00 04 00"), newFrames("43", printed, 2));
        type("tape707ReportNumberField", "5");
        type("tape707ReceiptNumberField", "7");
        click("printTape707EntryButton");
        // The single entry sends report 5 as 05 00 and receipt 7 twice as 07 00.
        assertEquals(List.of("43 00 00 05 00 07 00 07 00"), newFrames("43", printed + 2, 1));
    }

    // sells 1,5 x 12,50 in group Б and a second item 1 x 10,00 in group А
    static void sellTwoItems() throws Exception {
        // The sale controls are enabled only in service mode.
        extendedMode();
        click("saleReceiptRadio");
        type("goodsNameField", "ХЛЕБ");
        type("quantityField", "1,5");
        type("priceField", "12,50");
        onEdt(() -> ((JComboBox) get("taxGroupCombo")).setSelectedIndex(1));
        click("saleButton");
        type("goodsNameField", "МОЛОКО");
        type("quantityField", "1");
        type("priceField", "10,00");
        onEdt(() -> ((JComboBox) get("taxGroupCombo")).setSelectedIndex(0));
        // Neither sale is paid here, so the receipt stays open for the caller to pay or inspect.
        click("saleButton");
    }

    // a new day with one receipt of the two items paid in cash, then its day report
    static dlgGetDayReport dayReportOfOneReceipt() throws Exception {
        // A Z report comes first, so the day counters hold only the receipt below.
        sent("zReportButton", "08", 1);
        sellTwoItems();
        onEdt(() -> ((JComboBox) get("paymentTypeCombo")).setSelectedIndex(0));
        // the running total is cleared only by a payment, not by a cancelled receipt
        type("paymentAmountField", "28,75");
        // Paying the full 28,75 in cash closes the receipt, so the report counts one sales
        // receipt.
        click("paymentButton");
        click("dailyReportDataButton");
        dlgGetDayReport dialog = (dlgGetDayReport) waitForWindow(dlgGetDayReport.class);
        // The dialog's fields are private; field() reads them by reflection.
        JTextField sales = field(dialog, "счетчикЧековПродаж");
        assertEquals("1", read(sales::getText));
        return dialog;
    }

    @Test
    public void job12DayReportDialogShowsTheDaysCounters() throws Exception {
        dlgGetDayReport dialog = dayReportOfOneReceipt();
        String groups = read(((JTextArea) field(dialog, "счетчикиПродажПоНалоговымГруппам"))::getText);
        // The 10,00 item went to group А and the 18,75 item to Б, as sold; В is listed with 0,00.
        assertTrue(groups, groups.startsWith("А = 10,00\nБ = 18,75\nВ = 0,00\n"));
        String forms = read(((JTextArea) field(dialog, "счетчикиПродажПоФормамОплат"))::getText);
        String cash = (String) read(() -> ((JComboBox) get("paymentTypeCombo")).getItemAt(0));
        // The cash line is named after the first entry of the payment combo, the form chosen for
        // the payment.
        assertTrue(forms, forms.startsWith(cash + " = 28,75\n"));
        assertFalse(read(((JTextField) field(dialog, "счетчикАртикулов"))::getText).isEmpty());
        onEdt(dialog::dispose);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the owner's own class, not its superclasses, so the name
        // must be declared there.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    // the two items sold in an open receipt, then that receipt's totals as the dialog shows them
    static String currentReceiptTotals() throws Exception {
        sellTwoItems();
        // sellTwoItems leaves the receipt open, and this dialog reports its running totals.
        click("currentReceiptDataButton");
        JDialog dialog = waitForDialog("Данные текущего чека");
        // The totals text is the message of the option pane inside the dialog.
        String totals = (String) find(dialog.getContentPane(), JOptionPane.class).getMessage();
        onEdt(dialog::dispose);
        return totals;
    }

    @Test
    public void job13CurrentReceiptTotals() throws Exception {
        String totals = currentReceiptTotals();
        assertTrue(totals, totals.contains("Ставка \"А\" = 10,00 грн."));
        assertTrue(totals, totals.contains("Ставка \"Б\" = 18,75 грн."));
        // Pays the open receipt with the total the sales filled in, so no receipt stays open.
        sent("paymentButton", "13", 1);
    }

    @Test
    public void job14Cashier() throws Exception {
        int before = count("0b");
        select("cashierNumberCombo", "1");
        type("cashierNameField", "Иванов");
        click("cashierLoginButton");
        // Cashier 1, then the name as a counted CP866 item.
        assertEquals(List.of("0b 01" + item("Иванов", 0)), newFrames("0b", before, 1));
        type("cashierNameField", "Иванов Иван Иванович");
        // The full name has 20 characters, five over the limit: the field turns red while typing
        // and login is refused.
        assertEquals("marked while typed", Color.RED, ((JTextField) get("cashierNameField")).getBackground());
        click("cashierLoginButton");
        assertTrue(message().startsWith("Длинна имени кассира не должна превышать 15 символов."));
        click("cashierLogoutButton");
        // Logout sends the same cashier with an empty name.
        assertEquals(List.of("0b 01 00"), newFrames("0b", before + 1, 1));
    }

    @Test
    public void job15SaleAndReturnReceipts() throws Exception {
        extendedMode();
        click("saleReceiptRadio");
        type("goodsNameField", "ХЛЕБ");
        type("quantityField", "1,5");
        type("priceField", "12,50");
        onEdt(() -> ((JComboBox) get("taxGroupCombo")).setSelectedIndex(1));
        // Quantity 1,5 goes out as 1500 (dc 05 00 00) and price 12,50 as 1250 (e2 04 00 00), each
        // four bytes little-endian. The 01 after them is the tax group index chosen above.
        assertEquals(List.of("0c dc 05 00 00 e2 04 00 00 01 00 00 00 00 00" + item("ХЛЕБ", 0)), sent("saleButton", "0c", 1));
        // The sale fills the payment amount with the running total.
        assertEquals("18,75", text("paymentAmountField"));
        onEdt(() -> ((JComboBox) get("paymentTypeCombo")).setSelectedIndex(1));
        type("paymentCodeField", "");
        // Payment form index 1, then 18,75 as 1875, which is 53 07.
        assertEquals(List.of("13 01 53 07 00 00 00 00"), sent("paymentButton", "13", 1));
        type("commentField", "СПАСИБО");
        assertEquals(List.of("14" + item("СПАСИБО", 0)), sent("sendCommentButton", "14", 1));
        type("receiptBarcodeField", "4820000000017");
        assertEquals(List.of("15" + item("4820000000017", 0)), sent("sendReceiptBarcodeButton", "15", 1));
        click("returnReceiptRadio");
        assertEquals("Возврат", ((AbstractButton) get("saleButton")).getText());
        // The return frame has code 0d and otherwise starts like the sale frame.
        assertTrue(sent("saleButton", "0d", 1).get(0).startsWith("0d dc 05 00 00 e2 04 00 00 01"));
        click("saleReceiptRadio");
        // Back to sale mode, then the receipt is cancelled.
        sent("cancelReceiptButton", "0f", 1);
    }

    static long cashInDrawer() throws Exception {
        // The balance query fills cashAmountField with the amount in the drawer.
        select("cashOperationCombo", "Остаток:");
        sent("executeCashOperationButton", "21", 1);
        sleep(200);
        // The shown "x,yy" is turned into hundredths and rounded, so a double such as 0.29 * 100 =
        // 28.999… still gives 29.
        return Math.round(Double.parseDouble(text("cashAmountField").replace(',', '.')) * 100);
    }

    @Test
    public void job16CashInOutCancelAndCopy() throws Exception {
        long cash = cashInDrawer();
        select("cashOperationCombo", "Внесение:");
        type("cashAmountField", "100,00");
        click("executeCashOperationButton");
        // 100,00 paid in adds 10000 hundredths; 40,00 taken out then leaves 6000 above the start.
        assertEquals(cash + 10000, cashInDrawer());
        select("cashOperationCombo", "Изъятие:");
        type("cashAmountField", "40,00");
        click("executeCashOperationButton");
        assertEquals(cash + 6000, cashInDrawer());
        sent("cancelReceiptButton", "0f", 1);
        sent("receiptCopyButton", "1e", 1);
    }

    @Test
    public void job17DiscountsAndMarkups() throws Exception {
        extendedMode();
        click("subtotalPercentRadio");
        type("discountValueField", "3,75");
        onEdt(() -> ((AbstractButton) get("discountCheck")).setSelected(true));
        type("discountTextField", "СКИДКА");
        // 3,75 percent goes out as 375 (77 01), and the text follows as a counted item.
        assertEquals(List.of("16 02 77 01 00 00 01" + item("СКИДКА", 0)), sent("discountOkButton", "16", 1));
    }

    @Test
    public void job18PrintVersion() throws Exception {
        sent("printVersionButton", "20", 1);
    }

    @Test
    public void job19CustomerDisplay() throws Exception {
        type("customerDisplayField", "ДОБРЫЙ ДЕНЬ");
        assertEquals(List.of("17 00" + item("ДОБРЫЙ ДЕНЬ", 0)), sent("displayLine1Button", "17", 1));
        assertEquals(List.of("17 01" + item("ДОБРЫЙ ДЕНЬ", 0)), sent("displayLine2Button", "17", 1));
    }

    @Test
    public void job20DateAndTimeAreSetAndReadBack() throws Exception {
        extendedMode();
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        JSpinner spinner = get("dateTimeSpinner");
        onEdt(() -> {
            try {
                spinner.setValue(format.parse("24.05.2026 13:45"));
            } catch (java.text.ParseException e) {
                throw new AssertionError(e);
            }
        });
        // The date goes out as BCD, as in job10, and the time 13:45 as 13 45.
        assertEquals(List.of("02 24 05 26"), sent("setDateButton", "02", 1));
        assertEquals(List.of("04 13 45 01"), sent("setTimeButton", "04", 1));
        // Reset to the epoch, so the value seen afterwards must come from the register's answer.
        onEdt(() -> spinner.setValue(new java.util.Date(0)));
        sent("getDateTimeButton", "03", 1);
        sleep(200);
        assertEquals("24.05.2026 13:45", format.format(spinner.getValue()));
    }

    @Test
    public void job21PaperAndDrawer() throws Exception {
        extendedMode();
        sent("paperStatusButton", "30", 1);
        sent("feedPaperButton", "0e", 1);
        // Narrow paper sends 1b 01.
        assertEquals(List.of("1b 01"), sent("narrowPaperRadio", "1b", 1));
        sent("paperCutterToggle", "2e", 1);
        sent("onlineOfflineButton", "24", 1);
        sent("openCashDrawerButton", "1d", 1);
        // setSelected fires no ActionEvent, so no frame goes out. The status answer then selects
        // narrow again.
        onEdt(() -> ((AbstractButton) get("widePaperRadio")).setSelected(true));
        afterStatus("registerStatusButton");
        assertTrue("57,5 mm from the status", ((AbstractButton) get("narrowPaperRadio")).isSelected());
        // A click, unlike setSelected, fires the action listener and sends the wide choice.
        click("widePaperRadio");
    }

    @Test
    public void job22PasswordsAreChangedAndReadBack() throws Exception {
        // Owner index 2 gets 1234 in place of 0000.
        onEdt(() -> ((JComboBox) get("passwordOwnerCombo")).setSelectedIndex(2));
        type("oldPasswordField", "0000");
        onEdt(() -> ((JSpinner) get("newPasswordSpinner")).setValue(1234));
        click("setPasswordButton");
        // Cleared, so the read-back value comes from the register.
        type("oldPasswordField", "");
        click("readPasswordButton");
        waitFor("password read back", () -> "1234".equals(((JTextField) get("oldPasswordField")).getText()));
        // The old password is now 1234, so 1111 is refused.
        type("oldPasswordField", "1111");
        click("setPasswordButton");
        waitForMessage("неправильный пароль");
    }

    @Test
    public void job23ReceiptFont() throws Exception {
        extendedMode();
        click("economyReceiptFontRadio");
        onEdt(() -> ((AbstractButton) get("wideChangeFontRadio")).setSelected(true));
        // One frame carries both font choices, 01 and 01.
        assertEquals(List.of("27 01 01"), sent("applyFontButton", "27", 1));
    }

    @Test
    public void job24FiscalNumberAndPersonalisation() throws Exception {
        extendedMode();
        // Eleven digits, one more than allowed: the field is red while typing and the apply is
        // refused.
        type("fiscalNumberField", "12345678901");
        assertEquals("marked while typed", Color.RED, ((JTextField) get("fiscalNumberField")).getBackground());
        click("applyFiscalNumberButton");
        assertEquals("число должно состоять из 10 цифр", message());
        type("fiscalNumberField", "1234567890");
        // The ten digits go out as their ASCII codes.
        assertEquals(List.of("22" + hex("1234567890".getBytes())), sent("applyFiscalNumberButton", "22", 1));
        afterStatus("registerStatusButton");
        assertTrue(text("statusPane").contains("фискальный номер: 1234567890"));
        click("personalizeButton");
        // Personalisation reports answer code 0 in a message.
        waitForMessage("КОД ОТВЕТА: 0 Персонализация выполнена успешно");
    }

    @Test
    public void job25TaxRatesAreSetAndReadBack() throws Exception {
        extendedMode();
        type("rate1VatField", "20.00");
        type("rate2VatField", "7.00");
        type("rate1LevyField", "5.00");
        type("rate2LevyField", "");
        onEdt(() -> ((AbstractButton) get("rate1LevyOnVatRadio")).setSelected(true));
        click("addedTaxRadio");
        // 20.00 goes out as 2000 (d0 07) and 7.00 as 700 (bc 02).
        assertEquals(List.of("19 00 00 02 d0 07 bc 02 32 f4 41 00 00 00 00 00 00"), sent("setTaxRatesButton", "19", 1));
        // The fields and radios are moved off the values just set, so the read below must restore
        // each of them.
        type("rate1LevyField", "");
        onEdt(() -> ((AbstractButton) get("includedTaxRadio")).setSelected(true));
        onEdt(() -> ((ButtonGroup) get("rate1ModeGroup")).clearSelection());
        click("getTaxRatesButton");
        waitFor("rates read back", () -> "7.00".equals(((JTextField) get("rate2VatField")).getText()));
        assertEquals("20.00", text("rate1VatField"));
        assertEquals("5.00", text("rate1LevyField"));
        assertTrue(((AbstractButton) get("rate1LevyOnVatRadio")).isSelected());
        assertTrue(((AbstractButton) get("addedTaxRadio")).isSelected());
    }

    @Test
    public void job26ReceiptHeaderAndFooter() throws Exception {
        extendedMode();
        int before = count("23");
        onEdt(() -> ((AbstractButton) get("headerLine1WideCheck")).setSelected(true));
        onEdt(() -> ((AbstractButton) get("footerLine1WideCheck")).setSelected(true));
        type("headerLine1Field", "МАГАЗИН");
        type("headerLine2Field", "УЛ. ЛЕСНАЯ 1");
        type("headerLine3Field", "");
        type("footerLine1Field", "СПАСИБО ЗА ПОКУПКУ!!!");
        type("footerLine2Field", "");
        type("footerLine3Field", "ЖДЕМ ВАС СНОВА");
        // The first footer line has 21 characters, one over the limit of 20.
        assertEquals("marked while typed", Color.RED, ((JTextField) get("footerLine1Field")).getBackground());
        click("applyMessagesButton");
        assertEquals("Строка должна быть длиной до 20 символов включительно.", message());
        assertEquals(List.of("23 00" + item("МАГАЗИН", 0x40), "23 02" + item("УЛ. ЛЕСНАЯ 1", 0), "23 03 00", "23 04 00",
                "23 05" + item("ЖДЕМ ВАС СНОВА", 0)), newFrames("23", before, 5));
    }

    @Test
    public void job27PaymentNamesAreSetAndReadBack() throws Exception {
        extendedMode();
        select("paymentNumberCombo", "4");
        type("paymentNameField", "БОНУСЫ");
        assertEquals(List.of("32 04" + item("БОНУСЫ", 0)), sent("setPaymentNameButton", "32", 1));
        type("paymentNameField", "");
        click("getPaymentNameButton");
        waitFor("name read back", () -> "БОНУСЫ".equals(((JTextField) get("paymentNameField")).getText()));
    }

    @Test
    public void job28ExtraHeaderLines() throws Exception {
        extendedMode();
        type("extraHeaderLine1Field", "ТЕЛ. 000-00-00");
        type("extraHeaderLine2Field", "КАССА 2");
        onEdt(() -> ((AbstractButton) get("extraHeaderLine2TallCheck")).setSelected(true));
        // The tall check adds 0x80 to the length byte, as the wide check adds 0x40.
        assertEquals(List.of("23 06" + item("ТЕЛ. 000-00-00", 0), "23 07" + item("КАССА 2", 0x80)), sent("applyExtraHeaderButton", "23", 2));
    }

    @Test
    public void job29TaxpayerIsProgrammedAndShownInTheStatus() throws Exception {
        extendedMode();
        type("extraHeaderLine1Field", "");
        type("extraHeaderLine2Field", "");
        type("taxpayerLine1Field", "ООО РОМАШКА");
        type("taxpayerLine2Field", "г. КИЕВ");
        type("taxpayerLine3Field", "");
        type("taxNumberField", "123456789012");
        click("taxIdRadio");
        int before = count("25");
        // The apply handler opens a modal dialog that the test has to close, so the click is
        // queued with clickLater.
        clickLater("applyTaxpayerButton");
        JDialog done = waitForDialog("Необходимые действия");
        onEdt(done::dispose);
        // One frame holds all four items: the two lines, 00 for the empty third line, and the tax
        // number with flag 0x40 from the tax id radio.
        assertEquals(List.of("25" + item("ООО РОМАШКА", 0) + item("г. КИЕВ", 0) + " 00" + item("123456789012", 0x40)),
                newFrames("25", before, 1));
        afterStatus("registerStatusButton");
        // The status read afterwards shows the programmed tax number and first line.
        assertTrue(text("statusPane").contains("налоговый номер : 123456789012"));
        assertTrue(text("statusPane").contains("1: ООО РОМАШКА"));
    }

    @Test
    public void job30Modem() throws Exception {
        int before = count("35");
        type("modemStatusArea", "");
        click("modemStatusButton");
        // Cleared before the click, so the text waited for is this answer.
        waitFor("modem state", () -> !((JTextArea) get("modemStatusArea")).getText().isEmpty());
        click("extendedModemStatusButton");
        waitFor("extended modem state", () -> ((JTextArea) get("modemStatusArea")).getText().contains("Серийный номер модема = "));
        click("acquirerExchangeButton");
        click("forcedAcquirerExchangeButton");
        // The four modem actions send frames with code 35 ending 05, 04, 01 and 02, in click
        // order.
        assertEquals(List.of("35 00 00 00 01 05", "35 00 00 00 01 04", "35 00 00 00 01 01", "35 00 00 00 01 02"),
                newFrames("35", before, 4));
        // the exchange answers are not read as another extended status
        assertTrue(text("modemStatusArea"), text("modemStatusArea").contains("Серийный номер модема = "));
    }

    @Test
    public void job31NetworkSettingsAreReadAndWritten() throws Exception {
        // Cleared, so the wait below sees the read's answer.
        type("dpsPortField", "");
        click("readNetworkButton");
        waitFor("network read", () -> !((JTextField) get("dpsPortField")).getText().isEmpty());
        // DHCP off, so the address fields can be typed into.
        if (((AbstractButton) get("dhcpButton")).isSelected()) {
            click("dhcpButton");
        }
        type("ipAddressField", "192.168.7.50");
        type("netmaskField", "255.255.255.0");
        type("gatewayField", "192.168.7.1");
        type("dpsAddressField", "10.0.0.5");
        type("dpsPortField", "8080");
        // Writing shows a modal confirmation, so the click is queued and the dialog is closed from
        // the test.
        clickLater("writeNetworkButton");
        onEdt(waitForDialog("Конфигурация РРО изменена")::dispose);
        type("ipAddressField", "");
        type("dpsPortField", "");
        click("readNetworkButton");
        // The fields were cleared before the read, so these values come back from the register.
        waitFor("address read back", () -> "192.168.7.50".equals(((JTextField) get("ipAddressField")).getText()));
        assertEquals("192.168.7.1", text("gatewayField"));
        assertEquals("10.0.0.5", text("dpsAddressField"));
        assertEquals("8080", text("dpsPortField"));
        click("dhcpButton");
        clickLater("writeNetworkButton");
        onEdt(waitForDialog("Конфигурация РРО изменена")::dispose);
        // Unselected only in the window, so selecting it again must come from the read.
        onEdt(() -> ((AbstractButton) get("dhcpButton")).setSelected(false));
        click("readNetworkButton");
        waitFor("DHCP read back", () -> ((AbstractButton) get("dhcpButton")).isSelected());
        // With DHCP on, the address field is disabled; the DPS address written earlier is kept.
        assertFalse(enabled("ipAddressField"));
        assertEquals("10.0.0.5", text("dpsAddressField"));
    }

    // the file chosen in the logo file chooser; what the handler threw, if anything
    static List<Throwable> chooseLogo(File file) throws Exception {
        List<Throwable> thrown = new ArrayList<>();
        // The click is queued because the file chooser is modal and holds the handler until a file
        // is chosen.
        EventQueue.invokeLater(() -> {
            try {
                ((AbstractButton) get("chooseLogoButton")).doClick();
            } catch (RuntimeException e) {
                // An exception from the handler is collected rather than lost on the event thread,
                // so callers can assert that none was thrown.
                thrown.add(e);
            }
        });
        JFileChooser chooser = get("logoFileChooser");
        waitFor("file chooser", chooser::isShowing);
        onEdt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        // the handler has ended once the next event runs
        onEdt(() -> { });
        return thrown;
    }

    /**
     * One white pixel; the rest stay black, the default of a new TYPE_INT_RGB image.
     */
    static File logoFile(int width, int height) throws Exception {
        File logo = File.createTempFile("logo", ".png");
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xFFFFFF);
        ImageIO.write(image, "png", logo);
        return logo;
    }

    @Test
    public void job32LogoIsChosenAndUploaded() throws Exception {
        File logo = logoFile(64, 16);
        JFileChooser chooser = get("logoFileChooser");
        // Directories are accepted so the user can browse; a text file is not.
        assertTrue(chooser.getFileFilter().accept(logo.getParentFile()));
        assertFalse(chooser.getFileFilter().accept(new File("notes.txt")));
        assertEquals(List.of(), chooseLogo(logo));
        waitFor("logo shown", () -> ((AbstractButton) get("logoButton")).getIcon() != null);
        int uploads = count("2d");
        click("logoButton");
        // Width 64 goes out as 40 00 and height 16 as 10 00.
        assertEquals(List.of("2d 00 00 01 40 00 10 00"), newFrames("2d", uploads, 1));
        waitFor("upload end", () -> !AppInto.driver.BMPupload);
        // 64 pixels at one bit each make 8 bytes per row; 16 rows give 128 bytes.
        waitFor("the whole bitmap", () -> printed("logo: 128 bytes received"));
        click("logoToggle");
        // The toggle sends the same command with zero sizes.
        assertEquals(List.of("2d 00 00 01 00 00 00 00"), newFrames("2d", uploads + 1, 1));
        // too large for the paper, or no image at all: nothing is made ready to upload
        assertEquals(List.of(), chooseLogo(logoFile(601, 16)));
        // A width of 601 is one pixel over the wide-paper limit.
        assertTrue(message().endsWith("600x296 pixel's"));
        assertFalse(AppInto.driver.BMPupload);
        onEdt(() -> ((AbstractButton) get("narrowPaperRadio")).setSelected(true));
        assertEquals(List.of(), chooseLogo(logoFile(440, 16)));
        // Narrow paper refuses a width of 440 that wide paper allows.
        assertTrue(message().endsWith("80мм."));
        assertFalse(AppInto.driver.BMPupload);
        onEdt(() -> ((AbstractButton) get("widePaperRadio")).setSelected(true));
        File notAnImage = File.createTempFile("logo", ".png");
        Files.write(notAnImage.toPath(), "not an image".getBytes());
        // A file that is not an image makes the handler throw nothing.
        assertEquals(List.of(), chooseLogo(notAnImage));
    }

    @Test
    public void job33MemoryDump() throws Exception {
        type("dumpAddressField", "0000");
        onEdt(() -> ((JSpinner) get("dumpPageSpinner")).setValue(1));
        onEdt(() -> ((JSpinner) get("blockSizeSpinner")).setValue(8));
        type("dumpArea", "");
        // Address 0000, page 1 and block size 8 all appear in the frame.
        assertEquals(List.of("1c 00 00 01 08"), sent("readDumpButton", "1c", 1));
        waitFor("dump", () -> !((JTextArea) get("dumpArea")).getText().isEmpty());
        // the register's memory starts with its serial number
        assertTrue(text("dumpArea"), text("dumpArea").startsWith("53 4e 30 38 30 31 32 33"));
        // the first password set to 0x1010: its escaped bytes reach the dump once each
        onEdt(() -> ((JComboBox) get("passwordOwnerCombo")).setSelectedIndex(0));
        type("oldPasswordField", "0000");
        onEdt(() -> ((JSpinner) get("newPasswordSpinner")).setValue(4112));
        click("setPasswordButton");
        type("dumpAddressField", "6200");
        onEdt(() -> ((JSpinner) get("blockSizeSpinner")).setValue(4));
        type("dumpArea", "");
        click("readDumpButton");
        waitFor("dump", () -> !((JTextArea) get("dumpArea")).getText().isEmpty());
        assertEquals("10 10 00 00 ", text("dumpArea"));
    }

    @Test
    public void job34DayReportDialogStartsAlone() throws Exception {
        // The dialog's own main, started alone in another JVM.
        List<String> output = runProbe(Files.createTempDirectory("dialog").toFile(), "app.ui.dlgGetDayReport", "app.ui.dlgGetDayReport");
        assertTrue(output.toString(), output.contains("shown: Данные дневного отчета"));
    }

    /**
     * Sorts after every job test, so switching the register to MG-07 affects none of them. The
     * finally block restores the default register and reconnects.
     */
    @Test
    public void mg07ShowsItsTapePanelAndDayReportLayout() throws Exception {
        click("disconnectButton");
        stopStandIn();
        startStandIn("MG-07");
        try {
            connect(PORT);
            // MG-07 shows the tape707 panel instead of the tape panel.
            assertTrue(((JComponent) get("tape707Panel")).isVisible());
            assertFalse(((JComponent) get("tapePanel")).isVisible());
            dlgGetDayReport dialog = dayReportOfOneReceipt();
            // For MG-07 the day report adds no tax group lines.
            assertEquals("", read(((JTextArea) field(dialog, "счетчикиПродажПоНалоговымГруппам"))::getText));
            onEdt(dialog::dispose);
            String totals = currentReceiptTotals();
            // four payment forms only
            assertFalse(totals, totals.contains(read(() -> ((JComboBox) get("paymentTypeCombo")).getItemAt(4)) + " = "));
        } finally {
            click("disconnectButton");
            stopStandIn();
            startStandIn();
            connect(PORT);
        }
        // After reconnecting to the default register, the tape panel is visible again.
        assertTrue(((JComponent) get("tapePanel")).isVisible());
    }
}
