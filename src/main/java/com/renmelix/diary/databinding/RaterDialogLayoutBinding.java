/*
 * Binds the rater_dialog_layout view tree, whose root is a RelativeLayout, to final fields for two
 * TextView buttons, their LinearLayout, a RatingBar and a message TextView. inflate builds the
 * tree and passes the root to bind. bind looks up each child by id and throws with the name of the
 * first one that is missing. The raterRoot field is the root itself, not a looked-up child.
 */
package com.renmelix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelix.diary.R;

public final class RaterDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * Set to the same object as rootView, so raterRoot and getRoot() always return one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout raterRoot;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView txtMessage;

  /**
   * Private; bind is the sole caller and supplies every view non-null.
   */
  private RaterDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull LinearLayout llButtons,
      @NonNull RelativeLayout raterRoot, @NonNull RatingBar ratingBar,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.llButtons = llButtons;
    this.raterRoot = raterRoot;
    this.ratingBar = ratingBar;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the root is not attached here; the addView below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.rater_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaterDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // Example: if btnNo is found but btnYes is missing, the block exits with id equal to
    // R.id.btnYes, and that name goes into the exception.
    missingId: {
      id = R.id.btnNo;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      // raterRoot needs no search because it is rootView. So it can never take the missing-id
      // path, though a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout raterRoot = (RelativeLayout) rootView;

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as raterRoot, after all five child
      // lookups succeed.
      return new RaterDialogLayoutBinding((RelativeLayout) rootView, btnNo, btnYes, llButtons,
          raterRoot, ratingBar, txtMessage);
    }
    // getResourceName turns the id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
