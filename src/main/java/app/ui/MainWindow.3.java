package app.ui;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;

import org.apache.log4j.Logger;

/**
 * Main frame of the tool. ResponceManager decodes each answer from the device and writes it into
 * the fields and text areas declared here.
 */
public class MainWindow extends JFrame implements EventDriver, EventRoot {
    private byte[] response;

    /**
     * The 0x01 and 0x03 answers share this calendar. The date answer writes day, month and year
     * into it, and the time answer writes hours, minutes and seconds on top. The time answer keeps
     * whatever date the calendar last held.
     */
    final Calendar calendar;
    boolean connected2 = false;
    /**
     * Chooses how a 0x35 answer is parsed. 0 matches no case, so only the byte 5 status is shown.
     */
    int commandCode = 0;
    static Logger log = Logger.getLogger("MG-T808TL");
    /**
     * When true, the next 0x1C answer fills deviceIdField from one slot instead of the hex dump.
     */
    boolean awaitingSlotValue = false;

    private JTextArea dumpArea;
    private JButton readButton;
    private JButton writeButton;
    private JButton sendButton;
    private JButton applyButton;
    private JButton refreshButton;
    private JButton clearButton;
    private JButton saveButton;
    private JButton closeButton;
    JRadioButton ledOnRadio;
    JRadioButton ledOffRadio;
    JRadioButton radioChannel3;
    JRadioButton radioChannel4;
    JRadioButton doorOpenRadio;
    JRadioButton doorCloseRadio;
    JRadioButton lockOnRadio;
    JRadioButton lockOffRadio;
    JRadioButton fuelOnRadio;
    JRadioButton fuelOffRadio;
    JComboBox protocolCombo;
    private JTextArea statusArea;

    private JTextArea descriptionArea;

    JTextField deviceIdField;
    private JRadioButton ipv6Radio;
    private ButtonGroup networkGroup;
    JTextField amountField1;
    JTextField amountField22;
    JTextField amountField3;
    JTextField amountField4;
    JTextField amountField5;
    JTextField amountField6;
    JTextField amountField7;
    JTextField amountField8;
    JTextField amountField9;
    JTextField amountField10;
    JFormattedTextField amountField;
    JSpinner dateSpinner;

    private JTextArea commentArea;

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
            commentArea.setText("РЕЗЕРВ: " + reserved.toString().trim());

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
                statusArea.setText("СТАТУС: " + message.toString().trim());
        } else {
            statusArea.setText("");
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
                    handleCommand00();
                } catch (UnsupportedEncodingException e1) {
                    // An encoding failure is only logged; the user sees no message.
                    log.info(e1.getMessage());
                }
                break;

            case 0x01: {
                // Starting from the spinner's current value keeps its time of day, and only the
                // date fields are replaced.
                SpinnerDateModel spinnerModel = (SpinnerDateModel) dateSpinner.getModel();
                Date spinnerDate = spinnerModel.getDate();
                calendar.setTime(spinnerDate);

                try {
                    // Each byte goes through decodeBcdCopy. The month has 1 subtracted because
                    // Calendar months start at 0. The year byte carries only the last two digits,
                    // so 2000 is added. Calendar is lenient by default, so an out-of-range day
                    // such as 32 rolls into the next month instead of failing.
                    calendar.set(Calendar.DAY_OF_MONTH, decodeBcdCopy(response[5]));
                    calendar.set(Calendar.MONTH, decodeBcdCopy(response[6]) - 1);
                    calendar.set(Calendar.YEAR, 2000 + decodeBcdCopy(response[7]));
                } catch (ArrayIndexOutOfBoundsException aioobe) {
                    commentArea.setText("Ошибка взятия даты");
                }
                spinnerModel.setValue(calendar.getTime());

            }
            break;

            case 0x03: {
                // The calendar is not reloaded from the spinner here. The date part is whatever
                // the calendar last held.
                SpinnerDateModel spinnerModel = (SpinnerDateModel) dateSpinner.getModel();

                try {
                    calendar.set(Calendar.HOUR_OF_DAY, decodeBcdCopy(response[5]));
                    calendar.set(Calendar.MINUTE, decodeBcdCopy(response[6]));
                    calendar.set(Calendar.SECOND, decodeBcdCopy(response[7]));
                } catch (ArrayIndexOutOfBoundsException aioobe) {
                    commentArea.setText("Ошибка взятия даты");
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
                handleCommand2B();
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

                amountField.setText(amountFormater.format(result / 100.0));
            }
            break;

            case 0x1C:
                // While the flag is set, the next 0x1C answer is read as one slot. The flag is
                // cleared here, so the answers that follow go to the hex dump.
                if (awaitingSlotValue) {
                    int select = protocolCombo.getSelectedIndex();
                    // Each combo entry maps to a two-byte slot counted from index 5. Entry 0 reads
                    // bytes 5 and 6, and entry 2 reads bytes 9 and 10.
                    int hi = response[5 + 2 * select];
                    int lo = response[6 + 2 * select];
                    int value = toUnsignedShort((byte) hi, (byte) lo);

                    // Zero is shown as "0000" rather than "0".
                    if (value == 0) {
                        deviceIdField.setText("0000");
                    } else {
                        deviceIdField.setText(String.valueOf(value));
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
                // Byte 5 is a signed status, and the switch below is entered only when it is
                // positive. Zero shows nothing.
                byte status = response[5];
                if (status > 0) {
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
                // payload is read. Only case 5 resets it here; after case 4 it stays set and
                // applies to later 0x35 answers too.
                switch (commandCode) {
                    case 4: {
                        descriptionArea.setText("");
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
                            String fail = null;
                            // A code without a case leaves fail null, and StringBuilder then
                            // appends the text "null". The two switches below behave the same way.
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

                            String kodAnswer = null;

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

                            String kodAnswerEquaier = null;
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

                            descriptionArea.setText(sb.toString());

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
                        descriptionArea.setText(new String(modemPar));
                        commandCode = 0;
                    }
                    break;

                    case 7:
                        handleModemRequest7();
                        break;

                    case 9:
                        handleModemRequest9();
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
                    // Layout for count n: n two-byte amounts start at index 9. The byte at 9 + 2n
                    // carries the IPv6 bit 4. Then n two-byte values start at 10 + 2n, and the
                    // second byte of each carries bits 6 and 7. For n = 2 the amounts are at 9–12,
                    // the IPv6 bit is in 13, and the values are at 14–17 with flags in 15 and 17.
                    switch (count) {
                        case 1:
                            amountField1.setText(decimalFormat.format((toUnsignedShort(response[9], response[10]) / 100.00)));
                            if (((response[11] >> 4) & 0x01) != 0) {
                                // This only ever selects IPv6; a clear bit leaves the group's
                                // current selection unchanged. The radio buttons below are
                                // likewise only ever selected here, never cleared.
                                networkGroup.setSelected(ipv6Radio.getModel(), true);
                            }
                            if (((response[13] >> 6) & 0x01) != 0) {
                                // For example, flag byte 0x4F has bit 6 set and becomes 0x0F
                                // before it reaches toUnsignedShort.
                                response[13] &= ~(1 << 6);
                                ledOnRadio.setSelected(true);
                            }
                            if (((response[13] >> 7) & 0x01) != 0) {
                                response[13] &= ~(1 << 7);
                                ledOffRadio.setSelected(true);

                            }
                            amountField6.setText(decimalFormat.format((toUnsignedShort(response[12], response[13]) / 100.00)));
                            break;
                        case 2:
                            amountField1.setText(decimalFormat.format((toUnsignedShort(response[9], response[10]) / 100.00)));
                            amountField22.setText(decimalFormat.format((toUnsignedShort(response[11], response[12]) / 100.00)));
                            if (((response[13] >> 4) & 0x01) != 0) {
                                networkGroup.setSelected(ipv6Radio.getModel(), true);
                            }
                            if (((response[15] >> 6) & 0x01) != 0) {
                                response[15] &= ~(1 << 6);
                                ledOnRadio.setSelected(true);
                            }
                            if (((response[15] >> 7) & 0x01) != 0) {
                                response[15] &= ~(1 << 7);
                                ledOffRadio.setSelected(true);

                            }

                            // Each higher count adds one flag pair on the next value. The channel
                            // flags ride on the second value, door on the third, lock on the
                            // fourth and fuel on the fifth.
                            if (((response[17] >> 6) & 0x01) != 0) {
                                response[17] &= ~(1 << 6);
                                radioChannel3.setSelected(true);
                            }
                            if (((response[17] >> 7) & 0x01) != 0) {
                                response[17] &= ~(1 << 7);
                                radioChannel4.setSelected(true);
                            }

                            amountField6.setText(decimalFormat.format((toUnsignedShort(response[14], response[15]) / 100.00)));
                            amountField7.setText(decimalFormat.format((toUnsignedShort(response[16], response[17]) / 100.00)));
                            break;
                        case 3:
                            amountField1.setText(decimalFormat.format((toUnsignedShort(response[9], response[10]) / 100.00)));
                            amountField22.setText(decimalFormat.format((toUnsignedShort(response[11], response[12]) / 100.00)));
                            amountField3.setText(decimalFormat.format((toUnsignedShort(response[13], response[14]) / 100.00)));

                            if (((response[15] >> 4) & 0x01) != 0) {
                                networkGroup.setSelected(ipv6Radio.getModel(), true);
                            }
                            if (((response[17] >> 6) & 0x01) != 0) {
                                response[17] &= ~(1 << 6);
                                ledOnRadio.setSelected(true);
                            }
                            if (((response[17] >> 7) & 0x01) != 0) {
                                response[17] &= ~(1 << 7);
                                ledOffRadio.setSelected(true);
                            }
                            if (((response[19] >> 6) & 0x01) != 0) {
                                response[19] &= ~(1 << 6);
                                radioChannel3.setSelected(true);
                            }
                            if (((response[19] >> 7) & 0x01) != 0) {
                                response[19] &= ~(1 << 7);
                                radioChannel4.setSelected(true);
                            }
                            if (((response[21] >> 6) & 0x01) != 0) {
                                response[21] &= ~(1 << 6);
                                doorOpenRadio.setSelected(true);
                            }
                            if (((response[21] >> 7) & 0x01) != 0) {
                                response[21] &= ~(1 << 7);
                                doorCloseRadio.setSelected(true);
                            }
                            amountField6.setText(decimalFormat.format((toUnsignedShort(response[16], response[17]) / 100.00)));
                            amountField7.setText(decimalFormat.format((toUnsignedShort(response[18], response[19]) / 100.00)));
                            amountField8.setText(decimalFormat.format((toUnsignedShort(response[20], response[21]) / 100.00)));
                            break;
                        case 4:
                            amountField1.setText(decimalFormat.format((toUnsignedShort(response[9], response[10]) / 100.00)));
                            amountField22.setText(decimalFormat.format((toUnsignedShort(response[11], response[12]) / 100.00)));
                            amountField3.setText(decimalFormat.format((toUnsignedShort(response[13], response[14]) / 100.00)));
                            amountField4.setText(decimalFormat.format((toUnsignedShort(response[15], response[16]) / 100.00)));

                            if (((response[17] >> 4) & 0x01) != 0) {
                                networkGroup.setSelected(ipv6Radio.getModel(), true);
                            }
                            if (((response[19] >> 6) & 0x01) != 0) {
                                response[19] &= ~(1 << 6);
                                ledOnRadio.setSelected(true);
                            }
                            if (((response[19] >> 7) & 0x01) != 0) {
                                response[19] &= ~(1 << 7);
                                ledOffRadio.setSelected(true);
                            }
                            if (((response[21] >> 6) & 0x01) != 0) {
                                response[21] &= ~(1 << 6);
                                radioChannel3.setSelected(true);
                            }
                            if (((response[21] >> 7) & 0x01) != 0) {
                                response[21] &= ~(1 << 7);
                                radioChannel4.setSelected(true);
                            }
                            if (((response[23] >> 6) & 0x01) != 0) {
                                response[23] &= ~(1 << 6);
                                doorOpenRadio.setSelected(true);
                            }
                            if (((response[23] >> 7) & 0x01) != 0) {
                                response[23] &= ~(1 << 7);
                                doorCloseRadio.setSelected(true);
                            }

                            if (((response[25] >> 6) & 0x01) != 0) {
                                response[25] &= ~(1 << 6);
                                lockOnRadio.setSelected(true);
                            }
                            if (((response[25] >> 7) & 0x01) != 0) {
                                response[25] &= ~(1 << 7);
                                lockOffRadio.setSelected(true);
                            }
                            amountField6.setText(decimalFormat.format((toUnsignedShort(response[18], response[19]) / 100.00)));
                            amountField7.setText(decimalFormat.format((toUnsignedShort(response[20], response[21]) / 100.00)));
                            amountField8.setText(decimalFormat.format((toUnsignedShort(response[22], response[23]) / 100.00)));
                            amountField9.setText(decimalFormat.format((toUnsignedShort(response[24], response[25]) / 100.00)));
                            break;
                        case 5:

                            amountField1.setText(decimalFormat.format((toUnsignedShort(response[9], response[10]) / 100.00)));
                            amountField22.setText(decimalFormat.format((toUnsignedShort(response[11], response[12]) / 100.00)));
                            amountField3.setText(decimalFormat.format((toUnsignedShort(response[13], response[14]) / 100.00)));
                            amountField4.setText(decimalFormat.format((toUnsignedShort(response[15], response[16]) / 100.00)));
                            amountField5.setText(decimalFormat.format((toUnsignedShort(response[17], response[18]) / 100.00)));

                            if (((response[19] >> 4) & 0x01) != 0) {
                                networkGroup.setSelected(ipv6Radio.getModel(), true);
                            }
                            if (((response[21] >> 6) & 0x01) != 0) {
                                response[21] &= ~(1 << 6);
                                ledOnRadio.setSelected(true);
                            }
                            if (((response[21] >> 7) & 0x01) != 0) {
                                response[21] &= ~(1 << 7);
                                ledOffRadio.setSelected(true);
                            }
                            if (((response[23] >> 6) & 0x01) != 0) {
                                response[23] &= ~(1 << 6);
                                radioChannel3.setSelected(true);
                            }
                            if (((response[23] >> 7) & 0x01) != 0) {
                                response[23] &= ~(1 << 7);
                                radioChannel4.setSelected(true);
                            }
                            if (((response[25] >> 6) & 0x01) != 0) {
                                response[25] &= ~(1 << 6);
                                doorOpenRadio.setSelected(true);
                            }
                            if (((response[25] >> 7) & 0x01) != 0) {
                                response[25] &= ~(1 << 7);
                                doorCloseRadio.setSelected(true);
                            }
                            if (((response[27] >> 6) & 0x01) != 0) {
                                response[27] &= ~(1 << 6);
                                lockOnRadio.setSelected(true);
                            }
                            if (((response[27] >> 7) & 0x01) != 0) {
                                response[27] &= ~(1 << 7);
                                lockOffRadio.setSelected(true);
                            }
                            if (((response[29] >> 6) & 0x01) != 0) {
                                response[29] &= ~(1 << 6);
                                fuelOnRadio.setSelected(true);
                            }
                            if (((response[29] >> 7) & 0x01) != 0) {
                                response[29] &= ~(1 << 7);
                                fuelOffRadio.setSelected(true);
                            }
                            amountField6.setText(decimalFormat.format((toUnsignedShort(response[20], response[21]) / 100.00)));
                            amountField7.setText(decimalFormat.format((toUnsignedShort(response[22], response[23]) / 100.00)));
                            amountField8.setText(decimalFormat.format((toUnsignedShort(response[24], response[25]) / 100.00)));
                            amountField9.setText(decimalFormat.format((toUnsignedShort(response[26], response[27]) / 100.00)));
                            amountField10.setText(decimalFormat.format((toUnsignedShort(response[28], response[29]) / 100.00)));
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

}
