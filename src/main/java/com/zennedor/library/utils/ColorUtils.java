/*
 * Replaces a colour's alpha: alpha 0.5 becomes (int) 127.5 = 127 in the top byte, with the RGB
 * bits unchanged.
 */
package com.zennedor.library.utils;

public class ColorUtils {

    /**
     * The colour with its alpha replaced by alpha (0..1, clamped), e.g. for a bar that fades in
     * while a page scrolls.
     */
    public static int getColorWithAlpha(float alpha, int color) {
        int a = (int) (Math.max(0f, Math.min(1f, alpha)) * 255);
        return (a << 24) | (color & 0x00FFFFFF);
    }
}
