package app.ui;

import com.toedter.calendar.JDateChooser;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.Calendar;
import java.util.Properties;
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

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Main application frame. Every widget is created inside initComponents, so constructor code that
 * touches a widget has to run after that call. Package-private fields can be reached from other
 * classes in app.ui.
 */
public class MainWindow extends JFrame implements EventDriver, EventRoot {
    final CommandBuilder commandBuilder;
    private byte[] response;
    final Calendar calendar;
    BufferedImage image = null;
    File file = null;
    String stringValue = null;
    boolean flag1 = false;
    boolean flag2 = false;
    boolean flag3 = false;
    int number1 = 0;
    private boolean flag4 = false;
    private DefaultComboBoxModel comboModel = null;
    int number2 = 0;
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
    int number3 = 0;
    int number4 = 1;
    double doubleValue = 0.0;
    boolean flag5 = false;
    JTextField textField1;
    private JButton button1;
    JTextField textField2;
    private JButton button2;
    JSpinner spinner1;
    private JPanel panel1;
    private JButton button3;
    private JPanel panel2;
    private JButton button4;
    JButton button5;
    private JPanel panel3;
    private JToggleButton toggleButton1;
    JToggleButton toggleButton2;
    private JPanel panel4;
    private JButton button6;
    private JButton button7;
    private JButton button8;
    JTextField textField3;
    private JPanel extendedPanel;
    private JButton button9;
    private JPanel panel5;
    private JPanel panel6;
    private JTextArea textArea1;
    private JButton button10;
    private JButton button11;
    JTextField textField4;
    private JButton button12;
    private JButton button13;
    private JButton button14;
    private JButton button15;
    private JButton button16;
    private JButton button17;
    private JButton button18;
    private JButton button19;
    private JPanel panel7;
    private JRadioButton radioButton1;
    private JPanel panel8;
    private JPanel panel9;
    private JButton button20;
    private JButton button21;
    private JPanel panel10;
    private JButton button22;
    JRadioButton radioButton2;
    private JRadioButton radioButton3;
    private JRadioButton radioButton4;
    JRadioButton radioButton5;
    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;
    private JButton button23;
    private JButton button24;
    JToggleButton toggleButton3;
    private JPanel panel11;
    JTextField textField5;
    JTextField textField6;
    JTextField textField7;
    JTextField textField8;
    JTextField textField9;
    JTextField textField10;
    private JPanel panel12;
    private JButton button25;
    private JButton button26;
    private JButton button27;
    private JPanel panel13;
    ButtonGroup buttonGroup3;
    JRadioButton radioButton6;
    JRadioButton radioButton7;
    ButtonGroup buttonGroup4;
    JRadioButton radioButton8;
    JRadioButton radioButton9;
    ButtonGroup buttonGroup5;
    JRadioButton radioButton10;
    JRadioButton radioButton11;
    ButtonGroup buttonGroup6;
    JRadioButton radioButton12;
    JRadioButton radioButton13;
    ButtonGroup buttonGroup7;
    JRadioButton radioButton14;
    JRadioButton radioButton15;
    private JPanel panel14;
    JTextField textField11;
    JSpinner spinner2;
    JCheckBox checkBox1;
    JComboBox comboBox1;
    JSpinner spinner3;
    JComboBox comboBox2;
    JTextField textField12;
    private JButton button28;
    private JPanel panel15;
    private JPanel panel16;
    private JRadioButton radioButton16;
    private ButtonGroup buttonGroup8;
    private JPanel paperPanel;
    private JPanel panel17;
    private JButton button29;
    private JButton button30;
    private JButton button31;
    private JButton button32;
    JCheckBox checkBox2;
    private JButton button33;
    private JButton button34;
    private JButton button35;
    private JPanel programmingPanel;
    private ButtonGroup buttonGroup9;
    private JButton button36;
    private JButton button37;
    private JPanel panel18;
    private JPanel panel19;
    private JButton button38;
    JTextArea textArea2;
    JButton button39;
    JButton button40;
    private JPanel panel20;
    private JButton button41;
    private JButton button42;
    private JButton button43;
    private JPanel alertPanel;
    private JButton button44;
    private JButton button45;
    private JButton button46;
    private JButton button47;
    private ButtonGroup buttonGroup10;
    JRadioButton radioButton17;
    JRadioButton radioButton18;
    private JRadioButton radioButton19;
    private JPanel panel21;
    JComboBox comboBox3;
    JTextPane textPane;
    JCheckBox checkBox3;
    private JTabbedPane mainTabs;
    private JPanel statusPanel;
    private ButtonGroup buttonGroup11;
    private ButtonGroup buttonGroup12;
    private ButtonGroup buttonGroup13;
    private JButton button48;
    JComboBox portBox;
    private JButton button49;
    JCheckBox checkBox4;
    JCheckBox checkBox5;
    JCheckBox checkBox6;
    JCheckBox checkBox7;
    JCheckBox checkBox8;
    private JButton button50;
    private JLabel label1;
    private JLabel label2;
    private JLabel label3;
    private JLabel label4;
    private JLabel label5;
    private JLabel label6;
    private JLabel label7;
    private JLabel label8;
    private JLabel label9;
    private JLabel label10;
    private JLabel label11;
    private JLabel label12;
    private JLabel label13;
    private JLabel label14;
    private JLabel label15;
    private JLabel label16;
    private JLabel label17;
    private JLabel label18;
    private JLabel label19;
    private JLabel label20;
    private JLabel label21;
    private JLabel label22;
    private JLabel label23;
    private JLabel label24;
    private JLabel label25;
    private JLabel label26;
    private JLabel label27;
    private JLabel label28;
    private JLabel label29;
    private JLabel label30;
    private JLabel label31;
    private JLabel label32;
    private JLabel label33;
    private JLabel label34;
    private JLabel label35;
    private JLabel label36;
    private JLabel label37;
    private JLabel label38;
    private JLabel label39;
    private JLabel label40;
    private JLabel label41;
    private JLabel label42;
    private JLabel label43;
    private JLabel label44;
    private JLabel label45;
    private JLabel label46;
    private JLabel label47;
    private JLabel label48;
    private JLabel label49;
    private JLabel label50;
    private JLabel label51;
    private JLabel label52;
    private JLabel label53;
    private JLabel label54;
    private JLabel label55;
    private JLabel label56;
    private JLabel label57;
    private JLabel label58;
    private JLabel label59;
    private JLabel label60;
    private JLabel label61;
    private JLabel label62;
    private JLabel label63;
    private JLabel label64;
    private JLabel label65;
    private JLabel label66;
    private JPanel panel22;
    private JPanel panel23;
    private JPanel panel24;
    private JPanel panel25;
    private JPanel panel26;
    private JPanel panel27;
    private JRadioButton radioButton20;
    private JRadioButton radioButton21;
    private JRadioButton radioButton22;
    private JRadioButton radioButton23;
    private JRadioButton radioButton24;
    private JRadioButton radioButton25;
    private JRadioButton radioButton26;
    private JRadioButton radioButton27;
    private JRadioButton radioButton28;
    private JRadioButton radioButton29;
    private JRadioButton radioButton30;
    private JRadioButton radioButton31;
    private JScrollPane scrollPane1;
    private JScrollPane scrollPane2;
    private JScrollPane scrollPane3;
    private JScrollPane scrollPane4;
    private JScrollPane scrollPane5;
    private JScrollPane scrollPane6;
    JTextField textField13;
    JTextField textField14;
    JTextField textField15;
    JTextField textField16;
    JTextField textField17;
    JTextField textField18;
    JTextField textField19;
    JTextField textField20;
    JTextField textField21;
    JTextField textField22;
    JTextField textField23;
    JTextField textField24;
    JTextField textField25;
    JTextField textField26;
    JTextField textField27;
    JTextField textField28;
    JTextField textField29;
    JTextField textField30;
    JTextField textField31;
    JTextField textField32;
    JTextField textField33;
    JFileChooser fileChooser;
    private JButton button51;
    private JButton button52;
    private JButton checkButton;
    private JButton button53;
    JCheckBox checkBox9;
    JCheckBox checkBox10;
    JCheckBox checkBox11;
    JCheckBox checkBox12;
    JCheckBox checkBox13;
    JCheckBox checkBox14;
    JCheckBox checkBox15;
    JCheckBox checkBox16;
    JCheckBox checkBox17;
    JCheckBox checkBox18;
    JCheckBox checkBox19;
    JCheckBox checkBox20;
    JCheckBox checkBox21;
    JTextField textField34;
    JComboBox comboBox4;
    private JButton button54;
    JFormattedTextField formattedTextField1;
    JFormattedTextField formattedTextField2;
    JTextField textField35;
    JTextField textField36;
    JFormattedTextField formattedTextField3;
    JFormattedTextField formattedTextField4;
    JTextField textField37;
    JSpinner spinner4;
    JFormattedTextField formattedTextField5;
    JCheckBox checkBox22;
    JDateChooser dayDateChooser;
    JTextField textField38;
    JComboBox comboBox5;
    private JTextArea textArea3;
    private JButton button55;
    private JButton button56;
    JComboBox comboBox6;
    JTextField textField39;
    JFormattedTextField formattedTextField6;
    JTextField textField40;
    JFormattedTextField formattedTextField7;
    JTextField textField41;
    JFormattedTextField formattedTextField8;
    JFormattedTextField formattedTextField9;
    private JButton reportButton;
    JFormattedTextField formattedTextField10;
    private JButton button57;
    private JTextArea textArea4;
    JDateChooser endDate;
    private JTextArea textArea5;
    JDateChooser reportDate;
    JFormattedTextField formattedTextField11;
    private JButton button58;
    JComboBox comboBox7;
    JCheckBox checkBox23;
    JCheckBox checkBox24;
    JCheckBox checkBox25;
    JCheckBox checkBox26;
    JCheckBox checkBox27;
    int number5 = 0;
    int number6 = 0;
    int number7 = -1;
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
        // The ports are read before the UI is built but added only after it, because portBox
        // exists only once initComponents has run. A null result would make the loop below throw.
        // An empty array leaves the box empty.
        String[] availablePorts = AppInto.driver.getPorts();
        // A final field, so it must be assigned exactly once here, before initComponents.
        this.commandBuilder = new CommandBuilder();
        initComponents();
        // The date choosers are created in initComponents and must not be touched earlier. All
        // three start at the current date, each read separately.
        endDate.setDate(Calendar.getInstance().getTime());
        reportDate.setDate(Calendar.getInstance().getTime());
        dayDateChooser.setDate(Calendar.getInstance().getTime());
        // These groups, the check button and the report button start disabled. Nothing in this
        // constructor enables them again.
        setPanelEnabled(statusPanel, false);
        setPanelEnabled(extendedPanel, false);
        checkButton.setEnabled(false);
        setPanelEnabled(paperPanel, false);
        reportButton.setEnabled(false);
        setPanelEnabled(programmingPanel, false);
        setPanelEnabled(alertPanel, false);
        // The leading slash resolves the path from the classpath root. A missing resource yields
        // null, and ImageIcon(URL) then throws, which aborts construction of the window.
        URL imageResource = getClass().getResource("/resources/images/cash.png");
        setIconImage(new ImageIcon(imageResource).getImage());
        // Items keep the order returned by getPorts, and the first one becomes the initial
        // selection.
        for (String port : availablePorts) {
            portBox.addItem(port);
        }
    }
}
