/*
 * Stand-in for the outside ad service library, written for this project; it is not that library.
 */
package com.ads.admanager;

/**
 * Told when the ad manager has finished setting up its ad networks.
 */
public interface IAdManagerListener {

    void allAdNetworkInitialized();
}
