/*
 * Gives typed access to the six views of R.layout.activity_photos. inflate builds the layout and
 * passes its root to bind, which looks up each required id in field order and throws on the first
 * one absent, so an instance is only ever made with all fields non-null. No field changes after
 * construction.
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

import com.gallery.views.CustomPickPhotoView;
import com.renmelix.diary.R;

public final class ActivityPhotosBinding implements ViewBinding {
  /**
   * bind casts whatever root it receives to ConstraintLayout before it lands here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline addMarginLeft;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as the gallery package's CustomPickPhotoView, so the view under this id must be that
   * class or a subclass.
   */
  @NonNull
  public final CustomPickPhotoView customImagePickerView;

  @NonNull
  public final ConstraintLayout headerCL;

  @NonNull
  public final ConstraintLayout mainCL;

  /**
   * Only stores its arguments; bind has already rejected nulls.
   */
  private ActivityPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline addMarginLeft, @NonNull ImageView btnAdd, @NonNull ImageView btnBack,
      @NonNull CustomPickPhotoView customImagePickerView, @NonNull ConstraintLayout headerCL,
      @NonNull ConstraintLayout mainCL) {
    this.rootView = rootView;
    this.addMarginLeft = addMarginLeft;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.customImagePickerView = customImagePickerView;
    this.headerCL = headerCL;
    this.mainCL = mainCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attach and no layout params built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false; attaching, if asked for, happens next by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.addMarginLeft;
      // If a view has this id but is not a Guideline, the generic lookup's assignment throws
      // ClassCastException rather than breaking out as missing.
      Guideline addMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (addMarginLeft == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.customImagePickerView;
      // If btnBack were present but this picker and mainCL were not, the error would name
      // customImagePickerView, the first miss.
      CustomPickPhotoView customImagePickerView = ViewBindings.findChildViewById(rootView, id);
      if (customImagePickerView == null) {
        break missingId;
      }

      id = R.id.headerCL;
      ConstraintLayout headerCL = ViewBindings.findChildViewById(rootView, id);
      if (headerCL == null) {
        break missingId;
      }

      id = R.id.mainCL;
      ConstraintLayout mainCL = ViewBindings.findChildViewById(rootView, id);
      if (mainCL == null) {
        break missingId;
      }

      // Reached after all six lookups pass; a root other than ConstraintLayout fails the cast.
      return new ActivityPhotosBinding((ConstraintLayout) rootView, addMarginLeft, btnAdd, btnBack,
          customImagePickerView, headerCL, mainCL);
    }
    // A missing picker gives "Missing required view with ID:
    // com.renmelix.diary:id/customImagePickerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
