package net.fensatro.designer.util;

import android.content.Context;

/**
 * dp to pixels at the screen's density.
 */
public class SizeConversionUtil {
    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
