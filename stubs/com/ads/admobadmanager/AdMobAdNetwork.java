/*
 * Stand-in for the outside ad service library (its AdMob network), written for this project; it is
 * not that library. It talks to no ad network.
 */
package com.ads.admobadmanager;

/**
 * The AdMob ad network, named by class in AdManager.addNetwork. It loads nothing.
 */
public class AdMobAdNetwork {
}
