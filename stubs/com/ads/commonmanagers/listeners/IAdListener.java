/*
 * Stand-in for the outside ad service library, written for this project; it is not that library.
 */
package com.ads.commonmanagers.listeners;

import com.ads.commonmanagers.AdImpressionData;

/**
 * Events of one full-screen ad (interstitial or app-open) for the given placement.
 */
public interface IAdListener {

    void onAdImpression(String placement, AdImpressionData impressionData);

    /** No ad was shown for the placement (none ready or not allowed). */
    void onAdNotShowed(String placement);

    void onAdClicked(String placement);

    void onAdShowed(String placement);

    void onAdDismissed(String placement);

    void onAdFailedToShow(String placement);
}
