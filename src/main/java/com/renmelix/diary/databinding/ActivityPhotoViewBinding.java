/*
 * Gives typed access to the four views of the photo viewer layout, R.layout.activity_photo_view,
 * with inflate building the layout and bind looking up each required id in turn. Any missing id
 * stops bind with an exception before an instance exists, so every field is non-null.
 */
package com.renmelix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.renmelix.diary.R;

public final class ActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnDelete;

  /**
   * A Guideline, required like the other views even though it only positions its neighbours.
   */
  @NonNull
  public final Guideline buttonsMarginBot;

  /**
   * Typed as the recyclerviewpager library's RecyclerViewPager, so the view under this id must be
   * that class or a subclass.
   */
  @NonNull
  public final RecyclerViewPager recyclerViewPager;

  private ActivityPhotoViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnDelete, @NonNull Guideline buttonsMarginBot,
      @NonNull RecyclerViewPager recyclerViewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.buttonsMarginBot = buttonsMarginBot;
    this.recyclerViewPager = recyclerViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the root bind was given, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent, when given, only shapes the root's layout params,
    // and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnClose;
      // With btnClose and recyclerViewPager both absent, lookups stop here and only btnClose is
      // reported.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.buttonsMarginBot;
      Guideline buttonsMarginBot = ViewBindings.findChildViewById(rootView, id);
      if (buttonsMarginBot == null) {
        break missingId;
      }

      id = R.id.recyclerViewPager;
      RecyclerViewPager recyclerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivityPhotoViewBinding((ConstraintLayout) rootView, btnClose, btnDelete,
          buttonsMarginBot, recyclerViewPager);
    }
    // For example, a missing pager reads "Missing required view with ID:
    // com.renmelix.diary:id/recyclerViewPager".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes through inflate to its callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
