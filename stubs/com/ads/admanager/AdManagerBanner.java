/*
 * Stand-in for the outside ad service library, written for this project; it is not that library.
 * No banner ad is ever loaded or shown.
 */
package com.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Banner slot used in layouts. The stand-in loads no banner, so it stays an empty FrameLayout.
 */
public class AdManagerBanner extends FrameLayout {

    public AdManagerBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
