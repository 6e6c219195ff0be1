/*
 * Converts a BufferedImage to a one-bit-per-pixel bitmap. PrepareImage sizes the static buffer,
 * then passes each row eight pixels at a time to printPixelARGB, which sets a bit for each dark
 * pixel and writes a byte on the eighth. bitIndex and tmpByte persist between calls; as every row
 * is padded to eight pixels, they are back at zero when PrepareImage ends.
 */
package app.ui;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

public class ImageLoad {
    /**
     * Static, so all instances share it; printPixelARGB writes here, so PrepareImage must allocate
     * it first.
     */
    public static ByteBuffer buffer=null;
    private int bitIndex=0;
    private byte tmpByte=0;

    public ImageLoad()
    {

    }

    // packs one pixel as a bit (light = 0, dark = 1); every eighth pixel flushes a byte
    public void printPixelARGB(int pixel)
    {
        int r=(pixel>>16)&0xff;
        int g=(pixel>>8)&0xff;
        int b=pixel&0xff;

        if(bitIndex==7)
        {
            // Light means all three channels above 128; 0x808080 counts as dark.
            if (r>128 && g>128 && b>128)
            {
                tmpByte &= ~(1 << bitIndex);
            }
            else
            {
                tmpByte |= 1 << bitIndex;
            }

            buffer.put(tmpByte);
            bitIndex=0;
            tmpByte=0;
        }
        else
        {
            if (r>128 && g>128 && b>128)
            {
                tmpByte &= ~(1 << bitIndex);
            }
            else
            {
                tmpByte |= 1 << bitIndex;
            }
            bitIndex++;
        }
    }

    public byte[] PrepareImage(BufferedImage image)
    {
        int nx=image.getWidth();
        int ny=image.getHeight();

        // Each row is padded to a whole byte with light pixels, e.g. width 12 packs 2 bytes per row.
        buffer = ByteBuffer.allocate((nx+7)/8*ny);


        for(int y=0;y<ny;y++)
        {
            for(int range=0;range<((nx+7)/8);range++)
            {
                int [] arraPixel = new int[8];
                for(int x=0;x<8;x++)
                {
                    int currentRange=range<<3;
                    int pixel = currentRange+x < nx ? image.getRGB(currentRange+x, y) : 0xFFFFFF;
                    arraPixel[x]=pixel;
                }
                // Right to left: the leftmost pixel ends up in bit 7.
                for(int x=7;x>=0;x--)
                {
                    printPixelARGB(arraPixel[x]);
                    arraPixel[x]=0;
                }
            }
        }

        return buffer.array();
    }
}
