package app.ui;

import com.toedter.calendar.JDateChooser;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.URL;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;
import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.NumberFormatter;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.pushingpixels.substance.api.SubstanceLookAndFeel;
import org.pushingpixels.substance.api.skin.SubstanceGeminiLookAndFeel;

/**
 * Main frame of the console: two read-only console areas across the top and a tab set of device
 * operations below them. Every widget is created inside initComponents at fixed pixel positions,
 * so constructor code that touches a widget has to run after that call. Fields without the private
 * modifier can be reached by any class in app.ui.
 *
 * ResponceManager decodes each answer from the device by fixed byte offsets into the fields, text
 * areas and report dialog declared here. Command handlers are static and take the window
 * explicitly; they read the Swing fields at call time and pass the frames built by commandBuilder,
 * or built here from a sequence byte taken after nextSequence and a command code, to
 * AppInto.driver.
 */
public class MainWindow extends JFrame implements EventDriver, EventRoot {
    /**
     * The builder of commands
     */
    final CommandBuilder commandBuilder;
    /**
     * The answer that ResponceManager is decoding.
     */
    private byte[] response;
    /**
     * The 0x01 and 0x03 answers share this calendar. The date answer writes day, month and year
     * into it, and the time answer writes hours, minutes and seconds on top. The time answer keeps
     * whatever date the calendar last held.
     * Scratch calendar shared by sendDate and sendTime.
     */
    final Calendar calendar;
    BufferedImage image = null;
    /**
     * The file of the last loaded image
     */
    File imageFile = null;
    String deviceModel = null;
    boolean taxIdSelected = false;
    /**
     * Sets bit 0x10 of the mode byte in sendTaxRates. It is toggled by selectAddedTax and
     * selectIncludedTax.
     */
    boolean addedTax = false;
    boolean refundMode = false;
    /**
     * Holds the payment type parsed from the combo box the last time requestPaymentName ran; it is
     * 0 until then.
     */
    int payTypeIndex = 0;
    private boolean loadingPayTypes = false;
    private DefaultComboBoxModel payTypeModel = null;
    /**
     * Chooses how a 0x35 answer is parsed. 0 matches no case, so only the byte 5 status is shown.
     */
    int commandCode = 0;
    /**
     * One logger shared by all instances. Its name matches the base of the log file name
     * configured in the constructor.
     */
    static Logger logger = Logger.getLogger("MG-T808TL");
    /**
     * This is static, so each new window rewrites the same keys and reconfigures log4j for the
     * whole process, not just for itself.
     */
    private static Properties loggerProperties = new Properties();
    int tapeDocumentType = 0;
    /**
     * The discount type passed to buildDiscountCommand. The four setters choose 0 to 3, and the
     * default is 1.
     */
    int discountType = 1;
    /**
     * receiptTotal is the running total shown in paymentAmountField and cleared by pay.
     */
    double receiptTotal = 0.0;
    /**
     * When true, the next 0x1C answer fills oldPasswordField from one slot instead of the hex dump.
     * Set by requestSlotRead before its read request is sent.
     */
    boolean awaitingSlotValue = false;
    JTextField dumpAddressField;
    private JButton goodsXReportButton;
    JTextField articleRangeField;
    private JButton sendReceiptBarcodeButton;
    JSpinner blockSizeSpinner;
    private JPanel cashOperationsPanel;
    private JButton changeBaudRateButton;
    private JPanel customerDisplayPanel;
    private JButton sendCommentButton;
    JButton connectButton;
    private JPanel connectionTab;
    private JToggleButton paperCutterToggle;
    JToggleButton dhcpButton;
    private JPanel dateTimePanel;
    private JButton zReportButton;
    private JButton xReportButton;
    private JButton disconnectButton;
    JTextField discountTextField;
    private JPanel discountsPanel;
    private JButton discountOkButton;
    private JPanel receiptOperationsPanel;
    private JPanel memoryDumpTab;
    private JTextArea dumpArea;
    private JButton findTape707Button;
    private JButton applyFiscalNumberButton;
    JTextField fiscalNumberField;
    private JButton currentReceiptDataButton;
    private JButton readPasswordButton;
    private JButton readNetworkButton;
    private JButton dailyReportDataButton;
    private JButton readDumpButton;
    private JButton paperStatusButton;
    private JButton registerStatusButton;
    private JButton getTaxRatesButton;
    private JPanel receiptMessagesPanel;
    private JRadioButton includedTaxRadio;
    private JPanel tape707Panel;
    private JPanel tapePanel;
    private JButton cashierLogoutButton;
    private JButton cashierLoginButton;
    private JPanel cashierPanel;
    private JButton applyFontButton;
    JRadioButton economyReceiptFontRadio;
    private JRadioButton standardReceiptFontRadio;
    private JRadioButton standardChangeFontRadio;
    JRadioButton wideChangeFontRadio;
    private ButtonGroup receiptFontGroup;
    private ButtonGroup changeFontGroup;
    private JButton feedPaperButton;
    private JButton chooseLogoButton;
    JToggleButton logoToggle;
    private JPanel logoTab;
    JTextField headerLine1Field;
    JTextField headerLine2Field;
    JTextField headerLine3Field;
    JTextField footerLine1Field;
    JTextField footerLine2Field;
    JTextField footerLine3Field;
    private JPanel networkSettingsPanel;
    private JButton extendedModemStatusButton;
    private JButton requestTapeButton;
    private JButton modemStatusButton;
    private JPanel modemTab;
    ButtonGroup rate1ModeGroup;
    JRadioButton rate1LevyOnVatRadio;
    JRadioButton rate1VatOnLevyRadio;
    ButtonGroup rate2ModeGroup;
    JRadioButton rate2LevyOnVatRadio;
    JRadioButton rate2VatOnLevyRadio;
    ButtonGroup rate3ModeGroup;
    JRadioButton rate3LevyOnVatRadio;
    JRadioButton rate3VatOnLevyRadio;
    ButtonGroup rate4ModeGroup;
    JRadioButton rate4LevyOnVatRadio;
    JRadioButton rate4VatOnLevyRadio;
    ButtonGroup rate5ModeGroup;
    JRadioButton rate5LevyOnVatRadio;
    JRadioButton rate5VatOnLevyRadio;
    private JPanel taxpayerPanel;
    JTextField paymentNameField;
    JSpinner newPasswordSpinner;
    JCheckBox nonFiscalCheck;
    JComboBox passwordOwnerCombo;
    JSpinner dumpPageSpinner;
    JComboBox paymentNumberCombo;
    JTextField oldPasswordField;
    private JButton openCashDrawerButton;
    private JPanel operationsTab;
    private JPanel additionalTab;
    private JRadioButton addedTaxRadio;
    private ButtonGroup taxIdTypeGroup;
    private JPanel paperPanel;
    private JPanel paymentNamesPanel;
    private JButton numbersReportButton;
    private JButton periodFullReportButton;
    private JButton periodShortReportButton;
    private JButton personalizeButton;
    JCheckBox unconditionalCheck;
    private JButton receiptCopyButton;
    private JButton printTapeButton;
    private JButton printVersionButton;
    private JPanel programmingTab;
    private ButtonGroup receiptTypeGroup;
    private JButton getPaymentNameButton;
    private JButton printTape707EntryButton;
    private JPanel periodReportsPanel;
    private JPanel reportsTab;
    private JButton cancelReceiptButton;
    JTextArea serviceReportArea;
    JButton saleButton;
    JButton logoButton;
    private JPanel passwordPanel;
    private JButton setPasswordButton;
    private JButton applyTaxpayerButton;
    private JButton applyExtraHeaderButton;
    private JPanel fontPanel;
    private JButton writeNetworkButton;
    private JButton paymentButton;
    private JButton applyMessagesButton;
    private JButton setTaxRatesButton;
    private ButtonGroup paperWidthGroup;
    JRadioButton narrowPaperRadio;
    JRadioButton widePaperRadio;
    private JRadioButton widePaperRadio2;
    private JPanel serviceReportPanel;
    JComboBox baudRateCombo;
    JTextPane statusPane;
    JCheckBox standardTapeFontCheck;
    private JTabbedPane mainTabs;
    private JPanel salePanel;
    private ButtonGroup discountTypeGroup;
    private ButtonGroup tapeDocumentTypeGroup;
    private ButtonGroup taxTypeGroup;
    private JButton setPaymentNameButton;
    JComboBox portCombo;
    private JButton getDateTimeButton;
    JCheckBox taxpayerLine1TallCheck;
    JCheckBox taxpayerLine2TallCheck;
    JCheckBox taxpayerLine3TallCheck;
    JCheckBox extraHeaderLine1TallCheck;
    JCheckBox extraHeaderLine2TallCheck;
    private JButton extendedModeButton;
    private JLabel paperWidthLabel;
    private JLabel tapeNumberLabel;
    private JLabel taxpayerLine2Label;
    private JLabel currencyLabel;
    private JLabel taxpayerLine1Label;
    private JLabel periodEndLabel;
    private JLabel periodStartLabel;
    private JLabel logoLabel;
    private JLabel rate1Label;
    private JLabel rate2Label;
    private JLabel rate3Label;
    private JLabel ipAddressLabel;
    private JLabel rate4Label;
    private JLabel extraHeaderLine2Label;
    private JLabel websiteLabel;
    private JLabel rate5Label;
    private JLabel taxpayerLine3Label;
    private JLabel extraHeaderLine1Label;
    private JLabel tapeReceiptNumberLabel;
    private JLabel headerMessageLabel;
    private JLabel doubleWidthLabel;
    private JLabel doubleHeightLabel;
    private JLabel dpsPortLabel;
    private JLabel footerMessageLabel;
    private JLabel priceLabel;
    private JLabel goodsNameLabel;
    private JLabel quantityLabel;
    private JLabel paymentTypeLabel;
    private JLabel commentLabel;
    private JLabel goodsBarcodeLabel;
    private JLabel titleLine1Label;
    private JLabel titleLine2Label;
    private JLabel versionLabel;
    private JLabel netmaskLabel;
    private JLabel supplierCaptionLabel;
    private JLabel supplierNameLabel;
    private JLabel phoneCaptionLabel;
    private JLabel phone1Label;
    private JLabel phone2Label;
    private JLabel emailCaptionLabel;
    private JLabel officeEmailLabel;
    private JLabel serviceEmailLabel;
    private JLabel tapeZReportNumberLabel;
    private JLabel discountValueLabel;
    private JLabel tape707RangeLabel;
    private JLabel tape707NumberLabel;
    private JLabel paymentAmountLabel;
    private JLabel paymentCodeLabel;
    private JLabel receiptBarcodeLabel;
    private JLabel goodsCodeLabel;
    private JLabel newPasswordLabel;
    private JLabel oldPasswordLabel;
    private JLabel levyColumnLabel;
    private JLabel vatColumnLabel;
    private JLabel vatOnLevyBottomLabel;
    private JLabel vatOnLevyTopLabel;
    private JLabel vatOnLevyMiddleLabel;
    private JLabel levyOnVatBottomLabel;
    private JLabel levyOnVatMiddleLabel;
    private JLabel levyOnVatTopLabel;
    private JLabel taxNumberLabel;
    private JLabel dpsAddressLabel;
    private JLabel gatewayLabel;
    private JLabel blockSizeLabel;
    private JLabel dumpAddressLabel;
    private JLabel dumpPageLabel;
    private JPanel mainPanel;
    private JPanel lastItemDiscountPanel;
    private JPanel subtotalDiscountPanel;
    private JPanel fiscalNumberPanel;
    private JPanel taxRatesPanel;
    private JPanel extraHeaderPanel;
    private JRadioButton tapeReportRadio;
    private JRadioButton tapePayoutRadio;
    private JRadioButton tapeFiscalReceiptRadio;
    private JRadioButton returnReceiptRadio;
    private JRadioButton saleReceiptRadio;
    private JRadioButton lastItemAbsoluteRadio;
    private JRadioButton lastItemPercentRadio;
    private JRadioButton subtotalAbsoluteRadio;
    private JRadioButton subtotalPercentRadio;
    private JRadioButton narrowPaperRadio2;
    private JRadioButton taxNumberRadio;
    private JRadioButton taxIdRadio;
    private JScrollPane statusScroll;
    private JScrollPane serviceReportScroll;
    private JScrollPane modemStatusScroll;
    private JScrollPane dumpScroll;
    private JScrollPane lowerConsoleScroll;
    private JScrollPane upperConsoleScroll;
    JTextField rate1VatField;
    JTextField rate2VatField;
    JTextField rate3VatField;
    JTextField rate4VatField;
    JTextField rate5VatField;
    JTextField rate1LevyField;
    JTextField rate2LevyField;
    JTextField rate3LevyField;
    JTextField rate4LevyField;
    JTextField rate5LevyField;
    JTextField ipAddressField;
    JTextField netmaskField;
    JTextField gatewayField;
    JTextField dpsAddressField;
    JTextField dpsPortField;
    JTextField taxNumberField;
    JTextField taxpayerLine1Field;
    JTextField taxpayerLine2Field;
    JTextField taxpayerLine3Field;
    JTextField extraHeaderLine1Field;
    JTextField extraHeaderLine2Field;
    JFileChooser logoFileChooser;
    private JButton printServiceReportButton;
    private JButton tapeCopyButton;
    private JButton setDateButton;
    private JButton executeCashOperationButton;
    JCheckBox barcodeCheck;
    JCheckBox headerLine1TallCheck;
    JCheckBox headerLine2TallCheck;
    JCheckBox headerLine3TallCheck;
    JCheckBox footerLine1TallCheck;
    JCheckBox footerLine2TallCheck;
    JCheckBox footerLine3TallCheck;
    JCheckBox headerLine1WideCheck;
    JCheckBox headerLine2WideCheck;
    JCheckBox headerLine3WideCheck;
    JCheckBox footerLine1WideCheck;
    JCheckBox footerLine2WideCheck;
    JCheckBox footerLine3WideCheck;
    JTextField receiptBarcodeField;
    JComboBox cashOperationCombo;
    private JButton displayLine1Button;
    JFormattedTextField goodsCodeField;
    JFormattedTextField cashAmountField;
    JTextField paymentCodeField;
    JTextField commentField;
    JFormattedTextField priceField;
    JFormattedTextField quantityField;
    JTextField customerDisplayField;
    JSpinner dateTimeSpinner;
    JFormattedTextField discountValueField;
    JCheckBox discountCheck;
    JDateChooser tape707DateChooser;
    JTextField cashierNameField;
    JComboBox cashierNumberCombo;
    private JTextArea modemStatusArea;
    private JButton displayLine2Button;
    private JButton onlineOfflineButton;
    JComboBox taxGroupCombo;
    JTextField goodsNameField;
    JFormattedTextField tapeReceiptNumberField;
    JTextField tape707ReceiptNumberField;
    JFormattedTextField tapeNumberField;
    JTextField tape707ReportNumberField;
    JFormattedTextField tape707RangeField;
    JFormattedTextField tapeZReportNumberField;
    private JButton setTimeButton;
    JFormattedTextField goodsBarcodeField;
    private JButton acquirerExchangeButton;
    private JTextArea lowerConsoleArea;
    JDateChooser periodStartChooser;
    private JTextArea upperConsoleArea;
    JDateChooser periodEndChooser;
    JFormattedTextField paymentAmountField;
    private JButton forcedAcquirerExchangeButton;
    JComboBox paymentTypeCombo;
    JCheckBox taxpayerLine1WideCheck;
    JCheckBox taxpayerLine2WideCheck;
    JCheckBox taxpayerLine3WideCheck;
    JCheckBox extraHeaderLine1WideCheck;
    JCheckBox extraHeaderLine2WideCheck;
    /**
     * The height of the loaded image
     */
    int imageHeight = 0;
    /**
     * The width of the loaded image
     */
    int imageWidth = 0;
    /**
     * -1 selects the full day-report layout in showDayReport, 0 the short tag-0 layout; any other
     * value makes showDayReport do nothing.
     */
    int reportTag = -1;
    dlgGetDayReport dayReportDialog;

    public MainWindow() {
        // Captured once, so it holds the time of construction rather than the current time.
        calendar = Calendar.getInstance();
        // log4j setup: console output plus a rolling log file
        Properties properties = loggerProperties;
        // With the root level at debug, every message from debug upward goes to both the console
        // appender and R.
        properties.put("log4j.rootLogger", "debug, stdout, R");
        properties.put("log4j.appender.stdout", "org.apache.log4j.ConsoleAppender");
        // No ConversionPattern is set for stdout, so PatternLayout falls back to its default of
        // %m%n and the console shows the bare message only.
        properties.put("log4j.appender.stdout.layout", "org.apache.log4j.PatternLayout");
        properties.put("log4j.appender.R", "org.apache.log4j.RollingFileAppender");
        // This is a relative path, so the file lands in the process working directory.
        properties.put("log4j.appender.R.File", "MG-T808TL.log");
        // Once the file passes 1000KB it rolls over. With five backups plus the current file,
        // about 6000KB stays on disk, and the oldest backup is dropped.
        properties.put("log4j.appender.R.MaxFileSize", "1000KB");
        properties.put("log4j.appender.R.MaxBackupIndex", "5");
        properties.put("log4j.appender.R.layout", "org.apache.log4j.PatternLayout");
        // %5p right-pads the level to five characters, so INFO prints as " INFO" and columns stay
        // aligned. Each line reads: date, level, logger name MG-T808TL, message.
        properties.put("log4j.appender.R.layout.ConversionPattern", "%d %5p %c - %m%n");
        // Applied before anything else in the constructor can log, so early messages use this
        // setup.
        PropertyConfigurator.configure(properties);
        // The ports are read before the UI is built but added only after it, because portCombo
        // exists only once initComponents has run. A null result would make the loop below throw.
        // An empty array leaves the box empty.
        String[] availablePorts = AppInto.driver.getPorts();
        // A final field, so it must be assigned exactly once here, before initComponents.
        this.commandBuilder = new CommandBuilder();
        initComponents();
        // The date choosers are created in initComponents and must not be touched earlier. All
        // three start at the current date, each read separately.
        periodStartChooser.setDate(Calendar.getInstance().getTime());
        periodEndChooser.setDate(Calendar.getInstance().getTime());
        tape707DateChooser.setDate(Calendar.getInstance().getTime());
        // These groups, the check button and the report button start disabled. Nothing in this
        // constructor enables them again.
        setEnabledRecursive(salePanel, false);
        setEnabledRecursive(discountsPanel, false);
        setDateButton.setEnabled(false);
        setEnabledRecursive(paperPanel, false);
        setTimeButton.setEnabled(false);
        setEnabledRecursive(programmingTab, false);
        setEnabledRecursive(fontPanel, false);
        // The leading slash resolves the path from the classpath root. A missing resource yields
        // null, and ImageIcon(URL) then throws, which aborts construction of the window.
        URL imageResource = getClass().getResource("/resources/images/cash.png");
        setIconImage(new ImageIcon(imageResource).getImage());
        // Items keep the order returned by getPorts, and the first one becomes the initial
        // selection.
        for (String port : availablePorts) {
            portCombo.addItem(port);
        }
    }

    // Builds every tab, panel and control of the window.
    private void initComponents() {
        // Every group and component is created before any is configured. The configuration steps
        // below can then refer to any field, whichever panel it ends up on.
        paperWidthGroup = new ButtonGroup();
        taxIdTypeGroup = new ButtonGroup();
        taxTypeGroup = new ButtonGroup();
        logoFileChooser = new JFileChooser();
        receiptTypeGroup = new ButtonGroup();
        tapeDocumentTypeGroup = new ButtonGroup();
        discountTypeGroup = new ButtonGroup();
        receiptFontGroup = new ButtonGroup();
        changeFontGroup = new ButtonGroup();
        rate1ModeGroup = new ButtonGroup();
        rate2ModeGroup = new ButtonGroup();
        rate3ModeGroup = new ButtonGroup();
        rate4ModeGroup = new ButtonGroup();
        rate5ModeGroup = new ButtonGroup();
        mainPanel = new JPanel();
        mainTabs = new JTabbedPane();
        connectionTab = new JPanel();
        portCombo = new JComboBox<>();
        connectButton = new JButton();
        disconnectButton = new JButton();
        baudRateCombo = new JComboBox<>();
        changeBaudRateButton = new JButton();
        statusScroll = new JScrollPane();
        statusPane = new JTextPane();
        registerStatusButton = new JButton();
        logoLabel = new JLabel();
        websiteLabel = new JLabel();
        titleLine1Label = new JLabel();
        titleLine2Label = new JLabel();
        versionLabel = new JLabel();
        supplierCaptionLabel = new JLabel();
        supplierNameLabel = new JLabel();
        phoneCaptionLabel = new JLabel();
        phone1Label = new JLabel();
        phone2Label = new JLabel();
        emailCaptionLabel = new JLabel();
        officeEmailLabel = new JLabel();
        serviceEmailLabel = new JLabel();
        extendedModeButton = new JButton();
        reportsTab = new JPanel();
        xReportButton = new JButton();
        zReportButton = new JButton();
        articleRangeField = new JTextField();
        goodsXReportButton = new JButton();
        serviceReportPanel = new JPanel();
        printServiceReportButton = new JButton();
        serviceReportScroll = new JScrollPane();
        serviceReportArea = new JTextArea();
        numbersReportButton = new JButton();
        tapePanel = new JPanel();
        tapeNumberField = new JFormattedTextField();
        tapeCopyButton = new JButton();
        tapeNumberLabel = new JLabel();
        tapeReceiptNumberLabel = new JLabel();
        tapeReceiptNumberField = new JFormattedTextField();
        tapeZReportNumberLabel = new JLabel();
        tapeZReportNumberField = new JFormattedTextField();
        tapeReportRadio = new JRadioButton();
        tapePayoutRadio = new JRadioButton();
        tapeFiscalReceiptRadio = new JRadioButton();
        requestTapeButton = new JButton();
        standardTapeFontCheck = new JCheckBox();
        periodReportsPanel = new JPanel();
        periodStartLabel = new JLabel();
        periodEndLabel = new JLabel();
        periodFullReportButton = new JButton();
        periodShortReportButton = new JButton();
        periodStartChooser = new JDateChooser();
        periodEndChooser = new JDateChooser();
        tape707Panel = new JPanel();
        tape707RangeField = new JFormattedTextField();
        printTapeButton = new JButton();
        tape707DateChooser = new JDateChooser();
        findTape707Button = new JButton();
        tape707RangeLabel = new JLabel();
        tape707NumberLabel = new JLabel();
        tape707ReportNumberField = new JTextField();
        tape707ReceiptNumberField = new JTextField();
        printTape707EntryButton = new JButton();
        dailyReportDataButton = new JButton();
        currentReceiptDataButton = new JButton();
        operationsTab = new JPanel();
        cashierPanel = new JPanel();
        cashierLogoutButton = new JButton();
        cashierLoginButton = new JButton();
        cashierNumberCombo = new JComboBox<>();
        cashierNameField = new JTextField();
        salePanel = new JPanel();
        goodsCodeField = new JFormattedTextField();
        goodsNameLabel = new JLabel();
        goodsNameField = new JTextField();
        saleButton = new JButton();
        paymentAmountField = new JFormattedTextField();
        paymentAmountLabel = new JLabel();
        paymentTypeLabel = new JLabel();
        paymentTypeCombo = new JComboBox<>();
        paymentButton = new JButton();
        commentLabel = new JLabel();
        commentField = new JTextField();
        sendCommentButton = new JButton();
        goodsBarcodeLabel = new JLabel();
        receiptBarcodeField = new JTextField();
        sendReceiptBarcodeButton = new JButton();
        barcodeCheck = new JCheckBox();
        returnReceiptRadio = new JRadioButton();
        saleReceiptRadio = new JRadioButton();
        nonFiscalCheck = new JCheckBox();
        paymentCodeLabel = new JLabel();
        quantityLabel = new JLabel();
        quantityField = new JFormattedTextField();
        priceLabel = new JLabel();
        priceField = new JFormattedTextField();
        taxGroupCombo = new JComboBox<>();
        goodsBarcodeField = new JFormattedTextField();
        receiptBarcodeLabel = new JLabel();
        paymentCodeField = new JTextField();
        goodsCodeLabel = new JLabel();
        cashOperationsPanel = new JPanel();
        cashOperationCombo = new JComboBox<>();
        cashAmountField = new JFormattedTextField();
        currencyLabel = new JLabel();
        executeCashOperationButton = new JButton();
        receiptOperationsPanel = new JPanel();
        cancelReceiptButton = new JButton();
        receiptCopyButton = new JButton();
        discountsPanel = new JPanel();
        discountValueLabel = new JLabel();
        discountValueField = new JFormattedTextField();
        discountCheck = new JCheckBox();
        discountTextField = new JTextField();
        discountOkButton = new JButton();
        lastItemDiscountPanel = new JPanel();
        lastItemAbsoluteRadio = new JRadioButton();
        lastItemPercentRadio = new JRadioButton();
        subtotalDiscountPanel = new JPanel();
        subtotalAbsoluteRadio = new JRadioButton();
        subtotalPercentRadio = new JRadioButton();
        additionalTab = new JPanel();
        printVersionButton = new JButton();
        customerDisplayPanel = new JPanel();
        customerDisplayField = new JTextField();
        displayLine1Button = new JButton();
        displayLine2Button = new JButton();
        dateTimePanel = new JPanel();
        getDateTimeButton = new JButton();
        setDateButton = new JButton();
        setTimeButton = new JButton();
        dateTimeSpinner = new JSpinner();
        paperPanel = new JPanel();
        paperStatusButton = new JButton();
        feedPaperButton = new JButton();
        widePaperRadio = new JRadioButton();
        narrowPaperRadio = new JRadioButton();
        paperWidthLabel = new JLabel();
        widePaperRadio2 = new JRadioButton();
        narrowPaperRadio2 = new JRadioButton();
        paperCutterToggle = new JToggleButton();
        onlineOfflineButton = new JButton();
        openCashDrawerButton = new JButton();
        passwordPanel = new JPanel();
        newPasswordLabel = new JLabel();
        setPasswordButton = new JButton();
        oldPasswordField = new JTextField();
        oldPasswordLabel = new JLabel();
        readPasswordButton = new JButton();
        newPasswordSpinner = new JSpinner();
        passwordOwnerCombo = new JComboBox<>();
        fontPanel = new JPanel();
        economyReceiptFontRadio = new JRadioButton();
        standardReceiptFontRadio = new JRadioButton();
        wideChangeFontRadio = new JRadioButton();
        standardChangeFontRadio = new JRadioButton();
        applyFontButton = new JButton();
        programmingTab = new JPanel();
        fiscalNumberPanel = new JPanel();
        fiscalNumberField = new JTextField();
        applyFiscalNumberButton = new JButton();
        personalizeButton = new JButton();
        unconditionalCheck = new JCheckBox();
        taxRatesPanel = new JPanel();
        rate1Label = new JLabel();
        rate2Label = new JLabel();
        rate3Label = new JLabel();
        rate4Label = new JLabel();
        rate5Label = new JLabel();
        setTaxRatesButton = new JButton();
        getTaxRatesButton = new JButton();
        includedTaxRadio = new JRadioButton();
        addedTaxRadio = new JRadioButton();
        rate1LevyField = new JTextField();
        rate3LevyField = new JTextField();
        rate1VatField = new JTextField();
        rate2VatField = new JTextField();
        rate2LevyField = new JTextField();
        rate4LevyField = new JTextField();
        rate3VatField = new JTextField();
        rate5LevyField = new JTextField();
        rate4VatField = new JTextField();
        rate5VatField = new JTextField();
        levyColumnLabel = new JLabel();
        vatColumnLabel = new JLabel();
        vatOnLevyBottomLabel = new JLabel();
        vatOnLevyTopLabel = new JLabel();
        vatOnLevyMiddleLabel = new JLabel();
        levyOnVatBottomLabel = new JLabel();
        levyOnVatMiddleLabel = new JLabel();
        levyOnVatTopLabel = new JLabel();
        rate1VatOnLevyRadio = new JRadioButton();
        rate1LevyOnVatRadio = new JRadioButton();
        rate2VatOnLevyRadio = new JRadioButton();
        rate2LevyOnVatRadio = new JRadioButton();
        rate3VatOnLevyRadio = new JRadioButton();
        rate3LevyOnVatRadio = new JRadioButton();
        rate4VatOnLevyRadio = new JRadioButton();
        rate4LevyOnVatRadio = new JRadioButton();
        rate5LevyOnVatRadio = new JRadioButton();
        rate5VatOnLevyRadio = new JRadioButton();
        receiptMessagesPanel = new JPanel();
        applyMessagesButton = new JButton();
        headerLine1Field = new JTextField();
        headerMessageLabel = new JLabel();
        doubleWidthLabel = new JLabel();
        headerLine1TallCheck = new JCheckBox();
        headerLine1WideCheck = new JCheckBox();
        headerLine2Field = new JTextField();
        headerLine3Field = new JTextField();
        doubleHeightLabel = new JLabel();
        footerLine1Field = new JTextField();
        footerLine2Field = new JTextField();
        footerLine3Field = new JTextField();
        headerLine2TallCheck = new JCheckBox();
        headerLine3TallCheck = new JCheckBox();
        footerLine1TallCheck = new JCheckBox();
        footerLine2TallCheck = new JCheckBox();
        footerLine3TallCheck = new JCheckBox();
        headerLine2WideCheck = new JCheckBox();
        headerLine3WideCheck = new JCheckBox();
        footerLine1WideCheck = new JCheckBox();
        footerLine2WideCheck = new JCheckBox();
        footerLine3WideCheck = new JCheckBox();
        footerMessageLabel = new JLabel();
        paymentNamesPanel = new JPanel();
        paymentNumberCombo = new JComboBox<>();
        paymentNameField = new JTextField();
        getPaymentNameButton = new JButton();
        setPaymentNameButton = new JButton();
        extraHeaderPanel = new JPanel();
        extraHeaderLine1Label = new JLabel();
        extraHeaderLine2Label = new JLabel();
        extraHeaderLine1Field = new JTextField();
        extraHeaderLine2Field = new JTextField();
        extraHeaderLine2TallCheck = new JCheckBox();
        extraHeaderLine1TallCheck = new JCheckBox();
        extraHeaderLine1WideCheck = new JCheckBox();
        extraHeaderLine2WideCheck = new JCheckBox();
        applyExtraHeaderButton = new JButton();
        taxpayerPanel = new JPanel();
        taxpayerLine2Label = new JLabel();
        taxNumberLabel = new JLabel();
        taxNumberField = new JTextField();
        applyTaxpayerButton = new JButton();
        taxpayerLine1TallCheck = new JCheckBox();
        taxpayerLine2TallCheck = new JCheckBox();
        taxpayerLine3TallCheck = new JCheckBox();
        taxpayerLine3Label = new JLabel();
        taxpayerLine1WideCheck = new JCheckBox();
        taxpayerLine2WideCheck = new JCheckBox();
        taxpayerLine3WideCheck = new JCheckBox();
        taxpayerLine1Label = new JLabel();
        taxNumberRadio = new JRadioButton();
        taxIdRadio = new JRadioButton();
        taxpayerLine1Field = new JTextField();
        taxpayerLine2Field = new JTextField();
        taxpayerLine3Field = new JTextField();
        modemTab = new JPanel();
        modemStatusButton = new JButton();
        modemStatusScroll = new JScrollPane();
        modemStatusArea = new JTextArea();
        networkSettingsPanel = new JPanel();
        writeNetworkButton = new JButton();
        dpsPortField = new JTextField();
        dpsPortLabel = new JLabel();
        dpsAddressLabel = new JLabel();
        dpsAddressField = new JTextField();
        gatewayField = new JTextField();
        gatewayLabel = new JLabel();
        netmaskLabel = new JLabel();
        netmaskField = new JTextField();
        ipAddressField = new JTextField();
        ipAddressLabel = new JLabel();
        readNetworkButton = new JButton();
        dhcpButton = new JToggleButton();
        acquirerExchangeButton = new JButton();
        forcedAcquirerExchangeButton = new JButton();
        extendedModemStatusButton = new JButton();
        logoTab = new JPanel();
        chooseLogoButton = new JButton();
        logoButton = new JButton();
        logoToggle = new JToggleButton();
        memoryDumpTab = new JPanel();
        dumpScroll = new JScrollPane();
        dumpArea = new JTextArea();
        blockSizeLabel = new JLabel();
        dumpAddressField = new JTextField();
        dumpAddressLabel = new JLabel();
        dumpPageSpinner = new JSpinner();
        readDumpButton = new JButton();
        dumpPageLabel = new JLabel();
        blockSizeSpinner = new JSpinner();
        lowerConsoleScroll = new JScrollPane();
        lowerConsoleArea = new JTextArea();
        upperConsoleScroll = new JScrollPane();
        upperConsoleArea = new JTextArea();
        // The chooser starts at a fixed drive root, but the user can still navigate anywhere from
        // there.
        logoFileChooser.setCurrentDirectory(new File("C:\\"));
        logoFileChooser.setDialogTitle("\u0412\u044b\u0431\u043e\u0440 \u0444\u0430\u0439\u043b\u0430 \u043b\u043e\u0433\u043e\u0442\u0438\u043f\u0430...");
        logoFileChooser.setFileFilter(new LogoFileFilter());
        logoFileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        // Closing this window ends the whole JVM, not just the frame.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("\u0421\u0435\u0440\u0432\u0438\u0441\u043d\u0430\u044f \u043a\u043e\u043d\u0441\u043e\u043b\u044c \u0434\u043b\u044f \u0420\u0420\u041e \u0441\u0435\u0440\u0438\u0438 \"MG\" ver. 1.15.05.24");
        setAlwaysOnTop(true);
        // Window.setIconImages treats null as an empty list, so the frame uses the platform's
        // default icon.
        setIconImages(null);
        // Every position is an absolute pixel offset, so a larger window would show only empty
        // space and a smaller one would clip controls.
        setResizable(false);
        // AbsoluteLayout places each child at a fixed x, y, width and height in pixels. A width or
        // height of -1 means the component's preferred size. Nothing reflows when text or fonts
        // change.
        getContentPane().setLayout(new AbsoluteLayout());
        mainPanel.setLayout(new AbsoluteLayout());
        // Style 1 is Font.BOLD, and nearly every control in this method uses it.
        mainTabs.setFont(new Font("Tahoma", 1, 12));
        connectionTab.setFont(new Font("Tahoma", 1, 12));
        connectionTab.setLayout(new AbsoluteLayout());
        portCombo.setFont(new Font("Tahoma", 1, 12));
        connectionTab.add(portCombo, new AbsoluteConstraints(10, 11, 100, -1));
        connectButton.setFont(new Font("Tahoma", 1, 12));
        connectButton.setText("\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u044c");
        // Each listener is constructed with this window, which gives it access to the fields of
        // this class. Fields left package-private stay reachable only as long as the listener
        // class is in app.ui.
        connectButton.addActionListener(new ConnectListener(this));
        connectionTab.add(connectButton, new AbsoluteConstraints(118, 12, 120, -1));
        disconnectButton.setFont(new Font("Tahoma", 1, 12));
        disconnectButton.setText("\u041e\u0442\u043a\u043b\u044e\u0447\u0438\u0442\u044c");
        disconnectButton.addActionListener(new DisconnectListener(this));
        connectionTab.add(disconnectButton, new AbsoluteConstraints(118, 40, 120, -1));
        baudRateCombo.setFont(new Font("Tahoma", 1, 12));
        // The rates are stored as Strings. The first, 9600, is selected until the user changes it.
        baudRateCombo.setModel(new DefaultComboBoxModel<>(new String[]{"9600", "19200", "38400"}));
        connectionTab.add(baudRateCombo, new AbsoluteConstraints(10, 39, 100, -1));
        changeBaudRateButton.setFont(new Font("Tahoma", 1, 12));
        changeBaudRateButton.setText("\u0418\u0437\u043c\u0435\u043d\u0438\u0442\u044c \u0441\u043a\u043e\u0440\u043e\u0441\u0442\u044c \u043e\u0431\u043c\u0435\u043d\u0430");
        changeBaudRateButton.addActionListener(new ChangeBaudRateListener(this));
        connectionTab.add(changeBaudRateButton, new AbsoluteConstraints(10, 79, 228, -1));
        // Non-editable blocks typing by the user only. setText from code still replaces the
        // content.
        statusPane.setEditable(false);
        statusPane.setFont(new Font("Tahoma", 1, 13));
        statusScroll.setViewportView(statusPane);
        connectionTab.add(statusScroll, new AbsoluteConstraints(250, 10, 370, 350));
        registerStatusButton.setFont(new Font("Tahoma", 1, 12));
        registerStatusButton.setText("\u0412\u0437\u044f\u0442\u044c \u0441\u0442\u0430\u0442\u0443\u0441 \u042d\u041a\u041a\u0420");
        registerStatusButton.addActionListener(new RegisterStatusListener(this));
        connectionTab.add(registerStatusButton, new AbsoluteConstraints(10, 340, 230, -1));
        // getResource returns null when the image is not on the classpath, and ImageIcon(URL) then
        // throws NullPointerException. A missing image therefore stops the whole window from being
        // built. The leading slash resolves the path from the classpath root, not from this
        // class's package.
        logoLabel.setIcon(new ImageIcon(getClass().getResource("/resources/images/Logo_GERA.jpeg")));
        connectionTab.add(logoLabel, new AbsoluteConstraints(630, 80, 150, 60));
        websiteLabel.setFont(new Font("Monospaced", 1, 14));
        websiteLabel.setHorizontalAlignment(SwingConstants.CENTER);
        websiteLabel.setText("www.vendor.example");
        connectionTab.add(websiteLabel, new AbsoluteConstraints(630, 340, 160, -1));
        titleLine1Label.setFont(new Font("Tahoma", 1, 12));
        titleLine1Label.setHorizontalAlignment(SwingConstants.CENTER);
        titleLine1Label.setText("\u0421\u0435\u0440\u0432\u0438\u0441\u043d\u0430\u044f \u043a\u043e\u043d\u0441\u043e\u043b\u044c");
        connectionTab.add(titleLine1Label, new AbsoluteConstraints(630, 10, 150, -1));
        titleLine2Label.setFont(new Font("Tahoma", 1, 12));
        titleLine2Label.setHorizontalAlignment(SwingConstants.CENTER);
        titleLine2Label.setText("\u0434\u043b\u044f \u0420\u0420\u041e \u0441\u0435\u0440\u0438\u0438 \"MG\"");
        connectionTab.add(titleLine2Label, new AbsoluteConstraints(630, 30, 150, -1));
        versionLabel.setFont(new Font("Tahoma", 1, 12));
        versionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        versionLabel.setText("\u0432\u0435\u0440\u0441\u0438\u044f MG-07,08,09,91");
        connectionTab.add(versionLabel, new AbsoluteConstraints(630, 50, 150, -1));
        supplierCaptionLabel.setFont(new Font("Monospaced", 1, 12));
        supplierCaptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        supplierCaptionLabel.setText("\u0413\u0435\u043d\u0435\u0440\u0430\u043b\u044c\u043d\u044b\u0439 \u043f\u043e\u0441\u0442\u0430\u0432\u0449\u0438\u043a");
        connectionTab.add(supplierCaptionLabel, new AbsoluteConstraints(630, 150, 160, -1));
        supplierNameLabel.setFont(new Font("Monospaced", 1, 18));
        supplierNameLabel.setForeground(new Color(102, 102, 102));
        supplierNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        supplierNameLabel.setText("\u041e\u041e\u041e \"\u041f\u0420\u0418\u041c\u0415\u0420\"");
        connectionTab.add(supplierNameLabel, new AbsoluteConstraints(630, 170, 160, -1));
        phoneCaptionLabel.setFont(new Font("Tahoma", 1, 11));
        phoneCaptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        phoneCaptionLabel.setText("\u0422\u0435\u043b./\u0424\u0430\u043a\u0441:");
        connectionTab.add(phoneCaptionLabel, new AbsoluteConstraints(630, 210, 160, -1));
        phone1Label.setFont(new Font("Monospaced", 1, 14));
        phone1Label.setHorizontalAlignment(SwingConstants.CENTER);
        phone1Label.setText("(000) 000-00-01");
        connectionTab.add(phone1Label, new AbsoluteConstraints(630, 220, 160, -1));
        phone2Label.setFont(new Font("Monospaced", 1, 14));
        phone2Label.setHorizontalAlignment(SwingConstants.CENTER);
        phone2Label.setText("(000) 000-00-02");
        connectionTab.add(phone2Label, new AbsoluteConstraints(630, 240, 160, -1));
        emailCaptionLabel.setFont(new Font("Monospaced", 1, 14));
        emailCaptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        emailCaptionLabel.setText("E-MAIL:");
        connectionTab.add(emailCaptionLabel, new AbsoluteConstraints(630, 270, 160, -1));
        officeEmailLabel.setFont(new Font("Monospaced", 1, 12));
        officeEmailLabel.setHorizontalAlignment(SwingConstants.CENTER);
        officeEmailLabel.setText("office@vendor.example");
        connectionTab.add(officeEmailLabel, new AbsoluteConstraints(630, 290, 160, -1));
        serviceEmailLabel.setFont(new Font("Monospaced", 1, 12));
        serviceEmailLabel.setHorizontalAlignment(SwingConstants.CENTER);
        serviceEmailLabel.setText("service@vendor.example");
        connectionTab.add(serviceEmailLabel, new AbsoluteConstraints(630, 310, 160, -1));
        extendedModeButton.setFont(new Font("Tahoma", 1, 12));
        extendedModeButton.setText("\u0420\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u043d\u044b\u0439 \u0440\u0435\u0436\u0438\u043c");
        extendedModeButton.addActionListener(new ExtendedModeListener(this));
        connectionTab.add(extendedModeButton, new AbsoluteConstraints(10, 310, 230, -1));
        // Tabs are numbered in the order they are added: connection 0, reports 1, operations 2,
        // additional 3, programming 4, modem 5, logo 6, memory dump 7. Any code that selects or
        // enables a tab by index depends on this order.
        mainTabs.addTab("\u0421\u0432\u044f\u0437\u044c", connectionTab);
        reportsTab.setLayout(new AbsoluteLayout());
        xReportButton.setFont(new Font("Tahoma", 1, 12));
        xReportButton.setText("X-\u043e\u0442\u0447\u0435\u0442");
        xReportButton.addActionListener(new XReportListener(this));
        reportsTab.add(xReportButton, new AbsoluteConstraints(240, 10, 150, 40));
        zReportButton.setFont(new Font("Tahoma", 1, 12));
        zReportButton.setText("Z-\u043e\u0442\u0447\u0435\u0442");
        zReportButton.addActionListener(new ZReportListener(this));
        reportsTab.add(zReportButton, new AbsoluteConstraints(240, 62, 150, 40));
        articleRangeField.setFont(new Font("Tahoma", 1, 12));
        articleRangeField.setHorizontalAlignment(SwingConstants.CENTER);
        articleRangeField.setText("000000-000000");
        reportsTab.add(articleRangeField, new AbsoluteConstraints(20, 10, 190, 30));
        goodsXReportButton.setFont(new Font("Tahoma", 1, 12));
        goodsXReportButton.setText("\u0425-\u043e\u0442\u0447\u0435\u0442 \u043f\u043e \u0442\u043e\u0432\u0430\u0440\u0430\u043c");
        goodsXReportButton.addActionListener(new GoodsXReportListener(this));
        reportsTab.add(goodsXReportButton, new AbsoluteConstraints(20, 80, 190, -1));
        // LineBorder(black, 2, true) draws a 2-pixel line with rounded corners, and the title is
        // centred on the top edge. Every titled panel below uses the same settings.
        serviceReportPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u0421\u043b\u0443\u0436\u0435\u0431\u043d\u044b\u0439 \u043e\u0442\u0447\u0435\u0442", TitledBorder.CENTER, TitledBorder.TOP,
                new Font("Tahoma", 1, 12)));
        serviceReportPanel.setLayout(new AbsoluteLayout());
        printServiceReportButton.setFont(new Font("Tahoma", 1, 12));
        printServiceReportButton.setText("\u041f\u0435\u0447\u0430\u0442\u044c");
        printServiceReportButton.addActionListener(new PrintServiceReportListener(this));
        serviceReportPanel.add(printServiceReportButton, new AbsoluteConstraints(20, 200, 330, -1));
        // Rows and columns only set the area's preferred size. The 330 by 170 in the scroll pane's
        // constraints decides what is shown.
        serviceReportArea.setColumns(20);
        serviceReportArea.setRows(5);
        serviceReportScroll.setViewportView(serviceReportArea);
        serviceReportPanel.add(serviceReportScroll, new AbsoluteConstraints(20, 20, 330, 170));
        reportsTab.add(serviceReportPanel, new AbsoluteConstraints(400, 110, 370, 240));
        numbersReportButton.setFont(new Font("Tahoma", 1, 12));
        numbersReportButton.setText("O\u0442\u0447\u0435\u0442 \u043f\u043e \u043d\u043e\u043c\u0435\u0440\u0430\u043c");
        numbersReportButton.addActionListener(new NumbersReportListener(this));
        reportsTab.add(numbersReportButton, new AbsoluteConstraints(20, 50, 190, -1));
        tapePanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u0420\u0430\u0431\u043e\u0442\u0430 \u0441 \u041a\u041b\u042d\u0424", TitledBorder.CENTER, TitledBorder.TOP, new Font("Tahoma", 1, 12)));
        tapePanel.setLayout(new AbsoluteLayout());
        tapeNumberField.setHorizontalAlignment(SwingConstants.CENTER);
        tapeNumberField.setText("0000-0000");
        tapeNumberField.setFont(new Font("Tahoma", 1, 12));
        tapePanel.add(tapeNumberField, new AbsoluteConstraints(90, 110, 120, -1));
        tapeCopyButton.setFont(new Font("Tahoma", 1, 12));
        tapeCopyButton.setText("\u041a\u043e\u043f\u0438\u044f");
        tapeCopyButton.addActionListener(new TapeCopyListener(this));
        tapePanel.add(tapeCopyButton, new AbsoluteConstraints(230, 110, 120, -1));
        tapeNumberLabel.setFont(new Font("Tahoma", 1, 12));
        tapeNumberLabel.setText("\u2116 \u041a\u041b\u0415\u0424:");
        tapePanel.add(tapeNumberLabel, new AbsoluteConstraints(20, 110, -1, -1));
        tapeReceiptNumberLabel.setFont(new Font("Tahoma", 1, 12));
        tapeReceiptNumberLabel.setText("\u2116 \u0447\u0435\u043a\u0430:");
        tapePanel.add(tapeReceiptNumberLabel, new AbsoluteConstraints(20, 50, -1, -1));
        tapeReceiptNumberField.setHorizontalAlignment(SwingConstants.CENTER);
        tapeReceiptNumberField.setText("000");
        tapeReceiptNumberField.setFont(new Font("Tahoma", 1, 12));
        tapePanel.add(tapeReceiptNumberField, new AbsoluteConstraints(110, 50, 50, -1));
        tapeZReportNumberLabel.setFont(new Font("Tahoma", 1, 12));
        tapeZReportNumberLabel.setText("\u2116 Z-\u043e\u0442\u0447\u0435\u0442\u0430:");
        tapePanel.add(tapeZReportNumberLabel, new AbsoluteConstraints(20, 33, -1, -1));
        tapeZReportNumberField.setHorizontalAlignment(SwingConstants.CENTER);
        tapeZReportNumberField.setText("000");
        tapeZReportNumberField.setFont(new Font("Tahoma", 1, 12));
        tapePanel.add(tapeZReportNumberField, new AbsoluteConstraints(110, 30, 50, -1));
        tapeDocumentTypeGroup.add(tapeReportRadio);
        tapeReportRadio.setFont(new Font("Tahoma", 1, 12));
        tapeReportRadio.setText("\u041e\u0442\u0447\u0435\u0442");
        tapeReportRadio.addActionListener(new TapeReportRadioListener(this));
        tapePanel.add(tapeReportRadio, new AbsoluteConstraints(180, 30, -1, -1));
        tapeDocumentTypeGroup.add(tapePayoutRadio);
        tapePayoutRadio.setFont(new Font("Tahoma", 1, 12));
        tapePayoutRadio.setText("\u0427\u0435\u043a \u0432\u044b\u043f\u043b\u0430\u0442");
        tapePayoutRadio.addActionListener(new TapePayoutRadioListener(this));
        tapePanel.add(tapePayoutRadio, new AbsoluteConstraints(180, 70, -1, -1));
        tapeDocumentTypeGroup.add(tapeFiscalReceiptRadio);
        tapeFiscalReceiptRadio.setFont(new Font("Tahoma", 1, 12));
        tapeFiscalReceiptRadio.setText("\u0424\u0438\u0441\u043a\u0430\u043b\u044c\u043d\u044b\u0439 \u0447\u0435\u043a");
        tapeFiscalReceiptRadio.addActionListener(new TapeFiscalReceiptRadioListener(this));
        tapePanel.add(tapeFiscalReceiptRadio, new AbsoluteConstraints(180, 50, -1, -1));
        requestTapeButton.setFont(new Font("Tahoma", 1, 12));
        requestTapeButton.setText("\u0417\u0430\u043f\u0440\u043e\u0441\u0438\u0442\u044c");
        requestTapeButton.addActionListener(new RequestTapeListener(this));
        tapePanel.add(requestTapeButton, new AbsoluteConstraints(20, 80, 140, -1));
        standardTapeFontCheck.setFont(new Font("Tahoma", 1, 12));
        standardTapeFontCheck.setText("\u0421\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439 \u0448\u0440\u0438\u0444\u0442 \u041a\u041b\u042d\u0424");
        tapePanel.add(standardTapeFontCheck, new AbsoluteConstraints(20, 140, -1, -1));
        reportsTab.add(tapePanel, new AbsoluteConstraints(20, 170, 370, 180));
        periodReportsPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u041e\u0442\u0447\u0435\u0442\u044b \u0437\u0430 \u043f\u0435\u0440\u0438\u043e\u0434", TitledBorder.CENTER, TitledBorder.TOP,
                new Font("Tahoma", 1, 12)));
        periodReportsPanel.setLayout(new AbsoluteLayout());
        periodStartLabel.setFont(new Font("Tahoma", 1, 12));
        periodStartLabel.setText("\u041d\u0430\u0447\u0430\u043b\u043e:");
        periodReportsPanel.add(periodStartLabel, new AbsoluteConstraints(10, 23, -1, -1));
        periodEndLabel.setFont(new Font("Tahoma", 1, 12));
        periodEndLabel.setText("\u041a\u043e\u043d\u0435\u0446:");
        periodReportsPanel.add(periodEndLabel, new AbsoluteConstraints(190, 23, -1, -1));
        periodFullReportButton.setFont(new Font("Tahoma", 1, 12));
        periodFullReportButton.setText("\u0417\u0430 \u043f\u0435\u0440\u0438\u043e\u0434 (\u0444)");
        periodFullReportButton.addActionListener(new PeriodFullReportListener(this));
        periodReportsPanel.add(periodFullReportButton, new AbsoluteConstraints(10, 50, 140, -1));
        periodShortReportButton.setFont(new Font("Tahoma", 1, 12));
        periodShortReportButton.setText("\u0417\u0430 \u043f\u0435\u0440\u0438\u043e\u0434 (\u043a\u043e\u0440\u043e\u0442\u043a\u0438\u0439)");
        periodShortReportButton.addActionListener(new PeriodShortReportListener(this));
        periodReportsPanel.add(periodShortReportButton, new AbsoluteConstraints(160, 50, 190, -1));
        periodStartChooser.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        periodStartChooser.setFont(new Font("Consolas", 1, 10));
        // Both period choosers share the same limits, given as epoch milliseconds. Nothing here
        // ties the end date to the start date.
        periodStartChooser.setMaxSelectableDate(new Date(4070901600000L));
        periodStartChooser.setMinSelectableDate(new Date(1388527200000L));
        periodReportsPanel.add(periodStartChooser, new AbsoluteConstraints(70, 20, 110, -1));
        periodEndChooser.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        periodEndChooser.setFont(new Font("Consolas", 1, 10));
        periodEndChooser.setMaxSelectableDate(new Date(4070901600000L));
        periodEndChooser.setMinSelectableDate(new Date(1388527200000L));
        periodReportsPanel.add(periodEndChooser, new AbsoluteConstraints(240, 20, 110, -1));
        reportsTab.add(periodReportsPanel, new AbsoluteConstraints(400, 10, 370, 90));
        tape707Panel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u0420\u0430\u0431\u043e\u0442\u0430 \u0441 \u041a\u041b\u042d\u0424 (707)", TitledBorder.CENTER, TitledBorder.TOP,
                new Font("Tahoma", 1, 12)));
        tape707Panel.setLayout(new AbsoluteLayout());
        tape707RangeField.setHorizontalAlignment(SwingConstants.CENTER);
        tape707RangeField.setText("0000-0000");
        tape707RangeField.setFont(new Font("Tahoma", 1, 12));
        tape707Panel.add(tape707RangeField, new AbsoluteConstraints(200, 100, 150, -1));
        printTapeButton.setFont(new Font("Tahoma", 1, 12));
        printTapeButton.setText("\u043f\u0435\u0447\u0430\u0442\u044c \u043a\u043e\u043d\u0442\u0440\u043e\u043b\u044c\u043d\u043e\u0439 \u043b\u0435\u043d\u0442\u044b");
        printTapeButton.addActionListener(new PrintTapeListener(this));
        tape707Panel.add(printTapeButton, new AbsoluteConstraints(20, 130, 330, -1));
        tape707DateChooser.setFont(new Font("Consolas", 1, 12));
        // Unlike the two period choosers, this chooser has no minimum or maximum selectable date.
        tape707Panel.add(tape707DateChooser, new AbsoluteConstraints(20, 60, 160, 30));
        findTape707Button.setFont(new Font("Tahoma", 1, 12));
        findTape707Button.setText("\u043d\u0430\u0439\u0442\u0438");
        findTape707Button.addActionListener(new FindTape707Listener(this));
        tape707Panel.add(findTape707Button, new AbsoluteConstraints(200, 60, 150, 30));
        tape707RangeLabel.setFont(new Font("Tahoma", 1, 12));
        tape707RangeLabel.setText("O\u0442\u0447\u0435\u0442(\u044b) \u0438\u043b\u0438 \u0441\u043f\u0438\u0441\u043e\u043a \u0447\u0435\u043a\u043e\u0432:");
        tape707Panel.add(tape707RangeLabel, new AbsoluteConstraints(20, 103, -1, -1));
        tape707NumberLabel.setFont(new Font("Tahoma", 1, 12));
        tape707NumberLabel.setText("\u2116 \u043e\u0442\u0447\u0435\u0442\u0430 \u0438 \u0447\u0435\u043a\u0430:");
        tape707Panel.add(tape707NumberLabel, new AbsoluteConstraints(20, 30, -1, -1));
        tape707ReportNumberField.setFont(new Font("Tahoma", 1, 12));
        tape707ReportNumberField.setHorizontalAlignment(SwingConstants.CENTER);
        tape707ReportNumberField.setText("000000");
        tape707Panel.add(tape707ReportNumberField, new AbsoluteConstraints(140, 28, 60, -1));
        tape707ReceiptNumberField.setFont(new Font("Tahoma", 1, 12));
        tape707ReceiptNumberField.setHorizontalAlignment(SwingConstants.CENTER);
        tape707ReceiptNumberField.setText("0000");
        tape707Panel.add(tape707ReceiptNumberField, new AbsoluteConstraints(200, 28, 50, -1));
        printTape707EntryButton.setFont(new Font("Tahoma", 1, 12));
        printTape707EntryButton.setText("\u043f\u0435\u0447\u0430\u0442\u044c");
        printTape707EntryButton.addActionListener(new PrintTape707EntryListener(this));
        tape707Panel.add(printTape707EntryButton, new AbsoluteConstraints(260, 28, 90, -1));
        reportsTab.add(tape707Panel, new AbsoluteConstraints(20, 170, 370, 180));
        dailyReportDataButton.setFont(new Font("Tahoma", 1, 12));
        dailyReportDataButton.setText("\u0414\u0430\u043d\u043d\u044b\u0435 \u0434\u043d\u0435\u0432\u043d\u043e\u0433\u043e \u043e\u0442\u0447\u0435\u0442\u0430");
        dailyReportDataButton.addActionListener(new DailyReportDataListener(this));
        reportsTab.add(dailyReportDataButton, new AbsoluteConstraints(20, 110, 370, -1));
        currentReceiptDataButton.setFont(new Font("Tahoma", 1, 12));
        currentReceiptDataButton.setText("\u0414\u0430\u043d\u043d\u044b\u0435 \u0442\u0435\u043a\u0443\u0449\u0435\u0433\u043e \u0447\u0435\u043a\u0430");
        currentReceiptDataButton.addActionListener(new CurrentReceiptDataListener(this));
        reportsTab.add(currentReceiptDataButton, new AbsoluteConstraints(20, 140, 370, -1));
        mainTabs.addTab("\u041e\u0442\u0447\u0435\u0442\u044b", reportsTab);
        operationsTab.setLayout(new AbsoluteLayout());
        cashierPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u0423\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0435 \u043a\u0430\u0441\u0441\u0438\u0440\u043e\u043c",
                TitledBorder.CENTER, TitledBorder.TOP, new Font("Tahoma", 1, 12)));
        cashierPanel.setLayout(new AbsoluteLayout());
        cashierLogoutButton.setFont(new Font("Tahoma", 1, 12));
        cashierLogoutButton.setText("\u0420\u0430\u0437\u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f");
        cashierLogoutButton.addActionListener(new CashierLogoutListener(this));
        cashierPanel.add(cashierLogoutButton, new AbsoluteConstraints(140, 60, -1, -1));
        cashierLoginButton.setFont(new Font("Tahoma", 1, 12));
        cashierLoginButton.setText("\u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f");
        cashierLoginButton.addActionListener(new CashierLoginListener(this));
        cashierPanel.add(cashierLoginButton, new AbsoluteConstraints(20, 60, -1, -1));
        cashierNumberCombo.setFont(new Font("Tahoma", 1, 12));
        // The eight entries 0 to 7 are Strings, so the selected item is a String, not an Integer.
        cashierNumberCombo.setModel(new DefaultComboBoxModel<>(new String[]{"0", "1", "2", "3", "4", "5", "6", "7"}));
        cashierPanel.add(cashierNumberCombo, new AbsoluteConstraints(20, 19, -1, -1));
        cashierNameField.setFont(new Font("Tahoma", 1, 12));
        cashierNameField.setHorizontalAlignment(SwingConstants.CENTER);
        cashierNameField.setText("\u0438\u043c\u044f \u043a\u0430\u0441\u0441\u0438\u0440\u0430");
        // The default text is set before the caret listener is attached, so filling it in fires
        // nothing. From here on the listener runs on every caret move: each typed character, each
        // click and each arrow key. It therefore sees partial text while the user is still typing.
        cashierNameField.addCaretListener(new CashierNameCaretListener(this));
        cashierPanel.add(cashierNameField, new AbsoluteConstraints(60, 20, 210, -1));
        operationsTab.add(cashierPanel, new AbsoluteConstraints(280, 270, 290, 100));
        salePanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u0420\u0435\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u044f \u0442\u043e\u0432\u0430\u0440\u0430", TitledBorder.CENTER,
                TitledBorder.TOP, new Font("Tahoma", 1, 12)));
        salePanel.setFont(new Font("Tahoma", 1, 12));
        salePanel.setLayout(new AbsoluteLayout());
        // "#0" formats whole numbers with no grouping and no leading zeros, so a committed code
        // typed as 007 is shown back as 7.
        goodsCodeField.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#0"))));
        goodsCodeField.setHorizontalAlignment(SwingConstants.CENTER);
        // setText fills only the displayed text. getValue stays null until the formatter commits
        // the text, for example on Enter or when focus leaves the field.
        goodsCodeField.setText("000");
        goodsCodeField.setFont(new Font("Tahoma", 1, 12));
        goodsCodeField.addActionListener(new GoodsCodeListener(this));
        salePanel.add(goodsCodeField, new AbsoluteConstraints(55, 20, 40, -1));
        goodsNameLabel.setFont(new Font("Tahoma", 1, 12));
        goodsNameLabel.setText("\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435:");
        salePanel.add(goodsNameLabel, new AbsoluteConstraints(105, 22, -1, -1));
        goodsNameField.setFont(new Font("Tahoma", 1, 12));
        goodsNameField.setHorizontalAlignment(SwingConstants.LEFT);
        goodsNameField.addCaretListener(new GoodsNameCaretListener(this));
        salePanel.add(goodsNameField, new AbsoluteConstraints(175, 20, 250, -1));
        saleButton.setFont(new Font("Tahoma", 1, 12));
        saleButton.setText("\u041f\u0440\u043e\u0434\u0430\u0436\u0430");
        saleButton.addActionListener(new SaleListener(this));
        salePanel.add(saleButton, new AbsoluteConstraints(435, 80, 112, -1));
        // "#0.00" always shows exactly two decimals with at least one integer digit, so 5 is shown
        // as 5.00. Extra digits round half-even: 2.125 becomes 2.12.
        paymentAmountField.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#0.00"))));
        paymentAmountField.setHorizontalAlignment(SwingConstants.RIGHT);
        // The initial text uses a comma as the decimal separator. DecimalFormat parses with the
        // default locale's symbols, so whether this text commits as zero depends on that locale.
        paymentAmountField.setText("0,00");
        paymentAmountField.setFont(new Font("Tahoma", 1, 12));
        salePanel.add(paymentAmountField, new AbsoluteConstraints(435, 170, 110, -1));
        paymentAmountLabel.setFont(new Font("Tahoma", 1, 12));
        paymentAmountLabel.setText("\u0421\u0443\u043c\u043c\u0430 \u043e\u043f\u043b\u0430\u0442\u044b:");
        salePanel.add(paymentAmountLabel, new AbsoluteConstraints(333, 173, -1, -1));
        paymentTypeLabel.setFont(new Font("Tahoma", 1, 12));
        paymentTypeLabel.setText("\u0412\u0438\u0434 \u043e\u043f\u043b\u0430\u0442\u044b:");
        salePanel.add(paymentTypeLabel, new AbsoluteConstraints(53, 173, -1, -1));
        paymentTypeCombo.setFont(new Font("Tahoma", 1, 12));
        salePanel.add(paymentTypeCombo, new AbsoluteConstraints(140, 170, 130, -1));
        paymentButton.setFont(new Font("Tahoma", 1, 12));
        paymentButton.setText("\u041e\u043f\u043b\u0430\u0442\u0430");
        paymentButton.addActionListener(new PaymentListener(this));
        salePanel.add(paymentButton, new AbsoluteConstraints(420, 200, 130, -1));
        commentLabel.setFont(new Font("Tahoma", 1, 12));
        commentLabel.setText("\u041a\u043e\u043c\u0435\u043d\u0442\u0430\u0440\u0438\u0439:");
        salePanel.add(commentLabel, new AbsoluteConstraints(53, 113, -1, -1));
        commentField.setFont(new Font("Tahoma", 1, 12));
        commentField.setHorizontalAlignment(SwingConstants.LEFT);
        commentField.setText("\u041d\u0423\u041b\u0415\u0412\u041e\u0419 \u0427\u0415\u041a");
        commentField.addCaretListener(new CommentCaretListener(this));
        // The action listener runs on Enter. The caret listener above runs on every edit and caret
        // move before that.
        commentField.addActionListener(new CommentActionListener(this));
        salePanel.add(commentField, new AbsoluteConstraints(140, 110, 290, -1));
        sendCommentButton.setFont(new Font("Tahoma", 1, 12));
        sendCommentButton.setText("\u041f\u0435\u0440\u0435\u0434\u0430\u0442\u044c");
        sendCommentButton.addActionListener(new SendCommentListener(this));
        salePanel.add(sendCommentButton, new AbsoluteConstraints(435, 110, 112, -1));
        goodsBarcodeLabel.setFont(new Font("Tahoma", 1, 12));
        goodsBarcodeLabel.setText("\u0428\u0442\u0440\u0438\u0445\u043a\u043e\u0434 \u0442\u043e\u0432\u0430\u0440\u0430:");
        salePanel.add(goodsBarcodeLabel, new AbsoluteConstraints(15, 53, -1, -1));
        receiptBarcodeField.setFont(new Font("Tahoma", 1, 12));
        receiptBarcodeField.setHorizontalAlignment(SwingConstants.LEFT);
        receiptBarcodeField.addCaretListener(new ReceiptBarcodeCaretListener(this));
        salePanel.add(receiptBarcodeField, new AbsoluteConstraints(140, 140, 290, -1));
        sendReceiptBarcodeButton.setFont(new Font("Tahoma", 1, 12));
        sendReceiptBarcodeButton.setText("\u041f\u0435\u0440\u0435\u0434\u0430\u0442\u044c");
        sendReceiptBarcodeButton.addActionListener(new SendReceiptBarcodeListener(this));
        salePanel.add(sendReceiptBarcodeButton, new AbsoluteConstraints(435, 140, 112, -1));
        barcodeCheck.setFont(new Font("Tahoma", 1, 12));
        barcodeCheck.setText("\u0448\u0442\u0440\u0438\u0445-\u043a\u043e\u0434");
        salePanel.add(barcodeCheck, new AbsoluteConstraints(330, 50, -1, -1));
        receiptTypeGroup.add(returnReceiptRadio);
        // Style 3 is bold plus italic, which sets the two receipt-type radios apart from the other
        // controls.
        returnReceiptRadio.setFont(new Font("Tahoma", 3, 12));
        returnReceiptRadio.setText("\u0427\u0435\u043a \u0412\u043e\u0437\u0432\u0440\u0430\u0442\u0430");
        returnReceiptRadio.addActionListener(new ReturnReceiptRadioListener(this));
        salePanel.add(returnReceiptRadio, new AbsoluteConstraints(430, 50, 120, -1));
        receiptTypeGroup.add(saleReceiptRadio);
        saleReceiptRadio.setFont(new Font("Tahoma", 3, 12));
        // setSelected fires no action events, so this starting selection runs none of the radio's
        // action listeners. Only item and change listeners would see it. The same holds for every
        // other setSelected(true) in this method.
        saleReceiptRadio.setSelected(true);
        saleReceiptRadio.setText("\u0427\u0435\u043a \u041f\u0440\u043e\u0434\u0430\u0436\u0438");
        saleReceiptRadio.addActionListener(new SaleReceiptRadioListener(this));
        salePanel.add(saleReceiptRadio, new AbsoluteConstraints(430, 20, 120, -1));
        nonFiscalCheck.setFont(new Font("Tahoma", 1, 10));
        nonFiscalCheck.setText("\u043d\u0435 \u0444\u0438\u0441\u043a\u0430\u043b\u044c\u043d\u044b\u0439 \u0447\u0435\u043a");
        salePanel.add(nonFiscalCheck, new AbsoluteConstraints(280, 205, -1, -1));
        paymentCodeLabel.setFont(new Font("Tahoma", 1, 12));
        paymentCodeLabel.setText("\u041a\u043e\u0434 \u043e\u043f\u043b\u0430\u0442\u044b:");
        salePanel.add(paymentCodeLabel, new AbsoluteConstraints(52, 205, -1, -1));
        quantityLabel.setFont(new Font("Tahoma", 1, 12));
        quantityLabel.setText("\u041a\u043e\u043b-\u0432\u043e:");
        salePanel.add(quantityLabel, new AbsoluteConstraints(85, 82, -1, -1));
        // "0.000" shows three decimals with at least one integer digit: 1.5 appears as 1.500, and
        // 0.0004 rounds to 0.000.
        quantityField.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("0.000"))));
        quantityField.setHorizontalAlignment(SwingConstants.RIGHT);
        quantityField.setText("0,000");
        quantityField.setFont(new Font("Tahoma", 1, 12));
        salePanel.add(quantityField, new AbsoluteConstraints(140, 80, 80, -1));
        priceLabel.setFont(new Font("Tahoma", 1, 12));
        priceLabel.setText("\u0426\u0435\u043d\u0430:");
        salePanel.add(priceLabel, new AbsoluteConstraints(250, 82, -1, -1));
        priceField.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#0.00"))));
        priceField.setHorizontalAlignment(SwingConstants.RIGHT);
        priceField.setText("0,00");
        priceField.setFont(new Font("Tahoma", 1, 12));
        salePanel.add(priceField, new AbsoluteConstraints(295, 80, 80, -1));
        taxGroupCombo.setFont(new Font("Tahoma", 1, 12));
        taxGroupCombo.setModel(new DefaultComboBoxModel<>(new String[]{"\u0410", "\u0411", "\u0412", "\u0413", "\u0414", "\u0415"}));
        salePanel.add(taxGroupCombo, new AbsoluteConstraints(390, 80, -1, -1));
        // The barcode uses the same whole-number format as the goods code, so leading zeros are
        // lost on commit: 0012345 comes back as 12345.
        goodsBarcodeField.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#0"))));
        goodsBarcodeField.setHorizontalAlignment(SwingConstants.RIGHT);
        goodsBarcodeField.setText("0");
        goodsBarcodeField.setFont(new Font("Tahoma", 1, 12));
        salePanel.add(goodsBarcodeField, new AbsoluteConstraints(140, 50, 180, -1));
        receiptBarcodeLabel.setFont(new Font("Tahoma", 1, 12));
        receiptBarcodeLabel.setText("\u0428\u0442\u0440\u0438\u0445\u043a\u043e\u0434 \u0447\u0435\u043a\u0430:");
        salePanel.add(receiptBarcodeLabel, new AbsoluteConstraints(30, 143, -1, -1));
        paymentCodeField.setFont(new Font("Tahoma", 1, 12));
        paymentCodeField.setHorizontalAlignment(SwingConstants.RIGHT);
        salePanel.add(paymentCodeField, new AbsoluteConstraints(140, 203, 130, -1));
        goodsCodeLabel.setFont(new Font("Tahoma", 1, 12));
        goodsCodeLabel.setText("\u041a\u043e\u0434:");
        salePanel.add(goodsCodeLabel, new AbsoluteConstraints(15, 22, -1, -1));
        operationsTab.add(salePanel, new AbsoluteConstraints(10, 10, 560, 240));
        cashOperationsPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u041e\u043f\u0435\u0440\u0430\u0446\u0438\u0438 \u0441 \u043a\u0430\u0441\u0441\u043e\u0439", TitledBorder.CENTER, TitledBorder.TOP,
                new Font("Tahoma", 1, 12)));
        cashOperationsPanel.setLayout(new AbsoluteLayout());
        cashOperationCombo.setFont(new Font("Tahoma", 1, 12));
        cashOperationCombo.setModel(new DefaultComboBoxModel<>(new String[]{"\u041e\u0441\u0442\u0430\u0442\u043e\u043a:",
                "\u0412\u043d\u0435\u0441\u0435\u043d\u0438\u0435:", "\u0418\u0437\u044a\u044f\u0442\u0438\u0435:"}));
        // These 100 by 100 sizes have no effect on placement. The constraints below give an
        // explicit 100 by 22, and AbsoluteLayout only uses the preferred size where a dimension is
        // -1.
        cashOperationCombo.setMinimumSize(new Dimension(100, 100));
        cashOperationCombo.setPreferredSize(new Dimension(100, 100));
        cashOperationCombo.addActionListener(new CashOperationComboListener(this));
        cashOperationsPanel.add(cashOperationCombo, new AbsoluteConstraints(20, 19, 100, 22));
        // No formatter factory is set on this field, unlike the sale fields, so its text is
        // neither formatted nor restricted.
        cashAmountField.setHorizontalAlignment(SwingConstants.RIGHT);
        cashAmountField.setText("0,00");
        cashAmountField.setFont(new Font("Tahoma", 1, 12));
        cashOperationsPanel.add(cashAmountField, new AbsoluteConstraints(130, 20, 80, -1));
        currencyLabel.setFont(new Font("Tahoma", 1, 12));
        currencyLabel.setText("\u0433\u0440\u043d.");
        cashOperationsPanel.add(currencyLabel, new AbsoluteConstraints(220, 20, -1, 20));
        executeCashOperationButton.setFont(new Font("Tahoma", 1, 12));
        executeCashOperationButton.setText("\u0412\u044b\u043f\u043e\u043b\u043d\u0438\u0442\u044c");
        executeCashOperationButton.addActionListener(new ExecuteCashOperationListener(this));
        cashOperationsPanel.add(executeCashOperationButton, new AbsoluteConstraints(20, 50, 220, 30));
        operationsTab.add(cashOperationsPanel, new AbsoluteConstraints(10, 270, 260, 100));
        receiptOperationsPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u041e\u043f\u0435\u0440\u0430\u0446\u0438\u0438 \u0441 \u0447\u0435\u043a\u043e\u043c", TitledBorder.CENTER, TitledBorder.TOP,
                new Font("Tahoma", 1, 12)));
        receiptOperationsPanel.setLayout(new AbsoluteLayout());
        cancelReceiptButton.setFont(new Font("Tahoma", 1, 12));
        cancelReceiptButton.setText("\u041e\u0442\u043c\u0435\u043d\u0430 \u0447\u0435\u043a\u0430");
        cancelReceiptButton.addActionListener(new CancelReceiptListener(this));
        receiptOperationsPanel.add(cancelReceiptButton, new AbsoluteConstraints(20, 20, 160, -1));
        receiptCopyButton.setFont(new Font("Tahoma", 1, 12));
        receiptCopyButton.setText("\u041a\u043e\u043f\u0438\u044f \u0447\u0435\u043a\u0430");
        receiptCopyButton.addActionListener(new ReceiptCopyListener(this));
        receiptOperationsPanel.add(receiptCopyButton, new AbsoluteConstraints(20, 50, 160, -1));
        operationsTab.add(receiptOperationsPanel, new AbsoluteConstraints(580, 10, 200, 90));
        discountsPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u0421\u043a\u0438\u0434\u043a\u0438 / \u041d\u0430\u0446\u0435\u043d\u043a\u0438", TitledBorder.CENTER, TitledBorder.TOP,
                new Font("Tahoma", 1, 12)));
        discountsPanel.setLayout(new AbsoluteLayout());
        discountValueLabel.setFont(new Font("Tahoma", 1, 12));
        discountValueLabel.setText("\u0412\u0435\u043b\u0438\u0447\u0438\u043d\u0430:");
        discountValueLabel.setToolTipText("");
        discountsPanel.add(discountValueLabel, new AbsoluteConstraints(20, 150, -1, -1));
        // Like the cash amount, this field has no formatter, so it takes any text.
        discountValueField.setHorizontalAlignment(SwingConstants.RIGHT);
        discountValueField.setText("0,00");
        discountValueField.setFont(new Font("Tahoma", 1, 12));
        discountsPanel.add(discountValueField, new AbsoluteConstraints(20, 170, 60, -1));
        discountCheck.setFont(new Font("Tahoma", 1, 12));
        discountCheck.setSelected(true);
        discountCheck.setText("\u0421\u043a\u0438\u0434\u043a\u0430");
        discountsPanel.add(discountCheck, new AbsoluteConstraints(110, 170, -1, -1));
        discountTextField.setFont(new Font("Tahoma", 1, 12));
        discountTextField.setHorizontalAlignment(SwingConstants.CENTER);
        discountTextField.addCaretListener(new DiscountTextCaretListener(this));
        discountsPanel.add(discountTextField, new AbsoluteConstraints(20, 200, 160, -1));
        discountOkButton.setFont(new Font("Tahoma", 1, 12));
        discountOkButton.setText("\u041e\u041a");
        discountOkButton.addActionListener(new DiscountOkListener(this));
        discountsPanel.add(discountOkButton, new AbsoluteConstraints(20, 230, 160, -1));
        lastItemDiscountPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true),
                "\u043d\u0430 \u043f\u043e\u0441\u043b\u0435\u0434\u043d\u0438\u0439 \u0442\u043e\u0432\u0430\u0440 \u0432 \u0447\u0435\u043a\u0435",
                TitledBorder.CENTER, TitledBorder.TOP, new Font("Tahoma", 1, 10)));
        lastItemDiscountPanel.setLayout(new AbsoluteLayout());
        // All four discount radios share this one group, across both the last-item and the
        // subtotal sub-panels. Picking any of them clears the other three. The last-item absolute
        // type is the starting choice.
        discountTypeGroup.add(lastItemAbsoluteRadio);
        lastItemAbsoluteRadio.setFont(new Font("Tahoma", 1, 10));
        lastItemAbsoluteRadio.setSelected(true);
        lastItemAbsoluteRadio.setText("\u0430\u0431\u0441. \u0441\u043a\u0438\u0434\u043a\u0430/\u043d\u0430\u0446\u0435\u043d\u043a\u0430");
        lastItemAbsoluteRadio.addActionListener(new LastItemAbsoluteRadioListener(this));
        lastItemDiscountPanel.add(lastItemAbsoluteRadio, new AbsoluteConstraints(10, 30, -1, -1));
        discountTypeGroup.add(lastItemPercentRadio);
        lastItemPercentRadio.setFont(new Font("Tahoma", 1, 10));
        lastItemPercentRadio.setText("\u043f\u0440\u043e\u0446. \u0441\u043a\u0438\u0434\u043a\u0430/\u043d\u0430\u0446\u0435\u043d\u043a\u0430");
        lastItemPercentRadio.addActionListener(new LastItemPercentRadioListener(this));
        lastItemDiscountPanel.add(lastItemPercentRadio, new AbsoluteConstraints(10, 10, -1, -1));
        discountsPanel.add(lastItemDiscountPanel, new AbsoluteConstraints(20, 20, 160, 60));
        subtotalDiscountPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true),
                "\u043d\u0430 \u043f\u0440\u043e\u043c\u0435\u0436\u0443\u0442\u043e\u0447\u043d\u0443\u044e \u0441\u0443\u043c\u043c\u0443",
                TitledBorder.CENTER, TitledBorder.TOP, new Font("Tahoma", 1, 10)));
        subtotalDiscountPanel.setLayout(new AbsoluteLayout());
        discountTypeGroup.add(subtotalAbsoluteRadio);
        subtotalAbsoluteRadio.setFont(new Font("Tahoma", 1, 10));
        subtotalAbsoluteRadio.setText("\u0430\u0431\u0441. \u0441\u043a\u0438\u0434\u043a\u0430/\u043d\u0430\u0446\u0435\u043d\u043a\u0430");
        subtotalAbsoluteRadio.addActionListener(new SubtotalAbsoluteRadioListener(this));
        subtotalDiscountPanel.add(subtotalAbsoluteRadio, new AbsoluteConstraints(10, 40, -1, -1));
        discountTypeGroup.add(subtotalPercentRadio);
        subtotalPercentRadio.setFont(new Font("Tahoma", 1, 10));
        subtotalPercentRadio.setText("\u043f\u0440\u043e\u0446. \u0441\u043a\u0438\u0434\u043a\u0430/\u043d\u0430\u0446\u0435\u043d\u043a\u0430");
        subtotalPercentRadio.addActionListener(new SubtotalPercentRadioListener(this));
        subtotalDiscountPanel.add(subtotalPercentRadio, new AbsoluteConstraints(10, 20, -1, -1));
        discountsPanel.add(subtotalDiscountPanel, new AbsoluteConstraints(20, 80, 160, 70));
        operationsTab.add(discountsPanel, new AbsoluteConstraints(580, 100, 200, 270));
        mainTabs.addTab("\u041e\u043f\u0435\u0440\u0430\u0446\u0438\u0438", operationsTab);
        additionalTab.setLayout(new AbsoluteLayout());
        printVersionButton.setFont(new Font("Tahoma", 1, 12));
        printVersionButton.setText("\u041f\u0435\u0447\u0430\u0442\u044c \u0432\u0435\u0440\u0441\u0438\u0438");
        printVersionButton.addActionListener(new PrintVersionListener(this));
        additionalTab.add(printVersionButton, new AbsoluteConstraints(470, 20, 200, 30));
        customerDisplayPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u0418\u043d\u0434\u0438\u043a\u0430\u0442\u043e\u0440 \u043a\u043b\u0438\u0435\u043d\u0442\u0430", TitledBorder.CENTER,
                TitledBorder.TOP, new Font("Tahoma", 1, 12)));
        customerDisplayPanel.setLayout(new AbsoluteLayout());
        customerDisplayField.setFont(new Font("Consolas", 1, 14));
        customerDisplayField.setHorizontalAlignment(SwingConstants.CENTER);
        customerDisplayField.addCaretListener(new CustomerDisplayCaretListener(this));
        customerDisplayPanel.add(customerDisplayField, new AbsoluteConstraints(25, 20, 150, -1));
        displayLine1Button.setFont(new Font("Tahoma", 1, 12));
        displayLine1Button.setText("\u0421\u0442\u0440\u043e\u043a\u0430 1");
        displayLine1Button.addActionListener(new DisplayLine1Listener(this));
        customerDisplayPanel.add(displayLine1Button, new AbsoluteConstraints(25, 50, 150, -1));
        displayLine2Button.setFont(new Font("Tahoma", 1, 12));
        displayLine2Button.setText("\u0421\u0442\u0440\u043e\u043a\u0430 2");
        displayLine2Button.addActionListener(new DisplayLine2Listener(this));
        customerDisplayPanel.add(displayLine2Button, new AbsoluteConstraints(25, 80, 150, -1));
        additionalTab.add(customerDisplayPanel, new AbsoluteConstraints(470, 140, 200, 120));
        dateTimePanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u0414\u0430\u0442\u0430 \u0438 \u0432\u0440\u0435\u043c\u044f", TitledBorder.CENTER, TitledBorder.TOP, new Font("Tahoma", 1, 12)));
        dateTimePanel.setLayout(new AbsoluteLayout());
        getDateTimeButton.setFont(new Font("Tahoma", 1, 12));
        getDateTimeButton.setText("\u041f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0434\u0430\u0442\u0443,\u0432\u0440\u0435\u043c\u044f");
        getDateTimeButton.addActionListener(new GetDateTimeListener(this));
        dateTimePanel.add(getDateTimeButton, new AbsoluteConstraints(30, 60, 170, -1));
        setDateButton.setFont(new Font("Tahoma", 1, 12));
        setDateButton.setText("\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c \u0434\u0430\u0442\u0443");
        setDateButton.addActionListener(new SetDateListener(this));
        dateTimePanel.add(setDateButton, new AbsoluteConstraints(30, 90, 170, -1));
        setTimeButton.setFont(new Font("Tahoma", 1, 12));
        setTimeButton.setText("\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c \u0432\u0440\u0435\u043c\u044f");
        setTimeButton.addActionListener(new SetTimeListener(this));
        dateTimePanel.add(setTimeButton, new AbsoluteConstraints(30, 120, 170, -1));
        dateTimeSpinner.setFont(new Font("Consolas", 1, 14));
        // The no-argument SpinnerDateModel starts at the current time and has no lower or upper
        // bound. The spinner's arrows step whichever date or time field the caret is in.
        dateTimeSpinner.setModel(new SpinnerDateModel());
        dateTimeSpinner.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        dateTimeSpinner.setDoubleBuffered(true);
        // kk counts hours from 1 to 24, so a time of 00:30 is shown as 24:30, not 00:30. Changing
        // the pattern to HH changes both what users see and what they type.
        dateTimeSpinner.setEditor(new JSpinner.DateEditor(dateTimeSpinner, "dd.MM.yyyy kk:mm"));
        dateTimePanel.add(dateTimeSpinner, new AbsoluteConstraints(30, 18, 170, 30));
        additionalTab.add(dateTimePanel, new AbsoluteConstraints(10, 10, 220, 160));
        paperPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u041e\u043f\u0435\u0440\u0430\u0446\u0438\u0438 \u0441 \u0431\u0443\u043c\u0430\u0433\u043e\u0439", TitledBorder.CENTER,
                TitledBorder.TOP, new Font("Tahoma", 1, 12)));
        paperPanel.setLayout(new AbsoluteLayout());
        paperStatusButton.setFont(new Font("Tahoma", 1, 12));
        paperStatusButton.setText("\u0421\u0442\u0430\u0442\u0443\u0441 \u0431\u0443\u043c\u0430\u0433\u0438");
        paperStatusButton.addActionListener(new PaperStatusListener(this));
        paperPanel.add(paperStatusButton, new AbsoluteConstraints(30, 27, 150, -1));
        feedPaperButton.setFont(new Font("Tahoma", 1, 12));
        feedPaperButton.setText("\u041f\u0440\u043e\u0442\u044f\u043d\u0443\u0442\u044c \u0431\u0443\u043c\u0430\u0433\u0443");
        feedPaperButton.addActionListener(new FeedPaperListener(this));
        paperPanel.add(feedPaperButton, new AbsoluteConstraints(30, 60, 150, -1));
        // All four width radios, including the second pair below, share this group, so at most one
        // of them is selected. None is selected at start.
        paperWidthGroup.add(widePaperRadio);
        widePaperRadio.setFont(new Font("Tahoma", 1, 12));
        widePaperRadio.setText("80mm");
        widePaperRadio.addActionListener(new WidePaperRadioListener(this));
        paperPanel.add(widePaperRadio, new AbsoluteConstraints(30, 150, -1, -1));
        paperWidthGroup.add(narrowPaperRadio);
        narrowPaperRadio.setFont(new Font("Tahoma", 1, 12));
        narrowPaperRadio.setText("57,5mm");
        narrowPaperRadio.addActionListener(new NarrowPaperRadioListener(this));
        paperPanel.add(narrowPaperRadio, new AbsoluteConstraints(100, 150, -1, -1));
        paperWidthLabel.setFont(new Font("Tahoma", 1, 12));
        paperWidthLabel.setHorizontalAlignment(SwingConstants.CENTER);
        paperWidthLabel.setText("\u0428\u0438\u0440\u0438\u043d\u0430 \u043b\u0435\u043d\u0442\u044b");
        paperPanel.add(paperWidthLabel, new AbsoluteConstraints(30, 130, 140, -1));
        paperWidthGroup.add(widePaperRadio2);
        widePaperRadio2.setFont(new Font("Tahoma", 1, 12));
        widePaperRadio2.setText("80mm");
        widePaperRadio2.addActionListener(new WidePaperRadio2Listener(this));
        paperPanel.add(widePaperRadio2, new AbsoluteConstraints(30, 150, -1, -1));
        paperWidthGroup.add(narrowPaperRadio2);
        narrowPaperRadio2.setFont(new Font("Tahoma", 1, 12));
        narrowPaperRadio2.setText("57,5mm");
        narrowPaperRadio2.addActionListener(new NarrowPaperRadio2Listener(this));
        paperPanel.add(narrowPaperRadio2, new AbsoluteConstraints(100, 150, -1, -1));
        paperCutterToggle.setFont(new Font("Tahoma", 1, 12));
        paperCutterToggle.setText("\u041e\u0431\u0440\u0435\u0437\u0447\u0438\u043a \u0431\u0443\u043c\u0430\u0433\u0438");
        paperCutterToggle.addActionListener(new PaperCutterListener(this));
        paperPanel.add(paperCutterToggle, new AbsoluteConstraints(30, 95, 150, -1));
        additionalTab.add(paperPanel, new AbsoluteConstraints(240, 10, 210, 180));
        onlineOfflineButton.setFont(new Font("Tahoma", 1, 12));
        onlineOfflineButton.setText("OnLine/OffLine");
        onlineOfflineButton.addActionListener(new OnlineOfflineListener(this));
        additionalTab.add(onlineOfflineButton, new AbsoluteConstraints(470, 60, 200, 30));
        openCashDrawerButton.setFont(new Font("Tahoma", 1, 12));
        openCashDrawerButton.setText("\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u0434\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u044f\u0449\u0438\u043a");
        openCashDrawerButton.addActionListener(new OpenCashDrawerListener(this));
        additionalTab.add(openCashDrawerButton, new AbsoluteConstraints(470, 100, 200, 30));
        passwordPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u043a\u0430 \u043f\u0430\u0440\u043e\u043b\u044f", TitledBorder.CENTER, TitledBorder.TOP,
                new Font("Tahoma", 1, 12)));
        passwordPanel.setLayout(new AbsoluteLayout());
        newPasswordLabel.setFont(new Font("Tahoma", 1, 12));
        newPasswordLabel.setText("\u041d\u043e\u0432\u044b\u0439 \u043f\u0430\u0440\u043e\u043b\u044c:");
        passwordPanel.add(newPasswordLabel, new AbsoluteConstraints(20, 70, -1, -1));
        setPasswordButton.setFont(new Font("Tahoma", 1, 12));
        setPasswordButton.setText("\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c");
        setPasswordButton.addActionListener(new SetPasswordListener(this));
        passwordPanel.add(setPasswordButton, new AbsoluteConstraints(20, 140, 180, -1));
        oldPasswordField.setFont(new Font("Tahoma", 1, 12));
        oldPasswordField.setHorizontalAlignment(SwingConstants.CENTER);
        oldPasswordField.setText("0000");
        passwordPanel.add(oldPasswordField, new AbsoluteConstraints(130, 50, 70, -1));
        oldPasswordLabel.setFont(new Font("Tahoma", 1, 12));
        oldPasswordLabel.setText("\u0421\u0442\u0430\u0440\u044b\u0439 \u043f\u0430\u0440\u043e\u043b\u044c:");
        passwordPanel.add(oldPasswordLabel, new AbsoluteConstraints(20, 50, -1, -1));
        readPasswordButton.setFont(new Font("Tahoma", 1, 12));
        readPasswordButton.setText("\u0427\u0438\u0442\u0430\u0442\u044c");
        readPasswordButton.addActionListener(new ReadPasswordListener(this));
        passwordPanel.add(readPasswordButton, new AbsoluteConstraints(20, 100, 180, -1));
        newPasswordSpinner.setFont(new Font("Tahoma", 1, 12));
        // Allows 0 to 9999, so at most four digits, the same length as the old-password default.
        newPasswordSpinner.setModel(new SpinnerNumberModel(0, 0, 9999, 1));
        passwordPanel.add(newPasswordSpinner, new AbsoluteConstraints(130, 70, 70, -1));
        passwordOwnerCombo.setFont(new Font("Tahoma", 1, 12));
        passwordOwnerCombo.setModel(new DefaultComboBoxModel<>(new String[]{"\u041a\u0430\u0441\u0441\u0438\u0440 1",
                "\u041a\u0430\u0441\u0441\u0438\u0440 2", "\u041a\u0430\u0441\u0441\u0438\u0440 3",
                "\u041a\u0430\u0441\u0441\u0438\u0440 4", "\u041a\u0430\u0441\u0441\u0438\u0440 5",
                "\u041a\u0430\u0441\u0441\u0438\u0440 6", "\u041a\u0430\u0441\u0441\u0438\u0440 7",
                "\u041a\u0430\u0441\u0441\u0438\u0440 8", "\u043f\u0440\u043e\u0433\u0440\u0430\u043c-\u0438\u0435",
                "\u043e\u0442\u0447\u0435\u0442\u044b"}));
        passwordPanel.add(passwordOwnerCombo, new AbsoluteConstraints(20, 20, 180, -1));
        additionalTab.add(passwordPanel, new AbsoluteConstraints(10, 180, 220, 190));
        fontPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u0423\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0435 \u0448\u0440\u0438\u0444\u0442\u043e\u043c",
                TitledBorder.CENTER, TitledBorder.TOP, new Font("Tahoma", 1, 12)));
        fontPanel.setLayout(new AbsoluteLayout());
        // The standard receipt font, set below, is the starting choice in this group.
        receiptFontGroup.add(economyReceiptFontRadio);
        economyReceiptFontRadio.setFont(new Font("Tahoma", 1, 12));
        economyReceiptFontRadio.setText("\u042d\u043a\u043e\u043d\u043e\u043c\u043d\u044b\u0439 \u0447\u0435\u043a\u0430");
        economyReceiptFontRadio.addActionListener(new EconomyReceiptFontListener(this));
        fontPanel.add(economyReceiptFontRadio, new AbsoluteConstraints(20, 40, -1, -1));
        receiptFontGroup.add(standardReceiptFontRadio);
        standardReceiptFontRadio.setFont(new Font("Tahoma", 1, 12));
        standardReceiptFontRadio.setSelected(true);
        standardReceiptFontRadio.setText("\u0421\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439 \u0447\u0435\u043a\u0430");
        standardReceiptFontRadio.addActionListener(new StandardReceiptFontListener(this));
        fontPanel.add(standardReceiptFontRadio, new AbsoluteConstraints(20, 20, -1, -1));
        // Unlike the receipt-font pair, these two radios have no action listener. Choosing one
        // changes only its selected state.
        changeFontGroup.add(wideChangeFontRadio);
        wideChangeFontRadio.setFont(new Font("Tahoma", 1, 12));
        wideChangeFontRadio.setText("\u0428\u0438\u0440\u043e\u043a\u0438\u0439 \"\u0417\u0414\u0410\u0427\u0410\"");
        fontPanel.add(wideChangeFontRadio, new AbsoluteConstraints(20, 90, -1, -1));
        changeFontGroup.add(standardChangeFontRadio);
        standardChangeFontRadio.setFont(new Font("Tahoma", 1, 12));
        standardChangeFontRadio.setSelected(true);
        standardChangeFontRadio.setText("\u0421\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u044b\u0439 \"\u0417\u0414\u0410\u0427\u0410\"");
        fontPanel.add(standardChangeFontRadio, new AbsoluteConstraints(20, 70, -1, -1));
        applyFontButton.setFont(new Font("Tahoma", 1, 12));
        applyFontButton.setText("\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c");
        applyFontButton.addActionListener(new ApplyFontListener(this));
        fontPanel.add(applyFontButton, new AbsoluteConstraints(20, 130, 170, -1));
        additionalTab.add(fontPanel, new AbsoluteConstraints(240, 200, 210, 170));
        mainTabs.addTab("\u0414\u043e\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044c\u043d\u043e", additionalTab);
        programmingTab.setLayout(new AbsoluteLayout());
        fiscalNumberPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u0424\u0438\u0441\u043a\u0430\u043b\u044c\u043d\u044b\u0439 \u043d\u043e\u043c\u0435\u0440", TitledBorder.CENTER, TitledBorder.TOP,
                new Font("Tahoma", 1, 12)));
        fiscalNumberPanel.setLayout(new AbsoluteLayout());
        fiscalNumberField.setFont(new Font("Tahoma", 1, 12));
        fiscalNumberField.setHorizontalAlignment(SwingConstants.CENTER);
        fiscalNumberField.addCaretListener(new FiscalNumberCaretListener(this));
        fiscalNumberPanel.add(fiscalNumberField, new AbsoluteConstraints(30, 20, 220, 30));
        applyFiscalNumberButton.setFont(new Font("Tahoma", 1, 12));
        applyFiscalNumberButton.setText("\u041f\u0440\u0438\u043c\u0435\u043d\u0438\u0442\u044c");
        applyFiscalNumberButton.addActionListener(new ApplyFiscalNumberListener(this));
        fiscalNumberPanel.add(applyFiscalNumberButton, new AbsoluteConstraints(15, 50, 250, -1));
        programmingTab.add(fiscalNumberPanel, new AbsoluteConstraints(10, 10, 285, 80));
        personalizeButton.setFont(new Font("Tahoma", 1, 12));
        personalizeButton.setText("\u041f\u0435\u0440\u0441\u043e\u043d\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u044f");
        personalizeButton.addActionListener(new PersonalizeListener(this));
        programmingTab.add(personalizeButton, new AbsoluteConstraints(420, 340, 170, -1));
        unconditionalCheck.setFont(new Font("Tahoma", 1, 12));
        unconditionalCheck.setText("\u0411\u0435\u0437\u0443\u0441\u043b\u043e\u0432\u043d\u0430\u044f");
        unconditionalCheck.addActionListener(new UnconditionalCheckListener(this));
        programmingTab.add(unconditionalCheck, new AbsoluteConstraints(310, 340, -1, -1));
        taxRatesPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u041d\u0430\u043b\u043e\u0433\u043e\u0432\u044b\u0435 \u0441\u0442\u0430\u0432\u043a\u0438", TitledBorder.CENTER, TitledBorder.TOP,
                new Font("Tahoma", 1, 12)));
        taxRatesPanel.setLayout(new AbsoluteLayout());
        rate1Label.setFont(new Font("Tahoma", 1, 12));
        rate1Label.setText("A:");
        taxRatesPanel.add(rate1Label, new AbsoluteConstraints(15, 65, -1, -1));
        rate2Label.setFont(new Font("Tahoma", 1, 12));
        rate2Label.setText("\u0411:");
        taxRatesPanel.add(rate2Label, new AbsoluteConstraints(15, 95, -1, -1));
        rate3Label.setFont(new Font("Tahoma", 1, 12));
        rate3Label.setText("\u0412:");
        taxRatesPanel.add(rate3Label, new AbsoluteConstraints(15, 125, -1, -1));
        rate4Label.setFont(new Font("Tahoma", 1, 12));
        rate4Label.setText("\u0413:");
        taxRatesPanel.add(rate4Label, new AbsoluteConstraints(15, 155, -1, -1));
        rate5Label.setFont(new Font("Tahoma", 1, 12));
        rate5Label.setText("\u0414:");
        taxRatesPanel.add(rate5Label, new AbsoluteConstraints(15, 185, -1, -1));
        setTaxRatesButton.setFont(new Font("Tahoma", 1, 12));
        setTaxRatesButton.setText("\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c");
        setTaxRatesButton.addActionListener(new SetTaxRatesListener(this));
        taxRatesPanel.add(setTaxRatesButton, new AbsoluteConstraints(40, 320, 110, -1));
        getTaxRatesButton.setFont(new Font("Tahoma", 1, 12));
        getTaxRatesButton.setText("\u041f\u043e\u043b\u0443\u0447\u0438\u0442\u044c");
        getTaxRatesButton.addActionListener(new GetTaxRatesListener(this));
        taxRatesPanel.add(getTaxRatesButton, new AbsoluteConstraints(40, 280, 110, -1));
        // Included tax is the starting choice for this group.
        taxTypeGroup.add(includedTaxRadio);
        includedTaxRadio.setFont(new Font("Tahoma", 1, 12));
        includedTaxRadio.setSelected(true);
        includedTaxRadio.setText("\u0412\u043b\u043e\u0436\u0435\u043d\u043d\u044b\u0439");
        includedTaxRadio.addActionListener(new IncludedTaxRadioListener(this));
        taxRatesPanel.add(includedTaxRadio, new AbsoluteConstraints(40, 210, -1, 30));
        taxTypeGroup.add(addedTaxRadio);
        addedTaxRadio.setFont(new Font("Tahoma", 1, 12));
        addedTaxRadio.setText("\u041d\u0430\u043b\u043e\u0436\u0435\u043d\u043d\u044b\u0439");
        addedTaxRadio.addActionListener(new AddedTaxRadioListener(this));
        taxRatesPanel.add(addedTaxRadio, new AbsoluteConstraints(40, 235, -1, 30));
        rate1LevyField.setFont(new Font("Tahoma", 1, 10));
        rate1LevyField.setHorizontalAlignment(SwingConstants.CENTER);
        taxRatesPanel.add(rate1LevyField, new AbsoluteConstraints(80, 60, 40, 30));
        rate3LevyField.setFont(new Font("Tahoma", 1, 10));
        rate3LevyField.setHorizontalAlignment(SwingConstants.CENTER);
        taxRatesPanel.add(rate3LevyField, new AbsoluteConstraints(80, 120, 40, 30));
        rate1VatField.setFont(new Font("Tahoma", 1, 10));
        rate1VatField.setHorizontalAlignment(SwingConstants.CENTER);
        // The rate fields are plain text fields. This default uses a period as the decimal
        // separator, unlike the comma in the formatted sale fields.
        rate1VatField.setText("20.00");
        taxRatesPanel.add(rate1VatField, new AbsoluteConstraints(40, 60, 40, 30));
        rate2VatField.setFont(new Font("Tahoma", 1, 10));
        rate2VatField.setHorizontalAlignment(SwingConstants.CENTER);
        rate2VatField.setText("0.00");
        taxRatesPanel.add(rate2VatField, new AbsoluteConstraints(40, 90, 40, 30));
        rate2LevyField.setFont(new Font("Tahoma", 1, 10));
        rate2LevyField.setHorizontalAlignment(SwingConstants.CENTER);
        taxRatesPanel.add(rate2LevyField, new AbsoluteConstraints(80, 90, 40, 30));
        rate4LevyField.setFont(new Font("Tahoma", 1, 10));
        rate4LevyField.setHorizontalAlignment(SwingConstants.CENTER);
        taxRatesPanel.add(rate4LevyField, new AbsoluteConstraints(80, 150, 40, 30));
        rate3VatField.setFont(new Font("Tahoma", 1, 10));
        rate3VatField.setHorizontalAlignment(SwingConstants.CENTER);
        taxRatesPanel.add(rate3VatField, new AbsoluteConstraints(40, 120, 40, 30));
        rate5LevyField.setFont(new Font("Tahoma", 1, 10));
        rate5LevyField.setHorizontalAlignment(SwingConstants.CENTER);
        taxRatesPanel.add(rate5LevyField, new AbsoluteConstraints(80, 180, 40, 30));
        rate4VatField.setFont(new Font("Tahoma", 1, 10));
        rate4VatField.setHorizontalAlignment(SwingConstants.CENTER);
        taxRatesPanel.add(rate4VatField, new AbsoluteConstraints(40, 150, 40, 30));
        rate5VatField.setFont(new Font("Tahoma", 1, 10));
        rate5VatField.setHorizontalAlignment(SwingConstants.CENTER);
        taxRatesPanel.add(rate5VatField, new AbsoluteConstraints(40, 180, 40, 30));
        levyColumnLabel.setFont(new Font("Tahoma", 1, 10));
        levyColumnLabel.setHorizontalAlignment(SwingConstants.CENTER);
        levyColumnLabel.setText("\u0421\u0411\u041e\u0420");
        taxRatesPanel.add(levyColumnLabel, new AbsoluteConstraints(80, 30, 40, -1));
        vatColumnLabel.setFont(new Font("Tahoma", 1, 10));
        vatColumnLabel.setHorizontalAlignment(SwingConstants.CENTER);
        vatColumnLabel.setText("\u041d\u0414\u0421");
        taxRatesPanel.add(vatColumnLabel, new AbsoluteConstraints(40, 30, 40, -1));
        vatOnLevyBottomLabel.setFont(new Font("Tahoma", 1, 8));
        vatOnLevyBottomLabel.setHorizontalAlignment(SwingConstants.CENTER);
        vatOnLevyBottomLabel.setText("\u0441\u0431\u043e\u0440");
        taxRatesPanel.add(vatOnLevyBottomLabel, new AbsoluteConstraints(125, 40, 20, -1));
        vatOnLevyTopLabel.setFont(new Font("Tahoma", 1, 8));
        vatOnLevyTopLabel.setHorizontalAlignment(SwingConstants.CENTER);
        vatOnLevyTopLabel.setText("\u041d\u0414\u0421");
        taxRatesPanel.add(vatOnLevyTopLabel, new AbsoluteConstraints(125, 20, 20, 10));
        vatOnLevyMiddleLabel.setFont(new Font("Tahoma", 1, 8));
        vatOnLevyMiddleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        vatOnLevyMiddleLabel.setText("\u043d\u0430");
        taxRatesPanel.add(vatOnLevyMiddleLabel, new AbsoluteConstraints(125, 30, 20, -1));
        levyOnVatBottomLabel.setFont(new Font("Tahoma", 1, 8));
        levyOnVatBottomLabel.setHorizontalAlignment(SwingConstants.CENTER);
        levyOnVatBottomLabel.setText("\u041d\u0414\u0421");
        taxRatesPanel.add(levyOnVatBottomLabel, new AbsoluteConstraints(150, 40, 20, -1));
        levyOnVatMiddleLabel.setFont(new Font("Tahoma", 1, 8));
        levyOnVatMiddleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        levyOnVatMiddleLabel.setText("\u043d\u0430");
        taxRatesPanel.add(levyOnVatMiddleLabel, new AbsoluteConstraints(150, 30, 20, -1));
        levyOnVatTopLabel.setFont(new Font("Tahoma", 1, 8));
        levyOnVatTopLabel.setHorizontalAlignment(SwingConstants.CENTER);
        levyOnVatTopLabel.setText("\u0441\u0431\u043e\u0440");
        taxRatesPanel.add(levyOnVatTopLabel, new AbsoluteConstraints(150, 20, 20, -1));
        // Each tax row has its own group. The two mode radios of one row exclude each other, but
        // the five rows are independent. No radio starts selected, and once a row has a choice the
        // user cannot clear it again; only clearSelection on the group can.
        rate1ModeGroup.add(rate1VatOnLevyRadio);
        // The x positions 130 and 150 put the radios under the two three-line captions at 125 and
        // 150. Each radio's y is its rate field's y plus 5, so it lines up with its row.
        taxRatesPanel.add(rate1VatOnLevyRadio, new AbsoluteConstraints(130, 65, -1, -1));
        rate1ModeGroup.add(rate1LevyOnVatRadio);
        taxRatesPanel.add(rate1LevyOnVatRadio, new AbsoluteConstraints(150, 65, -1, -1));
        rate2ModeGroup.add(rate2VatOnLevyRadio);
        taxRatesPanel.add(rate2VatOnLevyRadio, new AbsoluteConstraints(130, 95, -1, -1));
        rate2ModeGroup.add(rate2LevyOnVatRadio);
        taxRatesPanel.add(rate2LevyOnVatRadio, new AbsoluteConstraints(150, 95, -1, -1));
        rate3ModeGroup.add(rate3VatOnLevyRadio);
        taxRatesPanel.add(rate3VatOnLevyRadio, new AbsoluteConstraints(130, 125, -1, -1));
        rate3ModeGroup.add(rate3LevyOnVatRadio);
        taxRatesPanel.add(rate3LevyOnVatRadio, new AbsoluteConstraints(150, 125, -1, -1));
        rate4ModeGroup.add(rate4VatOnLevyRadio);
        taxRatesPanel.add(rate4VatOnLevyRadio, new AbsoluteConstraints(130, 155, -1, -1));
        rate4ModeGroup.add(rate4LevyOnVatRadio);
        taxRatesPanel.add(rate4LevyOnVatRadio, new AbsoluteConstraints(150, 155, -1, -1));
        // Row 5 adds its two radios in the opposite order to rows 1 to 4. Group membership and
        // position come from these calls themselves, not from their order, so the result is the
        // same.
        rate5ModeGroup.add(rate5LevyOnVatRadio);
        taxRatesPanel.add(rate5LevyOnVatRadio, new AbsoluteConstraints(150, 185, -1, -1));
        rate5ModeGroup.add(rate5VatOnLevyRadio);
        taxRatesPanel.add(rate5VatOnLevyRadio, new AbsoluteConstraints(130, 185, -1, -1));
        programmingTab.add(taxRatesPanel, new AbsoluteConstraints(600, 10, 180, 360));
        receiptMessagesPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u0421\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f \u0432 \u0447\u0435\u043a\u0435", TitledBorder.CENTER, TitledBorder.TOP,
                new Font("Tahoma", 1, 12)));
        receiptMessagesPanel.setLayout(new AbsoluteLayout());
        applyMessagesButton.setFont(new Font("Tahoma", 1, 12));
        applyMessagesButton.setText("\u041f\u0440\u0438\u043c\u0435\u043d\u0438\u0442\u044c");
        applyMessagesButton.addActionListener(new ApplyMessagesListener(this));
        receiptMessagesPanel.add(applyMessagesButton, new AbsoluteConstraints(20, 190, 246, -1));
        headerLine1Field.setFont(new Font("Tahoma", 1, 10));
        headerLine1Field.addCaretListener(new HeaderLine1CaretListener(this));
        receiptMessagesPanel.add(headerLine1Field, new AbsoluteConstraints(20, 40, 200, -1));
        headerMessageLabel.setFont(new Font("Tahoma", 1, 12));
        headerMessageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        headerMessageLabel.setText("\u041d\u0430\u0447\u0430\u043b\u044c\u043d\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435 \u0447\u0435\u043a\u0430");
        receiptMessagesPanel.add(headerMessageLabel, new AbsoluteConstraints(20, 20, 200, -1));
        doubleWidthLabel.setFont(new Font("Tahoma", 1, 10));
        doubleWidthLabel.setHorizontalAlignment(SwingConstants.CENTER);
        doubleWidthLabel.setText("\u04482");
        receiptMessagesPanel.add(doubleWidthLabel, new AbsoluteConstraints(250, 20, 20, -1));
        // Height checks at x 225 sit under the caption at 230, and width checks at 250 sit under
        // the caption at 250. Each header and footer line repeats that pair at its own field's y.
        receiptMessagesPanel.add(headerLine1TallCheck, new AbsoluteConstraints(225, 40, -1, 20));
        receiptMessagesPanel.add(headerLine1WideCheck, new AbsoluteConstraints(250, 40, -1, 20));
        headerLine2Field.setFont(new Font("Tahoma", 1, 10));
        headerLine2Field.addCaretListener(new HeaderLine2CaretListener(this));
        receiptMessagesPanel.add(headerLine2Field, new AbsoluteConstraints(20, 60, 200, -1));
        headerLine3Field.setFont(new Font("Tahoma", 1, 10));
        headerLine3Field.addCaretListener(new HeaderLine3CaretListener(this));
        receiptMessagesPanel.add(headerLine3Field, new AbsoluteConstraints(20, 80, 200, -1));
        doubleHeightLabel.setFont(new Font("Tahoma", 1, 10));
        doubleHeightLabel.setHorizontalAlignment(SwingConstants.CENTER);
        doubleHeightLabel.setText("\u04322");
        receiptMessagesPanel.add(doubleHeightLabel, new AbsoluteConstraints(230, 20, 20, -1));
        footerLine1Field.setFont(new Font("Tahoma", 1, 10));
        footerLine1Field.addCaretListener(new FooterLine1CaretListener(this));
        receiptMessagesPanel.add(footerLine1Field, new AbsoluteConstraints(20, 130, 200, -1));
        footerLine2Field.setFont(new Font("Tahoma", 1, 10));
        footerLine2Field.addCaretListener(new FooterLine2CaretListener(this));
        receiptMessagesPanel.add(footerLine2Field, new AbsoluteConstraints(20, 150, 200, -1));
        footerLine3Field.setFont(new Font("Tahoma", 1, 10));
        footerLine3Field.addCaretListener(new FooterLine3CaretListener(this));
        receiptMessagesPanel.add(footerLine3Field, new AbsoluteConstraints(20, 170, 200, -1));
        receiptMessagesPanel.add(headerLine2TallCheck, new AbsoluteConstraints(225, 60, -1, 20));
        receiptMessagesPanel.add(headerLine3TallCheck, new AbsoluteConstraints(225, 80, -1, 20));
        receiptMessagesPanel.add(footerLine1TallCheck, new AbsoluteConstraints(225, 130, -1, 20));
        receiptMessagesPanel.add(footerLine2TallCheck, new AbsoluteConstraints(225, 150, -1, 20));
        receiptMessagesPanel.add(footerLine3TallCheck, new AbsoluteConstraints(225, 170, -1, 20));
        receiptMessagesPanel.add(headerLine2WideCheck, new AbsoluteConstraints(250, 60, -1, 20));
        receiptMessagesPanel.add(headerLine3WideCheck, new AbsoluteConstraints(250, 80, -1, 20));
        receiptMessagesPanel.add(footerLine1WideCheck, new AbsoluteConstraints(250, 130, -1, 20));
        receiptMessagesPanel.add(footerLine2WideCheck, new AbsoluteConstraints(250, 150, -1, 20));
        receiptMessagesPanel.add(footerLine3WideCheck, new AbsoluteConstraints(250, 170, -1, 20));
        footerMessageLabel.setFont(new Font("Tahoma", 1, 12));
        footerMessageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        footerMessageLabel.setText("\u0417\u0430\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435 \u0447\u0435\u043a\u0430");
        receiptMessagesPanel.add(footerMessageLabel, new AbsoluteConstraints(20, 110, 250, -1));
        programmingTab.add(receiptMessagesPanel, new AbsoluteConstraints(300, 10, 290, 220));
        paymentNamesPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u044f \u043e\u043f\u043b\u0430\u0442", TitledBorder.CENTER, TitledBorder.TOP,
                new Font("Tahoma", 1, 12)));
        paymentNamesPanel.setLayout(new AbsoluteLayout());
        paymentNumberCombo.setFont(new Font("Tahoma", 1, 12));
        paymentNumberCombo.setModel(new DefaultComboBoxModel<>(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"}));
        paymentNamesPanel.add(paymentNumberCombo, new AbsoluteConstraints(20, 30, -1, -1));
        paymentNameField.setFont(new Font("Tahoma", 1, 12));
        paymentNameField.setHorizontalAlignment(SwingConstants.CENTER);
        paymentNameField.setText("\u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u043e\u043f\u043b\u0430\u0442\u044b");
        paymentNameField.addCaretListener(new PaymentNameCaretListener(this));
        paymentNamesPanel.add(paymentNameField, new AbsoluteConstraints(80, 30, 190, -1));
        getPaymentNameButton.setFont(new Font("Tahoma", 1, 12));
        getPaymentNameButton.setText("\u041f\u043e\u043b\u0443\u0447\u0438\u0442\u044c");
        getPaymentNameButton.addActionListener(new GetPaymentNameListener(this));
        paymentNamesPanel.add(getPaymentNameButton, new AbsoluteConstraints(20, 60, 110, -1));
        setPaymentNameButton.setFont(new Font("Tahoma", 1, 12));
        setPaymentNameButton.setText("\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c");
        setPaymentNameButton.addActionListener(new SetPaymentNameListener(this));
        paymentNamesPanel.add(setPaymentNameButton, new AbsoluteConstraints(160, 60, 110, -1));
        programmingTab.add(paymentNamesPanel, new AbsoluteConstraints(300, 230, 290, 100));
        extraHeaderPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u0414\u043e\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044c\u043d\u044b\u0439 \u0437\u0430\u0433\u043e\u043b\u043e\u0432\u043e\u043a",
                TitledBorder.CENTER, TitledBorder.TOP, new Font("Tahoma", 1, 12)));
        extraHeaderPanel.setLayout(new AbsoluteLayout());
        extraHeaderLine1Label.setFont(new Font("Tahoma", 1, 10));
        extraHeaderLine1Label.setText("1:");
        extraHeaderPanel.add(extraHeaderLine1Label, new AbsoluteConstraints(20, 20, -1, -1));
        extraHeaderLine2Label.setFont(new Font("Tahoma", 1, 10));
        extraHeaderLine2Label.setText("2:");
        extraHeaderPanel.add(extraHeaderLine2Label, new AbsoluteConstraints(20, 40, -1, -1));
        extraHeaderLine1Field.setFont(new Font("Tahoma", 1, 10));
        extraHeaderLine1Field.setBorder(null);
        extraHeaderLine1Field.addCaretListener(new ExtraHeaderLine1CaretListener(this));
        extraHeaderPanel.add(extraHeaderLine1Field, new AbsoluteConstraints(40, 20, 180, 20));
        extraHeaderLine2Field.setFont(new Font("Tahoma", 1, 10));
        extraHeaderLine2Field.setBorder(null);
        extraHeaderLine2Field.addCaretListener(new ExtraHeaderLine2CaretListener(this));
        extraHeaderPanel.add(extraHeaderLine2Field, new AbsoluteConstraints(40, 40, 180, 20));
        extraHeaderPanel.add(extraHeaderLine2TallCheck, new AbsoluteConstraints(225, 40, 20, 20));
        extraHeaderPanel.add(extraHeaderLine1TallCheck, new AbsoluteConstraints(225, 20, 20, 20));
        extraHeaderPanel.add(extraHeaderLine1WideCheck, new AbsoluteConstraints(250, 20, 20, 20));
        // A ChangeListener on a check box fires on every button-model change, including rollover,
        // arm and press, not only on selection. One click can therefore run it several times. It
        // is the only check box in these three panels with a listener of any kind.
        extraHeaderLine2WideCheck.addChangeListener(new ExtraHeaderLine2WideChangeListener(this));
        extraHeaderPanel.add(extraHeaderLine2WideCheck, new AbsoluteConstraints(250, 40, 20, 20));
        applyExtraHeaderButton.setFont(new Font("Tahoma", 1, 12));
        applyExtraHeaderButton.setText("\u041f\u0440\u0438\u043c\u0435\u043d\u0438\u0442\u044c");
        applyExtraHeaderButton.addActionListener(new ApplyExtraHeaderListener(this));
        extraHeaderPanel.add(applyExtraHeaderButton, new AbsoluteConstraints(20, 70, 250, -1));
        programmingTab.add(extraHeaderPanel, new AbsoluteConstraints(10, 270, 285, 100));
        taxpayerPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u0410\u0442\u0440\u0438\u0431\u0443\u0442\u044b \u043d\u0430\u043b\u043e\u0433\u043e\u043f\u043b\u0430\u0442\u0435\u043b\u044c\u0449\u0438\u043a\u0430",
                TitledBorder.CENTER, TitledBorder.TOP, new Font("Tahoma", 1, 12)));
        taxpayerPanel.setLayout(new AbsoluteLayout());
        taxpayerLine2Label.setFont(new Font("Tahoma", 1, 10));
        taxpayerLine2Label.setText("2:");
        taxpayerPanel.add(taxpayerLine2Label, new AbsoluteConstraints(20, 40, -1, -1));
        taxNumberLabel.setFont(new Font("Tahoma", 1, 12));
        taxNumberLabel.setText("\u041d\u0430\u043b\u043e\u0433\u043e\u0432\u044b\u0439 \u2116:");
        taxpayerPanel.add(taxNumberLabel, new AbsoluteConstraints(40, 85, -1, 20));
        taxNumberField.setFont(new Font("Tahoma", 1, 10));
        taxNumberField.setBorder(null);
        taxNumberField.addCaretListener(new TaxNumberCaretListener(this));
        taxpayerPanel.add(taxNumberField, new AbsoluteConstraints(40, 110, 230, 25));
        applyTaxpayerButton.setFont(new Font("Tahoma", 1, 11));
        applyTaxpayerButton.setText("\u041f\u0440\u0438\u043c\u0435\u043d\u0438\u0442\u044c");
        applyTaxpayerButton.addActionListener(new ApplyTaxpayerListener(this));
        taxpayerPanel.add(applyTaxpayerButton, new AbsoluteConstraints(20, 140, 250, -1));
        taxpayerPanel.add(taxpayerLine1TallCheck, new AbsoluteConstraints(225, 20, 20, 20));
        taxpayerPanel.add(taxpayerLine2TallCheck, new AbsoluteConstraints(225, 40, 20, 20));
        taxpayerPanel.add(taxpayerLine3TallCheck, new AbsoluteConstraints(225, 60, 20, 20));
        taxpayerLine3Label.setFont(new Font("Tahoma", 1, 10));
        taxpayerLine3Label.setText("3:");
        taxpayerPanel.add(taxpayerLine3Label, new AbsoluteConstraints(20, 60, -1, -1));
        taxpayerPanel.add(taxpayerLine1WideCheck, new AbsoluteConstraints(250, 20, 20, 20));
        taxpayerPanel.add(taxpayerLine2WideCheck, new AbsoluteConstraints(250, 40, 20, 20));
        taxpayerPanel.add(taxpayerLine3WideCheck, new AbsoluteConstraints(250, 60, 20, 20));
        taxpayerLine1Label.setFont(new Font("Tahoma", 1, 10));
        taxpayerLine1Label.setText("1:");
        taxpayerPanel.add(taxpayerLine1Label, new AbsoluteConstraints(20, 20, -1, -1));
        // This radio is the starting choice in the tax-id group.
        taxIdTypeGroup.add(taxNumberRadio);
        taxNumberRadio.setFont(new Font("Tahoma", 1, 12));
        taxNumberRadio.setSelected(true);
        taxNumberRadio.setText("\u041f\u041d");
        taxNumberRadio.addActionListener(new TaxNumberRadioListener(this));
        taxpayerPanel.add(taxNumberRadio, new AbsoluteConstraints(170, 85, 50, 20));
        taxIdTypeGroup.add(taxIdRadio);
        taxIdRadio.setFont(new Font("Tahoma", 1, 12));
        taxIdRadio.setText("\u0418\u0414");
        taxIdRadio.addActionListener(new TaxIdRadioListener(this));
        taxpayerPanel.add(taxIdRadio, new AbsoluteConstraints(220, 85, -1, 20));
        taxpayerLine1Field.setFont(new Font("Tahoma", 1, 10));
        taxpayerLine1Field.setBorder(null);
        taxpayerLine1Field.addCaretListener(new TaxpayerLine1CaretListener(this));
        taxpayerPanel.add(taxpayerLine1Field, new AbsoluteConstraints(40, 20, 180, 20));
        taxpayerLine2Field.setFont(new Font("Tahoma", 1, 10));
        taxpayerLine2Field.setBorder(null);
        taxpayerLine2Field.addCaretListener(new TaxpayerLine2CaretListener(this));
        taxpayerPanel.add(taxpayerLine2Field, new AbsoluteConstraints(40, 40, 180, 20));
        taxpayerLine3Field.setFont(new Font("Tahoma", 1, 10));
        taxpayerLine3Field.setBorder(null);
        taxpayerLine3Field.addCaretListener(new TaxpayerLine3CaretListener(this));
        taxpayerPanel.add(taxpayerLine3Field, new AbsoluteConstraints(40, 60, 180, 20));
        programmingTab.add(taxpayerPanel, new AbsoluteConstraints(10, 95, 285, 170));
        mainTabs.addTab("\u041f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u0435",
                programmingTab);
        modemTab.setLayout(new AbsoluteLayout());
        modemStatusButton.setFont(new Font("Tahoma", 1, 12));
        modemStatusButton.setText("\u0421\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435 \u043c\u043e\u0434\u0435\u043c\u0430");
        modemStatusButton.addActionListener(new ModemStatusListener(this));
        modemTab.add(modemStatusButton, new AbsoluteConstraints(10, 10, 170, -1));
        modemStatusArea.setEditable(false);
        modemStatusArea.setColumns(20);
        modemStatusArea.setFont(new Font("Tahoma", 1, 12));
        modemStatusArea.setRows(5);
        modemStatusScroll.setViewportView(modemStatusArea);
        modemTab.add(modemStatusScroll, new AbsoluteConstraints(10, 40, 440, 330));
        networkSettingsPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u0421\u0435\u0442\u0435\u0432\u044b\u0435 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438", TitledBorder.CENTER,
                TitledBorder.TOP, new Font("Tahoma", 1, 12)));
        networkSettingsPanel.setLayout(new AbsoluteLayout());
        writeNetworkButton.setFont(new Font("Tahoma", 1, 12));
        writeNetworkButton.setText("\u0417\u0430\u043f\u0438\u0441\u0430\u0442\u044c");
        writeNetworkButton.addActionListener(new WriteNetworkListener(this));
        networkSettingsPanel.add(writeNetworkButton, new AbsoluteConstraints(170, 190, 120, -1));
        dpsPortField.setFont(new Font("Tahoma", 1, 12));
        dpsPortField.setHorizontalAlignment(SwingConstants.CENTER);
        dpsPortField.setText("00000");
        // An action listener on a text field runs only on Enter. A value typed in and then left by
        // tabbing away triggers nothing here.
        dpsPortField.addActionListener(new DpsPortListener(this));
        networkSettingsPanel.add(dpsPortField, new AbsoluteConstraints(130, 150, 60, -1));
        dpsPortLabel.setFont(new Font("Tahoma", 1, 12));
        dpsPortLabel.setText("\u043f\u043e\u0440\u0442 \u0414\u041f\u0421:");
        networkSettingsPanel.add(dpsPortLabel, new AbsoluteConstraints(20, 150, -1, -1));
        dpsAddressLabel.setFont(new Font("Tahoma", 1, 12));
        dpsAddressLabel.setText("\u0430\u0434\u0440\u0435\u0441 \u0414\u041f\u0421:");
        networkSettingsPanel.add(dpsAddressLabel, new AbsoluteConstraints(20, 120, -1, -1));
        dpsAddressField.setFont(new Font("Tahoma", 1, 12));
        dpsAddressField.setHorizontalAlignment(SwingConstants.CENTER);
        dpsAddressField.setText("000.000.000.000");
        dpsAddressField.addActionListener(new DpsAddressListener(this));
        networkSettingsPanel.add(dpsAddressField, new AbsoluteConstraints(130, 120, 160, -1));
        gatewayField.setFont(new Font("Tahoma", 1, 12));
        gatewayField.setHorizontalAlignment(SwingConstants.CENTER);
        gatewayField.setText("000.000.000.000");
        gatewayField.addActionListener(new GatewayListener(this));
        networkSettingsPanel.add(gatewayField, new AbsoluteConstraints(130, 90, 160, -1));
        gatewayLabel.setFont(new Font("Tahoma", 1, 12));
        gatewayLabel.setText("Gateway:");
        networkSettingsPanel.add(gatewayLabel, new AbsoluteConstraints(20, 90, -1, -1));
        netmaskLabel.setFont(new Font("Tahoma", 1, 12));
        netmaskLabel.setText("\u0421\u0435\u0442\u0435\u0432\u0430\u044f \u043c\u0430\u0441\u043a\u0430:");
        networkSettingsPanel.add(netmaskLabel, new AbsoluteConstraints(20, 60, -1, -1));
        netmaskField.setFont(new Font("Tahoma", 1, 12));
        netmaskField.setHorizontalAlignment(SwingConstants.CENTER);
        netmaskField.setText("000.000.000.000");
        netmaskField.addActionListener(new NetmaskListener(this));
        networkSettingsPanel.add(netmaskField, new AbsoluteConstraints(130, 60, 160, -1));
        ipAddressField.setFont(new Font("Tahoma", 1, 12));
        ipAddressField.setHorizontalAlignment(SwingConstants.CENTER);
        ipAddressField.setText("000.000.000.000");
        ipAddressField.addActionListener(new IpAddressListener(this));
        networkSettingsPanel.add(ipAddressField, new AbsoluteConstraints(130, 30, 160, -1));
        ipAddressLabel.setFont(new Font("Tahoma", 1, 12));
        ipAddressLabel.setText("\u0421\u0435\u0442\u0435\u0432\u043e\u0439 \u0430\u0434\u0440\u0435\u0441:");
        networkSettingsPanel.add(ipAddressLabel, new AbsoluteConstraints(20, 30, -1, -1));
        readNetworkButton.setFont(new Font("Tahoma", 1, 12));
        readNetworkButton.setText("\u0427\u0438\u0442\u0430\u0442\u044c");
        readNetworkButton.addActionListener(new ReadNetworkListener(this));
        networkSettingsPanel.add(readNetworkButton, new AbsoluteConstraints(20, 190, 120, -1));
        dhcpButton.setFont(new Font("Tahoma", 1, 12));
        dhcpButton.setText("DHCP");
        // A toggle button keeps its pressed state between clicks. By the time the action listener
        // runs, isSelected already reports the new state.
        dhcpButton.addActionListener(new DhcpListener(this));
        networkSettingsPanel.add(dhcpButton, new AbsoluteConstraints(200, 150, 90, -1));
        modemTab.add(networkSettingsPanel, new AbsoluteConstraints(470, 10, 310, 230));
        acquirerExchangeButton.setFont(new Font("Tahoma", 1, 12));
        acquirerExchangeButton.setText("\u041e\u0431\u043c\u0435\u043d \u0441 \u044d\u043a\u0432\u0430\u0435\u0440\u043e\u043c");
        acquirerExchangeButton.addActionListener(new AcquirerExchangeListener(this));
        modemTab.add(acquirerExchangeButton, new AbsoluteConstraints(480, 260, 290, -1));
        forcedAcquirerExchangeButton.setFont(new Font("Tahoma", 1, 12));
        forcedAcquirerExchangeButton.setText("\u0411\u0435\u0437\u0443\u0441\u043b\u043e\u0432\u043d\u044b\u0439 \u043e\u0431\u043c\u0435\u043d \u0441 \u044d\u043a\u0432\u0430\u0435\u0440\u043e\u043c");
        forcedAcquirerExchangeButton.addActionListener(new ForcedAcquirerExchangeListener(this));
        modemTab.add(forcedAcquirerExchangeButton, new AbsoluteConstraints(480, 300, 290, -1));
        extendedModemStatusButton.setFont(new Font("Tahoma", 1, 12));
        extendedModemStatusButton.setText("\u0420\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u043d\u043e\u0435 \u0441\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435 \u043c\u043e\u0434\u0435\u043c\u0430");
        extendedModemStatusButton.addActionListener(new ExtendedModemStatusListener(this));
        modemTab.add(extendedModemStatusButton, new AbsoluteConstraints(190, 10, 260, -1));
        mainTabs.addTab("\u041c\u043e\u0434\u0435\u043c", modemTab);
        logoTab.setLayout(new AbsoluteLayout());
        chooseLogoButton.setFont(new Font("Tahoma", 1, 12));
        chooseLogoButton.setText("\u0412\u044b\u0431\u0440\u0430\u0442\u044c");
        chooseLogoButton.addActionListener(new ChooseLogoListener(this));
        logoTab.add(chooseLogoButton, new AbsoluteConstraints(550, 350, 90, -1));
        logoButton.setDoubleBuffered(true);
        logoButton.addActionListener(new LogoButtonListener(this));
        logoTab.add(logoButton, new AbsoluteConstraints(20, 20, 750, 320));
        logoToggle.setFont(new Font("Tahoma", 1, 12));
        logoToggle.setText("\u0432\u043a\u043b./\u0432\u044b\u043a\u043b.");
        logoToggle.addActionListener(new LogoToggleListener(this));
        logoTab.add(logoToggle, new AbsoluteConstraints(670, 350, -1, -1));
        mainTabs.addTab("\u041b\u043e\u0433\u043e\u0442\u0438\u043f", logoTab);
        memoryDumpTab.setLayout(new AbsoluteLayout());
        dumpArea.setColumns(20);
        dumpArea.setFont(new Font("Monospaced", 1, 12));
        // With line wrap on, long dump lines wrap at the area's width instead of scrolling
        // sideways.
        dumpArea.setLineWrap(true);
        dumpArea.setRows(5);
        dumpArea.setDoubleBuffered(true);
        dumpScroll.setViewportView(dumpArea);
        memoryDumpTab.add(dumpScroll, new AbsoluteConstraints(10, 56, 770, 310));
        blockSizeLabel.setFont(new Font("Tahoma", 1, 14));
        blockSizeLabel.setText("\u0420\u0430\u0437\u043c\u0435\u0440 \u0431\u043b\u043e\u043a\u0430:");
        memoryDumpTab.add(blockSizeLabel, new AbsoluteConstraints(330, 20, -1, -1));
        dumpAddressField.setFont(new Font("Tahoma", 1, 12));
        dumpAddressField.setHorizontalAlignment(SwingConstants.CENTER);
        dumpAddressField.setText("0000");
        memoryDumpTab.add(dumpAddressField, new AbsoluteConstraints(80, 20, 50, 20));
        dumpAddressLabel.setFont(new Font("Tahoma", 1, 14));
        dumpAddressLabel.setText("\u0410\u0434\u0440\u0435\u0441:");
        memoryDumpTab.add(dumpAddressLabel, new AbsoluteConstraints(10, 20, -1, -1));
        dumpPageSpinner.setFont(new Font("Tahoma", 1, 12));
        // The arrows and typed input stay within 1 to 195, because the spinner's editor takes its
        // limits from this model. A direct setValue on the model is not range-checked.
        dumpPageSpinner.setModel(new SpinnerNumberModel(1, 1, 195, 1));
        memoryDumpTab.add(dumpPageSpinner, new AbsoluteConstraints(240, 20, -1, 20));
        readDumpButton.setFont(new Font("Tahoma", 1, 12));
        readDumpButton.setText("\u043f\u0440\u043e\u0447\u0438\u0442\u0430\u0442\u044c");
        readDumpButton.addActionListener(new ReadDumpListener(this));
        memoryDumpTab.add(readDumpButton, new AbsoluteConstraints(680, 15, -1, 30));
        dumpPageLabel.setFont(new Font("Tahoma", 1, 14));
        dumpPageLabel.setText("\u0421\u0442\u0440\u0430\u043d\u0438\u0446\u0430:");
        memoryDumpTab.add(dumpPageLabel, new AbsoluteConstraints(150, 20, -1, -1));
        blockSizeSpinner.setFont(new Font("Tahoma", 1, 12));
        // Block size runs from 1 to 127. As with the page spinner, only the arrows and the editor
        // enforce the range.
        blockSizeSpinner.setModel(new SpinnerNumberModel(1, 1, 127, 1));
        memoryDumpTab.add(blockSizeSpinner, new AbsoluteConstraints(450, 20, -1, 20));
        mainTabs.addTab("\u0414\u0430\u043c\u043f \u043f\u0430\u043c\u044f\u0442\u0438", memoryDumpTab);
        // The tab set starts 10 pixels down inside mainPanel, and 10 plus 410 equals the panel's
        // height of 420.
        mainPanel.add(mainTabs, new AbsoluteConstraints(0, 10, 800, 410));
        getContentPane().add(mainPanel, new AbsoluteConstraints(0, 180, 800, 420));
        lowerConsoleScroll.setFont(new Font("Tahoma", 1, 10));
        lowerConsoleArea.setEditable(false);
        // The disabled text colour applies only while the area is disabled. setEditable(false)
        // keeps it enabled, so the yellow-orange foreground is what normally shows.
        lowerConsoleArea.setBackground(new Color(0, 0, 0));
        lowerConsoleArea.setColumns(20);
        lowerConsoleArea.setFont(new Font("Tahoma", 1, 14));
        lowerConsoleArea.setForeground(new Color(255, 204, 0));
        lowerConsoleArea.setLineWrap(true);
        lowerConsoleArea.setRows(5);
        lowerConsoleArea.setDisabledTextColor(new Color(255, 255, 0));
        lowerConsoleArea.setDoubleBuffered(true);
        lowerConsoleScroll.setViewportView(lowerConsoleArea);
        // The lower console is placed directly under the upper one: y 90 is where the upper
        // console's 90-pixel height ends.
        getContentPane().add(lowerConsoleScroll, new AbsoluteConstraints(0, 90, 800, 90));
        upperConsoleScroll.setFont(new Font("Tahoma", 1, 10));
        upperConsoleArea.setEditable(false);
        upperConsoleArea.setBackground(new Color(0, 0, 0));
        upperConsoleArea.setColumns(20);
        upperConsoleArea.setFont(new Font("Tahoma", 1, 14));
        upperConsoleArea.setForeground(new Color(255, 204, 0));
        upperConsoleArea.setLineWrap(true);
        upperConsoleArea.setRows(5);
        upperConsoleArea.setDisabledTextColor(new Color(255, 255, 0));
        upperConsoleArea.setDoubleBuffered(true);
        upperConsoleScroll.setViewportView(upperConsoleArea);
        getContentPane().add(upperConsoleScroll, new AbsoluteConstraints(0, 0, 800, 90));
        getAccessibleContext().setAccessibleName("");
        // AbsoluteLayout reports its preferred size as the furthest right and bottom edges of its
        // children. The content pane holds the upper console (0 to 90), the lower console (90 to
        // 180) and the tab panel (180 to 600), so pack() makes the content area 800 by 600. Moving
        // or resizing any of these three changes the window size.
        pack();
    }

    // Highlights the first occurrence of the given text in the service report and moves the caret there.
    private void highlightInServiceReport(String str) {
        String text = serviceReportArea.getText();
        // indexOf is case-sensitive and returns the first occurrence only, so later copies of the
        // same text are never reached.
        int start = text.indexOf(str);

        try {
            // The highlight spans the whole line as it was found and measured, spaces included.
            // Earlier highlights are never removed, so each call adds one more red highlight to
            // the report.
            serviceReportArea.getHighlighter().addHighlight(start, start + str.length(),
                    new DefaultHighlighter.DefaultHighlightPainter(Color.RED));
        } catch (BadLocationException ex) {
            java.util.logging.Logger.getLogger(MainWindow.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Moving the caret makes the scroll pane bring the match into view.
        serviceReportArea.setCaretPosition(start);
    }

    /**
     * Sets the enabled state of every descendant of the container, depth first, and leaves the
     * container itself as it was. Every Swing component is also a Container, so the walk reaches
     * the inner parts of spinners, combo boxes and scroll panes, such as their editors, arrow
     * buttons and scrollbars. A component with no children simply ends that branch.
     */
    private static void setEnabledRecursive(Container container, boolean enabled) {
        for (Component component : container.getComponents()) {
            component.setEnabled(enabled);
            // The component hierarchy is a tree, so the recursion ends and its depth equals the
            // nesting depth of the panels.
            if (component instanceof Container)
                setEnabledRecursive((Container) component, enabled);
        }
    }

    public static void main(String[] args) {
        // Both calls run on the main thread before the window is queued. Whatever they set up is
        // therefore in place before any component of the window is created.
        setupSubstance();
        AppInto.StartDriver();
        // Swing components must be created and changed on the event dispatch thread, so the window
        // is built there rather than on the main thread. main returns as soon as the task is
        // queued.
        EventQueue.invokeLater(new MainWindowStarter());
    }

    @Override
    public void ResponceManager(byte[] responce) {
        // The array is kept by reference, not copied. The bit clearing in the 0x2C branch
        // therefore also changes the caller's buffer, and later reads of response see the cleared
        // bytes.
        response = responce;
        clearOutputs();

        StringBuilder reserved = new StringBuilder();
        // Bytes 1 to 4 are read without a length check, so every answer must be at least 5 bytes
        // long. Which bit feeds which array slot is decided by toBitFlags.
        boolean[] flags = toBitFlags(response[4]);
        if (flags[0])
            reserved.append("1: открыт чек служебного отчета; ");
        if (flags[1])
            reserved.append("2: состояние аварии (команда завершится после устранения ошибки); ");
        if (flags[2])
            reserved.append("3: отсутствие бумаги, если принтер не готов; ");
        if (flags[3])
            reserved.append("4: чек: выплаты; ");
        if (!flags[3])
            reserved.append("4: чек: продажи; ");
        if (flags[4])
            reserved.append("5: принтер фискализирован; ");
        if (flags[5])
            reserved.append("5: смена открыта; ");
        if (flags[6])
            reserved.append("6: открыт чек; ");
        if (flags[7])
            reserved.append("7: РРО не персонализирован; ");

        // Flag 3 adds text whether it is set or not, so reserved is never empty and this test
        // always passes.
        if (reserved.toString().trim().length() > 0)
            lowerConsoleArea.setText("РЕЗЕРВ: " + reserved.toString().trim());

        StringBuilder message = new StringBuilder();
        boolean[] flags1 = toBitFlags(response[2]);
        // A zero status byte clears the status area. Otherwise only the set bits are listed, in
        // slot order.
        if (response[2] != 0) {
            if (flags1[0])
                message.append("принтер не готов; ");
            if (flags1[1])
                message.append("ошибка модема; ");
            if (flags1[2])
                message.append("ошибка или переполнение фискальной памяти; ");
            if (flags1[3])
                message.append("неправильная дата или ошибка часов; ");
            if (flags1[4])
                message.append("ошибка индикатора; ");
            if (flags1[5])
                message.append("превышение продолжительности смены; ");
            if (flags1[6])
                message.append("снижение рабочего напряжения питания; ");
            if (flags1[7])
                message.append("команда не существует или запрещена в данном режиме; ");
            if (message.toString().trim().length() > 0)
                upperConsoleArea.setText("СТАТУС: " + message.toString().trim());
        } else {
            upperConsoleArea.setText("");
        }

        // Byte 3 is a single code, not a bit set. Unknown codes show nothing. Dispatch on byte 1
        // continues even after an error message.
        switch (response[3]) {
            case 0x00:
                break;
            case 0x01:
                showMessage("ошибка принтера");
                break;
            case 0x02:
                showMessage("закончилась бумага");
                break;
            case 0x04:
                showMessage("сбой фискальной памяти");
                break;
            case 0x06:
                showMessage("снижение напряжения питания");
                break;
            case 0x08:
                showMessage("фискальная память переполнена");
                break;
            case 0x0A:
                showMessage("не было персонализации");
                break;
            case 0x10:
                showMessage("команда запрещена в данном режиме");
                break;
            case 0x13:
                showMessage("ошибка программирования логотипа");
                break;
            case 0x14:
                showMessage("неправильная длина строки");
                break;
            case 0x15:
                showMessage("неправильный пароль");
                break;
            case 0x16:
                showMessage("несуществующий номер (пароля, строки)");
                break;
            case 0x17:
                showMessage("налоговая группа не существует или не установлена, налоги не вводились");
                break;
            case 0x18:
                showMessage("тип оплат не существует");
                break;
            case 0x19:
                showMessage("недопустимые коды символов");
                break;
            case 0x1A:
                showMessage("превышение количества налогов");
                break;
            case 0x1B:
                showMessage("отрицательная продажа больше суммы предыдущих продаж чека");
                break;
            case 0x1C:
                showMessage("ошибка в описании артикула");
                break;
            case 0x1E:
                showMessage("ошибка формата даты/времени");
                break;
            case 0x1F:
                showMessage("превышение регистраций в чеке");
                break;
            case 0x20:
                showMessage("превышение разрядности вычисленной стоимости");
                break;
            case 0x21:
                showMessage("переполнение регистра дневного оборота");
                break;
            case 0x22:
                showMessage("переполнение регистра оплат");
                break;
            case 0x23:
                showMessage("сумма 'выдано' больше, чем в денежном ящике");
                break;
            case 0x24:
                showMessage("дата младше даты последнего z-отчета");
                break;
            case 0x25:
                showMessage("открыт чек выплат, продажи запрещены");
                break;
            case 0x26:
                showMessage("открыт чек продаж, выплаты запрещены");
                break;
            case 0x27:
                showMessage("команда запрещена, чек не открыт");
                break;
            case 0x29:
                showMessage("команда запрещена до Z-отчета");
                break;
            case 0x2A:
                showMessage("команда запрещена, не было чеков");
                break;
            case 0x2B:
                showMessage("сдача с  этой оплаты запрещена");
                break;
            case 0x2C:
                showMessage("команда запрещена, чек открыт");
                break;
            case 0x2D:
                showMessage("скидки/наценки запрещены, не было продаж");
                break;
            case 0x2E:
                showMessage("команда запрещена после начала оплат");
                break;
            case 0x2F:
                showMessage("превышение продолжительности отправки данныx больше 72 часа");
                break;
            default:
                break;
        }

        // Byte 1 picks the payload parser. Codes without a case get only the header handling
        // above.
        switch (response[1]) {
            case 0x00:
                try {
                    displayStatus();
                } catch (UnsupportedEncodingException e1) {
                    // An encoding failure is only logged; the user sees no message.
                    logger.info(e1.getMessage());
                }
                break;

            case 0x01: {
                // Starting from the spinner's current value keeps its time of day, and only the
                // date fields are replaced.
                SpinnerDateModel spinnerModel = (SpinnerDateModel) dateTimeSpinner.getModel();
                Date spinnerDate = spinnerModel.getDate();
                calendar.setTime(spinnerDate);

                try {
                    // Each byte goes through decodeBcd. The month has 1 subtracted because
                    // Calendar months start at 0. The year byte carries only the last two digits,
                    // so 2000 is added. Calendar is lenient by default, so an out-of-range day
                    // such as 32 rolls into the next month instead of failing.
                    calendar.set(Calendar.DAY_OF_MONTH, decodeBcd(response[5]));
                    calendar.set(Calendar.MONTH, decodeBcd(response[6]) - 1);
                    calendar.set(Calendar.YEAR, 2000 + decodeBcd(response[7]));
                } catch (ArrayIndexOutOfBoundsException aioobe) {
                    lowerConsoleArea.setText("Ошибка взятия даты");
                }
                spinnerModel.setValue(calendar.getTime());

            }
            break;

            case 0x03: {
                // The calendar is not reloaded from the spinner here. The date part is whatever
                // the calendar last held.
                SpinnerDateModel spinnerModel = (SpinnerDateModel) dateTimeSpinner.getModel();

                try {
                    calendar.set(Calendar.HOUR_OF_DAY, decodeBcd(response[5]));
                    calendar.set(Calendar.MINUTE, decodeBcd(response[6]));
                    calendar.set(Calendar.SECOND, decodeBcd(response[7]));
                } catch (ArrayIndexOutOfBoundsException aioobe) {
                    lowerConsoleArea.setText("Ошибка взятия даты");
                }
                spinnerModel.setValue(calendar.getTime());
            }
            break;

            case 0x3F: {
                updateRangeField();
            }
            break;

            case 0x2A:
                showDayReport();
                break;

            case 0x2B:
                showCheckData();
                break;

            case 0x21: {
                int result = 0;

                // Bytes 5 to 8 are a little-endian 32-bit amount in hundredths. For example, 0x10
                // 0x27 0x00 0x00 is 10000, shown as "100.00". A value with the top bit set comes
                // out negative.
                if (response.length >= 9) {
                    result |= (response[8] & 0xFF) << 24;
                    result |= (response[7] & 0xFF) << 16;
                    result |= (response[6] & 0xFF) << 8;
                    result |= (response[5] & 0xFF);
                } else {
                    showMessage("Ошибка взяти остатка кассы");
                }
                System.out.println("Остаток в кассе инт:" + result);

                // This pattern uses the default locale's decimal separator, unlike the 0x2C
                // branch, which forces '.'.
                DecimalFormat amountFormater = new DecimalFormat("#0.00");
                amountFormater.setRoundingMode(RoundingMode.UP);

                cashAmountField.setText(amountFormater.format(result / 100.0));
            }
            break;

            case 0x1C:
                // While the flag is set, the next 0x1C answer is read as one slot. The flag is
                // cleared here, so the answers that follow go to the hex dump.
                if (awaitingSlotValue) {
                    int select = passwordOwnerCombo.getSelectedIndex();
                    // Each combo entry maps to a two-byte slot counted from index 5. Entry 0 reads
                    // bytes 5 and 6, and entry 2 reads bytes 9 and 10.
                    int value = toUnsignedShort(response[5 + 2 * select], response[6 + 2 * select]);

                    // Zero is shown as "0000" rather than "0".
                    if (value == 0) {
                        oldPasswordField.setText("0000");
                    } else {
                        oldPasswordField.setText(String.valueOf(value));
                    }
                    awaitingSlotValue = false;
                } else {
                    if (response.length < 5) {
                        showMessage("Ошибка ответа на запрос.");
                        return;
                    }
                    dumpArea.setText(toHexBody(response));
                }
                break;

            case 0x35: {
                // Byte 5 is a signed status, and the switch below is entered only when it is not
                // zero. Zero shows nothing.
                byte status = response[5];
                if (status != 0) {
                    switch (status) {
                        case 13:
                            showMessage("SAM-модуль занят другой задачей.");
                            break;
                        case 1:
                            showMessage("Общая ошибка модема.");
                            break;
                        case 10:
                            showMessage("КСЕФ заполнен.");
                            break;
                        case 7:
                            showMessage("Ошибка чтения пакета КСЕФ.");
                            break;
                        case 5:
                            showMessage("Ошибка записи КСЕФ.");
                            break;
                        case 2:
                            showMessage("Таймаут старта задачи.");
                            break;
                        case 11:
                            showMessage("Неверный номер пакета КСЕФ.");
                            break;
                        case 14:
                            showMessage("Ошибка SAM-модуля.");
                            break;
                        case 12:
                            showMessage("Ошибка подписи пакета КСЕФ.");
                            break;
                        case 16:
                            showMessage("Неизвестный код команды.");
                            break;
                        case 3:
                            showMessage("Нет записи персонализации в КСЕФ.");
                            break;
                        case 18:
                            showMessage("Значение параметра 1 некорректно.");
                            break;
                        case 8:
                            showMessage("РРО не фискализирован или фискальные параметры некорректны.");
                            break;
                        case -2:
                            showMessage("Таймаут задачи считывания данных фискального блока.");
                            break;
                        case 4:
                            showMessage("Ошибка служебной области КСЕФ.");
                            break;
                        case -3:
                            showMessage("Внутренняя ошибка модема.");
                            break;
                        case 19:
                            showMessage("Значение параметра 1 некорректно.");
                            break;
                        case 17:
                            showMessage("Значение параметра 1 некорректно.");
                            break;
                        case 6:
                            showMessage("Ошибка создания пакета КСЕФ.");
                            break;
                        case 15:
                            showMessage("Данные КСЕФ повреждены.");
                            break;
                        case -1:
                            showMessage("Общая ошибка модема.");
                            break;
                        case -4:
                            showMessage("Модем занят.");
                            break;
                        case -5:
                            showMessage("Команда не может быть выполнена в данное время.");
                            break;
                        case 9:
                            showMessage("Ошибка данных, полученных от фискального блока.");
                            break;
                    }
                }

                // All of these modem answers arrive as 0x35, so commandCode decides how the
                // payload is read. Cases 4 and 5 reset it here, cases 7 and 9 in their handlers.
                switch (commandCode) {
                    case 4: {
                        commandCode = 0;
                        modemStatusArea.setText("");
                        StringBuilder sb = new StringBuilder();
                        // Below 186 bytes the handler returns at once. The details are filled only
                        // when error byte 5 is zero and the size in bytes 6 and 7 is also at least
                        // 186; otherwise the description area stays empty.
                        if (response.length < 186) {
                            showMessage("Ответ модема не соответствует протоколу.");
                            return;
                        }
                        byte er = response[5];
                        int sz = toUnsignedShort(response[6], response[7]);
                        if (er == 0 && sz >= 186) {
                            System.out.println(toHex(response));
                            sb.append("Время в секундах с момента включения модема = ").append(readLittleEndianInt(9)).append(" сек.\n");
                            sb.append("Время зав. последнего обмена с РРО = ").append(readLittleEndianInt(13)).append(" сек.\n");
                            sb.append("Время зав. последнего обмена с эквайером = ").append(readLittleEndianInt(17)).append(" сек.\n");
                            // Offsets 9, 13, 17, 45 and 49 go through readLittleEndianInt, while
                            // 53 and 57 go through readBigEndianInt, so the byte order differs
                            // within one record.
                            sb.append("Серийный номер модема = ").append(readLittleEndianInt(45)).append("\n");
                            sb.append("Идентификатор модема = ").append(readLittleEndianInt(49)).append("\n");
                            sb.append("Идентификатор модуля безопасности = ").append(readBigEndianInt(53)).append("\n");
                            sb.append("Счетчик подписей пакета = ").append(readBigEndianInt(57)).append("\n");
                            // Bytes 61 (high) and 62 (low) form the counter. Two 0xFF bytes mean
                            // unset and are shown as 0. For example, 0x01 0x2C gives 300.
                            sb.append("Счетчик сеансов связи с эквайером = ").append(((this.response[62] == (byte) 0xFF) && (this.response[61] == (byte) 0xFF)) ? 0 : (((this.response[61] & 255) << 8) | (this.response[62] & 255))).append("\n");
                            String fail = "FailCode = " + response[63];
                            // A code without a case is shown as its number. The two switches below
                            // behave the same way.
                            switch (response[63]) {
                                case 0x00:
                                    fail = "FailCode = нет ошибки";
                                    break;
                                case 0x01:
                                    fail = "FailCode = ошибка инициализации драйвера РРО";
                                    break;
                                case 0x02:
                                    fail = "FailCode = параметры РРО (заводской, фискальный или налоговый номер) изменились во время работы модема";
                                    break;
                                case 0x03:
                                    fail = "FailCode = нарушена синхронизация в нумерации пакетов РРО и модемом (номер первого пакета в РРО больше номера, ожидаемого модемом)";
                                    break;
                                case 0x04:
                                    fail = "FailCode = данные чека или Z-отчета, считанные из РРО, некорректны";
                                    break;
                                case 0x20:
                                    fail = "FailCode = ошибка инициализации КЛЭФ (SD-карта)";
                                    break;
                                case 0x21:
                                    fail = "FailCode = КЛЭФ поврежден";
                                    break;
                                case 0x22:
                                    fail = "FailCode = ошибка создания пакета КЛЭФ";
                                    break;
                                case 0x23:
                                    fail = "FailCode = ошибка записи пакета КЛЭФ";
                                    break;
                                case 0x24:
                                    fail = "FailCode = переполнение КЛЭФ";
                                    break;
                                case 0x25:
                                    fail = "FailCode = проверка хеш-функции КЛЭФ выявила нарушение целостности данных";
                                    break;
                                case 0x26:
                                    fail = "FailCode = проверка подписи КЛЭФ выявила нарушение целостности данных";
                                    break;
                                case 0x40:
                                    fail = "FailCode = ошибка инициализации модуля безопасности";
                                    break;
                                case 0x41:
                                    fail = "FailCode = ошибка взаимодействия с модулем безопасности";
                                    break;
                                case 0x42:
                                    fail = "FailCode = модуль безопасности заменен";
                                    break;
                                case 0x60:
                                    fail = "FailCode = эквайер отказался регистрировать ID_DEV+ID_SAM при выполнении технологической сессии";
                                    break;
                            }

                            sb.append(fail).append('\n');
                            // Here the byte order is reversed: byte 72 is high and byte 71 is low.
                            // So 0x19 at 71 and 0x00 at 72 gives 25. Two 0xFF bytes again read as
                            // 0.
                            sb.append("Температура внутри модема в градусах Цельсия = ").append(((this.response[72] == (byte) 0xFF) && (this.response[71] == (byte) 0xFF)) ? 0 : (((this.response[72] & 255) << 8) | (this.response[71] & 255))).append("\n");

                            String kodAnswer = "Результат сеанса связи с РРО: " + response[78];

                            switch (response[78]) {
                                case -5:
                                    kodAnswer = "Результат сеанса связи с РРО: Команда не может быть выполнена в данное время";
                                    break;
                                case -4:
                                    kodAnswer = "Результат сеанса связи с РРО: Модем занят";
                                    break;
                                case -3:
                                    kodAnswer = "Результат сеанса связи с РРО: Внутренняя ошибка модема";
                                    break;
                                case -2:
                                    kodAnswer = "Результат сеанса связи с РРО: Таймаут задачи считывания данных фискального блока";
                                    break;
                                case -1:
                                    kodAnswer = "Результат сеанса связи с РРО: Общая ошибка модема";
                                    break;
                                case 0x00:
                                    kodAnswer = "Результат сеанса связи с РРО: Задача завершена успешно";
                                    break;
                                case 0x01:
                                    kodAnswer = "Результат сеанса связи с РРО: Общая ошибка модема";
                                    break;
                                case 0x02:
                                    kodAnswer = "Результат сеанса связи с РРО: Таймаут старта задачи";
                                    break;
                                case 0x03:
                                    kodAnswer = "Результат сеанса связи с РРО: Нет записи персонализации в КСЕФ";
                                    break;
                                case 0x04:
                                    kodAnswer = "Результат сеанса связи с РРО: Ошибка служебной области КСЕФ";
                                    break;
                                case 0x05:
                                    kodAnswer = "Результат сеанса связи с РРО: Ошибка записи КСЕФ";
                                    break;
                                case 0x06:
                                    kodAnswer = "Результат сеанса связи с РРО: Ошибка создания пакета КСЕФ";
                                    break;
                                case 0x07:
                                    kodAnswer = "Результат сеанса связи с РРО: Ошибка чтения пакета КСЕФ";
                                    break;
                                case 0x08:
                                    kodAnswer = "Результат сеанса связи с РРО: РРО не фискализирован или фискальные параметры некорректны";
                                    break;
                                case 0x09:
                                    kodAnswer = "Результат сеанса связи с РРО: Ошибка данных, полученных от фискального блока";
                                    break;
                                case 0x0A:
                                    kodAnswer = "Результат сеанса связи с РРО: КСЕФ заполнен";
                                    break;
                                case 0x0B:
                                    kodAnswer = "Результат сеанса связи с РРО: Неверный номер пакета КСЕФ";
                                    break;
                                case 0x0C:
                                    kodAnswer = "Результат сеанса связи с РРО: Ошибка подписи пакета КСЕФ";
                                    break;
                                case 0x0D:
                                    kodAnswer = "Результат сеанса связи с РРО: SAM-модуль занят другой задачей";
                                    break;
                                case 0x0E:
                                    kodAnswer = "Результат сеанса связи с РРО: Ошибка SAM-модуля";
                                    break;
                                case 0x0F:
                                    kodAnswer = "Результат сеанса связи с РРО: Данные КСЕФ повреждены";
                                    break;
                                case 0x10:
                                    kodAnswer = "Результат сеанса связи с РРО: Неизвестный код команды";
                                    break;
                                case 0x11:
                                    kodAnswer = "Результат сеанса связи с РРО: Значение параметра 1 некорректно";
                                    break;
                                case 0x12:
                                    kodAnswer = "Результат сеанса связи с РРО: Значение параметра 1 некорректно";
                                    break;
                                case 0x13:
                                    kodAnswer = "Результат сеанса связи с РРО: Значение параметра 1 некорректно";
                                    break;
                            }

                            sb.append(kodAnswer).append('\n');

                            String kodAnswerEquaier = "Результат сеанса связи с эквайeром: " + response[79];
                            switch (response[79]) {
                                case -16:
                                    kodAnswerEquaier = "Результат сеанса связи с эквайeром: Ошибка установления соединения с эквайером";
                                    break;
                                case -15:
                                    kodAnswerEquaier = "Результат сеанса связи с эквайeром: Эквайер отверг соединение с данным ID_DEV";
                                    break;
                                case -14:
                                    kodAnswerEquaier = "Результат сеанса связи с эквайeром: Внутренняя ошибка модема";
                                    break;
                                case -13:
                                    kodAnswerEquaier = "Результат сеанса связи с эквайeром: Таймаут ожидания ответа эквайера";
                                    break;
                                case -12:
                                    kodAnswerEquaier = "Результат сеанса связи с эквайeром: Эквайер неожиданно закрыл TCP-соединение";
                                    break;
                                case -11:
                                    kodAnswerEquaier = "Результат сеанса связи с эквайeром: Неверный формат ответа эквайера";
                                    break;
                                case -10:
                                    kodAnswerEquaier = "Результат сеанса связи с эквайeром: Превышено максимальное количество попыток повтора передачи телеграммы";
                                    break;
                                case -9:
                                    kodAnswerEquaier = "Результат сеанса связи с эквайeром: Эквайер неожиданно закрыл сессию";
                                    break;
                                case 0x00:
                                    kodAnswerEquaier = "Результат сеанса связи с эквайeром: Нет ошибок";
                                    break;
                                case 0x01:
                                    kodAnswerEquaier = "Результат сеанса связи с эквайeром: Общая ошибка";
                                    break;
                                case 0x02:
                                    kodAnswerEquaier = "Результат сеанса связи с эквайeром: Таймаут сеанса связи";
                                    break;
                                case 0x03:
                                    kodAnswerEquaier = "Результат сеанса связи с эквайeром: Ошибка чтения служебной информации КЛЭФ";
                                    break;
                                case 0x04:
                                    kodAnswerEquaier = "Результат сеанса связи с эквайeром: Ошибка чтения пакета КЛЭФ";
                                    break;
                                case 0x05:
                                    kodAnswerEquaier = "Результат сеанса связи с эквайeром: Ошибка записи пакета КЛЭФ";
                                    break;
                                case 0x06:
                                    kodAnswerEquaier = "Результат сеанса связи с эквайeром: Некорректная длина документа ДПС";
                                    break;
                                case 0x07:
                                    kodAnswerEquaier = "Результат сеанса связи с эквайeром: Некорректный тип вложенной телеграммы ДПС";
                                    break;
                                case 0x08:
                                    kodAnswerEquaier = "Результат сеанса связи с эквайeром: Ошибка при проверке MAC";
                                    break;
                                case 0x09:
                                    kodAnswerEquaier = "Результат сеанса связи с эквайeром: Модуль безопасности занят";
                                    break;
                            }

                            sb.append(kodAnswerEquaier).append('\n');

                            modemStatusArea.setText(sb.toString());

                            // These tests compare the full message text. Each success string here
                            // must match the one assigned in its switch exactly. Editing either
                            // one alone makes a successful result get highlighted as an error.
                            if (!fail.equalsIgnoreCase("FailCode = нет ошибки")) {
                                highlightText(fail, true);
                            } else {
                                highlightText(fail, false);
                            }

                            if (!kodAnswer.equalsIgnoreCase("Результат сеанса связи с РРО: Задача завершена успешно")) {
                                highlightText(kodAnswer, true);
                            } else {
                                highlightText(kodAnswer, false);
                            }

                            if (!kodAnswerEquaier.equalsIgnoreCase("Результат сеанса связи с эквайeром: Нет ошибок")) {
                                highlightText(kodAnswerEquaier, true);
                            } else {
                                highlightText(kodAnswerEquaier, false);
                            }

                        }
                    }
                    break;

                    case 5: {
                        // The payload starts at index 8 and the last 3 bytes are dropped. A
                        // 50-byte answer yields 39 bytes, indexes 8 to 46. The answer must be at
                        // least 11 bytes long for the array size to be non-negative.
                        byte[] modemPar = new byte[response.length - 11];
                        byte code = response[5];
                        int size = toUnsignedShort(response[6], response[7]);
                        System.arraycopy(response, 8, modemPar, 0, response.length - 11);
                        System.out.println("ModemPar код ответа=" + code + "; размер ответа = " + size);
                        // A String built without a charset decodes with the platform default
                        // charset.
                        modemStatusArea.setText(new String(modemPar));
                        commandCode = 0;
                    }
                    break;

                    case 7:
                        showNetworkSettings();
                        break;

                    case 9:
                        handleModemPar();
                        break;

                    default:
                        break;
                }
            }
            break;
            case 0x2C: {
                StringBuilder result = new StringBuilder();
                if (response.length >= 10) {
                    DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                    symbols.setDecimalSeparator('.');
                    // The separator is fixed to '.' whatever the locale. "##0.00" keeps two
                    // decimals and at least one integer digit: 5 hundredths shows "0.05" and 1234
                    // shows "12.34".
                    DecimalFormat decimalFormat = new DecimalFormat("##0.00", symbols);

                    // Биты 6 и 7 старшего байта значения — флаги; они сбрасываются до чтения самого значения
                    int count = new BigInteger(String.valueOf(response[5]), 16).intValue();
                    // Layout for count n: n two-byte VAT rates start at index 9. The byte at
                    // 9 + 2n carries the added-tax bit 4. Then n two-byte levies start at 10 + 2n,
                    // and the second byte of each carries bits 6 and 7. For n = 2 the rates are at
                    // 9–12, the added-tax bit is in 13, and the levies are at 14–17 with flags in
                    // 15 and 17.
                    switch (count) {
                        case 1:
                            rate1VatField.setText(decimalFormat.format((toUnsignedShort(response[9], response[10]) / 100.00)));
                            if (((response[11] >> 4) & 0x01) != 0) {
                                // This only ever selects added tax; a clear bit leaves the group's
                                // current selection unchanged. The radio buttons below are
                                // likewise only ever selected here, never cleared.
                                taxTypeGroup.setSelected(addedTaxRadio.getModel(), true);
                            }
                            if (((response[13] >> 6) & 0x01) != 0) {
                                // For example, flag byte 0x4F has bit 6 set and becomes 0x0F
                                // before it reaches toUnsignedShort.
                                response[13] &= ~(1 << 6);
                                rate1LevyOnVatRadio.setSelected(true);
                            }
                            if (((response[13] >> 7) & 0x01) != 0) {
                                response[13] &= ~(1 << 7);
                                rate1VatOnLevyRadio.setSelected(true);

                            }
                            rate1LevyField.setText(decimalFormat.format((toUnsignedShort(response[12], response[13]) / 100.00)));
                            break;
                        case 2:
                            rate1VatField.setText(decimalFormat.format((toUnsignedShort(response[9], response[10]) / 100.00)));
                            rate2VatField.setText(decimalFormat.format((toUnsignedShort(response[11], response[12]) / 100.00)));
                            if (((response[13] >> 4) & 0x01) != 0) {
                                taxTypeGroup.setSelected(addedTaxRadio.getModel(), true);
                            }
                            if (((response[15] >> 6) & 0x01) != 0) {
                                response[15] &= ~(1 << 6);
                                rate1LevyOnVatRadio.setSelected(true);
                            }
                            if (((response[15] >> 7) & 0x01) != 0) {
                                response[15] &= ~(1 << 7);
                                rate1VatOnLevyRadio.setSelected(true);

                            }

                            // Each higher count adds one flag pair on the next levy: the second
                            // rate's mode rides on the second levy, the third rate's on the third,
                            // and so on up to the fifth.
                            if (((response[17] >> 6) & 0x01) != 0) {
                                response[17] &= ~(1 << 6);
                                rate2LevyOnVatRadio.setSelected(true);
                            }
                            if (((response[17] >> 7) & 0x01) != 0) {
                                response[17] &= ~(1 << 7);
                                rate2VatOnLevyRadio.setSelected(true);
                            }

                            rate1LevyField.setText(decimalFormat.format((toUnsignedShort(response[14], response[15]) / 100.00)));
                            rate2LevyField.setText(decimalFormat.format((toUnsignedShort(response[16], response[17]) / 100.00)));
                            break;
                        case 3:
                            rate1VatField.setText(decimalFormat.format((toUnsignedShort(response[9], response[10]) / 100.00)));
                            rate2VatField.setText(decimalFormat.format((toUnsignedShort(response[11], response[12]) / 100.00)));
                            rate3VatField.setText(decimalFormat.format((toUnsignedShort(response[13], response[14]) / 100.00)));

                            if (((response[15] >> 4) & 0x01) != 0) {
                                taxTypeGroup.setSelected(addedTaxRadio.getModel(), true);
                            }
                            if (((response[17] >> 6) & 0x01) != 0) {
                                response[17] &= ~(1 << 6);
                                rate1LevyOnVatRadio.setSelected(true);
                            }
                            if (((response[17] >> 7) & 0x01) != 0) {
                                response[17] &= ~(1 << 7);
                                rate1VatOnLevyRadio.setSelected(true);
                            }
                            if (((response[19] >> 6) & 0x01) != 0) {
                                response[19] &= ~(1 << 6);
                                rate2LevyOnVatRadio.setSelected(true);
                            }
                            if (((response[19] >> 7) & 0x01) != 0) {
                                response[19] &= ~(1 << 7);
                                rate2VatOnLevyRadio.setSelected(true);
                            }
                            if (((response[21] >> 6) & 0x01) != 0) {
                                response[21] &= ~(1 << 6);
                                rate3LevyOnVatRadio.setSelected(true);
                            }
                            if (((response[21] >> 7) & 0x01) != 0) {
                                response[21] &= ~(1 << 7);
                                rate3VatOnLevyRadio.setSelected(true);
                            }
                            rate1LevyField.setText(decimalFormat.format((toUnsignedShort(response[16], response[17]) / 100.00)));
                            rate2LevyField.setText(decimalFormat.format((toUnsignedShort(response[18], response[19]) / 100.00)));
                            rate3LevyField.setText(decimalFormat.format((toUnsignedShort(response[20], response[21]) / 100.00)));
                            break;
                        case 4:
                            rate1VatField.setText(decimalFormat.format((toUnsignedShort(response[9], response[10]) / 100.00)));
                            rate2VatField.setText(decimalFormat.format((toUnsignedShort(response[11], response[12]) / 100.00)));
                            rate3VatField.setText(decimalFormat.format((toUnsignedShort(response[13], response[14]) / 100.00)));
                            rate4VatField.setText(decimalFormat.format((toUnsignedShort(response[15], response[16]) / 100.00)));

                            if (((response[17] >> 4) & 0x01) != 0) {
                                taxTypeGroup.setSelected(addedTaxRadio.getModel(), true);
                            }
                            if (((response[19] >> 6) & 0x01) != 0) {
                                response[19] &= ~(1 << 6);
                                rate1LevyOnVatRadio.setSelected(true);
                            }
                            if (((response[19] >> 7) & 0x01) != 0) {
                                response[19] &= ~(1 << 7);
                                rate1VatOnLevyRadio.setSelected(true);
                            }
                            if (((response[21] >> 6) & 0x01) != 0) {
                                response[21] &= ~(1 << 6);
                                rate2LevyOnVatRadio.setSelected(true);
                            }
                            if (((response[21] >> 7) & 0x01) != 0) {
                                response[21] &= ~(1 << 7);
                                rate2VatOnLevyRadio.setSelected(true);
                            }
                            if (((response[23] >> 6) & 0x01) != 0) {
                                response[23] &= ~(1 << 6);
                                rate3LevyOnVatRadio.setSelected(true);
                            }
                            if (((response[23] >> 7) & 0x01) != 0) {
                                response[23] &= ~(1 << 7);
                                rate3VatOnLevyRadio.setSelected(true);
                            }

                            if (((response[25] >> 6) & 0x01) != 0) {
                                response[25] &= ~(1 << 6);
                                rate4LevyOnVatRadio.setSelected(true);
                            }
                            if (((response[25] >> 7) & 0x01) != 0) {
                                response[25] &= ~(1 << 7);
                                rate4VatOnLevyRadio.setSelected(true);
                            }
                            rate1LevyField.setText(decimalFormat.format((toUnsignedShort(response[18], response[19]) / 100.00)));
                            rate2LevyField.setText(decimalFormat.format((toUnsignedShort(response[20], response[21]) / 100.00)));
                            rate3LevyField.setText(decimalFormat.format((toUnsignedShort(response[22], response[23]) / 100.00)));
                            rate4LevyField.setText(decimalFormat.format((toUnsignedShort(response[24], response[25]) / 100.00)));
                            break;
                        case 5:

                            rate1VatField.setText(decimalFormat.format((toUnsignedShort(response[9], response[10]) / 100.00)));
                            rate2VatField.setText(decimalFormat.format((toUnsignedShort(response[11], response[12]) / 100.00)));
                            rate3VatField.setText(decimalFormat.format((toUnsignedShort(response[13], response[14]) / 100.00)));
                            rate4VatField.setText(decimalFormat.format((toUnsignedShort(response[15], response[16]) / 100.00)));
                            rate5VatField.setText(decimalFormat.format((toUnsignedShort(response[17], response[18]) / 100.00)));

                            if (((response[19] >> 4) & 0x01) != 0) {
                                taxTypeGroup.setSelected(addedTaxRadio.getModel(), true);
                            }
                            if (((response[21] >> 6) & 0x01) != 0) {
                                response[21] &= ~(1 << 6);
                                rate1LevyOnVatRadio.setSelected(true);
                            }
                            if (((response[21] >> 7) & 0x01) != 0) {
                                response[21] &= ~(1 << 7);
                                rate1VatOnLevyRadio.setSelected(true);
                            }
                            if (((response[23] >> 6) & 0x01) != 0) {
                                response[23] &= ~(1 << 6);
                                rate2LevyOnVatRadio.setSelected(true);
                            }
                            if (((response[23] >> 7) & 0x01) != 0) {
                                response[23] &= ~(1 << 7);
                                rate2VatOnLevyRadio.setSelected(true);
                            }
                            if (((response[25] >> 6) & 0x01) != 0) {
                                response[25] &= ~(1 << 6);
                                rate3LevyOnVatRadio.setSelected(true);
                            }
                            if (((response[25] >> 7) & 0x01) != 0) {
                                response[25] &= ~(1 << 7);
                                rate3VatOnLevyRadio.setSelected(true);
                            }
                            if (((response[27] >> 6) & 0x01) != 0) {
                                response[27] &= ~(1 << 6);
                                rate4LevyOnVatRadio.setSelected(true);
                            }
                            if (((response[27] >> 7) & 0x01) != 0) {
                                response[27] &= ~(1 << 7);
                                rate4VatOnLevyRadio.setSelected(true);
                            }
                            if (((response[29] >> 6) & 0x01) != 0) {
                                response[29] &= ~(1 << 6);
                                rate5LevyOnVatRadio.setSelected(true);
                            }
                            if (((response[29] >> 7) & 0x01) != 0) {
                                response[29] &= ~(1 << 7);
                                rate5VatOnLevyRadio.setSelected(true);
                            }
                            rate1LevyField.setText(decimalFormat.format((toUnsignedShort(response[20], response[21]) / 100.00)));
                            rate2LevyField.setText(decimalFormat.format((toUnsignedShort(response[22], response[23]) / 100.00)));
                            rate3LevyField.setText(decimalFormat.format((toUnsignedShort(response[24], response[25]) / 100.00)));
                            rate4LevyField.setText(decimalFormat.format((toUnsignedShort(response[26], response[27]) / 100.00)));
                            rate5LevyField.setText(decimalFormat.format((toUnsignedShort(response[28], response[29]) / 100.00)));
                            break;
                        default:
                            break;
                    }
                    if (result.toString().trim().length() > 1) {
                        showMessage(result.toString());
                    }
                } else {
                    showMessage("Ошибка ответа на запрос.");
                }
            }
            break;

            case 0x30:

                // Only 0x01, 0x04 and 0x28 produce a message; any other paper state shows nothing.
                if (response[5] == (byte) 0x01) {
                    showMessage("состояния бумаги в принтере: ошибка связи с принтером");
                } else if (response[5] == 0x04) {
                    showMessage("состояния бумаги в принтере: чековая лента почти заканчивается");
                } else if (response[5] == 0x28) {
                    showMessage("состояния бумаги в принтере: чековая лента закончилась");
                }
                break;

            case 0x34: {
                // Bytes 5 and 6 give the result code. 0 means success and 10001–10020 are the
                // listed failures. Any other value is shown as the bare number.
                int codeResponce = toUnsignedShort(response[5], response[6]);

                switch (codeResponce) {
                    case 0:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " Персонализация выполнена успешно");
                        break;
                    case 10001:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " Не удалось установить TCP-соединение с эквайером");
                        break;
                    case 10002:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " Повреждена телеграмма ответа ДПС");
                        break;
                    case 10003:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " ID_SAM или ID_DEV отвергнуты эквайером");
                        break;
                    case 10004:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " Внутренняя ошибка модема");
                        break;
                    case 10005:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " Таймаут TCP-соединения");
                        break;
                    case 10006:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " TCP-соединение неожиданно закрыто эквайером");
                        break;
                    case 10007:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " Получен некорректный ответ от эквайера");
                        break;
                    case 10008:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " Превышено максимальное количество попыток передачи телеграммы");
                        break;
                    case 10009:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " Соединение прервано эквайером (EXC_BREAK)");
                        break;
                    case 10010:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " Полученная телеграмма имеет некорректную подпись");
                        break;
                    case 10011:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " В ответе ДПС нет кода результата персонализации");
                        break;
                    case 10012:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " Таймаут задачи SAM-модуля");
                        break;
                    case 10013:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " Ошибка чтения регистрационной информации РРО");
                        break;
                    case 10014:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " Ошибка создания пакета КСЕФ");
                        break;
                    case 10015:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " Ошибка записи пакета КСЕФ");
                        break;
                    case 10016:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " Внутренняя ошибка задачи персонализации");
                        break;
                    case 10017:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " Ошибка генерации XML-документа");
                        break;
                    case 10018:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " SAM-модуль занят другой задачей");
                        break;
                    case 10019:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " Общая ошибка SAM-модуля");
                        break;
                    case 10020:
                        showMessage("КОД ОТВЕТА: " + codeResponce + " Модем занят другой задачей");
                        break;
                    default:
                        showMessage("КОД ОТВЕТА: " + codeResponce);
                }

            }
            break;

            case 0x32:
                loadPayTypeName();
                break;
        }

    }

    /**
     * Each byte prints as two lowercase hex digits and a space; Formatter treats a negative Byte
     * as unsigned, so -1 prints "ff ".
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length << 1);
        Formatter formatter = new Formatter(sb);
        for (int i = 0;;i++) {
            if (i >= bytes.length) {
                return sb.toString();
            }
            formatter.format("%02x ", bytes[i]);
        }
    }

    // только тело ответа: без 5 байт заголовка и 3 завершающих байт
    private static String toHexBody(byte[] bytes) {
        // Expects at least 8 bytes; a shorter array gives a negative capacity. For 10 bytes only
        // indexes 5 and 6 are printed.
        StringBuilder sb = new StringBuilder(bytes.length - 5 - 3 << 1);
        Formatter formatter = new Formatter(sb);
        for (int i = 5; ; ++i) {
            if (i >= bytes.length - 3) {
                return sb.toString();
            }
            formatter.format("%02x ", bytes[i]);
        }
    }


    /**
     * Decodes the status response: flag bytes 5 and 6, 19-char serial and date at 7, BCD date and
     * time at 26..30, 10-char fiscal number at 31, four length-prefixed CP866 fields from 41, then
     * a 5-char version.
     */
    private void displayStatus() throws UnsupportedEncodingException {
        this.upperConsoleArea.setText("");

        StringBuilder flagLines = new StringBuilder();

        // Index 0 is the least significant bit; labels 1..7 map to bits 0..6 and bit 7 is not
        // read.
        boolean[] flags5 = toBitFlags(this.response[5]);
        boolean[] flags6 = toBitFlags(this.response[6]);

        if (flags5[0]) {
            flagLines.append("1: используются сборы;\n");
        }

        if (flags5[1]) {
            flagLines.append("2: режим регистраций оплат в чеке (запрещены  все регистрации кроме оплат и комментариев);\n");
        }

        if (flags5[2]) {
            flagLines.append("3: открыт денежный ящик;\n");
        }

        if (!flags5[3]) {
            flagLines.append("4: чек: продажи;\n");
        } else if (flags5[3]) {
            flagLines.append("4: чек: выплаты;\n");
        }

        if (!flags5[4]) {
            flagLines.append("5: НДС вложенный;\n");
        } else if (flags5[4]) {
            flagLines.append("5: НДС наложеный;\n");
        }

        if (flags5[5]) {
            flagLines.append("6: смена открыта (были закрытые чеки; запрещены команды режима программирования);\n");
        }

        if (flags5[6]) {
            flagLines.append("7: открыт чек;\n");
        }
        // ----------------------------------------------------

        if (!flags6[0]) {
            flagLines.append("8: используется бумага 80мм;\n");
            this.widePaperRadio.setSelected(true);
        } else if (flags6[0]) {
            flagLines.append("8: используется бумага 57,5мм;\n");
            this.narrowPaperRadio.setSelected(true);
        }

        if (flags6[1]) {
            flagLines.append("9: печать логотипа торговой точки;\n");
            // The toggle is only ever selected here, never cleared, so a clear bit keeps its
            // earlier state.
            this.logoToggle.setSelected(true);
        } else {
            flagLines.append("9: логотип торговой точки не печатать;\n");
        }

        if (flags6[2] ) {
            // This bit is inverted: set means the cutter is off, so the toggle is selected only
            // when it is clear.
            flagLines.append("10: запрет обрезчика бумаги;\n");
        }
        else {
            flagLines.append("10: обрезчик бумаги включён;\n");
            this.paperCutterToggle.setSelected(true);
        }

        if (flags6[3]) {
            flagLines.append("11: режим печати чека служебного отчета;\n");
        }

        if (flags6[4]) {
            flagLines.append("12: принтер фискализирован;\n");
        }

        if (flags6[5]) {
            flagLines.append("13: аварийное завершение последней команды;\n");
        }

        if (flags6[6]) {
            flagLines.append("14: режим OnLine регистраций;\n");
        }

        StringBuilder dateLine;

        dateLine = new StringBuilder();
        int i = 0;
        while (true) {
            if (i >= 19) {
                // setText replaces the pane, so this must run first; every later line appends to
                // the trimmed text after a newline.
                this.statusPane.setText("серийный номер и дата производства: " + dateLine.toString());
                break;
            }


            // Each byte becomes one char as is, so only bytes 0..127 give the expected character.
            char c = (char) this.response[i + 7];

            dateLine.append(c);
            ++i;
        }

        dateLine = new StringBuilder();
        new Formatter(dateLine).format("дата регистрации: %02d/%02d/%02d", new Object[] {
            decodeBcd(this.response[26]),
            decodeBcd(this.response[27]),
            decodeBcd(this.response[28])
        });

        this.statusPane.setText(this.statusPane.getText().trim() + '\n' + dateLine.toString());

        dateLine = new StringBuilder();
        new Formatter(dateLine).format("время регистрации: %02d:%02d", new Object[] {
            decodeBcd(this.response[29]),
            decodeBcd(this.response[30]),
            decodeBcd(this.response[28])
        });

        this.statusPane.setText(this.statusPane.getText().trim() + '\n' + dateLine.toString());

        dateLine = new StringBuilder();
        int j = 0;
        while (true) {
            if (j >= 10) {
                this.statusPane.setText(this.statusPane.getText().trim() + '\n' + "фискальный номер: " + dateLine.toString());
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

            ByteBuffer attribute1 = ByteBuffer.allocate(this.response[41]);

            int l = 0;
            while (true) {
                if (l >= this.response[41]) {
                    this.statusPane.setText(this.statusPane.getText().trim() + '\n' + "атрибуты налогоплательщика:\n1: " + new String(attribute1.array(), "CP866"));
                    break;
                }

                attribute1.put(this.response[l + 41 + 1]);
                ++l;
            }


            // The next field starts after the length byte and its data, e.g. a length of 5 gives
            // pos2 = 47. Each field's offset depends on all earlier lengths, so they must be read
            // in this order.
            int pos2 = 41 + this.response[41] + 1;
            this.response[pos2] = (byte) parseBits6(this.response[pos2]);

            ByteBuffer attribute2 = ByteBuffer.allocate(this.response[pos2]);

            int m = 0;

            while (true) {
                if (m >= this.response[pos2]) {
                    this.statusPane.setText(this.statusPane.getText().trim() + '\n' + "2: " + new String(attribute2.array(), "CP866"));
                    break;
                }

                attribute2.put(this.response[m + pos2 + 1]);
                ++m;
            }

            int pos3 = pos2 + this.response[pos2] + 1;
            this.response[pos3] = (byte) parseBits6(this.response[pos3]);

            ByteBuffer attribute3 = ByteBuffer.allocate(this.response[pos3]);
            int n = 0;

            while (true) {
                if (n >= this.response[pos3]) {
                    this.statusPane.setText(this.statusPane.getText().trim() + '\n' + "3: " + new String(attribute3.array(), "CP866"));
                    break;
                }

                attribute3.put(this.response[n + pos3 + 1]);
                ++n;
            }

            int pos4 = pos3 + this.response[pos3] + 1;
            this.response[pos4] = (byte) parseBits6(this.response[pos4]);

            ByteBuffer taxNumber = ByteBuffer.allocate(this.response[pos4]);
            int i1 = 0;

            while (true) {
                if (i1 >= this.response[pos4]) {
                    this.statusPane.setText(this.statusPane.getText().trim() + '\n' + "налоговый номер : " + new String(taxNumber.array(), "CP866"));
                    break;
                }

                taxNumber.put(this.response[i1 + pos4 + 1]);
                ++i1;
            }

            // Five bytes follow the fourth field directly and are trimmed before comparison.
            int versionPos = pos4 + this.response[pos4] + 1;
            StringBuilder version = new StringBuilder();
            int j1 = 0;

            while (true) {
                if (j1 >= 5) {
                    this.deviceModel = version.toString().trim();
                    this.statusPane.setText(this.statusPane.getText().trim() + '\n' + "версия ПО ЭККР : " + this.deviceModel);
                    // Any model other than these five ends the process with status 10, before the
                    // panels, pay-type model or poller are set up. The comparison ignores case.
                    if (!this.deviceModel.equalsIgnoreCase("MG-07") && !this.deviceModel.equalsIgnoreCase("MG-08") && !this.deviceModel.equalsIgnoreCase("MG-09") && !this.deviceModel.equalsIgnoreCase("MG-91") && !this.deviceModel.equalsIgnoreCase("GP-09")) {
                        System.exit(10);
                    }

                    if (this.deviceModel.equalsIgnoreCase("MG-07")) {
                        this.tapePanel.setVisible(false);

                        this.tape707Panel.setVisible(true);
                    } else {
                        this.tape707Panel.setVisible(false);

                        this.tapePanel.setVisible(true);
                    }
                    break;
                }

                char c = (char) this.response[j1 + versionPos];
                version.append(c);
                ++j1;
            }
        } catch (UnsupportedEncodingException e) {
            System.out.println("ошибка обработки статуса = " + e.getMessage());
        }
         this.statusPane.setText(this.statusPane.getText().trim() + '\n' + "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + '\n' + flagLines.toString().trim() + '\n' + "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + '\n');

        // loadingPayTypes marks the pay-type model as being filled. The ten empty entries reserve
        // indexes 0..9 for loadPayTypeName to replace one by one.
        this.loadingPayTypes = true;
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
    private static int decodeBcd(byte value) {
        // The low nibble gives units and the high nibble tens, e.g. 0x59 gives 59. Nibbles are not
        // checked, so 0x1A gives 20.
        return (value & 0xF) + 10 * ((value & 0xF0) >> 4);
    }

    private static int toUnsignedShort(byte lo, byte hi) {
        // Little-endian pair masked to 0..65535, e.g. lo 0x34 and hi 0x12 give 4660.
        return (hi & 0xFF) << 8 | lo & 0xFF;
    }

    // значение младших 6 бит
    private static int parseBits6(byte value) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0;; i++) {
            if (i >= 6) {
                // Bits were appended from bit 0 upward, but parseInt expects the most significant
                // bit first.
                sb.reverse();
                return Integer.parseInt(sb.toString(), 2);
            }
            if ((value >> i & 0x1) != 0) {
                sb.append('1');
            }
            else {
                sb.append('0');
            }
        }
    }

    private void showMessage(String message) {
        this.upperConsoleArea.setText(message);
    }

    final void clearOutputs() {
        upperConsoleArea.setText("");
        lowerConsoleArea.setText("");
    }
    /**
     * arr[i] holds bit i; sign extension from >> never reaches bits 0..7.
     */
    private static boolean[] toBitFlags(byte value) {
        boolean[] arr = new boolean[8];
        for (int i = 0; ; i++) {
            if (i >= 8) {
                return arr;
            }
            arr[i] = ((value >> i & 0x1) != 0);
        }
    }

    static void pauseBriefly() {
        try {
            // An interrupt ends the pause early and is otherwise ignored.
            Thread.sleep(500);
        } catch (InterruptedException ie) {
        }
    }

    @Override
    public void TimeoutResponce() {
        clearOutputs();
        // Port controls are re-enabled only when the port actually closes; the error text is shown
        // either way.
        if (AppInto.driver.closePort()) {
            this.portCombo.setEnabled(true);
            this.connectButton.setEnabled(true);
        }
        showMessage("ОШИБКА ПОДКЛЮЧЕНИЯ К РЕГИСТРАТОРУ. \n"
                + "Возможные причины: \n"
                + "1. ошибочно выбран порт подключения регистратора; \n"
                + "2. ошибочно установлены параметры порта.");
    }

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
            this.tapeNumberField.setText(String.valueOf(passCounter));

            if (passCounter > 0) //проверяем на норм. значение
                {
                this.clearOutputs();
                AppInto.driver.SendCommand(this.commandBuilder.readJournalPacket(passCounter,standardTapeFontCheck.isSelected()));
            }
        }
        System.out.println("ModemPar " + "код ответа=" + commandResult + "; размер ответа = " + len);
        this.commandCode = 0x00;
    }

    private void showNetworkSettings() {
        byte[] record = new byte[472];
        // Shorter responses leave every field untouched, but modemStatusArea and commandCode are still
        // cleared.
        if (this.response.length >= 8 + 472) {
            System.arraycopy(this.response, 8, record, 0, 472);

            NetworkSettings settings = new NetworkSettings(record);


            // адрес 1.1.1.1 означает DHCP
            if (settings.gatewayAddress().equalsIgnoreCase("1.1.1.1")) {
                this.ipAddressField.setText("");
                this.ipAddressField.setEnabled(false);
                this.gatewayField.setText("");
                this.gatewayField.setEnabled(false);
                this.netmaskField.setText("");
                this.netmaskField.setEnabled(false);

                this.dhcpButton.setSelected(true);
            } else {
                settings.text.setLength(0);
                settings.text.trimToSize();
                // Masking prints 0..255 per byte, e.g. 0xC0 as 192, not -64.
                settings.text.append(settings.data[settings.offset] & 0xff).append('.');
                settings.text.append(settings.data[settings.offset + 1] & 0xff).append('.');
                settings.text.append(settings.data[settings.offset + 2] & 0xff).append('.');
                settings.text.append(settings.data[settings.offset + 3] & 0xff);
                this.ipAddressField.setText(settings.text.toString());

                settings.text.setLength(0);
                settings.text.trimToSize();
                settings.text.append(settings.data[settings.offset + 4] & 0xff).append('.');
                settings.text.append(settings.data[settings.offset + 5] & 0xff).append('.');
                settings.text.append(settings.data[settings.offset + 6] & 0xff).append('.');
                settings.text.append(settings.data[settings.offset + 7] & 0xff);
                this.netmaskField.setText(settings.text.toString());

                this.gatewayField.setText(settings.gatewayAddress());
            }
            // The DPS address comes from offsets 408..411 in both the DHCP and static cases.
            settings.text.setLength(0);
            settings.text.trimToSize();
            settings.text.append(settings.data[settings.offset + 408] & 0xff).append('.');
            settings.text.append(settings.data[settings.offset + 409] & 0xff).append('.');
            settings.text.append(settings.data[settings.offset + 410] & 0xff).append('.');
            settings.text.append(settings.data[settings.offset + 411] & 0xff);
            this.dpsAddressField.setText(settings.text.toString());

            // This value is big-endian (high byte at 412), unlike toUnsignedShort, e.g. 0x1F 0x90
            // gives 8080.
            this.dpsPortField.setText(String.valueOf((settings.data[settings.offset + 412] & 0xff) << 8 | settings.data[settings.offset + 413] & 0xff));
        }

        this.commandCode = 0x00;
        this.modemStatusArea.setText("");
    }
    // загрузка названия вида оплаты в модель списка
    private void loadPayTypeName() {
        byte length = this.response[5];
        // A length of 0, or a byte of 0x80 or above (negative as a byte), leaves paymentNameField
        // unchanged, so the previous name goes into this slot.
        if (length <= 0) {
        } else {
            ByteBuffer name = ByteBuffer.allocate(length);

            for (int i = 0;; i++) {
                if (i >= this.response[5]) {
                    break;
                }
                name.put(this.response[i + 6]);
            }


            try {
                this.paymentNameField.setText(new String(name.array(), "CP866"));
            } catch (UnsupportedEncodingException e) {
            }


        }
        // Index 9 is the last placeholder, so only then is the model attached, loadingPayTypes
        // cleared and entry 3 selected.
        if (this.loadingPayTypes ) {//если модель ещё наполняется
            this.payTypeModel.removeElementAt(this.payTypeIndex);
            this.payTypeModel.insertElementAt(this.paymentNameField.getText().trim(), this.payTypeIndex);
            if ( this.payTypeIndex == 9 ) {
                this.paymentTypeCombo.setModel(this.payTypeModel);
                this.loadingPayTypes = false;
                this.paymentTypeCombo.setSelectedIndex(3);
                this.upperConsoleArea.setText("Загрузка видов оплат завершена.");
            }
        }
    }

    // four 0xFF bytes mean "no value" and read as 0
    private int readLittleEndianInt(int pos) {
        if (response[pos + 3] == (byte) 0xFF && response[pos + 2] == (byte) 0xFF && response[pos + 1] == (byte) 0xFF && response[pos] == (byte) 0xFF) {
            return 0;
        }
        // Bytes 0x10, 0x27, 0x00, 0x00 at pos..pos+3 give 0x2710 = 10000. A real value of -1
        // cannot be told apart from "no value" and also reads as 0. pos+3 must be inside response.
        return (response[pos + 3] & 0xFF) << 24 | (response[pos + 2] & 0xFF) << 16 | (response[pos + 1] & 0xFF) << 8 | (response[pos] & 0xFF);
    }

    // four 0xFF bytes mean "no value" and read as 0
    private int readBigEndianInt(int pos) {
        if (response[pos + 3] == (byte) 0xFF && response[pos + 2] == (byte) 0xFF && response[pos + 1] == (byte) 0xFF && response[pos] == (byte) 0xFF) {
            return 0;
        }
        // Same bytes in reverse order: 0x00, 0x00, 0x27, 0x10 at pos..pos+3 give 10000.
        return (response[pos] & 0xFF) << 24 | (response[pos + 1] & 0xFF) << 16 | (response[pos + 2] & 0xFF) << 8 | (response[pos + 3] & 0xFF);
    }

    /**
     * Highlights only the first occurrence of text, yellow when error is true and green otherwise.
     * text must occur in modemStatusArea: if it is absent, start is -1, and setCaretPosition(-1)
     * throws after the BadLocationException is logged.
     */
    private void highlightText(String text, boolean error) {
        int start = modemStatusArea.getText().indexOf(text);

        try {
            if (error) {
                // The span length comes from the trimmed text, so trailing whitespace is left
                // unhighlighted.
                modemStatusArea.getHighlighter().addHighlight(start, start + text.trim().length(), new DefaultHighlighter.DefaultHighlightPainter(Color.yellow));
            } else {
                modemStatusArea.getHighlighter().addHighlight(start, start + text.trim().length(), new DefaultHighlighter.DefaultHighlightPainter(Color.GREEN));
            }
        } catch (BadLocationException ex) {
            java.util.logging.Logger.getLogger(MainWindow.class.getName()).log(Level.SEVERE, null, ex);
        }

        modemStatusArea.setCaretPosition(start);

    }

    @Override
    public void setExtendedMode(boolean mode) {
        // false leaves everything as it is; nothing is disabled or hidden here.
        if (mode) {
            setEnabledRecursive(salePanel, true);
            setEnabledRecursive(discountsPanel, true);
            setDateButton.setEnabled(true);
            setEnabledRecursive(paperPanel, true);
            setTimeButton.setEnabled(true);
            setEnabledRecursive(programmingTab, true);
            setEnabledRecursive(fontPanel, true);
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
            try (FileInputStream in = new FileInputStream(fileKey)) {
                props.load(in);
            }
            SubstanceLookAndFeel.setSkin(props.getProperty("skinClassName"));

        } catch (UnsupportedLookAndFeelException | IOException ex) {
        }
    }

    @Override
    public void ProgressLogo(String msg) {
        upperConsoleArea.setText(msg);
    }

    private void updateRangeField() {
        // Both bounds are 16-bit little-endian values from bytes 5–6 and 7–8.
        int first = (response[6] & 0xFF) << 8 | (response[5] & 0xFF);
        int last = (response[8] & 0xFF) << 8 | (response[7] & 0xFF);

        if (first == last) {
            tape707RangeField.setText(String.valueOf(first));
            return;
        }

        // The range is inclusive, with a trailing ';'. For example, first 3 and last 5 give
        // "3;4;5;". When first > last, the field keeps its old text.
        if (first < last) {
            StringBuilder sb = new StringBuilder();
            for (int i = first; i < last + 1; i++) {
                sb.append(i).append(';');
            }
            tape707RangeField.setText(sb.toString());
            return;
        }
    }

    private void showDayReport() {

        // The reply must reach the last byte its layout reads: index 20 for tag 0, 132 for the
        // MG-07 layout and 160 for the default one.
        if (response.length <= (reportTag == 0 ? 20 : "MG-07".equals(deviceModel) ? 132 : 160)) {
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
                String check_qty = String.valueOf(decodeBcd(response[5])*10 +decodeBcd(response[6])) ;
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
                
                check_qty = String.valueOf(decodeBcd(response[69])*10 +decodeBcd(response[70])) ;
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
            dayReportDialog.setСчетчикЧековПродаж(String.valueOf((response[6] & 0xFF) << 8 | (response[5] & 0xFF)));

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
            // Ten sales payment-form totals at bytes 31..70. Their labels are paymentTypeCombo
            // items 0–9 in order, so the combo order must match the device's field order.
            dayReportDialog.setСчетчикиПродажПоФормамОплат(paymentTypeCombo.getModel().getElementAt(0) + " = " + nf.format(price / 100.0));

            price = (response[38] & 0xFF) << 24 | (response[37] & 0xFF) << 16 | (response[36] & 0xFF) << 8 | (response[35] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоФормамОплат(paymentTypeCombo.getModel().getElementAt(1) + " = " + nf.format(price / 100.0));

            price = (response[42] & 0xFF) << 24 | (response[41] & 0xFF) << 16 | (response[40] & 0xFF) << 8 | (response[39] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоФормамОплат(paymentTypeCombo.getModel().getElementAt(2) + " = " + nf.format(price / 100.0));

            price = (response[46] & 0xFF) << 24 | (response[45] & 0xFF) << 16 | (response[44] & 0xFF) << 8 | (response[43] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоФормамОплат(paymentTypeCombo.getModel().getElementAt(3) + " = " + nf.format(price / 100.0));

            price = (response[50] & 0xFF) << 24 | (response[49] & 0xFF) << 16 | (response[48] & 0xFF) << 8 | (response[47] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоФормамОплат(paymentTypeCombo.getModel().getElementAt(4) + " = " + nf.format(price / 100.0));

            price = (response[54] & 0xFF) << 24 | (response[53] & 0xFF) << 16 | (response[52] & 0xFF) << 8 | (response[51] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоФормамОплат(paymentTypeCombo.getModel().getElementAt(5) + " = " + nf.format(price / 100.0));

            price = (response[58] & 0xFF) << 24 | (response[57] & 0xFF) << 16 | (response[56] & 0xFF) << 8 | (response[55] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоФормамОплат(paymentTypeCombo.getModel().getElementAt(6) + " = " + nf.format(price / 100.0));

            price = (response[62] & 0xFF) << 24 | (response[61] & 0xFF) << 16 | (response[60] & 0xFF) << 8 | (response[59] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоФормамОплат(paymentTypeCombo.getModel().getElementAt(7) + " = " + nf.format(price / 100.0));

            price = (response[66] & 0xFF) << 24 | (response[65] & 0xFF) << 16 | (response[64] & 0xFF) << 8 | (response[63] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоФормамОплат(paymentTypeCombo.getModel().getElementAt(8) + " = " + nf.format(price / 100.0));

            price = (response[70] & 0xFF) << 24 | (response[69] & 0xFF) << 16 | (response[68] & 0xFF) << 8 | (response[67] & 0xFF);
            dayReportDialog.setСчетчикиПродажПоФормамОплат(paymentTypeCombo.getModel().getElementAt(9) + " = " + nf.format(price / 100.0));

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
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(paymentTypeCombo.getModel().getElementAt(0) + " = " + nf.format(price / 100.0));

            price = (response[116] & 0xFF) << 24 | (response[115] & 0xFF) << 16 | (response[114] & 0xFF) << 8 | (response[113] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(paymentTypeCombo.getModel().getElementAt(1) + " = " + nf.format(price / 100.0));

            price = (response[120] & 0xFF) << 24 | (response[119] & 0xFF) << 16 | (response[118] & 0xFF) << 8 | (response[117] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(paymentTypeCombo.getModel().getElementAt(2) + " = " + nf.format(price / 100.0));

            price = (response[124] & 0xFF) << 24 | (response[123] & 0xFF) << 16 | (response[122] & 0xFF) << 8 | (response[121] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(paymentTypeCombo.getModel().getElementAt(3) + " = " + nf.format(price / 100.0));

            price = (response[128] & 0xFF) << 24 | (response[127] & 0xFF) << 16 | (response[126] & 0xFF) << 8 | (response[125] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(paymentTypeCombo.getModel().getElementAt(4) + " = " + nf.format(price / 100.0));

            price = (response[132] & 0xFF) << 24 | (response[131] & 0xFF) << 16 | (response[130] & 0xFF) << 8 | (response[129] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(paymentTypeCombo.getModel().getElementAt(5) + " = " + nf.format(price / 100.0));

            price = (response[136] & 0xFF) << 24 | (response[135] & 0xFF) << 16 | (response[134] & 0xFF) << 8 | (response[133] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(paymentTypeCombo.getModel().getElementAt(6) + " = " + nf.format(price / 100.0));

            price = (response[140] & 0xFF) << 24 | (response[139] & 0xFF) << 16 | (response[138] & 0xFF) << 8 | (response[137] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(paymentTypeCombo.getModel().getElementAt(7) + " = " + nf.format(price / 100.0));

            price = (response[144] & 0xFF) << 24 | (response[143] & 0xFF) << 16 | (response[142] & 0xFF) << 8 | (response[141] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(paymentTypeCombo.getModel().getElementAt(8) + " = " + nf.format(price / 100.0));

            price = (response[148] & 0xFF) << 24 | (response[147] & 0xFF) << 16 | (response[146] & 0xFF) << 8 | (response[145] & 0xFF);
            dayReportDialog.setСчетчикиВыплатПоФормамОплат(paymentTypeCombo.getModel().getElementAt(9) + " = " + nf.format(price / 100.0));

            // The daily sales markup, discount and service deposit sit at 71..82, between the
            // sales and payout blocks. They are read here rather than in byte order.
            price = (response[74] & 0xFF) << 24 | (response[73] & 0xFF) << 16 | (response[72] & 0xFF) << 8 | (response[71] & 0xFF);
            dayReportDialog.setДневнаяНаценкаПоПродажам(nf.format(price / 100.0));

            price = (response[78] & 0xFF) << 24 | (response[77] & 0xFF) << 16 | (response[76] & 0xFF) << 8 | (response[75] & 0xFF);
            dayReportDialog.setДневнаяСкидкаПоПродажам(nf.format(price / 100.0));

            price = (response[82] & 0xFF) << 24 | (response[81] & 0xFF) << 16 | (response[80] & 0xFF) << 8 | (response[79] & 0xFF);
            dayReportDialog.setДневнаяСуммаСлужебногоВноса(nf.format(price / 100.0));

            // 16-bit little-endian payout receipt count from bytes 83–84.
            dayReportDialog.setСчетчикЧековВыплат(String.valueOf((response[84] & 0xFF) << 8 | (response[83] & 0xFF)));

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
            dayReportDialog.setТекущийНомерZОтчета(String.valueOf(decodeBcd(response[5])*10 + decodeBcd(response[6])));

            // Sales and payout receipt counts are 16-bit little-endian at 7–8 and 9–10.
            dayReportDialog.setСчетчикЧековПродаж_Таг0(String.valueOf((response[8] & 0xFF) << 8
                    | (response[7] & 0xFF)));

            dayReportDialog.setСчетчикЧековВыплат_Таг0(String.valueOf((response[10] & 0xFF) << 8
                    | (response[9] & 0xFF)));

            StringBuilder sb = new StringBuilder();
            // The shift end date is built from bytes 11, 12 and 13 in that order and joined with
            // '/'.
            sb.append(decodeBcd(response[11])).append('/')
              .append(decodeBcd(response[12])).append('/')
              .append(decodeBcd(response[13]));
            dayReportDialog.setДатаКонцаСмены(sb.toString());

            sb = new StringBuilder();
            // The shift end time is built from bytes 14 and 15 and joined with ':'.
            sb.append(decodeBcd(response[14])).append(':')
              .append(decodeBcd(response[15]));
            dayReportDialog.setВремяКонцаСмены(sb.toString());

            sb = new StringBuilder();
            sb.append(decodeBcd(response[16])).append('/')
              .append(decodeBcd(response[17])).append('/')
              .append(decodeBcd(response[18]));
            dayReportDialog.setДатаПоследнегоДневногоОтчета(sb.toString());

            // 16-bit little-endian article count from bytes 19–20.
            dayReportDialog.setСчетчикАртикулов(String.valueOf((response[20] & 0xFF) << 8
                    | (response[19] & 0xFF)));

            // Queued only after every tag-0 field is set, and only in this branch. The -1 layout
            // returns without it.
            EventQueue.invokeLater(new DayReportTask(this));
        }
    }

	// Amounts in the response are 4-byte little-endian values in kopecks.
	private void showCheckData() {

		// Responses that end before the last amount read, index 44 for MG-07 and 68 for the others,
		// are reported as an error before any amount is decoded.
		if (response.length <= ("MG-07".equals(deviceModel) ? 44 : 68)) {
			showMessage("Ошибка ответа на запрос.");
			return;
		}

		double price;
		DecimalFormat decimalFormat = new DecimalFormat("#0.00");
		// Rounding up keeps a quotient such as 12345 / 100 at 123.45 even if the double lands just
		// below it.
		decimalFormat.setRoundingMode(RoundingMode.UP);
		StringBuilder sb = new StringBuilder();
		
		sb.append("<html><body>");
		
		sb.append("<font size=\"5\" color=\"red\" face=\"Consolas\">Оборот по нал.ставкам<br>");
		// Each amount is four bytes, lowest byte first. For example, bytes 5..8 = 0x39 0x30 0x00
		// 0x00 give 0x3039 = 12345 kopecks, shown as "123.45". A top byte of 0x80 or more makes
		// the int negative before it widens to double.
		price = ((response[8] & 0xFF) << 24) | ((response[7] & 0xFF) << 16) |
				((response[6] & 0xFF) << 8) | (response[5] & 0xFF);
		sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">Ставка \"А\" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
		price = ((response[12] & 0xFF) << 24) | ((response[11] & 0xFF) << 16) |
				((response[10] & 0xFF) << 8) | (response[9] & 0xFF);
		sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">Ставка \"Б\" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
		price = ((response[16] & 0xFF) << 24) | ((response[15] & 0xFF) << 16) |
				((response[14] & 0xFF) << 8) | (response[13] & 0xFF);
		sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">Ставка \"В\" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
		price = ((response[20] & 0xFF) << 24) | ((response[19] & 0xFF) << 16) |
				((response[18] & 0xFF) << 8) | (response[17] & 0xFF);
		sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">Ставка \"Г\" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
		price = ((response[24] & 0xFF) << 24) | ((response[23] & 0xFF) << 16) |
				((response[22] & 0xFF) << 8) | (response[21] & 0xFF);
		sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">Ставка \"Д\" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
		price = ((response[28] & 0xFF) << 24) | ((response[27] & 0xFF) << 16) |
				((response[26] & 0xFF) << 8) | (response[25] & 0xFF);
		sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">Ставка \"Е\" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
		
		sb.append("<font size=\"5\" color=\"red\" face=\"Consolas\">Оборот по формам оплат<br>");
		// The MG-07 branch reads four payment-form totals from bytes 29 to 44; every other model
		// reads ten, from bytes 29 to 68. Labels come from the pay-type combo box by the same
		// index.
		if ("MG-07".equals(deviceModel)) {
			price = ((response[32] & 0xFF) << 24) | ((response[31] & 0xFF) << 16) |
					((response[30] & 0xFF) << 8) | (response[29] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(paymentTypeCombo.getModel().getElementAt(0)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[36] & 0xFF) << 24) | ((response[35] & 0xFF) << 16) |
					((response[34] & 0xFF) << 8) | (response[33] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(paymentTypeCombo.getModel().getElementAt(1)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[40] & 0xFF) << 24) | ((response[39] & 0xFF) << 16) |
					((response[38] & 0xFF) << 8) | (response[37] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(paymentTypeCombo.getModel().getElementAt(2)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[44] & 0xFF) << 24) | ((response[43] & 0xFF) << 16) |
					((response[42] & 0xFF) << 8) | (response[41] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(paymentTypeCombo.getModel().getElementAt(3)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
		} else {
			price = ((response[32] & 0xFF) << 24) | ((response[31] & 0xFF) << 16) |
					((response[30] & 0xFF) << 8) | (response[29] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(paymentTypeCombo.getModel().getElementAt(0)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[36] & 0xFF) << 24) | ((response[35] & 0xFF) << 16) |
					((response[34] & 0xFF) << 8) | (response[33] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(paymentTypeCombo.getModel().getElementAt(1)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[40] & 0xFF) << 24) | ((response[39] & 0xFF) << 16) |
					((response[38] & 0xFF) << 8) | (response[37] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(paymentTypeCombo.getModel().getElementAt(2)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[44] & 0xFF) << 24) | ((response[43] & 0xFF) << 16) |
					((response[42] & 0xFF) << 8) | (response[41] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(paymentTypeCombo.getModel().getElementAt(3)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[48] & 0xFF) << 24) | ((response[47] & 0xFF) << 16) |
					((response[46] & 0xFF) << 8) | (response[45] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(paymentTypeCombo.getModel().getElementAt(4)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[52] & 0xFF) << 24) | ((response[51] & 0xFF) << 16) |
					((response[50] & 0xFF) << 8) | (response[49] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(paymentTypeCombo.getModel().getElementAt(5)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[56] & 0xFF) << 24) | ((response[55] & 0xFF) << 16) |
					((response[54] & 0xFF) << 8) | (response[53] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(paymentTypeCombo.getModel().getElementAt(6)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[60] & 0xFF) << 24) | ((response[59] & 0xFF) << 16) |
					((response[58] & 0xFF) << 8) | (response[57] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(paymentTypeCombo.getModel().getElementAt(7)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[64] & 0xFF) << 24) | ((response[63] & 0xFF) << 16) |
					((response[62] & 0xFF) << 8) | (response[61] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(paymentTypeCombo.getModel().getElementAt(8)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[68] & 0xFF) << 24) | ((response[67] & 0xFF) << 16) |
					((response[66] & 0xFF) << 8) | (response[65] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(paymentTypeCombo.getModel().getElementAt(9)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
		}

        JOptionPane.showMessageDialog(this, sb.toString(), "Данные текущего чека", JOptionPane.INFORMATION_MESSAGE);
	}

	// Baud rate index: 0 = 9600, 1 = 19200, 2 = 38400.
	static void connect(MainWindow window) {
		window.clearOutputs();
		// Index 0 covers "9600" and any text that matches neither other rate.
		int baudIndex = 0;
		if (((String) window.baudRateCombo.getSelectedItem()).equalsIgnoreCase("19200")) {
			baudIndex = 1;
		} else if (((String) window.baudRateCombo.getSelectedItem()).equalsIgnoreCase("38400")) {
			baudIndex = 2;
		}
		// Port and connect controls stay locked only while the port is open, and a status request
		// follows each successful open.
		if (AppInto.driver.openPort((String) window.portCombo.getSelectedItem(), baudIndex, window)) {
			window.portCombo.setEnabled(false);
			window.connectButton.setEnabled(false);
			// The status request goes out immediately after opening, at the chosen rate.
			AppInto.driver.SendCommand(window.commandBuilder.statusCommand());
		}
	}

	/**
	 * Port and connect controls are re-enabled only if the port actually closes.
	 */
	static void disconnect(MainWindow window) {
		window.clearOutputs();
		if (AppInto.driver.closePort()) {
			window.portCombo.setEnabled(true);
			window.connectButton.setEnabled(true);
		}
	}

	// Tells the device the new baud rate, then reopens the port with it.
	static void changeBaudRate(MainWindow window) {
		// The baud command goes out at the current rate, so the port is closed only after
		// pauseBriefly returns and then reopened at the new rate. If no item matches, no command
		// is sent, but the port is still reopened at index 0.
		window.clearOutputs();
		if (((String) window.baudRateCombo.getSelectedItem()).equalsIgnoreCase("9600")) {
			AppInto.driver.SendCommand(window.commandBuilder.baudRateCommand(0));
		} else if (((String) window.baudRateCombo.getSelectedItem()).equalsIgnoreCase("19200")) {
			AppInto.driver.SendCommand(window.commandBuilder.baudRateCommand(1));
		} else if (((String) window.baudRateCombo.getSelectedItem()).equalsIgnoreCase("38400")) {
			AppInto.driver.SendCommand(window.commandBuilder.baudRateCommand(2));
		}
		pauseBriefly();
		if (AppInto.driver.closePort()) {
			window.portCombo.setEnabled(true);
			window.connectButton.setEnabled(true);
		}
		int baudIndex = 0;
		if (((String) window.baudRateCombo.getSelectedItem()).equalsIgnoreCase("19200")) {
			baudIndex = 1;
		} else if (((String) window.baudRateCombo.getSelectedItem()).equalsIgnoreCase("38400")) {
			baudIndex = 2;
		}
		if (AppInto.driver.openPort((String) window.portCombo.getSelectedItem(), baudIndex, window)) {
			window.portCombo.setEnabled(false);
			window.connectButton.setEnabled(false);
			AppInto.driver.SendCommand(window.commandBuilder.statusCommand());
		}
	}

	static void requestStatus(MainWindow window) {
		window.clearOutputs();
		AppInto.driver.SendCommand(window.commandBuilder.statusCommand());
	}

	static void showPasswordDialog(MainWindow window) {
		PasswordEnter enter = new PasswordEnter(window, false, window);
		enter.setLocationRelativeTo(window);
		new PasswordDialogThread(enter).start();
	}

	static void printXReport(MainWindow window) {
		window.clearOutputs();
		CommandBuilder builder = window.commandBuilder;
		// Frame layout is sequence, command code, then two zero bytes. nextSequence must run
		// before sequence is read so each frame carries a fresh number.
		byte[] command = new byte[4];
		builder.nextSequence();
		command[0] = (byte) builder.sequence;
		command[1] = 9;
		command[2] = 0;
		command[3] = 0;
		AppInto.driver.SendCommand(command);
	}

	static void printZReport(MainWindow window) {
		window.clearOutputs();
		CommandBuilder builder = window.commandBuilder;
		byte[] command = new byte[4];
		builder.nextSequence();
		command[0] = (byte) builder.sequence;
		command[1] = 8;
		command[2] = 0;
		command[3] = 0;
		AppInto.driver.SendCommand(command);
	}

	// Article range "xxxxxx-xxxxxx"; "0-0" sends the request without a range.
	static void requestLongArticleRange(MainWindow window) {
		window.clearOutputs();
		// Only the first two '-'-separated tokens are read, so any further tokens are ignored.
		StringTokenizer tokenizer = new StringTokenizer(window.articleRangeField.getText().trim(), "-");
		try {
			int from = Integer.parseInt(tokenizer.nextToken());
			int to = Integer.parseInt(tokenizer.nextToken());
			// Any pair that parses to zero, such as "00-000", counts as "0-0" and sends the 4-byte
			// frame with no range.
			if (from == 0 && to == 0) {
				CommandBuilder builder = window.commandBuilder;
				ByteBuffer buffer = ByteBuffer.allocate(4);
				builder.nextSequence();
				buffer.put((byte) builder.sequence);
				buffer.put((byte) 10);
				buffer.put((byte) 0);
				buffer.put((byte) 0);
				AppInto.driver.SendCommand(buffer.array());
				return;
			}
			CommandBuilder builder = window.commandBuilder;
			// 16 bytes = 4 header bytes + 6 for the start article + 6 for the end article. array()
			// returns the whole backing array, so flip does not change what is sent.
			ByteBuffer buffer = ByteBuffer.allocate(16);
			builder.nextSequence();
			buffer.put((byte) builder.sequence);
			buffer.put((byte) 10);
			buffer.put(new byte[]{0, 0});
			buffer.put(CommandBuilder.toSixBytes(from));
			buffer.put(CommandBuilder.toSixBytes(to));
			buffer.flip();
			AppInto.driver.SendCommand(buffer.array());
		} catch (NumberFormatException | NoSuchElementException e) {
			window.showMessage("в это поле нужно ввести предел артикулов в формате хххххх-хххххх, где \"х\" - любая цифра");
		}
	}

	// Checks every report line against the allowed width, then sends the lines;
	// lines starting with '~' have a shorter limit.
	static void printServiceReport(MainWindow window) {
		boolean tooLong = false;
		StringBuilder builder = new StringBuilder();
		int lineNumber = 1;
		// StringTokenizer skips empty lines, so the line numbers reported count non-empty lines
		// only.
		StringTokenizer tokenizer = new StringTokenizer(window.serviceReportArea.getText(), "\n");
		while (tokenizer.hasMoreElements()) {
			String line = (String) tokenizer.nextElement();
			// A line starting with '~' has the 17-character limit, whatever width is
			// selected. Other lines allow 38 characters in wide mode or with neither radio
			// selected, and 32 in narrow mode. Length is measured before trimming.
			if (line.startsWith("~")) {
				if (line.length() > 17 && window.widePaperRadio.isSelected() || line.length() > 17 && window.narrowPaperRadio.isSelected()) {
					if (!tooLong) {
						builder.append(lineNumber);
					} else {
						builder.append("," + lineNumber);
					}
					window.highlightInServiceReport(line);
					tooLong = true;
				} else if (line.length() > 17) {
					if (!tooLong) {
						builder.append(lineNumber);
					} else {
						builder.append("," + lineNumber);
					}
					window.highlightInServiceReport(line);
					tooLong = true;
				}
			} else if (line.length() > 38 && window.widePaperRadio.isSelected() || line.length() > 32 && window.narrowPaperRadio.isSelected()) {
				if (!tooLong) {
					builder.append(lineNumber);
				} else {
					builder.append("," + lineNumber);
				}
				window.highlightInServiceReport(line);
				tooLong = true;
			} else if (line.length() > 38) {
				if (!tooLong) {
					builder.append(lineNumber);
				} else {
					builder.append("," + lineNumber);
				}
				window.highlightInServiceReport(line);
				tooLong = true;
			}
			lineNumber++;
		}
		// Offending lines are listed comma-separated, e.g. "3,7", and nothing is sent if any line
		// is too long.
		if (tooLong) {
			window.showMessage("Длина строки № " + builder.toString()
					+ " в служебном отчете превышает допустимый предел.\nСледует исправить строку отчета и повторить печать снова.");
			return;
		}
		// Highlights are cleared only after every line passes, so a failed check leaves the long
		// lines marked.
		window.serviceReportArea.getHighlighter().removeAllHighlights();
		StringTokenizer lines = new StringTokenizer(window.serviceReportArea.getText(), "\n");
		window.clearOutputs();
		while (lines.hasMoreElements()) {
			String line = (String) lines.nextElement();
			if (line.startsWith("~")) {
				// substring(1) drops the leading '~'.
				AppInto.driver.SendCommand(window.commandBuilder.markedLineCommand(line.substring(1).trim()));
				continue;
			}
			AppInto.driver.SendCommand(window.commandBuilder.lineCommand(line.trim()));
		}
		window.clearOutputs();
		CommandBuilder commandBuilder = window.commandBuilder;
		// The report ends with a 3-byte frame: sequence, code 40 and 0xFF.
		ByteBuffer buffer = ByteBuffer.allocate(3);
		commandBuilder.nextSequence();
		buffer.put((byte) commandBuilder.sequence);
		buffer.put((byte) CommandBuilder.SERVICE_LINE);
		buffer.put((byte) -1);
		buffer.flip();
		AppInto.driver.SendCommand(buffer.array());
	}

	// Article range "xxxx-xxxx".
	static void requestShortArticleRange(MainWindow window) {
		window.clearOutputs();
		StringTokenizer tokenizer = new StringTokenizer(window.articleRangeField.getText().trim(), "-");
		try {
			int from = Integer.parseInt(tokenizer.nextToken());
			int to = Integer.parseInt(tokenizer.nextToken());
			CommandBuilder builder = window.commandBuilder;
			// 8 bytes = 4 header bytes + 2 for each article number; unlike the long form, there is
			// no "0-0" case.
			ByteBuffer buffer = ByteBuffer.allocate(8);
			builder.nextSequence();
			buffer.put((byte) builder.sequence);
			buffer.put((byte) 31);
			buffer.put((byte) 0);
			buffer.put((byte) 0);
			buffer.put(CommandBuilder.toTwoBytes(from));
			buffer.put(CommandBuilder.toTwoBytes(to));
			AppInto.driver.SendCommand(buffer.array());
		} catch (NumberFormatException | NoSuchElementException e) {
			window.showMessage("в это поле нужно ввести предел артикулов в формате хххх-хххх, где \"х\" - любая цифра");
		}
	}

    // The field holds either one packet number or a range written as "from-to".
    static void readJournalPackets(MainWindow window) {
        String text = window.tapeNumberField.getText();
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
            window.showMessage("\u0432 \u044d\u0442\u043e \u043f\u043e\u043b\u0435 \u043d\u0443\u0436\u043d\u043e \u0432\u0432\u0435\u0441\u0442\u0438 \u043d\u0430\u0431\u043e\u0440 \u043d\u043e\u043c\u0435\u0440\u043e\u0432 \u043f\u0430\u043a\u0435\u0442\u043e\u0432\n\u0432 \u0444\u043e\u0440\u043c\u0430\u0442\u0435 \u0445\u0445\u0445\u0445-\u0445\u0445\u0445\u0445, \u0433\u0434\u0435 \"\u0445\" - \u043b\u044e\u0431\u0430\u044f \u0446\u0438\u0444\u0440\u0430,\n\u043b\u0438\u0431\u043e \u043e\u0434\u043d\u043e \u0447\u0438\u0441\u043b\u043e \u043d\u043e\u043c\u0435\u0440\u0430 \u043f\u0430\u043a\u0435\u0442\u0430 \u041a\u041b\u042d\u0424.");
        }
        // A single number leaves to at 0, so "42" sends one request for packet 42. A range like
        // "5-9" sends five requests, 5 through 9. A range whose end is not above its start, or
        // "0", sends nothing.
        if (from > to && to == 0) {
            AppInto.driver.SendCommand(window.commandBuilder.readJournalPacket(from, window.standardTapeFontCheck.isSelected()));
            return;
        }
        if (to > from && to != 0) {
            for (int packet = from; packet <= to; packet++) {
                AppInto.driver.SendCommand(window.commandBuilder.readJournalPacket(packet, window.standardTapeFontCheck.isSelected()));
            }
        }
    }

    static void selectTapeReport(MainWindow window) {
        window.tapeDocumentType = 0;
    }

    static void selectTapePayout(MainWindow window) {
        window.tapeDocumentType = 2;
    }

    static void selectTapeFiscalReceipt(MainWindow window) {
        window.tapeDocumentType = 1;
    }

    static void sendRangeRequest(MainWindow window) {
        // Only MG-07 is skipped; deviceModel must be set before this runs, since a null model
        // throws NullPointerException here.
        if (!window.deviceModel.equalsIgnoreCase("MG-07")) {
            window.tapeNumberField.setText("0");
            // commandCode and the counter reset are set before clearOutputs runs.
            window.commandCode = 9;
            window.clearOutputs();
            CommandBuilder builder = window.commandBuilder;
            int start = Integer.parseInt(window.tapeZReportNumberField.getText().trim());
            int number = Integer.parseInt(window.tapeReceiptNumberField.getText().trim());
            // The 12 bytes are sequence, code 53, two zero bytes, length 0x0006, sub-code 9,
            // start, mode byte and number. That leaves exactly two bytes for each toTwoBytes
            // result, and a longer result would throw BufferOverflowException.
            ByteBuffer buffer = ByteBuffer.allocate(12);
            builder.nextSequence();
            // nextSequence runs before the byte is written. The cast keeps only the low 8 bits of
            // the sequence.
            buffer.put((byte) builder.sequence);
            buffer.put((byte) CommandBuilder.MODEM);
            buffer.put((byte) 0);
            buffer.put((byte) 0);
            buffer.put(new byte[]{0, 6});
            buffer.put((byte) 9);
            buffer.put(CommandBuilder.toTwoBytes(start));
            // tapeDocumentType is 0, 1 or 2, set by the selectTape methods, and is written as a
            // single byte.
            buffer.put((byte) window.tapeDocumentType);
            buffer.put(CommandBuilder.toTwoBytes(number));
            AppInto.driver.SendCommand(buffer.array());
        }
    }

    static void printPeriodReport(MainWindow window) {
        CommandBuilder builder = window.commandBuilder;
        Date startDate = window.periodStartChooser.getDate();
        Date finishDate = window.periodEndChooser.getDate();
        Calendar calendar = Calendar.getInstance();
        byte[] padding = {0, 0};
        // Ten bytes hold sequence, code 17, two padding bytes, then day, month and year for each
        // date. So each encodeByte result must be one byte.
        ByteBuffer buffer = ByteBuffer.allocate(10);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) 17);
        buffer.put(padding);
        calendar.setTime(startDate);
        buffer.put(CommandBuilder.encodeByte(calendar.get(Calendar.DAY_OF_MONTH)));
        // Calendar months are zero-based, so March (2) is sent as 3. The year goes as an offset:
        // 2024 becomes 24.
        buffer.put(CommandBuilder.encodeByte(calendar.get(Calendar.MONTH) + 1));
        buffer.put(CommandBuilder.encodeByte(calendar.get(Calendar.YEAR) - 2000));
        calendar.setTime(finishDate);
        buffer.put(CommandBuilder.encodeByte(calendar.get(Calendar.DAY_OF_MONTH)));
        buffer.put(CommandBuilder.encodeByte(calendar.get(Calendar.MONTH) + 1));
        buffer.put(CommandBuilder.encodeByte(calendar.get(Calendar.YEAR) - 2000));
        AppInto.driver.SendCommand(buffer.array());
    }

    static void printPeriodSummary(MainWindow window) {
        CommandBuilder builder = window.commandBuilder;
        Date startDate = window.periodStartChooser.getDate();
        Date finishDate = window.periodEndChooser.getDate();
        Calendar calendar = Calendar.getInstance();
        byte[] padding = {0, 0};
        // Same layout as printPeriodReport, but with code 26.
        ByteBuffer buffer = ByteBuffer.allocate(10);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) 26);
        buffer.put(padding);
        calendar.setTime(startDate);
        buffer.put(CommandBuilder.encodeByte(calendar.get(Calendar.DAY_OF_MONTH)));
        buffer.put(CommandBuilder.encodeByte(calendar.get(Calendar.MONTH) + 1));
        buffer.put(CommandBuilder.encodeByte(calendar.get(Calendar.YEAR) - 2000));
        calendar.setTime(finishDate);
        buffer.put(CommandBuilder.encodeByte(calendar.get(Calendar.DAY_OF_MONTH)));
        buffer.put(CommandBuilder.encodeByte(calendar.get(Calendar.MONTH) + 1));
        buffer.put(CommandBuilder.encodeByte(calendar.get(Calendar.YEAR) - 2000));
        AppInto.driver.SendCommand(buffer.array());
    }

    // Accepts one number, a range "from-to" or a list "n1;n2;...".
    static void printDayReports(MainWindow window) {
        String text = window.tape707RangeField.getText();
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
                return;
            }
        } catch (NumberFormatException ex) {
            window.showMessage("\u0432 \u044d\u0442\u043e \u043f\u043e\u043b\u0435 \u043d\u0443\u0436\u043d\u043e \u0432\u0432\u0435\u0441\u0442\u0438 \u043d\u0430\u0431\u043e\u0440 \u043d\u043e\u043c\u0435\u0440\u043e\u0432 \u0447\u0435\u043a\u043e\u0432\n\u0432 \u0444\u043e\u0440\u043c\u0430\u0442\u0435 \u0445\u0445\u0445\u0445-\u0445\u0445\u0445\u0445, \u0433\u0434\u0435 \"\u0445\" - \u043b\u044e\u0431\u0430\u044f \u0446\u0438\u0444\u0440\u0430,\n\u043b\u0438\u0431\u043e \u043e\u0434\u043d\u043e \u0447\u0438\u0441\u043b\u043e - \u043d\u043e\u043c\u0435\u0440\u0430 \u0434\u043d\u0435\u0432\u043d\u043e\u0433\u043e \u043e\u0442\u0447\u0435\u0442\u0430.");
        }
        if (from > to && to == 0) {
            AppInto.driver.SendCommand(window.commandBuilder.reportByNumber(from));
            return;
        }
        // A range is sent as one command 67 carrying 0, from and to. For example, "3-8" sends 0,
        // 3, 8, not one request per report.
        if (to > from && to != 0) {
            CommandBuilder builder = window.commandBuilder;
            ByteBuffer buffer = ByteBuffer.allocate(10);
            builder.nextSequence();
            buffer.put((byte) builder.sequence);
            buffer.put((byte) CommandBuilder.REPORT_RANGE);
            buffer.put(new byte[]{0, 0});
            buffer.put(CommandBuilder.toTwoBytes(0));
            buffer.put(CommandBuilder.toTwoBytes(from));
            buffer.put(CommandBuilder.toTwoBytes(to));
            AppInto.driver.SendCommand(buffer.array());
            return;
        }
        // Input "0" reaches here and sends command 67 with all three values zero.
        if (from == 0 && to == 0) {
            CommandBuilder builder = window.commandBuilder;
            ByteBuffer buffer = ByteBuffer.allocate(10);
            builder.nextSequence();
            buffer.put((byte) builder.sequence);
            buffer.put((byte) CommandBuilder.REPORT_RANGE);
            buffer.put(new byte[]{0, 0});
            buffer.put(CommandBuilder.toTwoBytes(0));
            buffer.put(CommandBuilder.toTwoBytes(0));
            buffer.put(CommandBuilder.toTwoBytes(0));
            AppInto.driver.SendCommand(buffer.array());
        }
    }

    static void findTape707(MainWindow window) {
        CommandBuilder builder = window.commandBuilder;
        Date date = window.tape707DateChooser.getDate();
        Calendar calendar = Calendar.getInstance();
        // Five bytes means no padding after the code, unlike commands 17 and 26.
        ByteBuffer buffer = ByteBuffer.allocate(5);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) 63);
        calendar.setTime(date);
        buffer.put(CommandBuilder.encodeByte(calendar.get(Calendar.DAY_OF_MONTH)));
        buffer.put(CommandBuilder.encodeByte(calendar.get(Calendar.MONTH) + 1));
        buffer.put(CommandBuilder.encodeByte(calendar.get(Calendar.YEAR) - 2000));
        AppInto.driver.SendCommand(buffer.array());
    }

    static void printTape707Entry(MainWindow window) {
        CommandBuilder builder = window.commandBuilder;
        int first = Integer.parseInt(window.tape707ReportNumberField.getText().trim());
        int second = Integer.parseInt(window.tape707ReceiptNumberField.getText().trim());
        int third = Integer.parseInt(window.tape707ReceiptNumberField.getText().trim());
        ByteBuffer buffer = ByteBuffer.allocate(10);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) CommandBuilder.REPORT_RANGE);
        buffer.put(new byte[]{0, 0});
        buffer.put(CommandBuilder.toTwoBytes(first));
        buffer.put(CommandBuilder.toTwoBytes(second));
        buffer.put(CommandBuilder.toTwoBytes(third));
        AppInto.driver.SendCommand(buffer.array());
    }

    /**
     * reportTag is set to the same tag passed to getDayReport before each send. The tag-0 request
     * is sent only after pauseBriefly returns.
     */
    static void getDayReport(MainWindow window) {
        // The dialog is created before either request is sent.
        window.dayReportDialog = new dlgGetDayReport(window);
        System.out.println("GetDayReport TAG=-1");
        window.reportTag = -1;
        AppInto.driver.SendCommand(window.commandBuilder.getDayReport(-1));
        pauseBriefly();
        System.out.println("GetDayReport TAG=0");
        window.reportTag = 0;
        AppInto.driver.SendCommand(window.commandBuilder.getDayReport(0));
    }

    static void requestCurrentReceiptData(MainWindow window) {
        CommandBuilder builder = window.commandBuilder;
        ByteBuffer buffer = ByteBuffer.allocate(2);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        // This command is only the sequence byte and code 43.
        buffer.put((byte) 43);
        AppInto.driver.SendCommand(buffer.array());
    }

    static void clearCashierName(MainWindow window) {
        window.clearOutputs();
        // cashierNumberCombo items must be numeric strings. Sending an empty name clears the selected
        // cashier.
        AppInto.driver.SendCommand(window.commandBuilder.setCashier(Integer.parseInt((String) window.cashierNumberCombo.getSelectedItem()), ""));
    }

    static void setCashierName(MainWindow window) {
        // The 15-character limit applies to the trimmed text.
        if (window.cashierNameField.getText().trim().length() > 15) {
            window.showMessage("\u0414\u043b\u0438\u043d\u043d\u0430 \u0438\u043c\u0435\u043d\u0438 \u043a\u0430\u0441\u0441\u0438\u0440\u0430 \u043d\u0435 \u0434\u043e\u043b\u0436\u043d\u0430 \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0442\u044c 15 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432.");
            return;
        }
        window.clearOutputs();
        AppInto.driver.SendCommand(window.commandBuilder.setCashier(Integer.parseInt((String) window.cashierNumberCombo.getSelectedItem()),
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

    static void ignoreGoodsCodeAction() {}

    /**
     * Same caret-based warning as checkCashierNameLength, with a limit of 75 matching
     * registerItem.
     */
    static void checkItemNameLength(MainWindow window, CaretEvent event) {
        if (event.getDot() > 75) {
            window.goodsNameField.setBackground(Color.RED);
            return;
        }
        window.goodsNameField.setBackground(Color.WHITE);
    }

    // Registers a sale or, in refund mode, a refund, and updates the running total.
    static void registerItem(MainWindow window) {
        if (window.goodsNameField.getText().trim().length() > 75) {
            window.showMessage("\u0414\u043b\u0438\u043d\u043d\u0430 \u043d\u0430\u0438\u043c\u0435\u043d\u043e\u0432\u0430\u043d\u0438\u044f \u0442\u043e\u0432\u0430\u0440\u0430 \u043d\u0435 \u0434\u043e\u043b\u0436\u043d\u0430 \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0442\u044c 75 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432.");
        } else {
            window.clearOutputs();
            // In sale mode the barcodeCheck state is passed as a fixed true or false. In refund
            // mode it is passed through directly.
            if (!window.refundMode) {
                if (window.barcodeCheck.isSelected()) {
                    // The amount is sent in thousandths, so "1,5" becomes 1500. Commas in the
                    // price are stripped, not treated as a decimal mark, so "1,250" is sent as
                    // 1250.
                    AppInto.driver.SendCommand(window.commandBuilder.sale((int) (Double.parseDouble(window.quantityField.getText()
                            .replace(',', '.')) * 1000.0), Integer.parseInt(window.priceField.getText().replaceAll(",", "")),
                            window.taxGroupCombo.getSelectedIndex(), window.goodsNameField.getText().trim(), true,
                            Integer.parseInt(window.goodsCodeField.getText())));
                } else if (!window.barcodeCheck.isSelected()) {
                    window.clearOutputs();
                    AppInto.driver.SendCommand(window.commandBuilder.sale((int) (Double.parseDouble(window.quantityField.getText()
                            .replace(',', '.')) * 1000.0), Integer.parseInt(window.priceField.getText().replaceAll(",", "")),
                            window.taxGroupCombo.getSelectedIndex(), window.goodsNameField.getText().trim(), false,
                            Integer.parseInt(window.goodsCodeField.getText())));
                }
                // A barcode is sent only for a non-zero value of at most 12 characters. The
                // pattern pads it to 12 digits, so 12345 becomes "000000012345".
                if (window.goodsBarcodeField.getValue() != null && ((Long) window.goodsBarcodeField.getValue()).longValue() != 0L
                        && String.valueOf(window.goodsBarcodeField.getValue()).trim().length() <= 12) {
                    window.clearOutputs();
                    DecimalFormat format = new DecimalFormat("000000000000");
                    AppInto.driver.SendCommand(window.commandBuilder.itemBarcode(format.format(window.goodsBarcodeField.getValue())));
                } else if (String.valueOf(window.goodsBarcodeField.getValue()).trim().length() > 12) {
                    window.showMessage("\u0414\u043b\u0438\u043d\u043d\u0430 \u0448\u0442\u0440\u0438\u0445-\u043a\u043e\u0434\u0430 \u0442\u043e\u0432\u0430\u0440\u0430 \u043d\u0435 \u043c\u043e\u0436\u0435\u0442 \u0431\u044b\u0442\u044c \u0431\u043e\u043b\u044c\u0448\u0435 12 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432.");
                }
                // receiptTotal is the running total in currency units. Two items at 10.50 add 21.0,
                // and a refund subtracts the same product.
                window.receiptTotal += Double.parseDouble(window.quantityField.getText().replace(',', '.'))
                        * Double.parseDouble(window.priceField.getText().replace(',', '.'));
            } else {
                AppInto.driver.SendCommand(window.commandBuilder.refund((int) (Double.parseDouble(window.quantityField.getText()
                        .replace(',', '.')) * 1000.0), Integer.parseInt(window.priceField.getText().replaceAll(",", "")),
                        window.taxGroupCombo.getSelectedIndex(), window.goodsNameField.getText().trim(), window.barcodeCheck.isSelected(),
                        Integer.parseInt(window.goodsCodeField.getText())));
                window.receiptTotal -= Double.parseDouble(window.quantityField.getText().replace(',', '.'))
                        * Double.parseDouble(window.priceField.getText().replace(',', '.'));
            }
            DecimalFormat format = new DecimalFormat("#0.00");
            // UP rounds away from zero at the second decimal, so 21.004 shows as "21.01".
            format.setRoundingMode(RoundingMode.UP);
            window.paymentAmountField.setText(format.format(window.receiptTotal));
        }
        // This resets on every call, including the too-long-name path, so the next item starts
        // with 0, which the check above treats as no barcode.
        window.goodsBarcodeField.setValue(0L);
    }

    static void pay(MainWindow window) {
        if (window.paymentTypeCombo.getModel().getSize() <= 0) {
            window.showMessage("\u041d\u0443\u0436\u043d\u043e \u0432\u044b\u0431\u0440\u0430\u0442\u044c \u0432\u0430\u0440\u0438\u0430\u043d\u0442 \u043e\u043f\u043b\u0430\u0442\u044b.");
        } else {
            // paymentAmountField is parsed after stripping commas. With a comma decimal separator,
            // "21,00" is sent as 2100. A dot separator would make parseInt throw.
            AppInto.driver.SendCommand(window.commandBuilder.pay(window.paymentTypeCombo.getSelectedIndex(),
                    Integer.parseInt(window.paymentAmountField.getText().replaceAll(",", "")), window.paymentCodeField.getText().trim(),
                    window.nonFiscalCheck.isSelected()));
        }
        // The total is cleared on both paths, including when no payment type exists.
        window.receiptTotal = 0.0;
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
            window.showMessage("\u0414\u043b\u0438\u043d\u043d\u0430 \u043a\u043e\u043c\u0435\u043d\u0442\u0430\u0440\u0438\u044f \u043d\u0435 \u0434\u043e\u043b\u0436\u043d\u0430 \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0442\u044c 27 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432.");
            return;
        }
        window.clearOutputs();
        AppInto.driver.SendCommand(window.commandBuilder.comment(window.commentField.getText().trim()));
    }

    /**
     * The limit of 16 matches printBarcode.
     */
    static void checkBarcodeLength(MainWindow window, CaretEvent event) {
        if (event.getDot() > 16) {
            window.receiptBarcodeField.setBackground(Color.RED);
            return;
        }
        window.receiptBarcodeField.setBackground(Color.WHITE);
    }

    static void printBarcode(MainWindow window) {
        // Both empty and over-16-character barcodes are rejected before anything is sent.
        if (window.receiptBarcodeField.getText().trim().length() == 0 || window.receiptBarcodeField.getText().trim().length() > 16) {
            window.showMessage("\u0414\u043b\u0438\u043d\u043d\u0430 \u0448\u0442\u0440\u0438\u0445-\u043a\u043e\u0434\u0430 \u043d\u0435 \u0434\u043e\u043b\u0436\u043d\u0430 \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0442\u044c 15 \u0438\u043b\u0438 \u0431\u044b\u0442\u044c \u0440\u0430\u0432\u043d\u0430 0 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432.");
            return;
        }
        window.clearOutputs();
        AppInto.driver.SendCommand(window.commandBuilder.printBarcode(window.receiptBarcodeField.getText().trim()));
    }

    static void setRefundMode(MainWindow window) {
        // Refund mode only sets the flag and relabels the button. registerItem reads the flag.
        window.refundMode = true;
        window.saleButton.setText("\u0412\u043e\u0437\u0432\u0440\u0430\u0442");
    }

    static void setSaleMode(MainWindow window) {
        window.refundMode = false;
        window.saleButton.setText("\u041f\u0440\u043e\u0434\u0430\u0436\u0430");
    }

    static void ignoreCashOperationChoice() {}

    static void runCashOperation(MainWindow window) {
        window.clearOutputs();
        // Each branch compares the selected label ignoring case. A label that matches none of the
        // three sends nothing after the status reset.
        if (((String) window.cashOperationCombo.getSelectedItem())
                .equalsIgnoreCase("\u0432\u043d\u0435\u0441\u0435\u043d\u0438\u0435:")) {
            try {
                CommandBuilder builder = window.commandBuilder;
                // The amount is parsed before nextSequence, so bad input shows the error without
                // using up a sequence number or sending anything. Commas are stripped first:
                // "1,250" becomes 1250.
                int amount = Integer.parseInt(window.cashAmountField.getText().replaceAll(",", ""));
                // Frame: sequence byte, code 16, then the amount in four bytes.
                ByteBuffer buffer = ByteBuffer.allocate(6);
                builder.nextSequence();
                // The cast keeps only the low eight bits of the sequence, so 256 goes out as 0.
                buffer.put((byte) builder.sequence);
                buffer.put((byte) 16);
                buffer.put(CommandBuilder.toFourBytes(amount));
                AppInto.driver.SendCommand(buffer.array());
                return;
            } catch (NumberFormatException e1) {
                window.showMessage("\u0432 \u044d\u0442\u043e \u043f\u043e\u043b\u0435 \u043c\u043e\u0436\u043d\u043e \u0432\u0432\u043e\u0434\u0438\u0442\u044c \u0442\u043e\u043b\u044c\u043a\u043e \u0446\u0438\u0444\u0440\u044b \u0438 \u0447\u0438\u0441\u043b\u043e \u043d\u0435 \u0434\u043e\u043b\u0436\u043d\u043e \u0431\u044b\u0442\u044c \u0431\u043e\u043b\u044c\u0448\u0435 9999 ");
                return;
            }
        }
        if (((String) window.cashOperationCombo.getSelectedItem()).equalsIgnoreCase("\u043e\u0441\u0442\u0430\u0442\u043e\u043a:")) {
            CommandBuilder builder = window.commandBuilder;
            byte[] command = new byte[2];
            builder.nextSequence();
            command[0] = (byte) builder.sequence;
            command[1] = 33;
            AppInto.driver.SendCommand(command);
            return;
        }
        if (((String) window.cashOperationCombo.getSelectedItem()).equalsIgnoreCase("\u0438\u0437\u044a\u044f\u0442\u0438\u0435:")) {
            try {
                CommandBuilder builder = window.commandBuilder;
                int amount = Integer.parseInt(window.cashAmountField.getText().replaceAll(",", ""));
                ByteBuffer buffer = ByteBuffer.allocate(6);
                builder.nextSequence();
                buffer.put((byte) builder.sequence);
                // Same six-byte layout as the first branch, with code 24.
                buffer.put((byte) 24);
                buffer.put(CommandBuilder.toFourBytes(amount));
                AppInto.driver.SendCommand(buffer.array());
                return;
            } catch (NumberFormatException e1) {
                window.showMessage("\u0432 \u044d\u0442\u043e \u043f\u043e\u043b\u0435 \u043c\u043e\u0436\u043d\u043e \u0432\u0432\u043e\u0434\u0438\u0442\u044c \u0442\u043e\u043b\u044c\u043a\u043e \u0446\u0438\u0444\u0440\u044b \u0438 \u0447\u0438\u0441\u043b\u043e \u043d\u0435 \u0434\u043e\u043b\u0436\u043d\u043e \u0431\u044b\u0442\u044c \u0431\u043e\u043b\u044c\u0448\u0435 9999 ");
                return;
            }
        }
    }

    /**
     * Two-byte frame: sequence byte, then code 15.
     */
    static void cancelReceipt(MainWindow window) {
        CommandBuilder builder = window.commandBuilder;
        byte[] command = new byte[2];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 15;
        AppInto.driver.SendCommand(command);
    }

    static void printReceiptCopy(MainWindow window) {
        CommandBuilder builder = window.commandBuilder;
        byte[] command = new byte[2];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 30;
        AppInto.driver.SendCommand(command);
    }

    static void checkDiscountTextLength(MainWindow window, CaretEvent event) {
        // This only colours the field while typing, using the caret offset as the typed length.
        // sendDiscount applies the 25-character rule.
        if (event.getDot() > 25) {
            window.discountTextField.setBackground(Color.RED);
            return;
        }
        window.discountTextField.setBackground(Color.WHITE);
    }

    static void sendDiscount(MainWindow window) {
        // The limit is checked on the trimmed text, before the status reset. Text that is too long
        // is cleared and nothing is sent.
        if (window.discountTextField.getText().trim().length() > 25) {
            window.showMessage("\u0441\u0442\u0440\u043e\u043a\u0430 \u043f\u043e\u044f\u0441\u043d\u0435\u043d\u0438\u044f \u043d\u0435 \u043c\u043e\u0436\u0435\u0442 \u0431\u044b\u0442\u044c \u0431\u043e\u043b\u044c\u0448\u0435 25 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432");
            window.discountTextField.setText("");
            return;
        }
        window.clearOutputs();
        // A comma is accepted as the decimal separator, and the value is scaled to hundredths:
        // "3,75" becomes 375.
        AppInto.driver.SendCommand(window.commandBuilder.buildDiscountCommand(window.discountType,
                (int) (Double.parseDouble(window.discountValueField.getText().trim().replace(",", ".")) * 100.0),
                window.discountCheck.isSelected(), window.discountTextField.getText().trim()));
    }

    static void selectLastItemAbsolute(MainWindow window) {
        window.discountType = 1;
    }

    static void selectLastItemPercent(MainWindow window) {
        window.discountType = 0;
    }

    static void selectSubtotalAbsolute(MainWindow window) {
        window.discountType = 3;
    }

    static void selectSubtotalPercent(MainWindow window) {
        window.discountType = 2;
    }

    static void printVersion(MainWindow window) {
        window.clearOutputs();
        CommandBuilder builder = window.commandBuilder;
        byte[] command = new byte[2];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 32;
        AppInto.driver.SendCommand(command);
    }

    static void checkDisplayTextLength(MainWindow window, CaretEvent event) {
        // This only colours the field above 20 characters; the text senders check only that the
        // text isn't blank.
        if (event.getDot() > 20) {
            window.customerDisplayField.setBackground(Color.RED);
            return;
        }
        window.customerDisplayField.setBackground(Color.WHITE);
    }

    static void sendDisplayLine1(MainWindow window) {
        window.clearOutputs();
        // Text is sent only if it contains something besides whitespace, and the untrimmed text is
        // passed on. The mode byte is 0 here and 1 in sendDisplayLine2.
        if (window.customerDisplayField.getText().trim().length() > 0) {
            AppInto.driver.SendCommand(window.commandBuilder.buildDisplayLineCommand((byte) 0, window.customerDisplayField.getText()));
        }
    }

    static void sendDisplayLine2(MainWindow window) {
        window.clearOutputs();
        if (window.customerDisplayField.getText().trim().length() > 0) {
            AppInto.driver.SendCommand(window.commandBuilder.buildDisplayLineCommand((byte) 1, window.customerDisplayField.getText()));
        }
    }

    /**
     * Sends two frames in order, code 1 then code 3, each with its own status reset and sequence
     * number.
     */
    static void requestDateTime(MainWindow window) {
        window.clearOutputs();
        CommandBuilder builder = window.commandBuilder;
        byte[] command = new byte[2];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 1;
        AppInto.driver.SendCommand(command);
        window.clearOutputs();
        byte[] secondCommand = new byte[2];
        builder.nextSequence();
        secondCommand[0] = (byte) builder.sequence;
        secondCommand[1] = 3;
        AppInto.driver.SendCommand(secondCommand);
    }

    static void sendDate(MainWindow window) {
        window.clearOutputs();
        Date date = ((SpinnerDateModel) window.dateTimeSpinner.getModel()).getDate();
        // The shared calendar is overwritten on every call, and sendTime overwrites it too.
        window.calendar.setTime(date);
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
        AppInto.driver.SendCommand(command);
    }

    static void sendTime(MainWindow window) {
        window.clearOutputs();
        // The time comes from the same spinner as the date.
        Date date = ((SpinnerDateModel) window.dateTimeSpinner.getModel()).getDate();
        window.calendar.setTime(date);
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
        AppInto.driver.SendCommand(command);
    }

    static void requestPaperStatus(MainWindow window) {
        window.clearOutputs();
        CommandBuilder builder = window.commandBuilder;
        byte[] command = new byte[2];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 48;
        AppInto.driver.SendCommand(command);
    }

    static void feedPaper(MainWindow window) {
        window.clearOutputs();
        CommandBuilder builder = window.commandBuilder;
        byte[] command = new byte[2];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 14;
        AppInto.driver.SendCommand(command);
    }

    static void selectWidePaper(MainWindow window) {
        window.clearOutputs();
        AppInto.driver.SendCommand(window.commandBuilder.buildPaperWidthCommand(false));
    }

    static void selectNarrowPaper(MainWindow window) {
        window.clearOutputs();
        AppInto.driver.SendCommand(window.commandBuilder.buildPaperWidthCommand(true));
    }

    // Intentionally does nothing.
    static void ignoreWidePaperRadio2() {}

    // Intentionally does nothing.
    static void ignoreNarrowPaperRadio2() {}

    static void switchPaperCutter(MainWindow window) {
        window.clearOutputs();
        CommandBuilder builder = window.commandBuilder;
        byte[] command = new byte[2];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 46;
        AppInto.driver.SendCommand(command);
    }

    static void switchOnlineMode(MainWindow window) {
        window.clearOutputs();
        CommandBuilder builder = window.commandBuilder;
        ByteBuffer buffer = ByteBuffer.allocate(2);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) 36);
        // flip only moves position and limit. array() returns the whole backing array, so the
        // bytes sent are the same either way.
        buffer.flip();
        AppInto.driver.SendCommand(buffer.array());
    }

    static void openCashDrawer(MainWindow window) {
        window.clearOutputs();
        CommandBuilder builder = window.commandBuilder;
        ByteBuffer buffer = ByteBuffer.allocate(2);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) 29);
        AppInto.driver.SendCommand(buffer.array());
    }

    static void changePassword(MainWindow window) {
        // The new password must be 0 to 9999 to fit its two-byte field. Out of range, the error is
        // shown and nothing is sent.
        if (((Integer) window.newPasswordSpinner.getValue()).intValue() <= 9999 && ((Integer) window.newPasswordSpinner.getValue()).intValue() >= 0) {
            CommandBuilder builder = window.commandBuilder;
            int userIndex = window.passwordOwnerCombo.getSelectedIndex();
            String currentPassword = window.oldPasswordField.getText().trim();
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
            AppInto.driver.SendCommand(buffer.array());
            return;
        }
        window.showMessage("\u0412\u0435\u043b\u0438\u0447\u0438\u043d\u0430 \u041d\u041e\u0412\u041e\u0413\u041e \u043f\u0430\u0440\u043e\u043b\u044f \u043d\u0435 \u043c\u043e\u0436\u0435\u0442 \u0431\u044b\u0442\u044c \u0431\u043e\u043b\u044c\u0448\u0435 9999.");
    }

    static void requestSlotRead(MainWindow window) {
        // The flag is raised before the request is sent, so it is already set when a reply can
        // arrive.
        window.awaitingSlotValue = true;
        AppInto.driver.SendCommand(window.commandBuilder.buildReadCommand("6200", 16, 20));
    }

    // Intentionally does nothing.
    static void ignoreEconomyReceiptFont() {}

    // Intentionally does nothing.
    static void ignoreStandardReceiptFont() {}

    static void applyFonts(MainWindow window) {
        window.clearOutputs();
        CommandBuilder builder = window.commandBuilder;
        byte[] command = new byte[4];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 39;
        // Each byte is 1 when its matching radio button is selected and 0 otherwise.
        if (!window.economyReceiptFontRadio.isSelected()) {
            command[2] = 0;
        } else {
            command[2] = 1;
        }
        if (!window.wideChangeFontRadio.isSelected()) {
            command[3] = 0;
        } else {
            command[3] = 1;
        }
        AppInto.driver.SendCommand(command);
    }

    static void checkFiscalNumberLength(MainWindow window, CaretEvent event) {
        // This only colours the field; sendFiscalNumber does the length check.
        if (event.getDot() > 10) {
            window.fiscalNumberField.setBackground(Color.RED);
            return;
        }
        window.fiscalNumberField.setBackground(Color.WHITE);
    }

    static void sendFiscalNumber(MainWindow window) {
        window.clearOutputs();
        // The length check uses the trimmed text and needs exactly 10 characters, but the
        // untrimmed text is what goes to the builder.
        if (window.fiscalNumberField.getText().trim().length() == 10) {
            AppInto.driver.SendCommand(window.commandBuilder.buildFiscalNumberCommand(window.fiscalNumberField.getText()));
            return;
        }
        window.showMessage("\u0447\u0438\u0441\u043b\u043e \u0434\u043e\u043b\u0436\u043d\u043e \u0441\u043e\u0441\u0442\u043e\u044f\u0442\u044c \u0438\u0437 10 \u0446\u0438\u0444\u0440");
    }

    static void personalize(MainWindow window) {
        // Both branches send the same five-byte frame, code 52, with bytes 2 and 3 zero. Only byte
        // 4 differs: 1 when checked, 0 otherwise.
        if (!window.unconditionalCheck.isSelected()) {
            CommandBuilder builder = window.commandBuilder;
            byte[] command = new byte[5];
            builder.nextSequence();
            command[0] = (byte) builder.sequence;
            command[1] = 52;
            command[2] = 0;
            command[3] = 0;
            command[4] = 0;
            AppInto.driver.SendCommand(command);
            return;
        }
        CommandBuilder builder = window.commandBuilder;
        byte[] command = new byte[5];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 52;
        command[2] = 0;
        command[3] = 0;
        command[4] = 1;
        AppInto.driver.SendCommand(command);
    }

    // Intentionally does nothing.
    static void ignoreUnconditionalCheck() {}

    static void sendTaxRates(MainWindow window) {
        byte mode = (byte) Integer.parseInt("2");
        if (window.addedTax) {
            mode |= 0x10;
        } else if (!window.addedTax) {
            mode &= ~0x10;
        }
        // The mode always has bit 0x20 on top of 2, plus bit 0x10 when added tax is chosen:
        // 0x32 with it, 0x22 without.
        byte modeByte = (byte) (mode | 0x20);
        // count is the number of non-empty VAT rate fields, and only entries 0 to count-1 are
        // written into the frame.
        int count = 0;
        if (window.rate1VatField.getText().trim().length() > 0) {
            count++;
        }
        if (window.rate2VatField.getText().trim().length() > 0) {
            count++;
        }
        if (window.rate3VatField.getText().trim().length() > 0) {
            count++;
        }
        if (window.rate4VatField.getText().trim().length() > 0) {
            count++;
        }
        if (window.rate5VatField.getText().trim().length() > 0) {
            count++;
        }
        BufferState table = new BufferState(count);
        if (window.rate1VatField.getText().trim().length() > 0) {
            // Rates are scaled to hundredths and truncated: "12.5" becomes 1250. A row's levy and
            // its mode are read only when that row's VAT rate is filled in.
            table.vatRates[0] = (int) (Double.parseDouble(window.rate1VatField.getText().trim()) * 100.0);
            if (window.rate1LevyField.getText().trim().length() > 0) {
                table.levyRates[0] = (int) (Double.parseDouble(window.rate1LevyField.getText().trim()) * 100.0);
                table.vatOnLevy[0] = window.rate1ModeGroup.isSelected(window.rate1VatOnLevyRadio.getModel());
                table.levyOnVat[0] = window.rate1ModeGroup.isSelected(window.rate1LevyOnVatRadio.getModel());
            }
        }
        if (window.rate2VatField.getText().trim().length() > 0) {
            table.vatRates[1] = (int) (Double.parseDouble(window.rate2VatField.getText().trim()) * 100.0);
            if (window.rate2LevyField.getText().trim().length() > 0) {
                table.levyRates[1] = (int) (Double.parseDouble(window.rate2LevyField.getText().trim()) * 100.0);
                table.vatOnLevy[1] = window.rate2ModeGroup.isSelected(window.rate2VatOnLevyRadio.getModel());
                table.levyOnVat[1] = window.rate2ModeGroup.isSelected(window.rate2LevyOnVatRadio.getModel());
            }
        }
        if (window.rate3VatField.getText().trim().length() > 0) {
            table.vatRates[2] = (int) (Double.parseDouble(window.rate3VatField.getText().trim()) * 100.0);
            if (window.rate3LevyField.getText().trim().length() > 0) {
                table.levyRates[2] = (int) (Double.parseDouble(window.rate3LevyField.getText().trim()) * 100.0);
                table.vatOnLevy[2] = window.rate3ModeGroup.isSelected(window.rate3VatOnLevyRadio.getModel());
                table.levyOnVat[2] = window.rate3ModeGroup.isSelected(window.rate3LevyOnVatRadio.getModel());
            }
        }
        if (window.rate4VatField.getText().trim().length() > 0) {
            table.vatRates[3] = (int) (Double.parseDouble(window.rate4VatField.getText().trim()) * 100.0);
            if (window.rate4LevyField.getText().trim().length() > 0) {
                table.levyRates[3] = (int) (Double.parseDouble(window.rate4LevyField.getText().trim()) * 100.0);
                table.vatOnLevy[3] = window.rate4ModeGroup.isSelected(window.rate4VatOnLevyRadio.getModel());
                table.levyOnVat[3] = window.rate4ModeGroup.isSelected(window.rate4LevyOnVatRadio.getModel());
            }
        }
        if (window.rate5VatField.getText().trim().length() > 0) {
            table.vatRates[4] = (int) (Double.parseDouble(window.rate5VatField.getText().trim()) * 100.0);
            if (window.rate5LevyField.getText().trim().length() > 0) {
                table.levyRates[4] = (int) (Double.parseDouble(window.rate5LevyField.getText().trim()) * 100.0);
                table.vatOnLevy[4] = window.rate5ModeGroup.isSelected(window.rate5VatOnLevyRadio.getModel());
                table.levyOnVat[4] = window.rate5ModeGroup.isSelected(window.rate5LevyOnVatRadio.getModel());
            }
        }
        CommandBuilder builder = window.commandBuilder;
        // The size is header (5) + VAT rates (2 each) + mode byte + levies (2 each) + closing zero
        // word (2) + 2 more bytes. array() sends the whole backing array, so the last two bytes go
        // out as zero. With three rates: 5+6+1+6+2+2 = 22 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(5 + 2 * table.size + 1 + 2 * table.size + 2 + 2);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) 25);
        buffer.put(new byte[]{0, 0});
        buffer.put((byte) table.size);
        for (int i = 0; i < table.size; i++) {
            buffer.put(CommandBuilder.toTwoBytes(table.vatRates[i]));
        }
        buffer.put(modeByte);
        for (int i = 0; i < table.size; i++) {
            // The selected levy mode is marked in the high bits of the second levy byte.
            if (table.levyOnVat[i]) {
                int value = table.levyRates[i];
                byte[] encoded = new byte[2];
                // putInt writes big-endian, so raw[3] is the low byte and raw[2] the byte above
                // it; the low byte is placed first. A levy of 1.50 is 150 (0x0096), sent as
                // 0x96, 0x40.
                byte[] raw = ByteBuffer.allocate(4).putInt(value).array();
                encoded[0] = raw[3];
                encoded[1] = (byte) (raw[2] | 0x40);
                buffer.put(encoded);
            } else if (table.vatOnLevy[i]) {
                int value = table.levyRates[i];
                byte[] encoded = new byte[2];
                byte[] raw = ByteBuffer.allocate(4).putInt(value).array();
                encoded[0] = raw[3];
                // With VAT on levy, 150 goes out as 0x96, 0x80. Levies of 0x4000 (163.84
                // before scaling) or more reach into the flag bits.
                encoded[1] = (byte) (raw[2] | 0x80);
                buffer.put(encoded);
            } else {
                buffer.put(CommandBuilder.toTwoBytes(table.levyRates[i]));
            }
        }
        buffer.put(CommandBuilder.toTwoBytes(0));
        AppInto.driver.SendCommand(buffer.array());
    }

    static void requestTaxRates(MainWindow window) {
        window.clearOutputs();
        // Only the five VAT rate fields are cleared; levy fields and their radio choices keep
        // their values.
        window.rate1VatField.setText("");
        window.rate2VatField.setText("");
        window.rate3VatField.setText("");
        window.rate4VatField.setText("");
        window.rate5VatField.setText("");
        CommandBuilder builder = window.commandBuilder;
        byte[] command = new byte[2];
        builder.nextSequence();
        command[0] = (byte) builder.sequence;
        command[1] = 44;
        AppInto.driver.SendCommand(command);
    }

    /**
     * Takes effect on the next sendTaxRates, which clears bit 0x10 of the mode byte.
     */
    static void selectIncludedTax(MainWindow window) {
        window.addedTax = false;
    }

    static void selectAddedTax(MainWindow window) {
        window.addedTax = true;
    }

    // A text line may hold up to 34 characters, or up to 20 when its wide option is selected.
    static void sendTextLines(MainWindow window) {
        // Lines are checked and sent one by one in the order 0, 2, 3, 1, 4, 5, so commands reach
        // the driver in that order. A line that fails its check shows an error and is not sent,
        // but the lines after it are still checked and sent. Length is taken after trim(), so 34
        // characters pass and 35 fail; with the wide option, 20 pass and 21 fail.
        if (!window.headerLine1WideCheck.isSelected() && window.headerLine1Field.getText().trim().length() > 34) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 34 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else if (window.headerLine1WideCheck.isSelected() && window.headerLine1Field.getText().trim().length() > 20) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else {
            // The wide and flag options are read at the moment of sending and go out with the line
            // index and the trimmed text.
            AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(0, window.headerLine1WideCheck.isSelected(),
                    window.headerLine1TallCheck.isSelected(), window.headerLine1Field.getText().trim()));
        }
        if (!window.headerLine2WideCheck.isSelected() && window.headerLine2Field.getText().trim().length() > 34) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 34 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else if (window.headerLine2WideCheck.isSelected() && window.headerLine2Field.getText().trim().length() > 20) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else {
            AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(2, window.headerLine2WideCheck.isSelected(),
                    window.headerLine2TallCheck.isSelected(), window.headerLine2Field.getText().trim()));
        }
        if (!window.headerLine3WideCheck.isSelected() && window.headerLine3Field.getText().trim().length() > 34) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 34 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else if (window.headerLine3WideCheck.isSelected() && window.headerLine3Field.getText().trim().length() > 20) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else {
            AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(3, window.headerLine3WideCheck.isSelected(),
                    window.headerLine3TallCheck.isSelected(), window.headerLine3Field.getText().trim()));
        }
        if (!window.footerLine1WideCheck.isSelected() && window.footerLine1Field.getText().trim().length() > 34) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 34 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else if (window.footerLine1WideCheck.isSelected() && window.footerLine1Field.getText().trim().length() > 20) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else {
            AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(1, window.footerLine1WideCheck.isSelected(),
                    window.footerLine1TallCheck.isSelected(), window.footerLine1Field.getText().trim()));
        }
        if (!window.footerLine2WideCheck.isSelected() && window.footerLine2Field.getText().trim().length() > 34) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 34 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else if (window.footerLine2WideCheck.isSelected() && window.footerLine2Field.getText().trim().length() > 20) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else {
            AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(4, window.footerLine2WideCheck.isSelected(),
                    window.footerLine2TallCheck.isSelected(), window.footerLine2Field.getText().trim()));
        }
        // These early returns only skip line 5 itself because it is the last line. A line added
        // after it would also be skipped whenever line 5 fails.
        if (!window.footerLine3WideCheck.isSelected() && window.footerLine3Field.getText().trim().length() > 34) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 34 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
            return;
        }
        if (window.footerLine3WideCheck.isSelected() && window.footerLine3Field.getText().trim().length() > 20) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
            return;
        }
        AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(5, window.footerLine3WideCheck.isSelected(),
                window.footerLine3TallCheck.isSelected(), window.footerLine3Field.getText().trim()));
    }

    // Marks the field red while the caret runs past the allowed line length.
    static void checkLine0Length(MainWindow window, CaretEvent event) {
        // getDot() is the caret position, so the field turns red once the caret stands after the
        // 35th character, or the 21st with the wide option. It counts untrimmed text, including
        // leading spaces that sendTextLines would strip, so the colour and the send check can
        // disagree.
        if (!window.headerLine1WideCheck.isSelected() && event.getDot() > 34) {
            window.headerLine1Field.setBackground(Color.RED);
            return;
        }
        if (window.headerLine1WideCheck.isSelected() && event.getDot() > 20) {
            window.headerLine1Field.setBackground(Color.RED);
            return;
        }
        // White is set explicitly because a red background stays until a later caret event resets
        // it.
        window.headerLine1Field.setBackground(Color.WHITE);
    }

    static void checkLine2Length(MainWindow window, CaretEvent event) {
        if (!window.headerLine2WideCheck.isSelected() && event.getDot() > 34) {
            window.headerLine2Field.setBackground(Color.RED);
            return;
        }
        if (window.headerLine2WideCheck.isSelected() && event.getDot() > 20) {
            window.headerLine2Field.setBackground(Color.RED);
            return;
        }
        window.headerLine2Field.setBackground(Color.WHITE);
    }

    static void checkLine3Length(MainWindow window, CaretEvent event) {
        if (!window.headerLine3WideCheck.isSelected() && event.getDot() > 34) {
            window.headerLine3Field.setBackground(Color.RED);
            return;
        }
        if (window.headerLine3WideCheck.isSelected() && event.getDot() > 20) {
            window.headerLine3Field.setBackground(Color.RED);
            return;
        }
        window.headerLine3Field.setBackground(Color.WHITE);
    }

    static void checkLine1Length(MainWindow window, CaretEvent event) {
        if (!window.footerLine1WideCheck.isSelected() && event.getDot() > 34) {
            window.footerLine1Field.setBackground(Color.RED);
            return;
        }
        if (window.footerLine1WideCheck.isSelected() && event.getDot() > 20) {
            window.footerLine1Field.setBackground(Color.RED);
            return;
        }
        window.footerLine1Field.setBackground(Color.WHITE);
    }

    static void checkLine4Length(MainWindow window, CaretEvent event) {
        if (!window.footerLine2WideCheck.isSelected() && event.getDot() > 34) {
            window.footerLine2Field.setBackground(Color.RED);
            return;
        }
        if (window.footerLine2WideCheck.isSelected() && event.getDot() > 20) {
            window.footerLine2Field.setBackground(Color.RED);
            return;
        }
        window.footerLine2Field.setBackground(Color.WHITE);
    }

    static void checkLine5Length(MainWindow window, CaretEvent event) {
        if (!window.footerLine3WideCheck.isSelected() && event.getDot() > 34) {
            window.footerLine3Field.setBackground(Color.RED);
            return;
        }
        if (window.footerLine3WideCheck.isSelected() && event.getDot() > 20) {
            window.footerLine3Field.setBackground(Color.RED);
            return;
        }
        window.footerLine3Field.setBackground(Color.WHITE);
    }

    static void checkPaymentNameLength(MainWindow window, CaretEvent event) {
        // Same caret rule as the text lines, with a single limit of 15 matching sendPaymentName.
        if (event.getDot() > 15) {
            window.paymentNameField.setBackground(Color.RED);
            return;
        }
        window.paymentNameField.setBackground(Color.WHITE);
    }

    static void requestPaymentName(MainWindow window) {
        // The selected item must be a String holding a decimal integer. A non-numeric item throws
        // NumberFormatException, and so does a null selection in parseInt.
        window.payTypeIndex = Integer.parseInt((String) window.paymentNumberCombo.getSelectedItem());
        // clearOutputs runs before the payment command is sent. The name goes out as an empty
        // string here; the text in paymentNameField is not used.
        window.clearOutputs();
        AppInto.driver.SendCommand(window.commandBuilder.buildPaymentName(
                Integer.parseInt((String) window.paymentNumberCombo.getSelectedItem()), ""));
    }

    static void sendPaymentName(MainWindow window) {
        // The check runs before clearOutputs, so an over-long name triggers neither clearOutputs nor
        // a command. 15 trimmed characters pass and 16 fail.
        if (window.paymentNameField.getText().trim().length() > 15) {
            window.showMessage("\u0414\u043b\u0438\u043d\u043d\u0430 \u043d\u0430\u0438\u043c\u0435\u043d\u043e\u0432\u0430\u043d\u0438\u044f \u043e\u043f\u043b\u0430\u0442\u044b \u043d\u0435 \u0434\u043e\u043b\u0436\u043d\u0430 \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0442\u044c 15 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432.");
            return;
        }
        window.clearOutputs();
        // The type is parsed again from the combo box rather than taken from payTypeIndex, so the
        // same parsing rules apply here.
        AppInto.driver.SendCommand(window.commandBuilder.buildPaymentName(
                Integer.parseInt((String) window.paymentNumberCombo.getSelectedItem()),
                window.paymentNameField.getText().trim()));
    }

    static void checkLine6Length(MainWindow window, CaretEvent event) {
        if (!window.extraHeaderLine1WideCheck.isSelected() && event.getDot() > 34) {
            window.extraHeaderLine1Field.setBackground(Color.RED);
            return;
        }
        if (window.extraHeaderLine1WideCheck.isSelected() && event.getDot() > 20) {
            window.extraHeaderLine1Field.setBackground(Color.RED);
            return;
        }
        window.extraHeaderLine1Field.setBackground(Color.WHITE);
    }

    static void checkLine7Length(MainWindow window, CaretEvent event) {
        if (!window.extraHeaderLine2WideCheck.isSelected() && event.getDot() > 34) {
            window.extraHeaderLine2Field.setBackground(Color.RED);
            return;
        }
        if (window.extraHeaderLine2WideCheck.isSelected() && event.getDot() > 20) {
            window.extraHeaderLine2Field.setBackground(Color.RED);
            return;
        }
        window.extraHeaderLine2Field.setBackground(Color.WHITE);
    }

    // Intentionally does nothing.
    static void ignoreExtraHeaderLine2WideChange() {}

    static void sendExtraTextLines(MainWindow window) {
        // Same per-line rules as sendTextLines for lines 6 and 7. A failed line 6 shows an error,
        // and line 7 is still checked and sent.
        if (!window.extraHeaderLine1WideCheck.isSelected() && window.extraHeaderLine1Field.getText().trim().length() > 34) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 34 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else if (window.extraHeaderLine1WideCheck.isSelected() && window.extraHeaderLine1Field.getText().trim().length() > 20) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else {
            AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(6, window.extraHeaderLine1WideCheck.isSelected(),
                    window.extraHeaderLine1TallCheck.isSelected(), window.extraHeaderLine1Field.getText().trim()));
        }
        if (!window.extraHeaderLine2WideCheck.isSelected() && window.extraHeaderLine2Field.getText().trim().length() > 34) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 34 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
            return;
        }
        if (window.extraHeaderLine2WideCheck.isSelected() && window.extraHeaderLine2Field.getText().trim().length() > 20) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
            return;
        }
        AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(7, window.extraHeaderLine2WideCheck.isSelected(),
                window.extraHeaderLine2TallCheck.isSelected(), window.extraHeaderLine2Field.getText().trim()));
    }

    static void checkTaxNumberLength(MainWindow window, CaretEvent event) {
        // The short text has a limit of 12. The field turns red once the caret stands after the
        // 13th character.
        if (event.getDot() > 12) {
            window.taxNumberField.setBackground(Color.RED);
            return;
        }
        window.taxNumberField.setBackground(Color.WHITE);
    }

    /**
     * Each text line and the tax-attribute group is checked and sent on its own, so a failure in
     * one does not stop the others from being sent. The limit is 36 characters, or 20 when the
     * line's flag box is selected.
     */
    static void applyOwnerSettings(MainWindow window) {
        int failed = 0;
        if (!window.extraHeaderLine1WideCheck.isSelected() && window.extraHeaderLine1Field.getText().trim().length() > 36) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 36 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
            failed = 1;
        } else if (window.extraHeaderLine1WideCheck.isSelected() && window.extraHeaderLine1Field.getText().trim().length() > 20) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
            failed = 1;
        } else {
            // Line 6 is sent with extraHeaderLine1WideCheck and extraHeaderLine1TallCheck. Line 7 below is sent with
            // extraHeaderLine2WideCheck and extraHeaderLine2TallCheck.
            AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(6, window.extraHeaderLine1WideCheck.isSelected(),
                    window.extraHeaderLine1TallCheck.isSelected(), window.extraHeaderLine1Field.getText().trim()));
        }
        if (!window.extraHeaderLine2WideCheck.isSelected() && window.extraHeaderLine2Field.getText().trim().length() > 36) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 36 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
            failed = 1;
        } else if (window.extraHeaderLine2WideCheck.isSelected() && window.extraHeaderLine2Field.getText().trim().length() > 20) {
            window.showMessage("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
            failed = 1;
        } else {
            AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(7, window.extraHeaderLine2WideCheck.isSelected(),
                    window.extraHeaderLine2TallCheck.isSelected(), window.extraHeaderLine2Field.getText().trim()));
        }
        // Items are added in a fixed order, the three attributes and then the tax number, and
        // buildTaxAttributes receives them in that order.
        ArrayList list = new ArrayList<>();
        if (window.taxNumberField.getText().trim().length() != 12) {
            try {
                window.taxNumberField.getText();
            } catch (NumberFormatException e) {
                window.showMessage("\u0447\u0438\u0441\u043b\u043e \u0434\u043e\u043b\u0436\u043d\u043e \u0441\u043e\u0441\u0442\u043e\u044f\u0442\u044c \u0438\u0437 12 \u0446\u0438\u0444\u0440");
                failed = 1;
            }
            window.taxNumberField.setText("");
        } else if (!window.taxpayerLine1WideCheck.isSelected() && window.taxpayerLine1Field.getText().trim().length() > 30) {
            window.showMessage("\u043f\u0435\u0440\u0432\u044b\u0439 \u043d\u0430\u043b\u043e\u0433\u043e\u0432\u044b\u0439 \u0430\u0442\u0440\u0438\u0431\u0443\u0442 \u0434\u043e\u043b\u0436\u0435\u043d \u0438\u043c\u0435\u0442\u044c \u0434\u043e 30 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432");
            failed = 1;
        } else if (window.taxpayerLine1WideCheck.isSelected() && window.taxpayerLine1Field.getText().trim().length() > 20) {
            window.showMessage("\u043f\u0435\u0440\u0432\u044b\u0439 \u043d\u0430\u043b\u043e\u0433\u043e\u0432\u044b\u0439 \u0430\u0442\u0440\u0438\u0431\u0443\u0442 \u0434\u043e\u043b\u0436\u0435\u043d \u0438\u043c\u0435\u0442\u044c \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432");
            failed = 1;
        } else if (!window.taxpayerLine2WideCheck.isSelected() && window.taxpayerLine2Field.getText().trim().length() > 30) {
            window.showMessage("\u0432\u0442\u043e\u0440\u043e\u0439 \u043d\u0430\u043b\u043e\u0433\u043e\u0432\u044b\u0439 \u0430\u0442\u0440\u0438\u0431\u0443\u0442 \u0434\u043e\u043b\u0436\u0435\u043d \u0438\u043c\u0435\u0442\u044c \u0434\u043e 30 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432");
            failed = 1;
        } else if (window.taxpayerLine2WideCheck.isSelected() && window.taxpayerLine2Field.getText().trim().length() > 20) {
            window.showMessage("\u0432\u0442\u043e\u0440\u043e\u0439 \u043d\u0430\u043b\u043e\u0433\u043e\u0432\u044b\u0439 \u0430\u0442\u0440\u0438\u0431\u0443\u0442 \u0434\u043e\u043b\u0436\u0435\u043d \u0438\u043c\u0435\u0442\u044c \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432");
            failed = 1;
        } else if (!window.taxpayerLine3WideCheck.isSelected() && window.taxpayerLine3Field.getText().trim().length() > 30) {
            window.showMessage("\u0442\u0440\u0435\u0442\u0438\u0439 \u043d\u0430\u043b\u043e\u0433\u043e\u0432\u044b\u0439 \u0430\u0442\u0440\u0438\u0431\u0443\u0442 \u0434\u043e\u043b\u0436\u0435\u043d \u0438\u043c\u0435\u0442\u044c \u0434\u043e 30 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432");
            failed = 1;
        } else if (window.taxpayerLine3WideCheck.isSelected() && window.taxpayerLine3Field.getText().trim().length() > 20) {
            window.showMessage("\u0442\u0440\u0435\u0442\u0438\u0439 \u043d\u0430\u043b\u043e\u0433\u043e\u0432\u044b\u0439 \u0430\u0442\u0440\u0438\u0431\u0443\u0442 \u0434\u043e\u043b\u0436\u0435\u043d \u0438\u043c\u0435\u0442\u044c \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432");
            failed = 1;
        } else {
            list.add(new PacketOptions(window.taxpayerLine1Field.getText().trim(), window.taxpayerLine1TallCheck.isSelected(), window.taxpayerLine1WideCheck.isSelected()));
            list.add(new PacketOptions(window.taxpayerLine2Field.getText().trim(), window.taxpayerLine2TallCheck.isSelected(), window.taxpayerLine2WideCheck.isSelected()));
            list.add(new PacketOptions(window.taxpayerLine3Field.getText().trim(), window.taxpayerLine3TallCheck.isSelected(), window.taxpayerLine3WideCheck.isSelected()));
            // The tax number entry uses the two-argument constructor and carries taxIdSelected,
            // so selectTaxId and selectTaxNumber change what is sent here.
            list.add(new PacketOptions(window.taxNumberField.getText().trim(), window.taxIdSelected));
            AppInto.driver.SendCommand(window.commandBuilder.buildTaxAttributes(list));
        }
        // The closing dialog is shown only if no check set failed.
        if (failed == 0) {
            JOptionPane.showMessageDialog(window.rootPane,
                    "\u041f\u043e\u0441\u043b\u0435 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043a\u0438 \u043d\u0430\u043b\u043e\u0433\u043e\u0432\u044b\u0445 \u043f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u043e\u0432 \u0432\u043b\u0430\u0434\u0435\u043b\u044c\u0446\u0430\n\u0441\u043b\u0435\u0434\u0443\u0435\u0442 \u0432\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0442\u043e\u0440 \u043d\u0430 \u043e\u0434\u043d\u0443 \u043c\u0438\u043d\u0443\u0442\u0443.",
                    "\u041d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c\u044b\u0435 \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u044f",
                    JOptionPane.WARNING_MESSAGE);
        }
    }

    static void selectTaxNumber(MainWindow window) {
        window.taxIdSelected = false;
    }

    static void selectTaxId(MainWindow window) {
        window.taxIdSelected = true;
    }

    /**
     * Colours the field by caret position (getDot), using the same 30/20 limits that
     * applyOwnerSettings applies to this field.
     */
    static void checkTaxpayerLine1Length(MainWindow window, CaretEvent event) {
        if (!window.taxpayerLine1WideCheck.isSelected() && event.getDot() > 30) {
            window.taxpayerLine1Field.setBackground(Color.RED);
            return;
        }
        if (window.taxpayerLine1WideCheck.isSelected() && event.getDot() > 20) {
            window.taxpayerLine1Field.setBackground(Color.RED);
            return;
        }
        window.taxpayerLine1Field.setBackground(Color.WHITE);
    }

    /**
     * Same rule as checkTaxpayerLine1Length, using taxpayerLine2WideCheck and taxpayerLine2Field.
     */
    static void checkTaxpayerLine2Length(MainWindow window, CaretEvent event) {
        if (!window.taxpayerLine2WideCheck.isSelected() && event.getDot() > 30) {
            window.taxpayerLine2Field.setBackground(Color.RED);
            return;
        }
        if (window.taxpayerLine2WideCheck.isSelected() && event.getDot() > 20) {
            window.taxpayerLine2Field.setBackground(Color.RED);
            return;
        }
        window.taxpayerLine2Field.setBackground(Color.WHITE);
    }

    /**
     * Same rule as checkTaxpayerLine1Length, using taxpayerLine3WideCheck and taxpayerLine3Field.
     */
    static void checkTaxpayerLine3Length(MainWindow window, CaretEvent event) {
        if (!window.taxpayerLine3WideCheck.isSelected() && event.getDot() > 30) {
            window.taxpayerLine3Field.setBackground(Color.RED);
            return;
        }
        if (window.taxpayerLine3WideCheck.isSelected() && event.getDot() > 20) {
            window.taxpayerLine3Field.setBackground(Color.RED);
            return;
        }
        window.taxpayerLine3Field.setBackground(Color.WHITE);
    }

    static void requestModemStatus(MainWindow window) {
        window.clearOutputs();
        // commandCode is set before the packet is sent.
        window.commandCode = 5;
        CommandBuilder builder = window.commandBuilder;
        // header: sequence, command 53, two zero bytes, payload length (0, 1), then the payload
        byte[] packet = new byte[7];
        // The sequence is advanced before it is read, so each packet carries a new value, cut to
        // its low 8 bits.
        builder.nextSequence();
        packet[0] = (byte) builder.sequence;
        packet[1] = CommandBuilder.MODEM;
        packet[2] = 0;
        packet[3] = 0;
        packet[4] = 0;
        packet[5] = 1;
        packet[6] = 5;
        AppInto.driver.SendCommand(packet);
    }

    static void writeNetworkSettings(MainWindow window) {
        NetworkSettings settings;
        // In DHCP mode only the DPS address and port are passed, and the three address fields are
        // not read at all.
        if (window.dhcpButton.isSelected()) {
            settings = new NetworkSettings(window.dpsAddressField.getText().trim(), window.dpsPortField.getText().trim());
        } else {
            settings = new NetworkSettings();
            // three dotted addresses, four bytes each, written one after another from the offset
            StringTokenizer tokenizer = new StringTokenizer(window.ipAddressField.getText().trim(), ".");
            settings.data[settings.offset] = (byte) Integer.parseInt(tokenizer.nextToken());
            settings.data[settings.offset + 1] = (byte) Integer.parseInt(tokenizer.nextToken());
            settings.data[settings.offset + 2] = (byte) Integer.parseInt(tokenizer.nextToken());
            settings.data[settings.offset + 3] = (byte) Integer.parseInt(tokenizer.nextToken());
            // The netmask field fills the second address slot (offset + 4 to + 7), and the gateway
            // field fills the third (offset + 8 to + 11).
            StringTokenizer tokenizer1 = new StringTokenizer(window.netmaskField.getText().trim(), ".");
            settings.data[settings.offset + 4] = (byte) Integer.parseInt(tokenizer1.nextToken());
            settings.data[settings.offset + 5] = (byte) Integer.parseInt(tokenizer1.nextToken());
            settings.data[settings.offset + 6] = (byte) Integer.parseInt(tokenizer1.nextToken());
            settings.data[settings.offset + 7] = (byte) Integer.parseInt(tokenizer1.nextToken());
            StringTokenizer tokenizer2 = new StringTokenizer(window.gatewayField.getText().trim(), ".");
            settings.data[settings.offset + 8] = (byte) Integer.parseInt(tokenizer2.nextToken());
            settings.data[settings.offset + 9] = (byte) Integer.parseInt(tokenizer2.nextToken());
            settings.data[settings.offset + 10] = (byte) Integer.parseInt(tokenizer2.nextToken());
            settings.data[settings.offset + 11] = (byte) Integer.parseInt(tokenizer2.nextToken());
            // The DPS address and port are set only after all twelve address bytes are written.
            settings.setDpsAddress(window.dpsAddressField.getText().trim());
            settings.setDpsPort(window.dpsPortField.getText().trim());
        }
        window.clearOutputs();
        CommandBuilder builder = window.commandBuilder;
        byte[] payload = settings.data;
        // The size assumes a fixed 7-byte header, so encodeLength must yield exactly two bytes, or
        // the buffer and the payload no longer line up.
        ByteBuffer buffer = ByteBuffer.allocate(7 + payload.length);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) CommandBuilder.MODEM);
        buffer.put((byte) 0);
        buffer.put((byte) 0);
        buffer.put(CommandBuilder.encodeLength(payload.length));
        buffer.put((byte) 6);
        buffer.put(payload);
        AppInto.driver.SendCommand(buffer.array());
        // The dialog appears after the send on every call; no result from SendCommand is checked.
        JOptionPane.showMessageDialog(window.rootPane,
                "\u041f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u044b \u0441\u0435\u0442\u0438 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u044b, \u0432\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u0435 \u0420\u0420\u041e \u043d\u0430 30 \u0441\u0435\u043a\u0443\u043d\u0434.",
                "\u041a\u043e\u043d\u0444\u0438\u0433\u0443\u0440\u0430\u0446\u0438\u044f \u0420\u0420\u041e \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u0430",
                JOptionPane.WARNING_MESSAGE);
    }

    static void ignoreDpsPortAction() {}

    static void ignoreDpsAddressAction() {}

    static void ignoreGatewayAction() {}

    static void ignoreNetmaskAction() {}

    static void ignoreIpAddressAction() {}

    /**
     * Uses the same 7-byte layout as requestModemStatus, with payload byte 7.
     */
    static void readNetworkSettings(MainWindow window) {
        window.clearOutputs();
        window.commandCode = 7;
        CommandBuilder builder = window.commandBuilder;
        byte[] packet = new byte[7];
        builder.nextSequence();
        packet[0] = (byte) builder.sequence;
        packet[1] = CommandBuilder.MODEM;
        packet[2] = 0;
        packet[3] = 0;
        packet[4] = 0;
        packet[5] = 1;
        packet[6] = 7;
        AppInto.driver.SendCommand(packet);
    }

    static void updateAddressFields(MainWindow window) {
        if (window.dhcpButton.isSelected()) {
            window.ipAddressField.setText("");
            window.ipAddressField.setEnabled(false);
            window.gatewayField.setText("");
            window.gatewayField.setEnabled(false);
            window.netmaskField.setText("");
            window.netmaskField.setEnabled(false);
            return;
        }
        window.ipAddressField.setText("000.000.000.000");
        window.ipAddressField.setEnabled(true);
        window.gatewayField.setText("000.000.000.000");
        window.gatewayField.setEnabled(true);
        window.netmaskField.setText("000.000.000.000");
        window.netmaskField.setEnabled(true);
    }

    /**
     * Builds the same 7-byte header with a ByteBuffer and leaves commandCode unchanged.
     */
    static void requestAcquirerExchange(MainWindow window) {
        window.clearOutputs();
        CommandBuilder builder = window.commandBuilder;
        ByteBuffer buffer = ByteBuffer.allocate(7);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) CommandBuilder.MODEM);
        buffer.put((byte) 0);
        buffer.put((byte) 0);
        // The payload length is 1, written as two bytes with the high byte first.
        buffer.put(new byte[]{0, 1});
        buffer.put((byte) 1);
        AppInto.driver.SendCommand(buffer.array());
    }

    /**
     * Same as requestAcquirerExchange with payload byte 2, and commandCode is left unchanged.
     */
    static void requestForcedAcquirerExchange(MainWindow window) {
        window.clearOutputs();
        CommandBuilder builder = window.commandBuilder;
        ByteBuffer buffer = ByteBuffer.allocate(7);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) CommandBuilder.MODEM);
        buffer.put((byte) 0);
        buffer.put((byte) 0);
        buffer.put(new byte[]{0, 1});
        buffer.put((byte) 2);
        AppInto.driver.SendCommand(buffer.array());
    }

    /**
     * Unlike the other requests, this one does not call clearOutputs before sending.
     */
    static void requestExtendedModemStatus(MainWindow window) {
        window.commandCode = 4;
        CommandBuilder builder = window.commandBuilder;
        ByteBuffer buffer = ByteBuffer.allocate(7);
        builder.nextSequence();
        buffer.put((byte) builder.sequence);
        buffer.put((byte) CommandBuilder.MODEM);
        buffer.put((byte) 0);
        buffer.put((byte) 0);
        buffer.put(new byte[]{0, 1});
        buffer.put((byte) 4);
        AppInto.driver.SendCommand(buffer.array());
    }

	/**
	 * Lets the user choose a logo image, checks its size and prepares it for
	 * upload to the printer
	 */
	static void chooseLogoImage(MainWindow window) {
		ImageIcon icon = null;
		// Cancel or error skips everything below.
		if (window.logoFileChooser.showOpenDialog(window) == JFileChooser.APPROVE_OPTION) {
			try {
				window.imageFile = window.logoFileChooser.getSelectedFile();
				window.image = ImageIO.read(window.imageFile);
				// A file that no image reader decodes is a read failure too.
				if (window.image == null)
					throw new IOException("no image reader for " + window.imageFile);
				// With narrowPaperRadio selected, any width passes this check, and only the 432 limit
				// below applies. Height is always capped at 296.
				if ((icon = new ImageIcon(window.image)).getIconHeight() <= 296
						&& (icon.getIconWidth() <= 600 || window.narrowPaperRadio.isSelected())) {
					if (icon.getIconWidth() > 432 && window.narrowPaperRadio.isSelected()) {
						window.showMessage("\u0420\u0430\u0437\u043c\u0435\u0440 \u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u044f \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0435\u0442 \u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u044b\u0435 \u043f\u0440\u0435\u0434\u0435\u043b\u044b. \n\u0418\u0437-\u0437\u0430 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u043d\u043e\u0439 \u0443\u0437\u043a\u043e\u0439 \u043b\u0435\u043d\u0442\u044b \u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u0435 \u0412\u0430\u0448\u0435\u0433\u043e \u043b\u043e\u0433\u043e\u0442\u0438\u043f\u0430 \u043d\u0435 \u0432\u043c\u0435\u0441\u0442\u0438\u0442\u044c\u0441\u044f \u043f\u043e\u043b\u043d\u043e\u0441\u0442\u044c\u044e \u043d\u0430 \u0431\u0443\u043c\u0430\u0433\u0443. \n\u0421\u043b\u0435\u0434\u0443\u0435\u0442 \u0443\u043c\u0435\u043d\u044c\u0448\u0438\u0442\u044c \u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u0435 \u0432\u0434\u0432\u043e\u0435 \u0438\u043b\u0438 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u0447\u0435\u043a\u043e\u0432\u0443\u044e \u043b\u0435\u043d\u0442\u0443 \u0448\u0438\u0440\u0438\u043d\u043e\u0439 80\u043c\u043c.");
						return;
					} else {
						window.logoButton.setIcon(icon);
					}
				} else {
					window.showMessage("\u0420\u0430\u0437\u043c\u0435\u0440 \u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u044f \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0435\u0442 \u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u044b\u0435 \u043f\u0440\u0435\u0434\u0435\u043b\u044b. 600x296 pixel's");
					return;
				}
			} catch (IOException e1) {
				java.util.logging.Logger.getLogger(MainWindow.class.getName()).log(Level.SEVERE, null, e1);
				// On a read failure imageFile already points at the new file, while the size fields
				// are left unchanged.
				return;
			}
			logger.info(new StringBuilder("\u041a\u043e\u043b-\u0432\u043e \u0442\u043e\u0447\u0435\u043a \u043f\u043e \u0425 = ")
					.append(icon.getIconHeight()).append(" \u043f\u043e Y = ").append(icon.getIconWidth()).toString());
			// Example: a 601x296 image gives (601+7)/8 = 76 bytes per row, and 76*296 = 22496
			// bytes.
			window.imageHeight = icon.getIconHeight();
			window.imageWidth = icon.getIconWidth();
			// one bit per pixel, each row padded to a whole byte
			AppInto.driver.BMPfileSize = (window.imageWidth + 7) / 8 * window.imageHeight;
			logger.info(new StringBuilder("\u0420\u0430\u0437\u043c\u0435\u0440 \u043a\u0430\u0440\u0442\u0438\u043d\u043a\u0438 = ")
					.append(AppInto.driver.BMPfileSize).toString());
			ImageLoad load = new ImageLoad();
			AppInto.driver.BMPfile = load.PrepareImage(window.image);
			// This is set only after BMPfile is prepared. The warning branches above return before
			// this point.
			AppInto.driver.BMPupload = true;
			return;
		}
		System.out.println("File access cancelled by user.");
	}

	/**
	 * Sends the logo command with the size of the loaded image
	 */
	static void sendLogoSize(MainWindow window) {
		CommandBuilder builder = window.commandBuilder;
		// Nine bytes are the sequence, code 45, two zero bytes, the mode byte and two words. This
		// only fits if toTwoBytes returns two bytes each.
		ByteBuffer buffer = ByteBuffer.allocate(9);
		// Advance before reading, so each frame carries a new sequence number. The byte cast keeps
		// only its low 8 bits.
		builder.nextSequence();
		buffer.put((byte) builder.sequence);
		buffer.put((byte) 45);
		buffer.put(new byte[]{0, 0});
		buffer.put((byte) 1);
		buffer.put(CommandBuilder.toTwoBytes(window.imageWidth));
		buffer.put(CommandBuilder.toTwoBytes(window.imageHeight));
		AppInto.driver.SendCommand(buffer.array());
	}

	/**
	 * Sends the logo command that switches logo printing on or off according
	 * to the toggle button
	 */
	static void sendLogoMode(MainWindow window) {
		window.clearOutputs();
		CommandBuilder builder = window.commandBuilder;
		ByteBuffer buffer = ByteBuffer.allocate(9);
		builder.nextSequence();
		buffer.put((byte) builder.sequence);
		buffer.put((byte) 45);
		buffer.put(new byte[]{0, 0});
		if (window.logoToggle.isSelected()) {
			buffer.put((byte) 1);
		} else {
			buffer.put((byte) 0);
		}
		// These four zero bytes take the place of width and height, so this frame stays the same
		// nine bytes as the size command.
		buffer.put(new byte[]{0, 0, 0, 0});
		AppInto.driver.SendCommand(buffer.array());
	}

	/**
	 * Sends the command built from the text field and the two spinners
	 */
	static void readDump(MainWindow window) {
		// Both spinners must hold Integer values, or the casts throw. The page is passed before
		// the block size.
		AppInto.driver.SendCommand(window.commandBuilder.buildReadCommand(window.dumpAddressField.getText().trim(),
				((Integer) window.dumpPageSpinner.getValue()).intValue(), ((Integer) window.blockSizeSpinner.getValue()).intValue()));
	}
}
