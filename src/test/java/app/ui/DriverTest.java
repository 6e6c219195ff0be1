/*
 * Runs Driver against FakePort. One test checks how a single command is framed. The others check
 * the queue, which holds each further frame back until the register answers or the wait for an
 * answer times out.
 */
package app.ui;

import static app.ui.FakePort.bytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DriverTest {

    @Test
    public void framesEscapesEveryDataEscapeByteAndChecksumsTheRawPayload() {
        FakePort port = new FakePort();
        port.driver().Command2Process(bytes(0x01, 0x10, 0x02));
        // The payload's 0x10 is doubled between 10 02 and 10 03. The checksum 0xED brings the raw
        // byte sum 0x01+0x10+0x02 = 0x13 up to 0x100, so it is computed before escaping.
        assertArrayEquals(bytes(0x10, 0x02, 0x01, 0x10, 0x10, 0x02, 0xED, 0x10, 0x03), port.writtenBytes());
    }

    @Test
    public void queueSendsTheNextFrameOnlyAfterAnAnswer() throws Exception {
        FakePort port = new FakePort();
        Driver driver = port.driver();
        SerialEventHandler handler = new SerialEventHandler(driver);
        driver.setDaemon(true);
        driver.start();
        driver.SendCommand(bytes(0x01, 0x2A, 0xFF));
        driver.SendCommand(bytes(0x02, 0x2A, 0x00));
        Thread.sleep(400);
        // 10 02, three payload bytes, the checksum, 10 03: eight bytes per frame.
        assertEquals("only the first frame goes out", 8, port.writtenBytes().length);
        port.receive(handler, 0x10, 0x02, 0x01, 0x2A, 0x00, 0x00, 0x00, 0xD5, 0x10, 0x03);
        Thread.sleep(400);
        assertEquals(1, port.answers.size());
        assertEquals("the answer releases the second frame", 16, port.writtenBytes().length);
        assertEquals(0, port.timeouts);
    }

    @Test
    public void unansweredStatusRequestTimesOutAndDropsTheQueue() throws Exception {
        FakePort port = new FakePort();
        Driver driver = port.driver();
        driver.setDaemon(true);
        driver.start();
        driver.SendCommand(bytes(0x01, 0x00));
        driver.SendCommand(bytes(0x02, 0x00));
        Thread.sleep(2000);
        assertEquals(1, port.timeouts);
        // Only the single framed 01 00 went out: 10 02, 01, 00, checksum, 10 03.
        assertEquals("the queued second request is dropped", 7, port.writtenBytes().length);
    }
}
