package app.ui;

/**
 * The first constructor sets tall and wide, the second only taxId; unset flags stay false.
 */
final class PacketOptions {
    String text = "";
    boolean tall = false;
    boolean wide = false;
    boolean taxId = false;

    public PacketOptions(String text, boolean tall, boolean wide) {
        this.text = text;
        this.tall = tall;
        this.wide = wide;
    }

    public PacketOptions(String text, boolean taxId) {
        this.text = text;
        this.taxId = taxId;
    }
}
