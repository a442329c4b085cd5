/*
 * Stand-in for the outside photo picker library, written for this project; it is not that
 * library.
 */
package com.gallery.model;

import android.net.Uri;

/**
 * One photo of the picker: its index in the picker's photo list (custom tiles not counted) and its
 * content Uri.
 */
public class Photo {

    private final int id;
    private final Uri uri;

    public Photo(int id, Uri uri) {
        this.id = id;
        this.uri = uri;
    }

    /** The photo's index in the list the picker shows. */
    public int getId() {
        return id;
    }

    public Uri getUri() {
        return uri;
    }
}
