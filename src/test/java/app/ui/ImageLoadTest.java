/*
 * Packs a 16x2 image into two bytes per row, one bit per pixel, with the leftmost pixel in bit 7
 * and a dark pixel as 1.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class ImageLoadTest {

    @Test
    public void packsRowsLeftmostPixelFirstWithDarkAsOne() {
        BufferedImage image = new BufferedImage(16, 2, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            image.setRGB(x, 0, 0xFFFFFF);
            image.setRGB(x, 1, 0xFFFFFF);
        }
        image.setRGB(0, 0, 0x000000);
        // 128 is not light enough: a pixel is light only above 128 in every colour
        image.setRGB(15, 0, 0x808080);
        image.setRGB(9, 1, 0xFF80FF);
        // Row 0: black pixel 0 gives 0x80 and grey pixel 15 gives 0x01. Row 1: pixel 9, whose
        // green is 0x80, gives 0x40 in its second byte.
        assertArrayEquals(new byte[]{(byte) 0x80, 0x01, 0x00, 0x40}, new ImageLoad().PrepareImage(image));
    }
}
