// Stand-in for the app's backend (replacement server): the files it makes itself - PNG images
// (captcha digits, carousel banners, signatures) and small PDF documents for signed records.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Media {

    private Media() {
    }

    private static final String[] DIGITS = {
            "01110100011001110101110011000101110",
            "00100011000010000100001000010001110",
            "01110100010000100010001000100011111",
            "11111000100010000010000011000101110",
            "00010001100101010010111110001000010",
            "11111100001111000001000011000101110",
            "00110010001000011110100011000101110",
            "11111000010001000100010000100001000",
            "01110100011000101110100011000101110",
            "01110100011000101111000010001001100",
    };

    /** A PNG showing the digits of code, with noise dots. */
    static byte[] captcha(String code, Random random) {
        int scale = 5;
        int w = 20 + code.length() * 8 * scale;
        int h = 20 + 7 * scale;
        int[] px = fill(w, h, 0xF2F4F8);
        for (int i = 0; i < code.length(); i++) {
            String glyph = DIGITS[code.charAt(i) - '0'];
            int color = 0x203060 + random.nextInt(0x40) * 0x10101;
            int ox = 10 + i * 8 * scale + random.nextInt(scale);
            int oy = 8 + random.nextInt(5);
            for (int gy = 0; gy < 7; gy++) {
                for (int gx = 0; gx < 5; gx++) {
                    if (glyph.charAt(gy * 5 + gx) == '1') {
                        rect(px, w, h, ox + gx * scale, oy + gy * scale, scale, scale, color);
                    }
                }
            }
        }
        for (int i = 0; i < w * h / 25; i++) {
            px[random.nextInt(w * h)] = random.nextInt(0xFFFFFF);
        }
        return png(px, w, h);
    }

    /** A plain banner of one colour with a lighter band (carousel pictures). */
    static byte[] banner(int rgb) {
        int w = 360;
        int h = 150;
        int[] px = fill(w, h, rgb);
        rect(px, w, h, 0, 100, w, 20, 0xFFFFFF);
        return png(px, w, h);
    }

    /** A hand-signature-like stroke whose shape depends on the seed. */
    static byte[] signature(long seed) {
        int w = 240;
        int h = 90;
        int[] px = fill(w, h, 0xFFFFFF);
        Random r = new Random(seed);
        double phase = r.nextDouble() * 6;
        double amp = 15 + r.nextInt(15);
        for (int x = 20; x < w - 20; x++) {
            int y = (int) (h / 2 + amp * Math.sin(phase + x / 14.0) * Math.cos(x / 37.0));
            rect(px, w, h, x, y, 3, 3, 0x101010);
        }
        return png(px, w, h);
    }

    private static int[] fill(int w, int h, int rgb) {
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            px[i] = rgb;
        }
        return px;
    }

    private static void rect(int[] px, int w, int h, int x0, int y0, int rw, int rh, int rgb) {
        for (int y = Math.max(0, y0); y < Math.min(h, y0 + rh); y++) {
            for (int x = Math.max(0, x0); x < Math.min(w, x0 + rw); x++) {
                px[y * w + x] = rgb;
            }
        }
    }

    static byte[] png(int[] px, int w, int h) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(raw);
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    int c = px[y * w + x];
                    z.write((c >> 16) & 0xff);
                    z.write((c >> 8) & 0xff);
                    z.write(c & 0xff);
                }
            }
            z.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w);
            writeInt(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write((v >>> 24) & 0xff);
        out.write((v >>> 16) & 0xff);
        out.write((v >>> 8) & 0xff);
        out.write(v & 0xff);
    }

    /** A one-page PDF with the given lines (non-ASCII characters are written as '?'). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL\n");
        for (String line : lines) {
            StringBuilder esc = new StringBuilder();
            for (char c : line.toCharArray()) {
                if (c == '(' || c == ')' || c == '\\') {
                    esc.append('\\').append(c);
                } else {
                    esc.append(c < 32 || c > 126 ? '?' : c);
                }
            }
            text.append('(').append(esc).append(") Tj T*\n");
        }
        text.append("ET\n");
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "endstream");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            pdf.append(String.format("%010d 00000 n \n", off));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
