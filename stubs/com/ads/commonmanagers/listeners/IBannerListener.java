/*
 * Stand-in for the outside ad service library, written for this project; it is not that library.
 */
package com.ads.commonmanagers.listeners;

import com.ads.commonmanagers.AdImpressionData;

/**
 * Events of banner ads.
 */
public interface IBannerListener {

    void bannerLoaded(String placement);

    void bannerError(String error);

    void bannerImpression(String placement, AdImpressionData impressionData);
}
