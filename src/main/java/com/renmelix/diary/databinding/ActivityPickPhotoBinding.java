/*
 * Gives typed access to the four views of R.layout.activity_pick_photo, whose root is a
 * RelativeLayout rather than a ConstraintLayout. inflate builds the layout and passes the root to
 * bind, which resolves each required id in turn and throws on the first one absent.
 */
package com.renmelix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelix.diary.R;
import com.renmelix.diary.components.AutoScaleTextView;

public final class ActivityPickPhotoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout; bind casts its argument to that class, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field names are camel case while the ids are snake case, so btnCategory is found under
   * R.id.btn_category and photoFooter under R.id.photo_footer.
   */
  @NonNull
  public final AutoScaleTextView btnCategory;

  @NonNull
  public final RelativeLayout photoFooter;

  @NonNull
  public final Button preview;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityPickPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoScaleTextView btnCategory, @NonNull RelativeLayout photoFooter,
      @NonNull Button preview, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.btnCategory = btnCategory;
    this.photoFooter = photoFooter;
    this.preview = preview;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPickPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pick_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_category;
      AutoScaleTextView btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.photo_footer;
      RelativeLayout photoFooter = ViewBindings.findChildViewById(rootView, id);
      if (photoFooter == null) {
        break missingId;
      }

      id = R.id.preview;
      // A view with this id that is not a Button fails with ClassCastException at this assignment,
      // not as a missing view.
      Button preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityPickPhotoBinding((RelativeLayout) rootView, btnCategory, photoFooter,
          preview, recyclerview);
    }
    // A missing footer reads "Missing required view with ID: com.renmelix.diary:id/photo_footer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
