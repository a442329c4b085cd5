/*
 * Stand-in for the outside ad service library, written for this project; it is not that library.
 */
package com.ads.commonmanagers.listeners;

import com.ads.commonmanagers.AdImpressionData;

/**
 * Result of asking for native ads.
 */
public interface INativeListener {

    /** Some native ads are ready; the argument is how many. */
    void onNativeReady(int size);

    /** No native ad could be prepared. */
    void onNativeNotReady();

    void onNativeImpression(String adUnitId, AdImpressionData impressionData);
}
