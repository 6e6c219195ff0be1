package app.ui;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import jssc.SerialPort;
import jssc.SerialPortEvent;

/**
 * A serial port that is never opened: it keeps what Driver writes and hands SerialEventHandler the
 * bytes a test gives it, and it records what reaches the window's EventDriver methods.
 */
class FakePort extends SerialPort implements EventDriver {
    final ByteArrayOutputStream written = new ByteArrayOutputStream();
    final List<byte[]> answers = new ArrayList<>();
    final List<String> progress = new ArrayList<>();
    int timeouts = 0;
    private byte[] incoming;

    FakePort() {
        super("fake");
    }

    // a Driver that writes to this port and reports to it
    Driver driver() {
        Driver driver = new Driver();
        driver.serialPort = this;
        driver.eventListener = this;
        return driver;
    }

    // the bytes arrive in one read, as jssc reports them to the handler
    void receive(SerialEventHandler handler, int... bytes) {
        incoming = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            incoming[i] = (byte) bytes[i];
        }
        handler.serialEvent(new SerialPortEvent("fake", SerialPort.MASK_RXCHAR, bytes.length));
    }

    @Override
    public synchronized boolean writeBytes(byte[] buffer) {
        written.write(buffer, 0, buffer.length);
        return true;
    }

    @Override
    public byte[] readBytes() {
        return incoming;
    }

    @Override
    public synchronized void ResponceManager(byte[] data) {
        answers.add(data);
    }

    @Override
    public synchronized void TimeoutResponce() {
        timeouts++;
    }

    @Override
    public synchronized void ProgressLogo(String data) {
        progress.add(data);
    }

    synchronized byte[] writtenBytes() {
        return written.toByteArray();
    }

    static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }
}
