// Stand-in for the app's API server, which can't be had here: the picture maker. The seed names
// profile pictures, banners and flags, and an uploaded video needs a thumbnail; no picture files
// come with the project, so this writes small plain PNG pictures (a coloured square with a lighter
// disc, or three stripes for a flag) with java.util.zip alone.
package apistub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {
    private Png() {
    }

    /** A size x size picture whose colour follows from the key. */
    static byte[] picture(String key, int size, boolean flag) {
        int h = key.hashCode();
        int r = 60 + Math.abs(h % 150), g = 60 + Math.abs((h / 151) % 150), b = 60 + Math.abs((h / 22801) % 150);
        int width = size, height = flag ? size * 2 / 3 : size;
        byte[] raw = new byte[height * (1 + width * 3)];
        int i = 0;
        double c = size / 2.0, rad = size * 0.3;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                int pr = r, pg = g, pb = b;
                if (flag) {
                    int stripe = y * 3 / height;
                    if (stripe == 1) { pr = 245; pg = 245; pb = 245; }
                    if (stripe == 2) { pr = 255 - r; pg = 255 - g; pb = 255 - b; }
                } else {
                    double dx = x - c, dy = y - c;
                    if (dx * dx + dy * dy < rad * rad) {
                        pr = (r + 255) / 2; pg = (g + 255) / 2; pb = (b + 255) / 2;
                    }
                }
                raw[i++] = (byte) pr;
                raw[i++] = (byte) pg;
                raw[i++] = (byte) pb;
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(width);
            d.writeInt(height);
            d.writeByte(8);  // bit depth
            d.writeByte(2);  // colour type: RGB
            d.writeByte(0);
            d.writeByte(0);
            d.writeByte(0);
            chunk(out, "IHDR", ihdr.toByteArray());
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
                z.write(raw);
            }
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
