/*
 * Stand-in for the outside ad service library, written for this project; it is not that library.
 * No ad is ever shown, so no impression data is ever made.
 */
package com.ads.commonmanagers;

/**
 * Data about one ad impression, handed to impression callbacks. The stand-in shows no ads, so
 * callers never receive one.
 */
public class AdImpressionData {
}
