// Stand-in for the Ananas editor's native PhotoProcessing (not served): colour filters and skin smoothing in plain Java.
package iamutkarshtiwari.github.io.ananas.editimage.fliter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Filters by index: 0 Original, 1 Grayscale, 2 Sepia, 3 Invert, 4 Warm, 5 Cool, 6 Contrast,
 * 7 Bright, 8 Vintage, 9 Vivid, 10 Posterize, 11 Mono (black and white). Any other index leaves
 * the picture as it is. All work is done on the pixel array, so it does not depend on Canvas.
 */
public class PhotoProcessing {

    /** Returns a new ARGB_8888 bitmap with filter {@code index} applied (the input itself for 0). */
    public static Bitmap filterPhoto(Bitmap bitmap, int index) {
        if (bitmap == null || index <= 0 || index > 11) {
            return bitmap;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        ColorMatrix cm = new ColorMatrix();
        switch (index) {
            case 1:
                cm.setSaturation(0f);
                break;
            case 2:
            case 8:
                cm.set(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0});
                if (index == 8) {
                    // Vintage: faded sepia, blacks lifted and contrast lowered.
                    cm.postConcat(new ColorMatrix(new float[]{0.8f, 0, 0, 0, 30, 0, 0.8f, 0, 0, 25,
                            0, 0, 0.8f, 0, 20, 0, 0, 0, 1, 0}));
                }
                break;
            case 3:
                cm.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case 4:
                cm.set(new float[]{1.1f, 0, 0, 0, 20, 0, 1, 0, 0, 8, 0, 0, 0.85f, 0, 0, 0, 0, 0, 1, 0});
                break;
            case 5:
                cm.set(new float[]{0.85f, 0, 0, 0, 0, 0, 1, 0, 0, 8, 0, 0, 1.1f, 0, 20, 0, 0, 0, 1, 0});
                break;
            case 6:
                cm.set(new float[]{1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0});
                break;
            case 7:
                cm.set(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0});
                break;
            case 9:
                cm.setSaturation(1.6f);
                break;
            default:
                break;
        }
        float[] m = cm.getArray();
        for (int i = 0; i < px.length; i++) {
            int c = px[i], a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            if (index == 10) {
                // Posterize: four levels per channel.
                r = (r >> 6) * 85;
                g = (g >> 6) * 85;
                b = (b >> 6) * 85;
            } else if (index == 11) {
                r = g = b = (r * 299 + g * 587 + b * 114) / 1000 < 128 ? 0 : 255;
            } else {
                int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[4]);
                int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[9]);
                b = clamp(m[10] * r + m[11] * g + m[12] * b + m[14]);
                r = nr;
                g = ng;
            }
            px[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Smooths and whitens {@code bitmap} in place (it must be mutable). Both levels run from 0
     * (no change) to 10 (strongest): smoothing blends a box blur in by smooth/10, whitening moves
     * each channel towards white by up to 40%.
     */
    public static void handleSmoothAndWhiteSkin(Bitmap bitmap, float smooth, float white) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        float s = Math.max(0f, Math.min(1f, smooth / 10f));
        float wt = Math.max(0f, Math.min(1f, white / 10f)) * 0.4f;
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int[] blur = s > 0 ? boxBlur(boxBlur(px, w, h, 1, w, Math.max(1, Math.max(w, h) / 100)), h, w, w, 1,
                Math.max(1, Math.max(w, h) / 100)) : px;
        for (int i = 0; i < px.length; i++) {
            int c = px[i], d = blur[i], out = c & 0xff000000;
            for (int shift = 0; shift <= 16; shift += 8) {
                float v = ((c >> shift) & 0xff) * (1 - s) + ((d >> shift) & 0xff) * s;
                out |= clamp(v + (255 - v) * wt) << shift;
            }
            px[i] = out;
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    /**
     * One pass of a box blur of the given radius along lines: {@code lines} lines of {@code len}
     * pixels, the line start stepping by {@code lineStep} and pixels within a line by {@code step}.
     */
    public static int[] boxBlur(int[] px, int lines, int len, int lineStep, int step, int radius) {
        int[] out = new int[px.length];
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int from = Math.max(0, i - radius), to = Math.min(len - 1, i + radius), n = to - from + 1;
                int r = 0, g = 0, b = 0;
                for (int j = from; j <= to; j++) {
                    int c = px[base + j * step];
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                out[base + i * step] = (px[base + i * step] & 0xff000000) | (r / n << 16) | (g / n << 8) | (b / n);
            }
        }
        return out;
    }

    public static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }
}
