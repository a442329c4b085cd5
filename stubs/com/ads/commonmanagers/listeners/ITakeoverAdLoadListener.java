/*
 * Stand-in for the outside ad service library, written for this project; it is not that library.
 */
package com.ads.commonmanagers.listeners;

/**
 * Listener handed in when loading takeover ads. The app implements no callbacks of it, and the
 * stand-in loads no takeover ad, so it has no members.
 */
public interface ITakeoverAdLoadListener {
}
