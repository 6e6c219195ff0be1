package app.ui;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.io.File;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.logging.Level;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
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
import javax.swing.border.LineBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.NumberFormatter;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Main frame of the console: two read-only console areas across the top and a tab set of device
 * operations below them. All controls are built in initComponents at fixed pixel positions. Fields
 * without the private modifier can be reached by any class in app.ui.
 */
public class MainWindow extends JFrame implements EventDriver, EventRoot {
    private boolean connected = false;
    boolean processing = false;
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

    // Builds every tab, panel and control of the window.
    private void initComponents() {
        // Every group and component is created before any is configured. The configuration steps
        // below can then refer to any field, whichever panel it ends up on.
        paperWidthGroup = new ButtonGroup();
        taxIdTypeGroup = new ButtonGroup();
        taxTypeGroup = new ButtonGroup();
        logoFileChooser = new JFileChooser();
        receiptTypeGroup = new ButtonGroup();
        new ButtonGroup();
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
        // 2 is JFileChooser.FILES_AND_DIRECTORIES, so the chooser can return a directory as well
        // as a file.
        logoFileChooser.setFileSelectionMode(2);
        // 3 is JFrame.EXIT_ON_CLOSE. Closing this window ends the whole JVM, not just the frame.
        setDefaultCloseOperation(3);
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
        // Horizontal alignment 0 is SwingConstants.CENTER. Elsewhere in this method, 2 is LEFT and
        // 4 is RIGHT.
        websiteLabel.setHorizontalAlignment(0);
        websiteLabel.setText("www.vendor.example");
        connectionTab.add(websiteLabel, new AbsoluteConstraints(630, 340, 160, -1));
        titleLine1Label.setFont(new Font("Tahoma", 1, 12));
        titleLine1Label.setHorizontalAlignment(0);
        titleLine1Label.setText("\u0421\u0435\u0440\u0432\u0438\u0441\u043d\u0430\u044f \u043a\u043e\u043d\u0441\u043e\u043b\u044c");
        connectionTab.add(titleLine1Label, new AbsoluteConstraints(630, 10, 150, -1));
        titleLine2Label.setFont(new Font("Tahoma", 1, 12));
        titleLine2Label.setHorizontalAlignment(0);
        titleLine2Label.setText("\u0434\u043b\u044f \u0420\u0420\u041e \u0441\u0435\u0440\u0438\u0438 \"MG\"");
        connectionTab.add(titleLine2Label, new AbsoluteConstraints(630, 30, 150, -1));
        versionLabel.setFont(new Font("Tahoma", 1, 12));
        versionLabel.setHorizontalAlignment(0);
        versionLabel.setText("\u0432\u0435\u0440\u0441\u0438\u044f MG-07,08,09,91");
        connectionTab.add(versionLabel, new AbsoluteConstraints(630, 50, 150, -1));
        supplierCaptionLabel.setFont(new Font("Monospaced", 1, 12));
        supplierCaptionLabel.setHorizontalAlignment(0);
        supplierCaptionLabel.setText("\u0413\u0435\u043d\u0435\u0440\u0430\u043b\u044c\u043d\u044b\u0439 \u043f\u043e\u0441\u0442\u0430\u0432\u0449\u0438\u043a");
        connectionTab.add(supplierCaptionLabel, new AbsoluteConstraints(630, 150, 160, -1));
        supplierNameLabel.setFont(new Font("Monospaced", 1, 18));
        supplierNameLabel.setForeground(new Color(102, 102, 102));
        supplierNameLabel.setHorizontalAlignment(0);
        supplierNameLabel.setText("\u041e\u041e\u041e \"\u041f\u0420\u0418\u041c\u0415\u0420\"");
        connectionTab.add(supplierNameLabel, new AbsoluteConstraints(630, 170, 160, -1));
        phoneCaptionLabel.setFont(new Font("Tahoma", 1, 11));
        phoneCaptionLabel.setHorizontalAlignment(0);
        phoneCaptionLabel.setText("\u0422\u0435\u043b./\u0424\u0430\u043a\u0441:");
        connectionTab.add(phoneCaptionLabel, new AbsoluteConstraints(630, 210, 160, -1));
        phone1Label.setFont(new Font("Monospaced", 1, 14));
        phone1Label.setHorizontalAlignment(0);
        phone1Label.setText("(000) 000-00-01");
        connectionTab.add(phone1Label, new AbsoluteConstraints(630, 220, 160, -1));
        phone2Label.setFont(new Font("Monospaced", 1, 14));
        phone2Label.setHorizontalAlignment(0);
        phone2Label.setText("(000) 000-00-02");
        connectionTab.add(phone2Label, new AbsoluteConstraints(630, 240, 160, -1));
        emailCaptionLabel.setFont(new Font("Monospaced", 1, 14));
        emailCaptionLabel.setHorizontalAlignment(0);
        emailCaptionLabel.setText("E-MAIL:");
        connectionTab.add(emailCaptionLabel, new AbsoluteConstraints(630, 270, 160, -1));
        officeEmailLabel.setFont(new Font("Monospaced", 1, 12));
        officeEmailLabel.setHorizontalAlignment(0);
        officeEmailLabel.setText("office@vendor.example");
        connectionTab.add(officeEmailLabel, new AbsoluteConstraints(630, 290, 160, -1));
        serviceEmailLabel.setFont(new Font("Monospaced", 1, 12));
        serviceEmailLabel.setHorizontalAlignment(0);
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
        articleRangeField.setHorizontalAlignment(0);
        articleRangeField.setText("000000-000000");
        reportsTab.add(articleRangeField, new AbsoluteConstraints(20, 10, 190, 30));
        goodsXReportButton.setFont(new Font("Tahoma", 1, 12));
        goodsXReportButton.setText("\u0425-\u043e\u0442\u0447\u0435\u0442 \u043f\u043e \u0442\u043e\u0432\u0430\u0440\u0430\u043c");
        goodsXReportButton.addActionListener(new GoodsXReportListener(this));
        reportsTab.add(goodsXReportButton, new AbsoluteConstraints(20, 80, 190, -1));
        // LineBorder(black, 2, true) draws a 2-pixel line with rounded corners. The two 2s are
        // TitledBorder.CENTER and TitledBorder.TOP, which centre the title on the top edge. Every
        // titled panel below uses the same settings.
        serviceReportPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u0421\u043b\u0443\u0436\u0435\u0431\u043d\u044b\u0439 \u043e\u0442\u0447\u0435\u0442", 2, 2,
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
                "\u0420\u0430\u0431\u043e\u0442\u0430 \u0441 \u041a\u041b\u042d\u0424", 2, 2, new Font("Tahoma", 1, 12)));
        tapePanel.setLayout(new AbsoluteLayout());
        tapeNumberField.setHorizontalAlignment(0);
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
        tapeReceiptNumberField.setHorizontalAlignment(0);
        tapeReceiptNumberField.setText("000");
        tapeReceiptNumberField.setFont(new Font("Tahoma", 1, 12));
        tapePanel.add(tapeReceiptNumberField, new AbsoluteConstraints(110, 50, 50, -1));
        tapeZReportNumberLabel.setFont(new Font("Tahoma", 1, 12));
        tapeZReportNumberLabel.setText("\u2116 Z-\u043e\u0442\u0447\u0435\u0442\u0430:");
        tapePanel.add(tapeZReportNumberLabel, new AbsoluteConstraints(20, 33, -1, -1));
        tapeZReportNumberField.setHorizontalAlignment(0);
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
                "\u041e\u0442\u0447\u0435\u0442\u044b \u0437\u0430 \u043f\u0435\u0440\u0438\u043e\u0434", 2, 2,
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
                "\u0420\u0430\u0431\u043e\u0442\u0430 \u0441 \u041a\u041b\u042d\u0424 (707)", 2, 2,
                new Font("Tahoma", 1, 12)));
        tape707Panel.setLayout(new AbsoluteLayout());
        tape707RangeField.setHorizontalAlignment(0);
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
        tape707ReportNumberField.setHorizontalAlignment(0);
        tape707ReportNumberField.setText("000000");
        tape707Panel.add(tape707ReportNumberField, new AbsoluteConstraints(140, 28, 60, -1));
        tape707ReceiptNumberField.setFont(new Font("Tahoma", 1, 12));
        tape707ReceiptNumberField.setHorizontalAlignment(0);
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
                2, 2, new Font("Tahoma", 1, 12)));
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
        cashierNameField.setHorizontalAlignment(0);
        cashierNameField.setText("\u0438\u043c\u044f \u043a\u0430\u0441\u0441\u0438\u0440\u0430");
        // The default text is set before the caret listener is attached, so filling it in fires
        // nothing. From here on the listener runs on every caret move: each typed character, each
        // click and each arrow key. It therefore sees partial text while the user is still typing.
        cashierNameField.addCaretListener(new CashierNameCaretListener(this));
        cashierPanel.add(cashierNameField, new AbsoluteConstraints(60, 20, 210, -1));
        operationsTab.add(cashierPanel, new AbsoluteConstraints(280, 270, 290, 100));
        salePanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u0420\u0435\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u044f \u0442\u043e\u0432\u0430\u0440\u0430", 2,
                2, new Font("Tahoma", 1, 12)));
        salePanel.setFont(new Font("Tahoma", 1, 12));
        salePanel.setLayout(new AbsoluteLayout());
        // "#0" formats whole numbers with no grouping and no leading zeros, so a committed code
        // typed as 007 is shown back as 7.
        goodsCodeField.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#0"))));
        goodsCodeField.setHorizontalAlignment(0);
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
        goodsNameField.setHorizontalAlignment(2);
        goodsNameField.addCaretListener(new GoodsNameCaretListener(this));
        salePanel.add(goodsNameField, new AbsoluteConstraints(175, 20, 250, -1));
        saleButton.setFont(new Font("Tahoma", 1, 12));
        saleButton.setText("\u041f\u0440\u043e\u0434\u0430\u0436\u0430");
        saleButton.addActionListener(new SaleListener(this));
        salePanel.add(saleButton, new AbsoluteConstraints(435, 80, 112, -1));
        // "#0.00" always shows exactly two decimals with at least one integer digit, so 5 is shown
        // as 5.00. Extra digits round half-even: 2.125 becomes 2.12.
        paymentAmountField.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#0.00"))));
        paymentAmountField.setHorizontalAlignment(4);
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
        commentField.setHorizontalAlignment(2);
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
        receiptBarcodeField.setHorizontalAlignment(2);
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
        quantityField.setHorizontalAlignment(4);
        quantityField.setText("0,000");
        quantityField.setFont(new Font("Tahoma", 1, 12));
        salePanel.add(quantityField, new AbsoluteConstraints(140, 80, 80, -1));
        priceLabel.setFont(new Font("Tahoma", 1, 12));
        priceLabel.setText("\u0426\u0435\u043d\u0430:");
        salePanel.add(priceLabel, new AbsoluteConstraints(250, 82, -1, -1));
        priceField.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#0.00"))));
        priceField.setHorizontalAlignment(4);
        priceField.setText("0,00");
        priceField.setFont(new Font("Tahoma", 1, 12));
        salePanel.add(priceField, new AbsoluteConstraints(295, 80, 80, -1));
        taxGroupCombo.setFont(new Font("Tahoma", 1, 12));
        taxGroupCombo.setModel(new DefaultComboBoxModel<>(new String[]{"\u0410", "\u0411", "\u0412", "\u0413", "\u0414", "\u0415"}));
        salePanel.add(taxGroupCombo, new AbsoluteConstraints(390, 80, -1, -1));
        // The barcode uses the same whole-number format as the goods code, so leading zeros are
        // lost on commit: 0012345 comes back as 12345.
        goodsBarcodeField.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#0"))));
        goodsBarcodeField.setHorizontalAlignment(4);
        goodsBarcodeField.setText("0");
        goodsBarcodeField.setFont(new Font("Tahoma", 1, 12));
        salePanel.add(goodsBarcodeField, new AbsoluteConstraints(140, 50, 180, -1));
        receiptBarcodeLabel.setFont(new Font("Tahoma", 1, 12));
        receiptBarcodeLabel.setText("\u0428\u0442\u0440\u0438\u0445\u043a\u043e\u0434 \u0447\u0435\u043a\u0430:");
        salePanel.add(receiptBarcodeLabel, new AbsoluteConstraints(30, 143, -1, -1));
        paymentCodeField.setFont(new Font("Tahoma", 1, 12));
        paymentCodeField.setHorizontalAlignment(4);
        salePanel.add(paymentCodeField, new AbsoluteConstraints(140, 203, 130, -1));
        goodsCodeLabel.setFont(new Font("Tahoma", 1, 12));
        goodsCodeLabel.setText("\u041a\u043e\u0434:");
        salePanel.add(goodsCodeLabel, new AbsoluteConstraints(15, 22, -1, -1));
        operationsTab.add(salePanel, new AbsoluteConstraints(10, 10, 560, 240));
        cashOperationsPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u041e\u043f\u0435\u0440\u0430\u0446\u0438\u0438 \u0441 \u043a\u0430\u0441\u0441\u043e\u0439", 2, 2,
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
        cashAmountField.setHorizontalAlignment(4);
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
                "\u041e\u043f\u0435\u0440\u0430\u0446\u0438\u0438 \u0441 \u0447\u0435\u043a\u043e\u043c", 2, 2,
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
                "\u0421\u043a\u0438\u0434\u043a\u0438 / \u041d\u0430\u0446\u0435\u043d\u043a\u0438", 2, 2,
                new Font("Tahoma", 1, 12)));
        discountsPanel.setLayout(new AbsoluteLayout());
        discountValueLabel.setFont(new Font("Tahoma", 1, 12));
        discountValueLabel.setText("\u0412\u0435\u043b\u0438\u0447\u0438\u043d\u0430:");
        discountValueLabel.setToolTipText("");
        discountsPanel.add(discountValueLabel, new AbsoluteConstraints(20, 150, -1, -1));
        // Like the cash amount, this field has no formatter, so it takes any text.
        discountValueField.setHorizontalAlignment(4);
        discountValueField.setText("0,00");
        discountValueField.setFont(new Font("Tahoma", 1, 12));
        discountsPanel.add(discountValueField, new AbsoluteConstraints(20, 170, 60, -1));
        discountCheck.setFont(new Font("Tahoma", 1, 12));
        discountCheck.setSelected(true);
        discountCheck.setText("\u0421\u043a\u0438\u0434\u043a\u0430");
        discountsPanel.add(discountCheck, new AbsoluteConstraints(110, 170, -1, -1));
        discountTextField.setFont(new Font("Tahoma", 1, 12));
        discountTextField.setHorizontalAlignment(0);
        discountTextField.addCaretListener(new DiscountTextCaretListener(this));
        discountsPanel.add(discountTextField, new AbsoluteConstraints(20, 200, 160, -1));
        discountOkButton.setFont(new Font("Tahoma", 1, 12));
        discountOkButton.setText("\u041e\u041a");
        discountOkButton.addActionListener(new DiscountOkListener(this));
        discountsPanel.add(discountOkButton, new AbsoluteConstraints(20, 230, 160, -1));
        lastItemDiscountPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 1, true),
                "\u043d\u0430 \u043f\u043e\u0441\u043b\u0435\u0434\u043d\u0438\u0439 \u0442\u043e\u0432\u0430\u0440 \u0432 \u0447\u0435\u043a\u0435",
                2, 2, new Font("Tahoma", 1, 10)));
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
                2, 2, new Font("Tahoma", 1, 10)));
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
                "\u0418\u043d\u0434\u0438\u043a\u0430\u0442\u043e\u0440 \u043a\u043b\u0438\u0435\u043d\u0442\u0430", 2,
                2, new Font("Tahoma", 1, 12)));
        customerDisplayPanel.setLayout(new AbsoluteLayout());
        customerDisplayField.setFont(new Font("Consolas", 1, 14));
        customerDisplayField.setHorizontalAlignment(0);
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
                "\u0414\u0430\u0442\u0430 \u0438 \u0432\u0440\u0435\u043c\u044f", 2, 2, new Font("Tahoma", 1, 12)));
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
                "\u041e\u043f\u0435\u0440\u0430\u0446\u0438\u0438 \u0441 \u0431\u0443\u043c\u0430\u0433\u043e\u0439", 2,
                2, new Font("Tahoma", 1, 12)));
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
        paperWidthLabel.setHorizontalAlignment(0);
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
                "\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u043a\u0430 \u043f\u0430\u0440\u043e\u043b\u044f", 2, 2,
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
        oldPasswordField.setHorizontalAlignment(0);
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
                2, 2, new Font("Tahoma", 1, 12)));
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
                "\u0424\u0438\u0441\u043a\u0430\u043b\u044c\u043d\u044b\u0439 \u043d\u043e\u043c\u0435\u0440", 2, 2,
                new Font("Tahoma", 1, 12)));
        fiscalNumberPanel.setLayout(new AbsoluteLayout());
        fiscalNumberField.setFont(new Font("Tahoma", 1, 12));
        fiscalNumberField.setHorizontalAlignment(0);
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
                "\u041d\u0430\u043b\u043e\u0433\u043e\u0432\u044b\u0435 \u0441\u0442\u0430\u0432\u043a\u0438", 2, 2,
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
        rate1LevyField.setHorizontalAlignment(0);
        taxRatesPanel.add(rate1LevyField, new AbsoluteConstraints(80, 60, 40, 30));
        rate3LevyField.setFont(new Font("Tahoma", 1, 10));
        rate3LevyField.setHorizontalAlignment(0);
        taxRatesPanel.add(rate3LevyField, new AbsoluteConstraints(80, 120, 40, 30));
        rate1VatField.setFont(new Font("Tahoma", 1, 10));
        rate1VatField.setHorizontalAlignment(0);
        // The rate fields are plain text fields. This default uses a period as the decimal
        // separator, unlike the comma in the formatted sale fields.
        rate1VatField.setText("20.00");
        taxRatesPanel.add(rate1VatField, new AbsoluteConstraints(40, 60, 40, 30));
        rate2VatField.setFont(new Font("Tahoma", 1, 10));
        rate2VatField.setHorizontalAlignment(0);
        rate2VatField.setText("0.00");
        taxRatesPanel.add(rate2VatField, new AbsoluteConstraints(40, 90, 40, 30));
        rate2LevyField.setFont(new Font("Tahoma", 1, 10));
        rate2LevyField.setHorizontalAlignment(0);
        taxRatesPanel.add(rate2LevyField, new AbsoluteConstraints(80, 90, 40, 30));
        rate4LevyField.setFont(new Font("Tahoma", 1, 10));
        rate4LevyField.setHorizontalAlignment(0);
        taxRatesPanel.add(rate4LevyField, new AbsoluteConstraints(80, 150, 40, 30));
        rate3VatField.setFont(new Font("Tahoma", 1, 10));
        rate3VatField.setHorizontalAlignment(0);
        taxRatesPanel.add(rate3VatField, new AbsoluteConstraints(40, 120, 40, 30));
        rate5LevyField.setFont(new Font("Tahoma", 1, 10));
        rate5LevyField.setHorizontalAlignment(0);
        taxRatesPanel.add(rate5LevyField, new AbsoluteConstraints(80, 180, 40, 30));
        rate4VatField.setFont(new Font("Tahoma", 1, 10));
        rate4VatField.setHorizontalAlignment(0);
        taxRatesPanel.add(rate4VatField, new AbsoluteConstraints(40, 150, 40, 30));
        rate5VatField.setFont(new Font("Tahoma", 1, 10));
        rate5VatField.setHorizontalAlignment(0);
        taxRatesPanel.add(rate5VatField, new AbsoluteConstraints(40, 180, 40, 30));
        levyColumnLabel.setFont(new Font("Tahoma", 1, 10));
        levyColumnLabel.setHorizontalAlignment(0);
        levyColumnLabel.setText("\u0421\u0411\u041e\u0420");
        taxRatesPanel.add(levyColumnLabel, new AbsoluteConstraints(80, 30, 40, -1));
        vatColumnLabel.setFont(new Font("Tahoma", 1, 10));
        vatColumnLabel.setHorizontalAlignment(0);
        vatColumnLabel.setText("\u041d\u0414\u0421");
        taxRatesPanel.add(vatColumnLabel, new AbsoluteConstraints(40, 30, 40, -1));
        vatOnLevyBottomLabel.setFont(new Font("Tahoma", 1, 8));
        vatOnLevyBottomLabel.setHorizontalAlignment(0);
        vatOnLevyBottomLabel.setText("\u0441\u0431\u043e\u0440");
        taxRatesPanel.add(vatOnLevyBottomLabel, new AbsoluteConstraints(125, 40, 20, -1));
        vatOnLevyTopLabel.setFont(new Font("Tahoma", 1, 8));
        vatOnLevyTopLabel.setHorizontalAlignment(0);
        vatOnLevyTopLabel.setText("\u041d\u0414\u0421");
        taxRatesPanel.add(vatOnLevyTopLabel, new AbsoluteConstraints(125, 20, 20, 10));
        vatOnLevyMiddleLabel.setFont(new Font("Tahoma", 1, 8));
        vatOnLevyMiddleLabel.setHorizontalAlignment(0);
        vatOnLevyMiddleLabel.setText("\u043d\u0430");
        taxRatesPanel.add(vatOnLevyMiddleLabel, new AbsoluteConstraints(125, 30, 20, -1));
        levyOnVatBottomLabel.setFont(new Font("Tahoma", 1, 8));
        levyOnVatBottomLabel.setHorizontalAlignment(0);
        levyOnVatBottomLabel.setText("\u041d\u0414\u0421");
        taxRatesPanel.add(levyOnVatBottomLabel, new AbsoluteConstraints(150, 40, 20, -1));
        levyOnVatMiddleLabel.setFont(new Font("Tahoma", 1, 8));
        levyOnVatMiddleLabel.setHorizontalAlignment(0);
        levyOnVatMiddleLabel.setText("\u043d\u0430");
        taxRatesPanel.add(levyOnVatMiddleLabel, new AbsoluteConstraints(150, 30, 20, -1));
        levyOnVatTopLabel.setFont(new Font("Tahoma", 1, 8));
        levyOnVatTopLabel.setHorizontalAlignment(0);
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
                "\u0421\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f \u0432 \u0447\u0435\u043a\u0435", 2, 2,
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
        headerMessageLabel.setHorizontalAlignment(0);
        headerMessageLabel.setText("\u041d\u0430\u0447\u0430\u043b\u044c\u043d\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435 \u0447\u0435\u043a\u0430");
        receiptMessagesPanel.add(headerMessageLabel, new AbsoluteConstraints(20, 20, 200, -1));
        doubleWidthLabel.setFont(new Font("Tahoma", 1, 10));
        doubleWidthLabel.setHorizontalAlignment(0);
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
        doubleHeightLabel.setHorizontalAlignment(0);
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
        footerMessageLabel.setHorizontalAlignment(0);
        footerMessageLabel.setText("\u0417\u0430\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435 \u0447\u0435\u043a\u0430");
        receiptMessagesPanel.add(footerMessageLabel, new AbsoluteConstraints(20, 110, 250, -1));
        programmingTab.add(receiptMessagesPanel, new AbsoluteConstraints(300, 10, 290, 220));
        paymentNamesPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(new Color(0, 0, 0), 2, true),
                "\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u044f \u043e\u043f\u043b\u0430\u0442", 2, 2,
                new Font("Tahoma", 1, 12)));
        paymentNamesPanel.setLayout(new AbsoluteLayout());
        paymentNumberCombo.setFont(new Font("Tahoma", 1, 12));
        paymentNumberCombo.setModel(new DefaultComboBoxModel<>(new String[]{"0", "1", "2", "4", "5", "6", "7", "8", "9"}));
        paymentNamesPanel.add(paymentNumberCombo, new AbsoluteConstraints(20, 30, -1, -1));
        paymentNameField.setFont(new Font("Tahoma", 1, 12));
        paymentNameField.setHorizontalAlignment(0);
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
                2, 2, new Font("Tahoma", 1, 12)));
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
                2, 2, new Font("Tahoma", 1, 12)));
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
                "\u0421\u0435\u0442\u0435\u0432\u044b\u0435 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438", 2,
                2, new Font("Tahoma", 1, 12)));
        networkSettingsPanel.setLayout(new AbsoluteLayout());
        writeNetworkButton.setFont(new Font("Tahoma", 1, 12));
        writeNetworkButton.setText("\u0417\u0430\u043f\u0438\u0441\u0430\u0442\u044c");
        writeNetworkButton.addActionListener(new WriteNetworkListener(this));
        networkSettingsPanel.add(writeNetworkButton, new AbsoluteConstraints(170, 190, 120, -1));
        dpsPortField.setFont(new Font("Tahoma", 1, 12));
        dpsPortField.setHorizontalAlignment(0);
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
        dpsAddressField.setHorizontalAlignment(0);
        dpsAddressField.setText("000.000.000.000");
        dpsAddressField.addActionListener(new DpsAddressListener(this));
        networkSettingsPanel.add(dpsAddressField, new AbsoluteConstraints(130, 120, 160, -1));
        gatewayField.setFont(new Font("Tahoma", 1, 12));
        gatewayField.setHorizontalAlignment(0);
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
        netmaskField.setHorizontalAlignment(0);
        netmaskField.setText("000.000.000.000");
        netmaskField.addActionListener(new NetmaskListener(this));
        networkSettingsPanel.add(netmaskField, new AbsoluteConstraints(130, 60, 160, -1));
        ipAddressField.setFont(new Font("Tahoma", 1, 12));
        ipAddressField.setHorizontalAlignment(0);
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
        dumpAddressField.setHorizontalAlignment(0);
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
        String tc = serviceReportArea.getText();
        // indexOf is case-sensitive and returns the first occurrence only, so later copies of the
        // same text are never reached.
        int naw = tc.indexOf(str);

        try {
            // The highlight starts where the untrimmed text was found but spans only the trimmed
            // length. For " AB" found at offset 10, it covers offsets 10 to 12, which is the
            // leading space and the A but not the B. For "AB " it covers exactly AB. Earlier
            // highlights are never removed, so each call adds one more red highlight to the
            // report.
            serviceReportArea.getHighlighter().addHighlight(naw, naw + str.trim().length(),
                    new DefaultHighlighter.DefaultHighlightPainter(Color.RED));
        } catch (BadLocationException ex) {
            java.util.logging.Logger.getLogger(MainWindow.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Moving the caret makes the scroll pane bring the match into view.
        serviceReportArea.setCaretPosition(naw);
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
}
