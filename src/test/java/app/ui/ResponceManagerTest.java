/*
 * Hands MainWindow.ResponceManager hand-built answer arrays on the event thread and checks the
 * text it writes to the console areas. Both tests use the single program from Register.start, so
 * fields set here, such as reportTag and commandCode, stay set for whatever runs afterwards.
 */
package app.ui;

import static app.ui.FakePort.bytes;
import static app.ui.Register.get;
import static app.ui.Register.onEdt;
import static app.ui.Register.read;
import static app.ui.Register.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import javax.swing.JTextArea;

import org.junit.BeforeClass;
import org.junit.Test;

public class ResponceManagerTest {

    @BeforeClass
    public static void startProgram() throws Exception {
        start();
    }

    static String console(String area) throws Exception {
        // The cast and get run on the calling thread when the method reference is built; only
        // getText runs on the event thread.
        return read(((JTextArea) get(area))::getText);
    }

    @Test
    public void decodesStatusBitsFlagsAndTheErrorCodeOfAnAnswer() throws Exception {
        // X report answer: printer not ready and command forbidden; flags: payout receipt, shift open
        onEdt(() -> Register.window.ResponceManager(bytes(0x01, 0x09, 0x81, 0x00, 0x28, 0xCD, 0x00)));
        assertEquals("СТАТУС: принтер не готов; команда не существует или запрещена в данном режиме;", console("upperConsoleArea"));
        assertEquals("РЕЗЕРВ: 4: чек: выплаты; 5: смена открыта;", console("lowerConsoleArea"));
        // an error code replaces the status text
        onEdt(() -> Register.window.ResponceManager(bytes(0x01, 0x09, 0x01, 0x23, 0x00, 0xD2, 0x00)));
        assertEquals("сумма 'выдано' больше, чем в денежном ящике", console("upperConsoleArea"));
        // The third answer leaves the upper console empty, so text from the previous answer does
        // not remain.
        onEdt(() -> Register.window.ResponceManager(bytes(0x01, 0x09, 0x00, 0x00, 0x00, 0xF6, 0x00)));
        assertEquals("", console("upperConsoleArea"));
    }

    @Test
    public void shortAnswersAndUnknownModemCodesAreReportedNotThrown() throws Exception {
        MainWindow window = Register.window;
        // a day report and a current receipt that end before their last amount
        onEdt(() -> {
            // Set in the same event-thread task as the call, so it is in place when the answer is
            // handled.
            window.reportTag = -1;
            // Arrays.copyOf zero-pads the five given bytes to 40; the test expects the answer
            // error text rather than an exception.
            window.ResponceManager(Arrays.copyOf(bytes(0x01, 0x2A, 0x00, 0x00, 0x20), 40));
        });
        assertEquals("Ошибка ответа на запрос.", console("upperConsoleArea"));
        onEdt(() -> window.ResponceManager(Arrays.copyOf(bytes(0x01, 0x2B, 0x00, 0x00, 0x20), 40)));
        assertEquals("Ошибка ответа на запрос.", console("upperConsoleArea"));
        // a negative modem status
        onEdt(() -> {
            window.commandCode = 0;
            window.ResponceManager(bytes(0x01, 0x35, 0x00, 0x00, 0x20, 0xFC, 0x00, 0x00, 0x8E, 0x00));
        });
        assertEquals("Модем занят.", console("upperConsoleArea"));
        // an extended modem status with codes the program does not know
        byte[] status = new byte[8 + 186];
        status[1] = 0x35;
        status[6] = (byte) 186;
        status[63] = 0x7F;
        status[78] = 0x55;
        status[79] = 0x55;
        onEdt(() -> {
            window.commandCode = 4;
            window.ResponceManager(status);
        });
        String modem = console("modemStatusArea");
        // The whole modem text is the assertion message, so a failure shows what was written.
        assertTrue(modem, modem.contains("FailCode = 127\nТемпература"));
        assertTrue(modem, modem.endsWith("Результат сеанса связи с РРО: 85\nРезультат сеанса связи с эквайeром: 85\n"));
    }
}
