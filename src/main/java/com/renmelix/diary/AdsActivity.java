/*
 * Sets the content view from a layout id that subclasses supply, registers a banner listener on
 * the AdManager singleton, and forwards resume, pause and destroy to it. The isInActivity flag is
 * true from onResume until onStop, and handleActionWithInterstitial refuses to show an
 * interstitial while it is false. Subclasses override finishInterstitialAction to carry on with
 * the action that the ad interrupted.
 */
package com.renmelix.diary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.admanager.AdManager;
import com.ads.commonmanagers.AdImpressionData;
import com.ads.commonmanagers.listeners.IAdListener;
import com.ads.commonmanagers.listeners.IBannerListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class AdsActivity extends AppCompatActivity {
    /**
     * Passed to setContentView in onCreate, so a subclass must assign it before calling
     * super.onCreate, because 0 is not a valid layout id.
     */
    protected int currentLayoutResourceId = 0;
    protected Boolean isInActivity = false;
    private final String TAG = getClass().getSimpleName() + "TAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.currentLayoutResourceId);
        // Banner errors are only logged; load and impression events are ignored.
        AdManager.INSTANCE.setBannerListener(new IBannerListener() {
            @Override
            public void bannerLoaded(String placement) {
            }

            @Override
            public void bannerError(String error) {
                Log.e("TAG", error.toLowerCase(Locale.ROOT));
            }

            @Override
            public void bannerImpression(String placement, AdImpressionData impressionData) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.INSTANCE.onResume(this, null);
        this.isInActivity = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.INSTANCE.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.isInActivity = false;
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the ad manager is told while the activity is not yet
        // torn down.
        AdManager.INSTANCE.onDestroy(this);
        super.onDestroy();
    }

    /**
     * Sizes the buffer from available(), reads once, and decodes the bytes as UTF-8; returns null
     * on an IOException, so callers must handle null.
     */
    public String loadJSONFromAsset(Context context) {
        try {
            InputStream is = context.getAssets().open("ads.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    protected void finishInterstitialAction(String key) {
    }

    protected void handleActionWithInterstitial(final String adPlacement, final Activity activity) {
        // In these cases finishInterstitialAction is not called, so the pending action is dropped.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || !this.isInActivity) {
            return;
        }
        final boolean showAd = AdManager.INSTANCE.shouldShowAd(adPlacement);
        // With no ad due, the action finishes at once; showAd is still called, and the showAd
        // checks in the listener keep the action from finishing a second time.
        if (!showAd) {
            finishInterstitialAction(adPlacement);
        }
        AdManager.INSTANCE.showAd(adPlacement, activity, new IAdListener() {
            @Override
            public void onAdImpression(String placement, AdImpressionData impressionData) {
            }

            @Override
            public void onAdNotShowed(String placement) {
                // Not showed, dismissed and failed to show each end the action when an ad was
                // expected. For example, with showAd true and the ad dismissed,
                // finishInterstitialAction runs once.
                if (showAd) {
                    AdsActivity.this.finishInterstitialAction(adPlacement);
                }
            }

            @Override
            public void onAdClicked(String placement) {
            }

            @Override
            public void onAdShowed(String placement) {
            }

            @Override
            public void onAdDismissed(String placement) {
                if (showAd) {
                    AdsActivity.this.finishInterstitialAction(adPlacement);
                }
            }

            @Override
            public void onAdFailedToShow(String placement) {
                if (showAd) {
                    AdsActivity.this.finishInterstitialAction(adPlacement);
                }
            }
        });
    }
}
