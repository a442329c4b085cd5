/*
 * Stand-in for the outside ad service library, written for this project; it is not that library.
 * It never shows an ad: set-up reports success, every load reports that no ad is available, and
 * every request to show an ad answers that none was shown, so the app always goes on at once.
 */
package com.ads.admanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ads.commonmanagers.listeners.IAdListener;
import com.ads.commonmanagers.listeners.IAppOpenLoadListener;
import com.ads.commonmanagers.listeners.IBannerListener;
import com.ads.commonmanagers.listeners.INativeListener;
import com.ads.commonmanagers.listeners.ITakeoverAdLoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad manager: one shared instance (INSTANCE) plus the static set-up calls the launcher makes.
 * Set-up and app-open loading report back later on the main thread, as a real network would, so
 * the caller's own set-up has finished (and its activity is resumed) when the answer arrives.
 */
public final class AdManager {

    public static final AdManager INSTANCE = new AdManager();

    private static final String NO_AD = "No ad available";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Class<?>> networks = new ArrayList<>();
    private final List<String> testDevices = new ArrayList<>();
    private String adsJson;
    private IBannerListener bannerListener;

    private AdManager() {
    }

    /**
     * Starts the set-up chain; the returned manager takes the networks, JSON and test devices
     * before init.
     */
    public static AdManager setAdsEnabled(Context context) {
        return INSTANCE;
    }

    public AdManager addNetwork(Class<?> network) {
        networks.add(network);
        return this;
    }

    /** Placement settings as JSON; null when the app has none. */
    public AdManager loadJson(String json) {
        adsJson = json;
        return this;
    }

    public AdManager addTestDevice(List<String> deviceIds) {
        testDevices.addAll(deviceIds);
        return this;
    }

    /**
     * Sets up the added networks. There is nothing to set up, so the listener is told on the main
     * thread, after the caller's current work, that all networks are initialized.
     */
    public void init(Activity activity, final IAdManagerListener listener, boolean appOpenEnabled,
                     boolean debugMode) {
        mainHandler.post(listener::allAdNetworkInitialized);
    }

    /**
     * Loads the app-open ad (and takeover ads). No ad is available, so the app-open listener is told
     * on the main thread that the load failed; the takeover listener has nothing to hear.
     */
    public static void initAllAdsWithAppOpen(Activity activity, final IAppOpenLoadListener appOpenListener,
                                             ITakeoverAdLoadListener takeoverListener) {
        INSTANCE.mainHandler.post(() -> appOpenListener.onAppOpenFailedToLoad(NO_AD));
    }

    /**
     * Shows the app-open ad if one is loaded. None ever is: returns false and calls no listener
     * method, so the caller goes on by itself.
     */
    public static boolean showAppOpen(Activity activity, IAdListener listener) {
        return false;
    }

    /** Whether an interstitial would be shown for the placement: never. */
    public boolean shouldShowAd(String placement) {
        return false;
    }

    /**
     * Shows the interstitial for the placement. None is available, so the listener hears at once
     * that no ad was shown.
     */
    public void showAd(String placement, Activity activity, IAdListener listener) {
        listener.onAdNotShowed(placement);
    }

    /**
     * Prepares native ads for the slots. None can be prepared, so the listener hears at once that
     * none is ready.
     */
    public void prepareNativeAds(Activity activity, String placement, int count, INativeListener listener) {
        listener.onNativeNotReady();
    }

    /** Keeps the listener for banner events; no banner ever loads, so it is never called. */
    public void setBannerListener(IBannerListener listener) {
        bannerListener = listener;
    }

    /** Activity resumed: no ad or banner is running, so there is nothing to resume. */
    public void onResume(Activity activity, AdManagerBanner banner) {
    }

    /** Activity paused: no ad or banner is running, so there is nothing to pause. */
    public void onPause(Activity activity) {
    }

    /** Activity destroyed: no ad or banner is held for it, so there is nothing to release. */
    public void onDestroy(Activity activity) {
    }
}
