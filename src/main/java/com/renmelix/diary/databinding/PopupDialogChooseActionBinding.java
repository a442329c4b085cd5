/*
 * Gives callers direct, typed access to the views in the popup_dialog_choose_action layout: two
 * ConstraintLayout groups, the ImageView and TextView inside each, and seven Guideline views.
 * Either inflate overload builds the view tree and hands its root to bind. bind can also wrap a
 * view that was inflated elsewhere. It looks up each child by id in a fixed order and constructs
 * the holder only when every lookup succeeds; otherwise it throws, naming the first id it could
 * not find. Once built, the object only holds final references and keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelix.diary.R;

public final class PopupDialogChooseActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline btnChangeMarginLeft;

  @NonNull
  public final Guideline btnDisableMarginLeft;

  @NonNull
  public final ConstraintLayout changeCL;

  @NonNull
  public final ConstraintLayout disableCL;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideMarginLeft;

  @NonNull
  public final Guideline guideMarginRight;

  @NonNull
  public final Guideline guideMarginTop;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView imgChange;

  @NonNull
  public final ImageView imgDisable;

  @NonNull
  public final TextView txtChange;

  @NonNull
  public final TextView txtDisable;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private PopupDialogChooseActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline btnChangeMarginLeft, @NonNull Guideline btnDisableMarginLeft,
      @NonNull ConstraintLayout changeCL, @NonNull ConstraintLayout disableCL,
      @NonNull Guideline guideLeft, @NonNull Guideline guideMarginLeft,
      @NonNull Guideline guideMarginRight, @NonNull Guideline guideMarginTop,
      @NonNull Guideline guideRight, @NonNull ImageView imgChange, @NonNull ImageView imgDisable,
      @NonNull TextView txtChange, @NonNull TextView txtDisable) {
    this.rootView = rootView;
    this.btnChangeMarginLeft = btnChangeMarginLeft;
    this.btnDisableMarginLeft = btnDisableMarginLeft;
    this.changeCL = changeCL;
    this.disableCL = disableCL;
    this.guideLeft = guideLeft;
    this.guideMarginLeft = guideMarginLeft;
    this.guideMarginRight = guideMarginRight;
    this.guideMarginTop = guideMarginTop;
    this.guideRight = guideRight;
    this.imgChange = imgChange;
    this.imgDisable = imgDisable;
    this.txtChange = txtChange;
    this.txtDisable = txtDisable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was given to bind, with the ViewBinding return type narrowed to
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static PopupDialogChooseActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no container-specific layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogChooseActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params that fit
    // parent without attaching the view. Attachment happens just below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_dialog_choose_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through the same checked lookups as a view supplied by a
    // caller.
    return bind(root);
  }

  @NonNull
  public static PopupDialogChooseActionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // Example: if both margin guidelines are found but changeCL is absent, the block is left with
    // id equal to R.id.changeCL, and the remaining lookups and the constructor are skipped.
    missingId: {
      id = R.id.btnChangeMarginLeft;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. Its generic result is cast to the variable's type, so a view of another class
      // under this id fails with ClassCastException instead of taking the missing-id path.
      Guideline btnChangeMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMarginLeft == null) {
        break missingId;
      }

      id = R.id.btnDisableMarginLeft;
      Guideline btnDisableMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableMarginLeft == null) {
        break missingId;
      }

      id = R.id.changeCL;
      ConstraintLayout changeCL = ViewBindings.findChildViewById(rootView, id);
      if (changeCL == null) {
        break missingId;
      }

      id = R.id.disableCL;
      ConstraintLayout disableCL = ViewBindings.findChildViewById(rootView, id);
      if (disableCL == null) {
        break missingId;
      }

      id = R.id.guideLeft;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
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

      id = R.id.imgChange;
      ImageView imgChange = ViewBindings.findChildViewById(rootView, id);
      if (imgChange == null) {
        break missingId;
      }

      id = R.id.imgDisable;
      ImageView imgDisable = ViewBindings.findChildViewById(rootView, id);
      if (imgDisable == null) {
        break missingId;
      }

      id = R.id.txtChange;
      TextView txtChange = ViewBindings.findChildViewById(rootView, id);
      if (txtChange == null) {
        break missingId;
      }

      id = R.id.txtDisable;
      TextView txtDisable = ViewBindings.findChildViewById(rootView, id);
      if (txtDisable == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires the layout's root to be
      // a ConstraintLayout; any other root type throws ClassCastException here.
      return new PopupDialogChooseActionBinding((ConstraintLayout) rootView, btnChangeMarginLeft,
          btnDisableMarginLeft, changeCL, disableCL, guideLeft, guideMarginLeft, guideMarginRight,
          guideMarginTop, guideRight, imgChange, imgDisable, txtChange, txtDisable);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // form, for example a name ending in :id/changeCL for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time means that a layout edit which drops or renames one of these ids fails
    // at the first bind, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
