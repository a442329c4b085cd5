package com.renmelix.diary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;

import com.renmelix.diary.R;

/**
 * App-wide constants: the two typefaces every screen uses (loaded once when the application
 * starts) and the privacy policy link opened from Settings.
 */
public class BasicConst {

    private static BasicConst instance;

    private Typeface font1Light;
    private Typeface font2Regular;

    private BasicConst() {
    }

    public static synchronized BasicConst getInstance() {
        if (instance == null) {
            instance = new BasicConst();
        }
        return instance;
    }

    /**
     * The app ships no font files, so the platform families are used: a light sans-serif for
     * labels and fields, and the regular sans-serif for body text.
     */
    public void loadFonts(Context context) {
        font1Light = Typeface.create("sans-serif-light", Typeface.NORMAL);
        font2Regular = Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public Typeface getFont1Light() {
        return font1Light;
    }

    public Typeface getFont2Regular() {
        return font2Regular;
    }

    /**
     * Opens the privacy policy page, whose address is the privacy_policy_url string, in a browser.
     */
    public static void onPrivacyPolicyClicked(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url)));
        activity.startActivity(intent);
    }
}
