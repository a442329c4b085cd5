/*
 * Binds the gallery screen's layout to typed fields: the root ConstraintLayout, back and done
 * buttons, a CustomPickPhotoView, two containers and a ProgressBar. inflate builds the tree and
 * passes its root to bind. bind resolves the six ids in order and throws, naming the first id not
 * found. A binding only exists when all six views were found, so each public field can be used
 * without a null check.
 */
package com.renmelix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallery.views.CustomPickPhotoView;
import com.renmelix.diary.R;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final CustomPickPhotoView customImagePickerView;

  @NonNull
  public final ConstraintLayout headerCL;

  @NonNull
  public final ConstraintLayout mainCL;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; bind is the only caller, and it calls only after all six lookups succeed.
   */
  private ActivityGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnDone, @NonNull CustomPickPhotoView customImagePickerView,
      @NonNull ConstraintLayout headerCL, @NonNull ConstraintLayout mainCL,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.customImagePickerView = customImagePickerView;
    this.headerCL = headerCL;
    this.mainCL = mainCL;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so the caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than parent because attaching is deferred to the addView
    // call below.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the throw below with id still set to the id that failed.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.customImagePickerView;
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

      // ProgressBar is checked last, so it is reported only when all five earlier views were
      // found.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the top of activity_gallery; any other root type
      // throws ClassCastException.
      return new ActivityGalleryBinding((ConstraintLayout) rootView, btnBack, btnDone,
          customImagePickerView, headerCL, mainCL, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btnDone is missing, btnBack has already been found, id is R.id.btnDone, and the
    // message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
