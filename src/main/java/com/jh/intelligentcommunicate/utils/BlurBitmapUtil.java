/*
 * blurBitmap copies the pixels out and runs blur across each row, then down each column of that
 * result. It writes the pixels into a new ARGB_8888 bitmap and leaves the source untouched.
 */
package com.jh.intelligentcommunicate.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap (the member card background): a box blur of the given radius, run once across
 * and once down, on a copy.
 */
public class BlurBitmapUtil {
    public static Bitmap blurBitmap(Context context, Bitmap image, float blurRadius) {
        int width = image.getWidth();
        int height = image.getHeight();
        // Rounds the radius and keeps it at least 1: 0.4 becomes 1, and 2.6 becomes 3.
        int radius = Math.max(1, Math.round(blurRadius));
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = blur(blur(pixels, width, height, radius, true), width, height, radius, false);
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /** Each pixel becomes the mean of the pixels within radius along one direction. */
    private static int[] blur(int[] in, int width, int height, int radius, boolean across) {
        int[] out = new int[in.length];
        int lines = across ? height : width;
        int length = across ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is cut at the edges, so there are fewer samples there: with radius 2,
                // index 0 averages indexes 0 to 2, so n = 3.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    // Across reads row line at column k; down reads row k at column line.
                    int c = in[across ? line * width + k : k * width + line];
                    // The unsigned shift keeps alpha in 0..255, even though the int is negative
                    // when alpha is 128 or more.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Integer division truncates each channel mean.
                out[across ? line * width + i : i * width + line] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
        return out;
    }
}
