package app.ui;

/**
 * The first constructor sets flagOne and flagTwo, the second only flagThree; unset flags stay
 * false.
 */
final class PacketOptions {
    String text = "";
    boolean flagOne = false;
    boolean flagTwo = false;
    boolean flagThree = false;

    public PacketOptions(String text, boolean flagOne, boolean flagTwo) {
        this.text = text;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    public PacketOptions(String text, boolean flagThree) {
        this.text = text;
        this.flagThree = flagThree;
    }
}
