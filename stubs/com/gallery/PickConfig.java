/*
 * Stand-in for the outside photo picker library, written for this project; it is not that
 * library.
 */
package com.gallery;

/**
 * Pick modes for CustomPickPhotoView.setup.
 */
public final class PickConfig {

    /** A tap reports the photo through itemSingleClicked; nothing is selected. */
    public static final int MODE_SINGLE_PICK = 1;
    /**
     * Taps select and deselect photos, up to the maximum given to setup; with a maximum of 0 a
     * tap reports the photo through itemClick instead.
     */
    public static final int MODE_MULTIP_PICK = 2;

    private PickConfig() {
    }
}
