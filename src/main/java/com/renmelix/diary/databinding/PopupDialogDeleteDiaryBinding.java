/*
 * Exposes the views of the popup_dialog_delete_diary layout as final typed fields. These are two
 * TextView buttons, a title and a message TextView, an inner ConstraintLayout and three Guideline
 * views. inflate builds the view tree and passes its root to bind. bind resolves each id in turn
 * and either constructs the holder or throws with the resource name of the first id it could not
 * find.
 */
package com.renmelix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelix.diary.R;

public final class PopupDialogDeleteDiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final ConstraintLayout dialogCL;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideMid;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind, so the root and all eight child views have already been found when this
   * runs.
   */
  private PopupDialogDeleteDiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNo, @NonNull TextView btnYes, @NonNull ConstraintLayout dialogCL,
      @NonNull Guideline guideLeft, @NonNull Guideline guideMid, @NonNull Guideline guideRight,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.dialogCL = dialogCL;
    this.guideLeft = guideLeft;
    this.guideMid = guideMid;
    this.guideRight = guideRight;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was given to bind.
    return rootView;
  }

  @NonNull
  public static PopupDialogDeleteDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogDeleteDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent.
    // When attachToParent is requested, the view is added by the explicit addView call.
    View root = inflater.inflate(R.layout.popup_dialog_delete_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDialogDeleteDiaryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // Lookups follow field order. With btnNo and btnYes present but dialogCL missing, the block
    // exits holding R.id.dialogCL, and that id's name ends up in the exception message.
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

      id = R.id.dialogCL;
      ConstraintLayout dialogCL = ViewBindings.findChildViewById(rootView, id);
      if (dialogCL == null) {
        break missingId;
      }

      id = R.id.guideLeft;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guideMid;
      Guideline guideMid = ViewBindings.findChildViewById(rootView, id);
      if (guideMid == null) {
        break missingId;
      }

      id = R.id.guideRight;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root itself must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new PopupDialogDeleteDiaryBinding((ConstraintLayout) rootView, btnNo, btnYes,
          dialogCL, guideLeft, guideMid, guideRight, txtMessage, txtTitle);
    }
    // Converts the numeric id left in place by the break into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
