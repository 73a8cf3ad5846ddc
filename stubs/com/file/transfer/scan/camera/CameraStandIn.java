// Stand-in for the camera device: it sees the picture last held in front of it (show) and captures it centred on a white frame.
package com.file.transfer.scan.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.util.Arrays;

public final class CameraStandIn {
    private static volatile Bitmap scene;
    private static volatile boolean open;

    private CameraStandIn() {
    }

    /** Holds a picture in front of the camera (null: nothing but a white wall). */
    public static void show(Bitmap picture) {
        scene = picture;
    }

    public static boolean open() {
        open = true;
        return true;
    }

    public static void close() {
        open = false;
    }

    public static boolean isOpen() {
        return open;
    }

    /** One frame of the given size, or null when the camera is closed. The picture is scaled down to fit, never up. */
    public static Bitmap capture(int width, int height) {
        if (!open || width <= 0 || height <= 0) return null;
        int[] frame = new int[width * height];
        Arrays.fill(frame, Color.WHITE);
        Bitmap picture = scene;
        if (picture != null) {
            int pw = picture.getWidth();
            int ph = picture.getHeight();
            int[] source = new int[pw * ph];
            picture.getPixels(source, 0, pw, 0, 0, pw, ph);
            float scale = Math.min(1f, Math.min(width / (float) pw, height / (float) ph));
            int sw = (int) (pw * scale);
            int sh = (int) (ph * scale);
            int left = (width - sw) / 2;
            int top = (height - sh) / 2;
            for (int y = 0; y < sh; y++) {
                for (int x = 0; x < sw; x++) {
                    int c = source[Math.min(ph - 1, (int) (y / scale)) * pw + Math.min(pw - 1, (int) (x / scale))];
                    frame[(top + y) * width + left + x] = overWhite(c);
                }
            }
        }
        return Bitmap.createBitmap(frame, width, height, Bitmap.Config.ARGB_8888);
    }

    /** A see-through pixel of the picture shows the white behind it. */
    private static int overWhite(int c) {
        int a = Color.alpha(c);
        int r = (Color.red(c) * a + 255 * (255 - a)) / 255;
        int g = (Color.green(c) * a + 255 * (255 - a)) / 255;
        int b = (Color.blue(c) * a + 255 * (255 - a)) / 255;
        return Color.rgb(r, g, b);
    }
}
