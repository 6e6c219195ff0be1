package app.ui;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Builds the payloads that Driver.SendCommand frames: [sequence, command code, data...]. Numbers
 * go out little-endian, date and time parts as BCD, the 0x35 length field big-endian and device
 * text in CP866, the way the answers carry the same values back.
 */
final class CommandBuilder {
    // Command codes of the frames built here; the register stand-in (stubs/) answers the same.
    private static final int STATUS = 0x00;
    private static final int BAUD_RATE = 0x06;
    private static final int CASHIER = 0x0B;
    private static final int SALE = 0x0C;
    private static final int REFUND = 0x0D;
    private static final int ITEM_BARCODE = 0x12;
    private static final int PAY = 0x13;
    private static final int COMMENT = 0x14;
    private static final int RECEIPT_BARCODE = 0x15;
    private static final int DISCOUNT = 0x16;
    private static final int DISPLAY_LINE = 0x17;
    private static final int PAPER_WIDTH = 0x1B;
    private static final int READ_MEMORY = 0x1C;
    private static final int FISCAL_NUMBER = 0x22;
    private static final int TEXT_LINE = 0x23;
    private static final int TAX_ATTRIBUTES = 0x25;
    // service report line; [seq, 40, 0xFF] closes the report
    static final int SERVICE_LINE = 0x28;
    private static final int DAY_REPORT = 0x2A;
    private static final int PAYMENT_NAME = 0x32;
    // modem command; sub-command 3 prints a copy of one KLEF packet
    static final int MODEM = 0x35;
    private static final int MODEM_JOURNAL_PACKET = 3;
    // control tape by report numbers: [0, from, to]
    static final int REPORT_RANGE = 0x43;

    // text item flags, in the bits above the 6-bit length (as the status record holds them)
    private static final int WIDE = 0x40;
    private static final int TALL = 0x80;

    private static final Charset DEVICE_CHARSET = Charset.forName("CP866");

    int sequence = 0;

    void nextSequence() {
        sequence++;
    }

    private static byte[] littleEndian(int value, int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i < 4 ? value >> (8 * i) : value >> 31);
        }
        return bytes;
    }

    static byte[] toSixBytes(int value) {
        return littleEndian(value, 6);
    }

    static byte[] toTwoBytes(int value) {
        return littleEndian(value, 2);
    }

    static byte[] toFourBytes(int value) {
        return littleEndian(value, 4);
    }

    // the 0x35 length field is big-endian
    static byte[] encodeLength(int length) {
        return new byte[]{(byte) (length >> 8), (byte) length};
    }

    // двоично-десятичный байт: 24 -> 0x24
    static byte encodeByte(int value) {
        return (byte) ((value / 10) << 4 | value % 10);
    }

    // a fresh frame holding the sequence and the command code
    private ByteBuffer frame(int code, int dataLength) {
        nextSequence();
        ByteBuffer buffer = ByteBuffer.allocate(2 + dataLength);
        buffer.put((byte) sequence);
        buffer.put((byte) code);
        return buffer;
    }

    private static byte[] text(String text) {
        return text.getBytes(DEVICE_CHARSET);
    }

    // [длина | флаги][текст в CP866]
    private static byte[] textItem(String text, int flags) {
        byte[] bytes = text(text);
        return ByteBuffer.allocate(1 + bytes.length).put((byte) (bytes.length | flags)).put(bytes).array();
    }

    private byte[] command(int code, byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        ByteBuffer buffer = frame(code, length);
        for (byte[] part : parts) {
            buffer.put(part);
        }
        return buffer.array();
    }

    private static byte[] flag(boolean value) {
        return new byte[]{(byte) (value ? 1 : 0)};
    }

    byte[] statusCommand() {
        return command(STATUS);
    }

    byte[] baudRateCommand(int baudIndex) {
        return command(BAUD_RATE, new byte[]{(byte) baudIndex});
    }

    byte[] lineCommand(String line) {
        return command(SERVICE_LINE, textItem(line, 0));
    }

    // a line marked with '~' is printed double width
    byte[] markedLineCommand(String line) {
        return command(SERVICE_LINE, textItem(line, WIDE));
    }

    byte[] readJournalPacket(int packet, boolean standardFont) {
        return command(MODEM, new byte[]{0, 0}, encodeLength(6), new byte[]{MODEM_JOURNAL_PACKET}, toFourBytes(packet), flag(standardFont));
    }

    // one report is the range from it to itself
    byte[] reportByNumber(int report) {
        return command(REPORT_RANGE, new byte[]{0, 0}, toTwoBytes(0), toTwoBytes(report), toTwoBytes(report));
    }

    byte[] getDayReport(int tag) {
        return command(DAY_REPORT, new byte[]{(byte) tag});
    }

    byte[] setCashier(int cashier, String name) {
        return command(CASHIER, new byte[]{(byte) cashier}, textItem(name, 0));
    }

    byte[] sale(int quantity, int price, int taxGroup, String name, boolean barcode, int code) {
        return command(SALE, toFourBytes(quantity), toFourBytes(price), new byte[]{(byte) taxGroup}, flag(barcode),
                toFourBytes(code), textItem(name, 0));
    }

    byte[] refund(int quantity, int price, int taxGroup, String name, boolean barcode, int code) {
        return command(REFUND, toFourBytes(quantity), toFourBytes(price), new byte[]{(byte) taxGroup}, flag(barcode),
                toFourBytes(code), textItem(name, 0));
    }

    byte[] itemBarcode(String barcode) {
        return command(ITEM_BARCODE, textItem(barcode, 0));
    }

    byte[] pay(int payType, int amount, String code, boolean nonFiscal) {
        return command(PAY, new byte[]{(byte) payType}, toFourBytes(amount), flag(nonFiscal), textItem(code, 0));
    }

    byte[] comment(String comment) {
        return command(COMMENT, textItem(comment, 0));
    }

    byte[] printBarcode(String barcode) {
        return command(RECEIPT_BARCODE, textItem(barcode, 0));
    }

    // type: 0 and 1 last item (percent, absolute), 2 and 3 subtotal (percent, absolute)
    byte[] buildDiscountCommand(int type, int value, boolean discount, String text) {
        return command(DISCOUNT, new byte[]{(byte) type}, toFourBytes(value), flag(discount), textItem(text, 0));
    }

    byte[] buildDisplayLineCommand(byte line, String text) {
        return command(DISPLAY_LINE, new byte[]{line}, textItem(text, 0));
    }

    // address in hex, e.g. "6200"
    byte[] buildReadCommand(String address, int page, int length) {
        return command(READ_MEMORY, toTwoBytes(Integer.parseInt(address, 16)), new byte[]{(byte) page, (byte) length});
    }

    byte[] buildPaperWidthCommand(boolean narrowPaper) {
        return command(PAPER_WIDTH, flag(narrowPaper));
    }

    byte[] buildFiscalNumberCommand(String number) {
        return command(FISCAL_NUMBER, text(number));
    }

    byte[] buildTextLine(int line, boolean wide, boolean tall, String text) {
        return command(TEXT_LINE, new byte[]{(byte) line}, textItem(text, (wide ? WIDE : 0) | (tall ? TALL : 0)));
    }

    // an empty name asks for the name stored under the number
    byte[] buildPaymentName(int payType, String name) {
        return command(PAYMENT_NAME, new byte[]{(byte) payType}, textItem(name, 0));
    }

    // three taxpayer attributes and the tax number, in the layout the status record returns them
    byte[] buildTaxAttributes(ArrayList attributes) {
        byte[][] items = new byte[attributes.size()][];
        for (int i = 0; i < items.length; i++) {
            PacketOptions item = (PacketOptions) attributes.get(i);
            items[i] = textItem(item.text, (item.tall ? TALL : 0) | (item.wide || item.taxId ? WIDE : 0));
        }
        return command(TAX_ATTRIBUTES, items);
    }
}
