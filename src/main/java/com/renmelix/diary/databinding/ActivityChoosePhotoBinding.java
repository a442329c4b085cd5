/*
 * Wraps the photo-choosing screen's layout in typed view fields. Either inflate call builds the
 * view tree from that layout and passes its root to bind. bind looks up a back button, a
 * CustomPickPhotoView and two ConstraintLayout containers by id. It returns a binding holding all
 * four, or throws an exception naming the first id it could not find.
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

import com.gallery.views.CustomPickPhotoView;
import com.renmelix.diary.R;

public final class ActivityChoosePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomPickPhotoView customImagePickerView;

  @NonNull
  public final ConstraintLayout headerCL;

  @NonNull
  public final ConstraintLayout mainCL;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; that is why every
   * field can be marked non-null.
   */
  private ActivityChoosePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull CustomPickPhotoView customImagePickerView,
      @NonNull ConstraintLayout headerCL, @NonNull ConstraintLayout mainCL) {
    this.rootView = rootView;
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
  public static ActivityChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached anywhere and the caller must place
    // getRoot() on screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, so bind
    // always receives the view whose children it searches.
    View root = inflater.inflate(R.layout.activity_choose_photo, parent, false);
    // Attaching is done by hand after inflation; a null parent with attachToParent set to true
    // fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; the block only ends
    // normally through the return. At that point id still holds the last id tried, so the message
    // names the view that was missing.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      // The cast requires the layout's top-level element to be a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new ActivityChoosePhotoBinding((ConstraintLayout) rootView, btnBack,
          customImagePickerView, headerCL, mainCL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btnBack is found but customImagePickerView is not, id is left at
    // R.id.customImagePickerView, and the message ends with that view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
