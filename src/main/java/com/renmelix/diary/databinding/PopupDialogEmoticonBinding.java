/*
 * Wraps the popup_dialog_emoticon layout so callers can reach its close ImageView, inner
 * ConstraintLayout, six Guideline views, a RecyclerView and a TextView through final fields. Each
 * inflate overload inflates the layout and delegates to bind. bind checks each required child by
 * id in declaration order, then constructs the holder from the found views. If any child is
 * absent, bind throws with that child's resource name instead of returning a partially filled
 * object.
 */
package com.renmelix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelix.diary.R;

public final class PopupDialogEmoticonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout dialogCL;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideMarginBot;

  @NonNull
  public final Guideline guideMarginLeft;

  @NonNull
  public final Guideline guideMarginRight;

  @NonNull
  public final Guideline guideMarginTop;

  @NonNull
  public final Guideline guideRight;

  /**
   * Handed over exactly as found in the layout. Nothing in this class sets an adapter or layout
   * manager on it, so the code that uses this binding has to attach them.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView txtSetEmoticon;

  /**
   * Private: bind is the only caller, and it supplies a non-null view for each argument.
   */
  private PopupDialogEmoticonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ConstraintLayout dialogCL,
      @NonNull Guideline guideLeft, @NonNull Guideline guideMarginBot,
      @NonNull Guideline guideMarginLeft, @NonNull Guideline guideMarginRight,
      @NonNull Guideline guideMarginTop, @NonNull Guideline guideRight,
      @NonNull RecyclerView recycler, @NonNull TextView txtSetEmoticon) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dialogCL = dialogCL;
    this.guideLeft = guideLeft;
    this.guideMarginBot = guideMarginBot;
    this.guideMarginLeft = guideMarginLeft;
    this.guideMarginRight = guideMarginRight;
    this.guideMarginTop = guideMarginTop;
    this.guideRight = guideRight;
    this.recycler = recycler;
    this.txtSetEmoticon = txtSetEmoticon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view originally passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static PopupDialogEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params. The root is not attached here even
    // when attachToParent is true; the addView call below does that.
    View root = inflater.inflate(R.layout.popup_dialog_emoticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the new root runs the same id checks that apply to externally supplied views.
    return bind(root);
  }

  @NonNull
  public static PopupDialogEmoticonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // Example: if btnClose and dialogCL are found but guideLeft is missing, id holds
    // R.id.guideLeft when control leaves the block, and no later lookup runs.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      id = R.id.guideMarginBot;
      Guideline guideMarginBot = ViewBindings.findChildViewById(rootView, id);
      if (guideMarginBot == null) {
        break missingId;
      }

      id = R.id.guideMarginLeft;
      Guideline guideMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideMarginLeft == null) {
        break missingId;
      }

      id = R.id.guideMarginRight;
      Guideline guideMarginRight = ViewBindings.findChildViewById(rootView, id);
      if (guideMarginRight == null) {
        break missingId;
      }

      id = R.id.guideMarginTop;
      Guideline guideMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (guideMarginTop == null) {
        break missingId;
      }

      id = R.id.guideRight;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.recycler;
      // A view under this id that is not a RecyclerView fails with ClassCastException at this
      // assignment, not through the missing-id path.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.txtSetEmoticon;
      TextView txtSetEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (txtSetEmoticon == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed. The cast also requires the layout root to be a
      // ConstraintLayout.
      return new PopupDialogEmoticonBinding((ConstraintLayout) rootView, btnClose, dialogCL,
          guideLeft, guideMarginBot, guideMarginLeft, guideMarginRight, guideMarginTop, guideRight,
          recycler, txtSetEmoticon);
    }
    // Reached only through a break. getResourceName maps the stored id to its package:type/entry
    // name, for example one ending in :id/guideLeft.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing when bind runs surfaces a missing view immediately, before any field could be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
