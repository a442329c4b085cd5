/*
 * Gives typed access to the popup_dialog_share layout: a close ImageView, an inner
 * ConstraintLayout, seven Guideline views and a RecyclerView, each held in a final field. inflate
 * creates the view tree and routes its root through bind. bind looks every child up by id in field
 * order. It builds the holder only when all are present and otherwise throws, naming the first
 * missing id. Apart from the fields that constructor sets once, no state is kept.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelix.diary.R;

public final class PopupDialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout dialogCL;

  @NonNull
  public final Guideline guideCloseBot;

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
   * Returned exactly as found. This class configures nothing on the RecyclerView, so the adapter
   * and layout manager must come from whoever uses the binding.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * Private: only bind constructs instances, after every view has been found under rootView.
   */
  private PopupDialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout dialogCL, @NonNull Guideline guideCloseBot,
      @NonNull Guideline guideLeft, @NonNull Guideline guideMarginBot,
      @NonNull Guideline guideMarginLeft, @NonNull Guideline guideMarginRight,
      @NonNull Guideline guideMarginTop, @NonNull Guideline guideRight,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dialogCL = dialogCL;
    this.guideCloseBot = guideCloseBot;
    this.guideLeft = guideLeft;
    this.guideMarginBot = guideMarginBot;
    this.guideMarginLeft = guideMarginLeft;
    this.guideMarginRight = guideMarginRight;
    this.guideMarginTop = guideMarginTop;
    this.guideRight = guideRight;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static PopupDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params that fit
    // parent without adding it. The explicit addView below performs attachment only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A newly inflated root is checked with the same per-id lookups as any other view given to
    // bind.
    return bind(root);
  }

  @NonNull
  public static PopupDialogShareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // Example: if btnClose and dialogCL are found but guideCloseBot is missing, the break leaves
    // id equal to R.id.guideCloseBot, and the later guideline and recycler lookups never run.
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

      id = R.id.guideCloseBot;
      // guideCloseBot is the only guideline here with no counterpart in the emoticon dialog
      // binding, which otherwise matches this lookup sequence.
      Guideline guideCloseBot = ViewBindings.findChildViewById(rootView, id);
      if (guideCloseBot == null) {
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
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new PopupDialogShareBinding((ConstraintLayout) rootView, btnClose, dialogCL,
          guideCloseBot, guideLeft, guideMarginBot, guideMarginLeft, guideMarginRight,
          guideMarginTop, guideRight, recycler);
    }
    // getResourceName converts the id left by the break into its package:type/entry name, such as
    // one ending in :id/guideCloseBot.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException makes a layout that lacks any of these ids fail at bind time rather
    // than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
