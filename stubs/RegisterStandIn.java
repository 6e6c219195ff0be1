/*
 * Stand-in for the MG-T808TL cash register (fiscal printer) on the far end of the serial line: a
 * device that is not rebuilt here. It answers the service tool (app.ui) frame by frame the way the
 * register does, so the tool can be run and tested without one. Start a line pair, then the
 * stand-in, and connect the tool to /dev/ttyUSB9:
 *   socat pty,raw,echo=0,link=/dev/ttyUSB9 pty,raw,echo=0,link=/tmp/mg-register &
 *   java stubs/RegisterStandIn.java /tmp/mg-register [MG-07]
 * With MG-07 it reports that model, else MG-08. It keeps its state in memory only (clock offset,
 * memory with the passwords, settings, receipt, day counters, Z reports, journal): every start
 * begins from the defaults below. It prints a line per frame it answers, code and data in hex
 * ("<< code data  >> code status error flags data"), and one when a logo upload ends.
 */

import java.io.*;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.util.*;

public final class RegisterStandIn {
    static final Charset CP866 = Charset.forName("CP866");
    static final Charset ASCII = StandardCharsets.US_ASCII;
    // where things live in the register's memory (read with 0x1C)
    static final int SERIAL_AT = 0x0000, MODEL_AT = 0x0014, FISCAL_AT = 0x0020, PASSWORDS_AT = 0x6200;
    static final int RECORD_SIZE = 472;

    private final InputStream in;
    private final OutputStream out;
    private final String model;
    private final long started = System.currentTimeMillis();
    private long lastSent;

    // the frame being read: the bytes after 10 02, still escaped; -1 while outside a frame
    private final byte[] wire = new byte[4096];
    private int wireLength = -1;
    private int last;

    // the answer to the current frame
    private final Out data = new Out();
    private int status, error;
    private boolean filler;

    // clock, memory and settings
    private Duration clockOffset = Duration.ZERO;
    private final byte[] memory = new byte[0x10000];
    private long[] rates = {2000}, levies = {0};
    private int taxMode = 0x22;
    private final String[] payNames = {"НАЛИЧНЫЕ", "КАРТА", "ЧЕК", "КРЕДИТ", "ТАРА", "ОПЛАТА 5", "ОПЛАТА 6",
            "ОПЛАТА 7", "ОПЛАТА 8", "ОПЛАТА 9"};
    private final byte[][] taxAttributes = {{0}, {0}, {0}, {0}};
    private final byte[][] textLines = new byte[8][];
    private String fiscalNumber = "0000000000";
    private LocalDateTime registered;
    private boolean narrowPaper, logoOn, cutterOff, online, serviceReport, personalised;
    private long drawerOpenUntil;
    private byte[] network = new byte[RECORD_SIZE];

    // receipts, the shift and what the fiscal memory and the journal hold
    private Receipt receipt;
    private Day day = new Day();
    private long cash;
    private final List<LocalDateTime> zReports = new ArrayList<>();
    // journal packets: {kind 0 Z report / 1 sales receipt / 2 payout receipt, Z number, receipt number}
    private final List<int[]> journal = new ArrayList<>();
    private long lastJournalAt = -1, lastAcquirerAt = -1;
    private int acquirerSessions, packetsSent;

    // the receipt being registered; amounts in hundredths
    static final class Receipt {
        final long[] groups = new long[6], forms = new long[10];
        final Set<Integer> articles = new HashSet<>();
        boolean payout;
        long paid, markup, discount, lastAmount;
        int lastGroup;

        long total() {
            return Arrays.stream(groups).sum();
        }
    }

    // counters of the shift since the last Z report: [0] sales, [1] payouts
    static final class Day {
        final int[] receipts = new int[2];
        final long[][] groups = new long[2][6], forms = new long[2][10];
        final long[] markup = new long[2], discount = new long[2];
        final Set<Integer> articles = new HashSet<>();
        long deposit, withdrawal;
        LocalDateTime opened;
    }

    // an answer under construction
    static final class Out extends ByteArrayOutputStream {
        Out b(int value) {
            write(value);
            return this;
        }

        Out put(byte[] bytes) {
            write(bytes, 0, bytes.length);
            return this;
        }

        Out le(long value, int size) {
            for (int i = 0; i < size; i++) {
                write((int) (value >> 8 * i));
            }
            return this;
        }

        Out le(long[] values, int size) {
            for (long value : values) {
                le(value, size);
            }
            return this;
        }

        Out bcd(int value) {
            return b(value / 10 << 4 | value % 10);
        }

        // dd mm yy, BCD; 00 00 00 for none
        Out date(LocalDateTime time) {
            return time == null ? put(new byte[3]) : bcd(time.getDayOfMonth()).bcd(time.getMonthValue()).bcd(time.getYear() % 100);
        }
    }

    public static void main(String[] args) throws IOException {
        String model = args.length > 1 ? args[1].toUpperCase() : "MG-08";
        if (args.length < 1 || !(model.equals("MG-08") || model.equals("MG-07"))) {
            System.err.println("usage: java stubs/RegisterStandIn.java <pty-path> [MG-07]");
            System.exit(2);
        }
        new RegisterStandIn(args[0], model).run();
    }

    RegisterStandIn(String path, String model) throws IOException {
        this.model = model;
        in = new FileInputStream(path);
        out = new FileOutputStream(path);
        String serial = (model.equals("MG-07") ? "SN070456" : "SN080123") + " 01.03.2021";
        System.arraycopy(serial.getBytes(ASCII), 0, memory, SERIAL_AT, 19);
        System.arraycopy(model.getBytes(ASCII), 0, memory, MODEL_AT, 5);
        System.arraycopy(fiscalNumber.getBytes(ASCII), 0, memory, FISCAL_AT, 10);
        // static address 192.168.0.120/24, gateway 192.168.0.1, DPS 192.168.0.10 port 8080
        byte[] addresses = {(byte) 192, (byte) 168, 0, 120, (byte) 255, (byte) 255, (byte) 255, 0, (byte) 192, (byte) 168, 0, 1};
        System.arraycopy(addresses, 0, network, 0, addresses.length);
        System.arraycopy(new byte[]{(byte) 192, (byte) 168, 0, 10, 0x1F, (byte) 0x90}, 0, network, 408, 6);
        log("register stand-in " + model + " on " + path + ", state in memory only");
    }

    void run() throws IOException {
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) >= 0; ) {
            for (int i = 0; i < n; i++) {
                byte[] frame = take(buffer[i] & 0xFF);
                if (frame != null) {
                    handle(frame);
                }
            }
        }
        log("line closed");
    }

    /**
     * Takes one byte from the line; returns the payload once a frame is complete. In the frame
     * 0x10 is doubled; an unpaired 0x10 is a marker (10 02 start, 10 03 end). The checksum is not
     * escaped, so "10 10 03" is either data or a checksum 0x10 and the end: the checksum decides.
     */
    private byte[] take(int b) {
        if (wireLength < 0) {
            if (last == 0x10 && b == 0x02) {
                wireLength = 0;
            }
            last = b;
            return null;
        }
        if (wireLength == wire.length) {
            log("!! frame longer than " + wire.length + " bytes dropped");
            wireLength = -1;
            return null;
        }
        wire[wireLength++] = (byte) b;
        if (wireLength < 2 || wire[wireLength - 2] != 0x10 || (b != 0x02 && b != 0x03)) {
            return null;
        }
        int run = 0;
        for (int i = wireLength - 2; i >= 0 && wire[i] == 0x10; i--) {
            run++;
        }
        if (run % 2 == 1) {
            if (b == 0x02) {
                wireLength = 0;
                return null;
            }
            byte[] body = unescape(wire, wireLength - 2);
            wireLength = -1;
            last = 0;
            if (body.length < 3 || checksum(body) != 0) {
                log("!! frame with a bad checksum dropped: " + hex(body, 0));
                return null;
            }
            return Arrays.copyOf(body, body.length - 1);
        }
        if (b == 0x03) {
            byte[] payload = unescape(wire, wireLength - 3);
            if (payload.length >= 2 && checksum(payload) == 0x10) {
                wireLength = -1;
                last = 0;
                return payload;
            }
        }
        return null;
    }

    private static byte[] unescape(byte[] bytes, int length) {
        Out plain = new Out();
        for (int i = 0; i < length; i++) {
            plain.b(bytes[i]);
            if (bytes[i] == 0x10 && i + 1 < length && bytes[i + 1] == 0x10) {
                i++;
            }
        }
        return plain.toByteArray();
    }

    private void handle(byte[] p) throws IOException {
        int code = p[1] & 0xFF;
        data.reset();
        status = error = 0;
        filler = false;
        try {
            dispatch(code, p);
        } catch (ArrayIndexOutOfBoundsException e) {
            // the frame is too short for its command
            data.reset();
            status = 0x80;
        }
        send(p, new Out().b(p[0]).b(code).b(status).b(error).b(flags()).put(data.toByteArray()).toByteArray());
    }

    private void dispatch(int code, byte[] p) throws IOException {
        switch (code) {
            case 0x00 -> statusRecord();
            case 0x01 -> data.date(now());
            case 0x02, 0x04 -> setClock(p, code == 0x02);
            case 0x03 -> {
                LocalTime time = now().toLocalTime();
                data.bcd(time.getHour()).bcd(time.getMinute()).bcd(time.getSecond());
            }
            case 0x05 -> setPassword(p);
            // baud rate, cashier, feed, comment, receipt barcode, display line, version, fonts: printed or shown only
            case 0x06, 0x0B, 0x0E, 0x14, 0x15, 0x17, 0x20, 0x27 -> { }
            case 0x08 -> zReport();
            // X, article, period and control tape reports: printed only, never inside a receipt
            case 0x09, 0x0A, 0x11, 0x1A, 0x1F, 0x43 -> error = receipt != null ? 0x2C : 0;
            case 0x0C, 0x0D -> item(p, code == 0x0D);
            case 0x0F -> {
                error = receipt == null ? 0x27 : 0;
                receipt = null;
            }
            case 0x10, 0x18 -> cashOperation(p, code == 0x10);
            case 0x12 -> error = receipt == null ? 0x27 : 0;
            case 0x13 -> pay(p);
            case 0x16 -> discount(p);
            case 0x19 -> setTaxes(p);
            case 0x1B -> narrowPaper = p[2] != 0;
            case 0x1C -> readMemory(p);
            case 0x1D -> drawerOpenUntil = System.currentTimeMillis() + 3000;
            case 0x1E -> error = journal.stream().anyMatch(packet -> packet[0] > 0) ? 0 : 0x2A;
            case 0x21 -> data.le(cash, 4);
            case 0x22 -> setFiscalNumber(p);
            case 0x23 -> setTextLine(p);
            case 0x24 -> online = !online;
            case 0x25 -> setTaxAttributes(p);
            case 0x28 -> serviceReport = p[2] != (byte) 0xFF;
            case 0x2A -> dayReport(p[2]);
            case 0x2B -> currentReceipt();
            case 0x2C -> taxes();
            case 0x2D -> logo(p);
            case 0x2E -> cutterOff = !cutterOff;
            case 0x30 -> data.b(0);
            case 0x32 -> paymentName(p);
            case 0x34 -> {
                personalised = true;
                data.le(0, 2);
            }
            case 0x35 -> modem(p);
            case 0x3F -> zReportsOn(p);
            default -> status = 0x80;
        }
    }

    // flags byte [4] of every answer: b0 service report, b3 payout receipt, b4 fiscalised, b5 shift open, b6 receipt open
    private int flags() {
        int flags = (serviceReport ? 0x01 : 0) | (registered != null ? 0x10 : 0) | (day.opened != null ? 0x20 : 0);
        return receipt == null ? flags : flags | (receipt.payout ? 0x48 : 0x40);
    }

    private LocalDateTime now() {
        return LocalDateTime.now().plus(clockOffset);
    }

    // 0x00: the status record, as displayStatus reads it
    private void statusRecord() {
        // b0 levies, b1 payments begun, b2 drawer open, b3 payout receipt, b4 VAT added, b5 shift open, b6 receipt open
        int mode = flags() & 0x68 | taxMode & 0x10
                | (Arrays.stream(levies).anyMatch(levy -> (levy & 0x3FFF) != 0) ? 0x01 : 0)
                | (receipt != null && receipt.paid > 0 ? 0x02 : 0)
                | (System.currentTimeMillis() < drawerOpenUntil ? 0x04 : 0);
        int printer = (narrowPaper ? 0x01 : 0) | (logoOn ? 0x02 : 0) | (cutterOff ? 0x04 : 0)
                | (serviceReport ? 0x08 : 0) | (registered != null ? 0x10 : 0) | (online ? 0x40 : 0);
        data.b(mode).b(printer).put(Arrays.copyOfRange(memory, SERIAL_AT, SERIAL_AT + 19));
        data.date(registered).bcd(registered == null ? 0 : registered.getHour()).bcd(registered == null ? 0 : registered.getMinute());
        data.put(fiscalNumber.getBytes(ASCII));
        for (byte[] item : taxAttributes) {
            data.put(item);
        }
        data.put(model.getBytes(ASCII));
        // header, footer and extra lines follow the model (the tool reads no further); the frame stays within 512 bytes
        for (byte[] line : textLines) {
            if (line != null && escapedLength(data.toByteArray()) + escapedLength(line) <= 495) {
                data.put(line);
            }
        }
    }

    // 0x02 [dd mm yy] and 0x04 [hh mm ss], BCD: kept as an offset from the system clock
    private void setClock(byte[] p, boolean date) {
        LocalDateTime now = now();
        try {
            LocalDateTime set = date
                    ? LocalDate.of(2000 + fromBcd(p[4]), fromBcd(p[3]), fromBcd(p[2])).atTime(now.toLocalTime())
                    : now.toLocalDate().atTime(fromBcd(p[2]), fromBcd(p[3]), fromBcd(p[4]));
            clockOffset = Duration.between(LocalDateTime.now(), set);
        } catch (DateTimeException e) {
            error = 0x1E;
        }
    }

    // 0x05 [old LE16, user 0..9, new LE16]: the ten passwords live in memory at 0x6200
    private void setPassword(byte[] p) {
        int user = p[4];
        int at = PASSWORDS_AT + 2 * user;
        error = user < 0 || user > 9 ? 0x16 : le(memory, at, 2) != le(p, 2, 2) ? 0x15 : 0;
        if (error == 0) {
            memory[at] = p[5];
            memory[at + 1] = p[6];
        }
    }

    // 0x1C [address LE16, page, length]: memory bytes and a filler byte (the dump decoder drops the last byte)
    private void readMemory(byte[] p) {
        int address = (int) le(p, 2, 2);
        int length = Math.min(p[5] & 0xFF, 240);
        for (int i = 0; i < length; i++) {
            data.b(memory[(address + i) & 0xFFFF]);
        }
        data.b(0);
        filler = true;
    }

    // 0x0C sale / 0x0D refund [qty LE32 (thousandths), price LE32, tax group 0..5, barcode flag, goods code LE32, name]
    private void item(byte[] p, boolean payout) {
        long amount = (le(p, 2, 4) * le(p, 6, 4) + 500) / 1000;
        int group = p[10];
        int goods = (int) le(p, 12, 4);
        error = group < 0 || group > 5 ? 0x17
                : receipt != null && receipt.payout != payout ? (payout ? 0x26 : 0x25)
                : receipt != null && receipt.paid > 0 ? 0x2E
                : amount > Integer.MAX_VALUE ? 0x20 : 0;
        if (error == 0) {
            if (receipt == null) {
                receipt = new Receipt();
                receipt.payout = payout;
            }
            receipt.groups[group] += amount;
            receipt.lastGroup = group;
            receipt.lastAmount = amount;
            receipt.articles.add(goods);
        }
    }

    // 0x16 [type, value LE32, discount flag, text]: type 0/1 last item, 2/3 subtotal; even types in 1/100 %, odd in hundredths
    private void discount(byte[] p) {
        int type = p[2];
        long value = le(p, 3, 4);
        boolean isDiscount = p[7] != 0;
        error = type < 0 || type > 3 ? 0x10 : receipt == null || receipt.total() <= 0 ? 0x2D : receipt.paid > 0 ? 0x2E : 0;
        if (error != 0) {
            return;
        }
        long total = receipt.total();
        long base = type < 2 ? receipt.lastAmount : total;
        long change = type % 2 == 0 ? (base * value + 5000) / 10000 : value;
        if (isDiscount && change > base) {
            error = 0x1B;
            return;
        }
        receipt.discount += isDiscount ? change : 0;
        receipt.markup += isDiscount ? 0 : change;
        change = isDiscount ? -change : change;
        // a last item's change goes to its tax group, a subtotal's is shared among the groups by their turnover
        long left = change;
        int lastGroup = receipt.lastGroup;
        for (int g = 0; g < 6 && type >= 2; g++) {
            if (receipt.groups[g] != 0) {
                long share = change * receipt.groups[g] / total;
                receipt.groups[g] += share;
                left -= share;
                lastGroup = g;
            }
        }
        receipt.groups[lastGroup] += left;
    }

    // 0x13 [pay type 0..9, amount LE32, non-fiscal flag, text]: amount 0 pays the rest; paid in full closes the receipt
    private void pay(byte[] p) {
        int type = p[2];
        long amount = le(p, 3, 4);
        if (receipt == null || type < 0 || type > 9) {
            error = receipt == null ? 0x27 : 0x18;
            return;
        }
        long due = Math.max(receipt.total() - receipt.paid, 0);
        amount = amount == 0 ? due : amount;
        // change is given in cash only
        error = amount > due && type != 0 ? 0x2B : receipt.payout && type == 0 && Math.min(amount, due) > cash ? 0x23 : 0;
        if (error == 0) {
            receipt.forms[type] += amount;
            receipt.paid += amount;
            if (receipt.paid >= receipt.total()) {
                closeReceipt();
            }
        }
    }

    private void closeReceipt() {
        Receipt r = receipt;
        int k = r.payout ? 1 : 0;
        r.forms[0] -= r.paid - r.total();
        cash += r.payout ? -r.forms[0] : r.forms[0];
        day.receipts[k]++;
        Arrays.setAll(day.groups[k], g -> day.groups[k][g] + r.groups[g]);
        Arrays.setAll(day.forms[k], f -> day.forms[k][f] + r.forms[f]);
        day.markup[k] += r.markup;
        day.discount[k] += r.discount;
        day.articles.addAll(r.articles);
        openShift();
        addPacket(k + 1, zReports.size() + 1, day.receipts[k]);
        receipt = null;
    }

    private void openShift() {
        if (day.opened == null) {
            day.opened = now();
        }
    }

    private void addPacket(int kind, int z, int number) {
        journal.add(new int[]{kind, z, number});
        lastJournalAt = System.currentTimeMillis();
    }

    // 0x10 cash in / 0x18 cash out [amount LE32]
    private void cashOperation(byte[] p, boolean deposit) {
        long amount = le(p, 2, 4);
        error = receipt != null ? 0x2C : !deposit && amount > cash ? 0x23 : 0;
        if (error == 0) {
            cash += deposit ? amount : -amount;
            day.deposit += deposit ? amount : 0;
            day.withdrawal += deposit ? 0 : amount;
            openShift();
        }
    }

    // 0x08: the Z report closes the shift; its number is the count of Z reports so far
    private void zReport() {
        error = receipt != null ? 0x2C : 0;
        if (error == 0) {
            zReports.add(now());
            addPacket(0, zReports.size(), 0);
            day = new Day();
        }
    }

    // 0x2A [tag]: tag -1 the shift's totals, tag 0 the shift's data (showDayReport)
    private void dayReport(int tag) {
        if (tag == -1) {
            for (int k = 0; k < 2; k++) {
                if (model.equals("MG-07")) {
                    // MG-07: receipt count as two BCD bytes (read as tens, units), 6 groups and 4 forms in 5 bytes each
                    data.bcd(day.receipts[k] / 10 % 100).bcd(day.receipts[k] % 10);
                    data.le(day.groups[k], 5).le(Arrays.copyOf(day.forms[k], 4), 5);
                } else {
                    data.le(day.receipts[k], 2).le(day.groups[k], 4).le(day.forms[k], 4);
                }
                data.le(day.markup[k], 4).le(day.discount[k], 4).le(k == 0 ? day.deposit : day.withdrawal, 4);
            }
        } else if (tag == 0) {
            int z = zReports.size();
            // a shift may last 24 hours from its first document
            LocalDateTime end = day.opened != null ? day.opened.plusHours(24) : now();
            data.bcd(z / 10 % 100).bcd(z % 10).le(day.receipts[0], 2).le(day.receipts[1], 2);
            data.date(end).bcd(end.getHour()).bcd(end.getMinute());
            data.date(z > 0 ? zReports.get(z - 1) : null).le(day.articles.size(), 2);
        }
    }

    // 0x2B: the open receipt, turnover per tax group (a refund's negative) and per payment form
    private void currentReceipt() {
        Receipt r = receipt != null ? receipt : new Receipt();
        data.le(Arrays.stream(r.groups).map(g -> r.payout ? -g : g).toArray(), 4).le(r.forms, 4);
    }

    // 0x19 [0, 0, n, n x rate LE16, mode, n x levy LE16 (bits 6/7 of the high byte are options), LE16 0, 0, 0]
    private void setTaxes(byte[] p) {
        int n = p[4];
        if (n < 0 || n > 5) {
            error = 0x1A;
            return;
        }
        long[] newRates = new long[n], newLevies = new long[n];
        for (int i = 0; i < n; i++) {
            newRates[i] = le(p, 5 + 2 * i, 2);
            newLevies[i] = le(p, 6 + 2 * n + 2 * i, 2);
        }
        taxMode = p[5 + 2 * n] & 0xFF;
        rates = newRates;
        levies = newLevies;
    }

    // 0x2C: [n, 0, 0, 0, n x rate, mode, n x levy]
    private void taxes() {
        data.b(rates.length).b(0).b(0).b(0).le(rates, 2).b(taxMode).le(levies, 2);
    }

    // 0x22 [10 ASCII digits]: the register is fiscalised from now on
    private void setFiscalNumber(byte[] p) {
        String number = new String(p, 2, p.length - 2, ASCII).trim();
        error = number.length() != 10 ? 0x14 : !number.matches("[0-9]+") ? 0x19 : 0;
        if (error == 0) {
            fiscalNumber = number;
            registered = now();
            System.arraycopy(number.getBytes(ASCII), 0, memory, FISCAL_AT, 10);
        }
    }

    // 0x23 [index 0..7, item]: header (0, 2, 3), footer (1, 4, 5) and extra header lines (6, 7)
    private void setTextLine(byte[] p) {
        int index = p[2];
        error = index < 0 || index > 7 ? 0x16 : 0;
        if (error == 0) {
            textLines[index] = Arrays.copyOfRange(p, 3, 4 + Math.min(p[3] & 0x3F, p.length - 4));
        }
    }

    // 0x25: three taxpayer lines and the tax number, four items kept as received
    private void setTaxAttributes(byte[] p) {
        byte[][] items = new byte[4][];
        int at = 2;
        for (int i = 0; i < 4; i++) {
            int end = at + 1 + (p[at] & 0x3F);
            if (end > p.length) {
                error = 0x14;
                return;
            }
            items[i] = Arrays.copyOfRange(p, at, end);
            at = end;
        }
        System.arraycopy(items, 0, taxAttributes, 0, 4);
    }

    // 0x32 [n, item]: an empty name reads the stored one, any other replaces it; the answer is [len, name]
    private void paymentName(byte[] p) {
        int n = p[2];
        if (n < 0 || n > 9) {
            error = 0x18;
            data.b(0);
            return;
        }
        // the name is the frame's last item: its length is what is left of the frame
        String name = p.length > 4 ? new String(p, 4, p.length - 4, CP866) : "";
        payNames[n] = name.isEmpty() ? payNames[n] : name;
        byte[] bytes = payNames[n].getBytes(CP866);
        data.b(bytes.length).put(bytes);
    }

    // 0x3F [dd mm yy]: the first and last number of the Z reports made on that date, 0 and 0 if none
    private void zReportsOn(byte[] p) {
        int first = 0, lastNumber = 0;
        try {
            LocalDate date = LocalDate.of(2000 + fromBcd(p[4]), fromBcd(p[3]), fromBcd(p[2]));
            for (int i = 0; i < zReports.size(); i++) {
                if (zReports.get(i).toLocalDate().equals(date)) {
                    first = first == 0 ? i + 1 : first;
                    lastNumber = i + 1;
                }
            }
        } catch (DateTimeException e) {
            error = 0x1E;
        }
        data.le(first, 2).le(lastNumber, 2);
    }

    /**
     * 0x2D [0, 0, on, W LE16, H LE16]. Size 0 switches logo printing on or off. Otherwise the
     * bitmap ((W+7)/8 bytes a row, H rows) comes unframed: for each raw 05 sent, the tool sends
     * min(64, rest) bytes and their checksum. The framed answer follows the last chunk.
     */
    private void logo(byte[] p) throws IOException {
        int width = (int) le(p, 5, 2);
        int height = (int) le(p, 7, 2);
        if (width == 0 && height == 0) {
            logoOn = p[4] != 0;
            return;
        }
        if (height > 296 || width > (narrowPaper ? 432 : 600)) {
            error = 0x13;
            return;
        }
        int length = (width + 7) / 8 * height;
        for (int got = 0; got < length; got += 64) {
            int size = Math.min(64, length - got);
            out.write(0x05);
            out.flush();
            byte[] chunk = readExactly(size + 1, 5000);
            if (chunk == null || checksum(chunk) != 0) {
                log("logo: " + (chunk == null ? "no chunk" : "bad checksum") + " after " + got + " bytes");
                error = 0x13;
                return;
            }
        }
        log("logo: " + length + " bytes received");
    }

    // reads n raw bytes; null if they do not come within the time
    private byte[] readExactly(int n, long millis) throws IOException {
        byte[] bytes = new byte[n];
        long end = System.currentTimeMillis() + millis;
        for (int got = 0; got < n; ) {
            int ready = in.available();
            if (ready > 0) {
                got += in.read(bytes, got, Math.min(ready, n - got));
            } else if (System.currentTimeMillis() > end) {
                return null;
            } else {
                sleep(2);
            }
        }
        return bytes;
    }

    // 0x35 [0, 0, length BE16, sub, params]: the modem; the length field is not relied on
    private void modem(byte[] p) {
        long now = System.currentTimeMillis();
        int sub = p.length > 6 ? p[6] : -1;
        switch (sub) {
            case 1, 2 -> {
                // an exchange with the acquirer: every journal packet counts as sent
                acquirerSessions++;
                lastAcquirerAt = now;
                packetsSent = journal.size();
                data.b(0);
            }
            // copy of a journal packet [packet LE32, font flag]: printed only
            case 3 -> data.b(0);
            case 4 -> extendedModemStatus(now);
            case 5 -> {
                // [result, LE16 size, ASCII text, filler]: the decoder drops the last byte
                String text = "MODEM " + modemSerial() + (personalised ? "" : ", NOT PERSONALISED") + ", UP "
                        + (now - started) / 1000 + " S\nKLEF: " + journal.size() + " PACKETS, "
                        + (journal.size() - packetsSent) + " NOT SENT\nDPS " + address(408) + ":"
                        + ((network[412] & 0xFF) << 8 | network[413] & 0xFF);
                text += text.length() % 256 == 0x10 ? " " : "";
                data.b(0).le(text.length(), 2).put(text.getBytes(ASCII)).b(' ');
                filler = true;
            }
            case 6 -> {
                // the network record; 17 = bad parameter
                boolean whole = p.length - 7 == RECORD_SIZE;
                network = whole ? Arrays.copyOfRange(p, 7, p.length) : network;
                data.b(whole ? 0 : 17);
            }
            case 7 -> data.b(0).le(RECORD_SIZE, 2).put(network);
            case 9 -> {
                // [Z number LE16, mode 0 Z report / 1 sales receipt / 2 payout receipt, receipt number LE16]:
                // the packet of that document, else the latest packet
                int z = (int) le(p, 7, 2), mode = p[9], number = (int) le(p, 10, 2);
                int packet = journal.size();
                for (int i = 0; i < journal.size(); i++) {
                    int[] entry = journal.get(i);
                    if (entry[0] == mode && entry[1] == z && (mode == 0 || entry[2] == number)) {
                        packet = i + 1;
                        break;
                    }
                }
                data.b(0).le(4, 2).le(packet, 4);
            }
            // 16 = unknown command
            default -> data.b(16);
        }
    }

    // 0x35/4: 186 bytes after the size field, at the offsets MainWindow reads; 0 is "no error" in [63], [78], [79]
    private void extendedModemStatus(long now) {
        byte[] r = new byte[8 + 186];
        long up = (now - started) / 1000;
        put(r, 6, 186, 2, false);
        put(r, 9, up, 4, false);
        // seconds since the last journal packet and the last acquirer exchange; FF FF FF FF = never
        put(r, 13, lastJournalAt < 0 ? 0xFFFFFFFFL : (now - lastJournalAt) / 1000, 4, false);
        put(r, 17, lastAcquirerAt < 0 ? 0xFFFFFFFFL : (now - lastAcquirerAt) / 1000, 4, false);
        put(r, 45, modemSerial(), 4, false);
        put(r, 49, 1_000_000 + modemSerial(), 4, false);
        put(r, 53, 0x5A000000L + modemSerial(), 4, true);
        put(r, 57, journal.size(), 4, true);
        put(r, 61, acquirerSessions, 2, true);
        // the modem warms up to 40 degrees
        put(r, 71, 25 + Math.min(15, up / 300), 2, false);
        data.put(Arrays.copyOfRange(r, 5, r.length));
    }

    private int modemSerial() {
        return Integer.parseInt(new String(memory, SERIAL_AT + 2, 6, ASCII));
    }

    private String address(int at) {
        return (network[at] & 0xFF) + "." + (network[at + 1] & 0xFF) + "." + (network[at + 2] & 0xFF) + "." + (network[at + 3] & 0xFF);
    }

    /**
     * Frames and writes one answer: 10 02, the payload with 0x10 doubled, the checksum, 10 03. The
     * tool cannot find the end of a frame whose checksum is 0x10, so then a filler byte changes.
     */
    private void send(byte[] request, byte[] answer) throws IOException {
        if (checksum(answer) == 0x10) {
            answer = filler ? answer : Arrays.copyOf(answer, answer.length + 1);
            answer[answer.length - 1]++;
        }
        Out frame = new Out().b(0x10).b(0x02);
        for (byte b : answer) {
            frame.b(b);
            if (b == 0x10) {
                frame.b(b);
            }
        }
        frame.b(checksum(answer)).b(0x10).b(0x03);
        if (frame.size() > 512) {
            log("!! answer of " + frame.size() + " bytes on the wire, the tool takes 512");
        }
        // never two frames back to back: the tool handles one frame per read
        sleep(lastSent + 30 - System.currentTimeMillis());
        out.write(frame.toByteArray());
        out.flush();
        lastSent = System.currentTimeMillis();
        log("<< " + hex(request, 1) + "  >> " + hex(answer, 1));
    }

    private static int checksum(byte[] bytes) {
        int sum = 0;
        for (byte b : bytes) {
            sum += b;
        }
        return -sum & 0xFF;
    }

    private static int escapedLength(byte[] bytes) {
        int length = bytes.length;
        for (byte b : bytes) {
            length += b == 0x10 ? 1 : 0;
        }
        return length;
    }

    private static long le(byte[] bytes, int at, int size) {
        long value = 0;
        for (int i = size - 1; i >= 0; i--) {
            value = value << 8 | bytes[at + i] & 0xFF;
        }
        return value;
    }

    private static void put(byte[] bytes, int at, long value, int size, boolean bigEndian) {
        for (int i = 0; i < size; i++) {
            bytes[at + (bigEndian ? size - 1 - i : i)] = (byte) (value >> 8 * i);
        }
    }

    private static int fromBcd(byte b) {
        if ((b & 0x0F) > 9 || (b >> 4 & 0x0F) > 9) {
            throw new DateTimeException("not BCD");
        }
        return (b >> 4 & 0x0F) * 10 + (b & 0x0F);
    }

    private static String hex(byte[] bytes, int from) {
        return HexFormat.ofDelimiter(" ").formatHex(bytes, from, bytes.length);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(Math.max(millis, 0));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void log(String line) {
        System.out.println(line);
        System.out.flush();
    }
}
