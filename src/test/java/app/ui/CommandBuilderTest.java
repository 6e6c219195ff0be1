/*
 * Checks the byte encodings CommandBuilder produces and the sequence byte it puts before each
 * command code.
 */
package app.ui;

import static app.ui.FakePort.bytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommandBuilderTest {

    @Test
    public void encodesNumbersLittleEndianDatesAsBcdAndTheModemLengthBigEndian() {
        // 10000 is 0x2710, sent low byte first and padded to four bytes.
        assertArrayEquals(bytes(0x10, 0x27, 0x00, 0x00), CommandBuilder.toFourBytes(10000));
        assertArrayEquals(bytes(0xD2, 0x04), CommandBuilder.toTwoBytes(1234));
        assertArrayEquals(bytes(0x40, 0xE2, 0x01, 0x00, 0x00, 0x00), CommandBuilder.toSixBytes(123456));
        // Two decimal digits as one BCD byte, the form the dates in JobsTest take.
        assertEquals(0x59, CommandBuilder.encodeByte(59));
        // 472 is 0x01D8, here high byte first.
        assertArrayEquals(bytes(0x01, 0xD8), CommandBuilder.encodeLength(472));
    }

    @Test
    public void everyFrameCarriesAFreshSequenceAndItsCode() {
        CommandBuilder builder = new CommandBuilder();
        byte[] first = builder.statusCommand();
        byte[] second = builder.getDayReport(-1);
        assertArrayEquals(bytes(0x01, 0x00), first);
        // The first byte counts frames from 1 on each builder; tag -1 goes out as 0xFF.
        assertArrayEquals(bytes(0x02, 0x2A, 0xFF), second);
    }
}
