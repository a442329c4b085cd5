/*
 * Stand-in for the outside ad service library, written for this project; it is not that library.
 */
package com.ads.commonmanagers.listeners;

/**
 * Result of loading the app-open ad.
 */
public interface IAppOpenLoadListener {

    void onAppOpenLoaded();

    void onAppOpenFailedToLoad(String error);
}
