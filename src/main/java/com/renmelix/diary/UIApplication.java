/*
 * Sets up the application: at start it measures the screen and loads fonts through BasicConst. It
 * also holds process-wide static state that activities share: screen measurements, and the isBack
 * and shouldLock flags that decide when the lock screen appears.
 */
package com.renmelix.diary;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.multidex.MultiDexApplication;

import com.renmelix.diary.utils.BasicConst;

public class UIApplication extends MultiDexApplication {
    /**
     * Diagonal in inches, as returned by getScreenSizeInInches at start-up.
     */
    public static double screenInches;
    public static double inches;
    /**
     * Display density, multiplied by 2 for diagonals above 9 inches and by 1.5 above 6 inches.
     */
    public static float scale;
    public static float WIDTH;
    public static float HEIGHT;
    public static boolean isBack = false;
    public static boolean shouldLock = false;


    @Override
    public void onCreate() {
        super.onCreate();
        screenInches = getScreenSizeInInches(getApplicationContext());
        BasicConst.getInstance().loadFonts(getApplicationContext());
    }

    /**
     * Returns the diagonal in inches and, as a side effect, fills inches, scale, WIDTH and HEIGHT.
     * Example: 1080x1920 at 480 dpi gives 2.25 and 4 inches, so the diagonal is sqrt(5.0625+16),
     * about 4.59, and scale stays equal to density.
     */
    public static double getScreenSizeInInches(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        double densityDpi = displayMetrics.densityDpi;
        // densityDpi is a double here, so the pixel-to-inch division keeps its fraction.
        double widthInchesSquared = Math.pow(widthPixels / densityDpi, 2);
        double heightInchesSquared = Math.pow(heightPixels / densityDpi, 2);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        inches = Math.sqrt((metrics.widthPixels * metrics.widthPixels)
                + (metrics.heightPixels * metrics.heightPixels))
                / metrics.densityDpi;
        scale = metrics.density;
        if (inches > 9) {
            scale *= 2;
        } else if (inches > 6) {
            scale *= 1.5;
        }
        Display display = wm.getDefaultDisplay();
        WIDTH = display.getWidth();
        HEIGHT = display.getHeight();
        return Math.sqrt(widthInchesSquared + heightInchesSquared);
    }

    /**
     * The cast truncates: 10 dp at density 2.75 gives 27.5, which becomes 27 px.
     */
    public static int convertDpTpPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }
}
