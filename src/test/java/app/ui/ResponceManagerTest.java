package app.ui;

import static app.ui.FakePort.bytes;
import static app.ui.Register.get;
import static app.ui.Register.onEdt;
import static app.ui.Register.read;
import static app.ui.Register.start;
import static org.junit.Assert.assertEquals;

import javax.swing.JTextArea;

import org.junit.BeforeClass;
import org.junit.Test;

public class ResponceManagerTest {

    @BeforeClass
    public static void startProgram() throws Exception {
        start();
    }

    static String console(String area) throws Exception {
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
        onEdt(() -> Register.window.ResponceManager(bytes(0x01, 0x09, 0x00, 0x00, 0x00, 0xF6, 0x00)));
        assertEquals("", console("upperConsoleArea"));
    }
}
