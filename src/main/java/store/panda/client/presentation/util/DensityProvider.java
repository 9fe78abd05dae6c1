/*
 * Reads the display width in pixels once, at construction, and maps it to one of four fixed bucket
 * values.
 */
package store.panda.client.presentation.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DensityProvider {

    private final int widthPixels;

    public DensityProvider(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            widthPixels = displayMetrics.widthPixels;
        } else {
            // Without a WindowManager the width defaults to 1440, which falls into the top bucket,
            // 583.
            widthPixels = 1440;
        }
    }

    /**
     * Each bound is inclusive. A width of 720 returns 400, exactly 1080 returns 540, and 1081 or
     * more returns 583.
     */
    public int getDensityBucket() {
        if (widthPixels <= 480) {
            return 240;
        } else if (widthPixels <= 800) {
            return 400;
        } else if (widthPixels <= 1080) {
            return 540;
        } else {
            return 583;
        }
    }
}
