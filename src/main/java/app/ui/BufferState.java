package app.ui;

final class BufferState {
    public int size = 0;
    public int[] values = null;
    public int[] counts = null;
    public boolean[] flags = null;
    public boolean[] marks = null;

    /**
     * All four arrays get length size; a negative size throws NegativeArraySizeException before
     * any is assigned.
     */
    public BufferState(int size) {
        this.size = size;
        values = new int[size];
        counts = new int[size];
        flags = new boolean[size];
        marks = new boolean[size];

        for (int i = 0; i < size; i++) {
            counts[i] = 0;
            flags[i] = false;
            marks[i] = false;
        }
    }
}
