/*
 * Shows the counters of a day report, read-only, in three columns of labelled fields and scrolling
 * lists. The field initializers build the form as they run. Each field(...) or list(...) call
 * places a label and its component at the current row and column, then moves the row down.
 * nextColumn() starts the next column at the top, so declaration order is screen order, and the
 * instance initializer above them must set the layout first. Callers fill the form through the
 * setters: the four list setters append one line per call, and nothing clears them.
 */
package app.ui;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Данные дневного отчета: the counters and totals of the two day-report answers (0x2A, tags -1 and
 * 0). Sales are on the left, payouts on the right, the shift data below them. The setters of the
 * per-group and per-payment-form totals add one line per call.
 */
public class dlgGetDayReport extends JDialog {
    /**
     * Grid position of the next label, in 20-pixel rows and 260-pixel columns. field and list
     * advance row; nextColumn advances column and resets row.
     */
    private int row = 0;
    private int column = 0;

    // the layout is set before the fields below are added to the content pane
    {
        // Java runs instance initializers and field initializers in textual order, so this runs
        // before any field below calls add. The content pane's default BorderLayout would reject
        // the AbsoluteConstraints objects.
        getContentPane().setLayout(new AbsoluteLayout());
    }

    /**
     * Column 0 stacks four one-line fields at rows 0, 3, 6 and 9. The six-line list follows at row
     * 12: label at y 250, area at y 268, 112 high. The ten-line list follows at row 20: label at y
     * 410, area at y 428, 184 high.
     */
    private final JTextField счетчикЧековПродаж = field("Чеков продаж:");
    private final JTextField дневнаяНаценкаПоПродажам = field("Наценка:");
    private final JTextField дневнаяСкидкаПоПродажам = field("Скидка:");
    private final JTextField дневнаяСуммаСлужебногоВноса = field("Служебный внос:");
    private final JTextArea счетчикиПродажПоНалоговымГруппам = list("По налоговым группам:", 6);
    private final JTextArea счетчикиПродажПоФормамОплат = list("По формам оплат:", 10);
    /**
     * nextColumn() returns this, so it can prefix the call inside an initializer; row goes back to
     * 0 at the top of column 1.
     */
    private final JTextField счетчикЧековВыплат = nextColumn().field("Чеков выплат:");
    private final JTextField дневнаяНаценкаПоВыплатам = field("Наценка:");
    private final JTextField дневнаяСкидкаПоВыплатам = field("Скидка:");
    private final JTextField дневнаяСуммаСлужебнойВыдачи = field("Служебная выдача:");
    private final JTextArea счетчикиВыплатПоНалоговымГруппам = list("По налоговым группам:", 6);
    private final JTextArea счетчикиВыплатПоФормамОплат = list("По формам оплат:", 10);
    /**
     * Column 2 holds seven one-line fields, three rows apart.
     */
    private final JTextField текущийНомерZОтчета = nextColumn().field("Текущий Z-отчет:");
    private final JTextField счетчикЧековПродажТаг0 = field("Чеков продаж:");
    private final JTextField счетчикЧековВыплатТаг0 = field("Чеков выплат:");
    private final JTextField датаКонцаСмены = field("Конец смены:");
    private final JTextField времяКонцаСмены = field("Время конца смены:");
    private final JTextField датаПоследнегоДневногоОтчета = field("Последний отчет:");
    private final JTextField счетчикАртикулов = field("Артикулов:");

    public dlgGetDayReport(Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("Данные дневного отчета");
        // All fields exist by now, because field initializers run right after super returns, so
        // pack sizes the dialog to the complete layout.
        pack();
    }

    public dlgGetDayReport(MainWindow window) {
        // Non-modal, so the main window stays usable while the dialog is open.
        this(window, false);
        // Comes after this(...), which has already packed the dialog, so the final size is known
        // when it is centred on the window.
        setLocationRelativeTo(window);
    }

    private JTextField field(String label) {
        JTextField field = new JTextField();
        field.setEditable(false);
        // One text line: the field is 22 pixels high, and the next label starts three rows (60
        // pixels) lower.
        add(label, field, 1);
        return field;
    }

    private JTextArea list(String label, int lines) {
        JTextArea area = new JTextArea();
        area.setEditable(false);
        // The scroll pane is placed rather than the area itself, so lines beyond the fixed height
        // scroll instead of being cut off.
        add(label, new JScrollPane(area), lines);
        return area;
    }

    private dlgGetDayReport nextColumn() {
        column++;
        row = 0;
        return this;
    }

    // the label above its field, three columns 260 pixels wide
    private void add(String label, Component component, int lines) {
        JLabel title = new JLabel(label);
        // Style 1 is Font.BOLD.
        title.setFont(new Font("Tahoma", 1, 12));
        getContentPane().add(title, new AbsoluteConstraints(10 + 260 * column, 10 + 20 * row, 240, -1));
        // Component height is 18 pixels per line plus 4 (22 for a field, 184 for ten lines). The
        // row then skips the lines plus two: one for the label and one as a gap.
        getContentPane().add(component, new AbsoluteConstraints(10 + 260 * column, 28 + 20 * row, 240, 18 * lines + 4));
        row += lines + 2;
    }

    public void setСчетчикЧековПродаж(String value) {
        // Replaces the text, so a later call shows only the latest value; the other single-value
        // setters behave the same.
        счетчикЧековПродаж.setText(value);
    }

    public void setДневнаяНаценкаПоПродажам(String value) {
        дневнаяНаценкаПоПродажам.setText(value);
    }

    public void setДневнаяСкидкаПоПродажам(String value) {
        дневнаяСкидкаПоПродажам.setText(value);
    }

    public void setДневнаяСуммаСлужебногоВноса(String value) {
        дневнаяСуммаСлужебногоВноса.setText(value);
    }

    public void setСчетчикиПродажПоНалоговымГруппам(String line) {
        // Appends instead of replacing: one call per tax group builds the list line by line. A
        // second report sent to the same dialog would appear below the first.
        счетчикиПродажПоНалоговымГруппам.append(line + "\n");
    }

    public void setСчетчикиПродажПоФормамОплат(String line) {
        счетчикиПродажПоФормамОплат.append(line + "\n");
    }

    public void setСчетчикЧековВыплат(String value) {
        счетчикЧековВыплат.setText(value);
    }

    public void setДневнаяНаценкаПоВыплатам(String value) {
        дневнаяНаценкаПоВыплатам.setText(value);
    }

    public void setДневнаяСкидкаПоВыплатам(String value) {
        дневнаяСкидкаПоВыплатам.setText(value);
    }

    public void setДневнаяСуммаСлужебнойВыдачи(String value) {
        дневнаяСуммаСлужебнойВыдачи.setText(value);
    }

    public void setСчетчикиВыплатПоНалоговымГруппам(String line) {
        счетчикиВыплатПоНалоговымГруппам.append(line + "\n");
    }

    public void setСчетчикиВыплатПоФормамОплат(String line) {
        // Like the other three list setters, adds one line per call and never clears.
        счетчикиВыплатПоФормамОплат.append(line + "\n");
    }

    public void setТекущийНомерZОтчета(String value) {
        текущийНомерZОтчета.setText(value);
    }

    public void setСчетчикЧековПродаж_Таг0(String value) {
        счетчикЧековПродажТаг0.setText(value);
    }

    public void setСчетчикЧековВыплат_Таг0(String value) {
        счетчикЧековВыплатТаг0.setText(value);
    }

    public void setДатаКонцаСмены(String value) {
        датаКонцаСмены.setText(value);
    }

    public void setВремяКонцаСмены(String value) {
        времяКонцаСмены.setText(value);
    }

    public void setДатаПоследнегоДневногоОтчета(String value) {
        датаПоследнегоДневногоОтчета.setText(value);
    }

    public void setСчетчикАртикулов(String value) {
        счетчикАртикулов.setText(value);
    }

    // the dialog alone, without the main window; closing it ends the process
    public static void main(String[] args) {
        EventQueue.invokeLater(new DialogLauncher());
    }
}
