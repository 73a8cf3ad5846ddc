/*
 * Linearly interpolates two packed ARGB ints channel by channel: ratio 0 gives color1 and ratio 1
 * gives color2.
 */
package ad.log.core;

public class ColorBlender {

    public static int blendColors(float ratio, int color1, int color2) {
        // Extract color components
        int a1 = (color1 >> 24) & 0xFF;
        int r1 = (color1 >> 16) & 0xFF;
        int g1 = (color1 >> 8) & 0xFF;
        int b1 = color1 & 0xFF;

        int a2 = (color2 >> 24) & 0xFF;
        int r2 = (color2 >> 16) & 0xFF;
        int g2 = (color2 >> 8) & 0xFF;
        int b2 = color2 & 0xFF;

        // Interpolate each color component
        int a = a1 + (int) (ratio * (a2 - a1));
        // The cast truncates toward zero, so ratio 0.5 between red 0 and 255 gives 0 + (int) 127.5
        // = 127.
        int r = r1 + (int) (ratio * (r2 - r1));
        int g = g1 + (int) (ratio * (g2 - g1));
        int b = b1 + (int) (ratio * (b2 - b1));

        // Combine color components
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
