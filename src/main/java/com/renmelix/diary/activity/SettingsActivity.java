/*
 * Settings screen that links each icon to an action: password and recovery screens, sharing,
 * rating, feedback, more apps and the privacy policy. Back and share don't act at once; they call
 * handleActionWithInterstitial with a placement id, and finishInterstitialAction compares the
 * returned placement name to decide whether to finish or open the share chooser. Taps on share,
 * rate, feedback, more apps and privacy are throttled by isCrazyTesterClickDetected, which ignores
 * taps within 1500 ms of the last accepted one.
 */
package com.renmelix.diary.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;

import com.renmelix.diary.BasicActivity;
import com.renmelix.diary.R;
import com.renmelix.diary.UIApplication;
import com.renmelix.diary.popup.RaterDialog;
import com.renmelix.diary.utils.BasicConst;
import com.renmelix.diary.utils.PreferencesManager;

public class SettingsActivity extends BasicActivity implements View.OnClickListener {

    private static final int GO_NOWHERE = 0;
    private static final int GO_BACK = 1;
    private static final int GO_SHARE = 2;

    private long mLastClickTime;
    private RaterDialog mRaterDialog;
    /**
     * Set to GO_BACK or GO_SHARE before an interstitial and reset to GO_NOWHERE once it finishes;
     * finishInterstitialAction chooses its branch by placement name.
     */
    private int whereToProceedAfterInterstitial = GO_NOWHERE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.currentLayoutResourceId = R.layout.activity_settings;
        super.onCreate(savedInstanceState);

        ImageView btnBack = findViewById(R.id.btnBack);
        ImageView setPassword = findViewById(R.id.setPassword);
        ImageView changeRecovery = findViewById(R.id.changeRecovery);
        ImageView share = findViewById(R.id.share);
        ImageView rate = findViewById(R.id.rate);
        ImageView feedback = findViewById(R.id.feedback);
        ImageView moreApps = findViewById(R.id.moreApps);
        ImageView privacy = findViewById(R.id.privacy);

        btnBack.setOnClickListener(this);
        setPassword.setOnClickListener(this);
        changeRecovery.setOnClickListener(this);
        share.setOnClickListener(this);
        rate.setOnClickListener(this);
        feedback.setOnClickListener(this);
        moreApps.setOnClickListener(this);
        privacy.setOnClickListener(this);

        // Built once here and reused by the feedback click; it gets the app's preferences and the
        // feedback mail string.
        mRaterDialog = new RaterDialog(this, PreferencesManager.getInstance(this).getPref(), 0f, 1, 4, getString(R.string.feedbackMail), true);
    }

    @Override
    protected void finishInterstitialAction(String placementName) {
        super.finishInterstitialAction(placementName);
        // Placement names are compared without regard to case against the back and share ids; any
        // other name only runs the base handling.
        if (placementName.equalsIgnoreCase(getString(R.string.back_interstitial_placement_id))) {
            whereToProceedAfterInterstitial = GO_NOWHERE;
            UIApplication.isBack = true;
            finish();
        } else if (placementName.equalsIgnoreCase(getString(R.string.share_interstitial_placement_id))) {
            whereToProceedAfterInterstitial = GO_NOWHERE;
            // Opens a chooser sharing the store page address built from this app's package name,
            // as plain text with the app name as subject.
            ShareCompat.IntentBuilder.from(this).setText("https://play.google.com/store/apps/details?id=" + getPackageName()).setType("text/*").setSubject(getString(R.string.app_name)).setChooserTitle(R.string.share_title_text).startChooser();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                UIApplication.isBack = true;
                whereToProceedAfterInterstitial = GO_BACK;
                handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
                break;
            case R.id.setPassword:
                UIApplication.isBack = true;
                startActivity(new Intent(this, OrganizePasswordsLockSettingsActivity.class));
                break;
            case R.id.changeRecovery:
                UIApplication.isBack = true;
                startActivity(new Intent(this, RecoveryQuestionChangerActivity.class));
                break;
            case R.id.share:
                // A throttled tap returns at once, so no flag or target is set.
                if (isCrazyTesterClickDetected()) return;
                UIApplication.isBack = true;
                whereToProceedAfterInterstitial = GO_SHARE;
                handleActionWithInterstitial(getString(R.string.share_interstitial_placement_id), this);
                break;
            case R.id.rate:
                if (isCrazyTesterClickDetected()) return;
                rateApp(this);
                break;
            case R.id.feedback:
                if (isCrazyTesterClickDetected()) return;
                if (mRaterDialog != null) {
                    mRaterDialog.handleFeedback();
                }
                break;
            case R.id.moreApps:
                if (isCrazyTesterClickDetected()) return;
                moreApps(this);
                break;
            case R.id.privacy:
                if (isCrazyTesterClickDetected()) return;
                BasicConst.onPrivacyPolicyClicked(this);
                break;
            case R.id.withdrawConsent:
                if (isCrazyTesterClickDetected()) return;
                break;
        }
    }

    @Override
    public void onBackPressed() {
        UIApplication.isBack = true;
        whereToProceedAfterInterstitial = GO_BACK;
        handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
    }

    /**
     * Tries the store app's market: link first; only ActivityNotFoundException triggers the
     * web-page fallback, and if that also fails a toast reports the error.
     */
    private void rateApp(Activity context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
            } catch (Exception e1) {
                Toast.makeText(this, getString(R.string.rating_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reuses one intent, swapping its data from the market: search to the web search for the same
     * publisher when the first launch throws; a second failure shows a toast.
     */
    private void moreApps(Activity context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://search?q=pub:" + context.getResources().getString(R.string.moreAppsChannel)));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                intent.setData(Uri.parse("http://play.google.com/store/search?q=pub:" + context.getResources().getString(R.string.moreAppsChannel)));
                context.startActivity(intent);
            } catch (Exception e1) {
                Toast.makeText(this, getString(R.string.gp_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A blocked tap does not update mLastClickTime, so the window runs from the last accepted tap.
     * Example: accepted at 10000 ms, a tap at 11000 ms is blocked and one at 11600 ms is accepted,
     * since 1600 is not below 1500.
     */
    private boolean isCrazyTesterClickDetected() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
            return true;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        return false;
    }
}
