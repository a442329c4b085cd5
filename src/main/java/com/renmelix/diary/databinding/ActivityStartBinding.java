/*
 * Binds the activity_start layout, whose ConstraintLayout root contains a FrameLayout found by id.
 * The inflate overloads create the tree, then bind returns the binding, or throws with the
 * resource name of the FrameLayout's id if that view is absent.
 */
package com.renmelix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelix.diary.R;

public final class ActivityStartBinding implements ViewBinding {
  /**
   * The same object as startRoot, because bind uses the root view for both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLoadingScreenContainer;

  @NonNull
  public final ConstraintLayout startRoot;

  private ActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLoadingScreenContainer, @NonNull ConstraintLayout startRoot) {
    this.rootView = rootView;
    this.frameLoadingScreenContainer = frameLoadingScreenContainer;
    this.startRoot = startRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root; attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frameLoadingScreenContainer;
      FrameLayout frameLoadingScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLoadingScreenContainer == null) {
        break missingId;
      }

      // startRoot is the root itself, so it is taken by cast rather than looked up and cannot be
      // reported missing. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout startRoot = (ConstraintLayout) rootView;

      return new ActivityStartBinding((ConstraintLayout) rootView, frameLoadingScreenContainer,
          startRoot);
    }
    // id can only hold frameLoadingScreenContainer's id here, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
