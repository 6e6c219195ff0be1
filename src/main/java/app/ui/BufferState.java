/*
 * Holds per-slot tax settings in four parallel arrays, all of length size and indexed together;
 * the constructor allocates them with every rate zero and every flag false.
 */
package app.ui;

final class BufferState {
    public int size = 0;
    public int[] vatRates = null;
    public int[] levyRates = null;
    public boolean[] levyOnVat = null;
    public boolean[] vatOnLevy = null;

    public BufferState(int size) {
        this.size = size;
        vatRates = new int[size];
        levyRates = new int[size];
        levyOnVat = new boolean[size];
        vatOnLevy = new boolean[size];

        for (int i = 0; i < size; i++) {
            levyRates[i] = 0;
            levyOnVat[i] = false;
            vatOnLevy[i] = false;
        }
    }
}
