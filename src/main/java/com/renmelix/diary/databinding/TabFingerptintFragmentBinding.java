/*
 * Gives typed access to the tab_fingerptint_fragment layout, whose only bound child is the
 * ImageView fingerprintI under a ConstraintLayout root. Both inflate overloads create the
 * hierarchy and pass it to bind, which fails with an exception naming fingerprintI if that child
 * is absent.
 */
package com.renmelix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelix.diary.R;

public final class TabFingerptintFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fingerprintI;

  private TabFingerptintFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fingerprintI) {
    this.rootView = rootView;
    this.fingerprintI = fingerprintI;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFingerptintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFingerptintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached here, so the explicit addView
    // below is the only attach and requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_fingerptint_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFingerptintFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fingerprintI;
      ImageView fingerprintI = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintI == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; another root type throws
      // ClassCastException here, after fingerprintI has already been found.
      return new TabFingerptintFragmentBinding((ConstraintLayout) rootView, fingerprintI);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
