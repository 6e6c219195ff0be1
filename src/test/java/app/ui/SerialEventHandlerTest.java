/*
 * Tests SerialEventHandler on its own, with FakePort supplying the Driver, the incoming bytes and
 * records of answers, progress lines and written bytes. It covers a frame split across two reads,
 * more noise than the receive buffer holds, and a logo upload sent in chunks as acknowledgement
 * bytes arrive. Each test builds its own port and handler, so the tests share no state.
 */
package app.ui;

import static app.ui.FakePort.bytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class SerialEventHandlerTest {

    @Test
    public void cutsTheFrameAndDropsEscapesKeepingChecksumAndPadding() {
        FakePort port = new FakePort();
        SerialEventHandler handler = new SerialEventHandler(port.driver());
        // first half: no end pair yet, so nothing is handed on
        port.receive(handler, 0x10, 0x02, 0x01, 0x21, 0x00, 0x00, 0x00, 0x10, 0x10);
        assertTrue(port.answers.isEmpty());
        port.receive(handler, 0x27, 0x00, 0x00, 0xA7, 0x10, 0x03);
        assertEquals(1, port.answers.size());
        // The handed-on answer drops the opening 10 02 and closing 10 03, reduces the doubled 10
        // 10 to a single 10, keeps the A7 before the end pair and adds a trailing 00.
        assertArrayEquals(bytes(0x01, 0x21, 0x00, 0x00, 0x00, 0x10, 0x27, 0x00, 0x00, 0xA7, 0x00), port.answers.get(0));
    }

    @Test
    public void noiseBeyondTheBufferDoesNotStopReception() {
        FakePort port = new FakePort();
        SerialEventHandler handler = new SerialEventHandler(port.driver());
        // more than the 512 bytes kept, with no frame in them
        port.receive(handler, new int[300]);
        port.receive(handler, new int[300]);
        port.receive(handler, 0x10, 0x02, 0x01, 0x2A, 0x00, 0x00, 0x00, 0xD5, 0x10, 0x03);
        assertEquals(1, port.answers.size());
        assertArrayEquals(bytes(0x01, 0x2A, 0x00, 0x00, 0x00, 0xD5, 0x00), port.answers.get(0));
    }

    @Test
    public void logoGoesOutInChunksOnAcknowledgementsUntilTheAnswer() {
        FakePort port = new FakePort();
        Driver driver = port.driver();
        SerialEventHandler handler = new SerialEventHandler(driver);
        byte[] bitmap = new byte[150];
        Arrays.fill(bitmap, (byte) 1);
        driver.BMPfile = bitmap;
        driver.BMPfileSize = bitmap.length;
        driver.BMPupload = true;
        // Each acknowledgement byte makes the handler write the next chunk.
        port.receive(handler, 0x05);
        port.receive(handler, 0x05);
        port.receive(handler, 0x05);
        // 64 + 64 + 22 bytes, each followed by its checksum
        assertEquals(65 + 65 + 23, port.writtenBytes().length);
        // Every bitmap byte is 1, so each checksum equals minus the chunk's byte count: -64 at
        // index 64 after the first chunk, and -22 at index 152 (65 + 65 + 22) after the last.
        assertEquals((byte) -64, port.writtenBytes()[64]);
        assertEquals((byte) -22, port.writtenBytes()[152]);
        // Across the three chunks exactly one percentage line appears between the start and end
        // messages.
        assertEquals(Arrays.asList("Старт загрузки логотипа.", "Логотип загружен на 42 %.", "Загрузки логотипа завершена."), port.progress);
        // The answer that ends the upload clears BMPupload and is still handed on as an answer.
        port.receive(handler, 0x10, 0x02, 0x01, 0x2D, 0x00, 0x00, 0x00, 0xD2, 0x10, 0x03);
        assertFalse(driver.BMPupload);
        assertEquals(1, port.answers.size());
    }
}
