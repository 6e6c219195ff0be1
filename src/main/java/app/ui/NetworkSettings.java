package app.ui;

import java.util.StringTokenizer;

/**
 * The 472-byte network record of the modem (0x35 sub-commands 6 and 7): IP address at offset, mask
 * at offset + 4, gateway at offset + 8, DPS address at offset + 408 and DPS port, big-endian, at
 * offset + 412. A gateway of 1.1.1.1 means DHCP.
 */
final class NetworkSettings {
    byte[] data;
    int offset = 0;
    StringBuilder text = new StringBuilder();

    NetworkSettings() {
        this(new byte[472]);
    }

    // DHCP: only the DPS address and port are given
    NetworkSettings(String dpsAddress, String dpsPort) {
        this();
        setAddress(8, "1.1.1.1");
        setDpsAddress(dpsAddress);
        setDpsPort(dpsPort);
    }

    NetworkSettings(byte[] data) {
        this.data = data;
    }

    private void setAddress(int position, String address) {
        StringTokenizer tokenizer = new StringTokenizer(address, ".");
        for (int i = 0; i < 4; i++) {
            data[offset + position + i] = (byte) Integer.parseInt(tokenizer.nextToken());
        }
    }

    // the gateway address
    String gatewayAddress() {
        text.setLength(0);
        text.append(data[offset + 8] & 0xff).append('.');
        text.append(data[offset + 9] & 0xff).append('.');
        text.append(data[offset + 10] & 0xff).append('.');
        text.append(data[offset + 11] & 0xff);
        return text.toString();
    }

    void setDpsAddress(String dpsAddress) {
        setAddress(408, dpsAddress);
    }

    void setDpsPort(String dpsPort) {
        int value = Integer.parseInt(dpsPort);
        data[offset + 412] = (byte) (value >> 8);
        data[offset + 413] = (byte) value;
    }
}
