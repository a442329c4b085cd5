/*
 * Binds the views of the activity_recovery_question_setter layout to typed fields. Both inflate
 * overloads end in bind, which resolves nineteen child views in a fixed order and passes them with
 * the root to a private constructor. A binding is returned only when every lookup succeeds.
 * Otherwise the first missing id is reported in a NullPointerException. No root field exists here,
 * so the top-level view is reachable only through getRoot.
 */
package com.renmelix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelix.diary.R;

/**
 * All references are final and are captured once in bind. Views added to or removed from the tree
 * later are not reflected.
 */
public final class ActivityRecoveryQuestionSetterBinding implements ViewBinding {
  /**
   * Top-level view of the layout, cast from the view given to bind and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child whose id has the same name. bind rejects a null result for
   * every one of them, so none is null afterwards.
   */
  @NonNull
  public final EditText answerText;

  @NonNull
  public final ImageView btnCreate;

  @NonNull
  public final EditText changeRecoveryText;

  @NonNull
  public final ConstraintLayout containerC;

  @NonNull
  public final ConstraintLayout formCL;

  @NonNull
  public final Guideline guideCMarginBot;

  @NonNull
  public final Guideline guideCMarginTop;

  @NonNull
  public final Guideline guideHeaderSeparator;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideMarginBot;

  @NonNull
  public final Guideline guideMarginTop;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ConstraintLayout logoCL;

  @NonNull
  public final RelativeLayout nativeContainer;

  @NonNull
  public final Guideline pagerMarginBot;

  @NonNull
  public final Guideline saveMarginLeft;

  @NonNull
  public final Guideline saveMarginRight;

  @NonNull
  public final TextView txtCreateQuestion;

  /**
   * Callers cannot construct this directly. bind is the only caller and has verified each
   * argument, so the constructor just assigns.
   */
  private ActivityRecoveryQuestionSetterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText answerText, @NonNull ImageView btnCreate, @NonNull EditText
      changeRecoveryText, @NonNull ConstraintLayout containerC, @NonNull ConstraintLayout formCL,
      @NonNull Guideline guideCMarginBot, @NonNull Guideline guideCMarginTop, @NonNull Guideline
      guideHeaderSeparator, @NonNull Guideline guideLeft, @NonNull Guideline guideMarginBot,
      @NonNull Guideline guideMarginTop, @NonNull Guideline guideRight, @NonNull ImageView imgLogo,
      @NonNull ConstraintLayout logoCL, @NonNull RelativeLayout nativeContainer, @NonNull Guideline
      pagerMarginBot, @NonNull Guideline saveMarginLeft, @NonNull Guideline saveMarginRight,
      @NonNull TextView txtCreateQuestion) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.btnCreate = btnCreate;
    this.changeRecoveryText = changeRecoveryText;
    this.containerC = containerC;
    this.formCL = formCL;
    this.guideCMarginBot = guideCMarginBot;
    this.guideCMarginTop = guideCMarginTop;
    this.guideHeaderSeparator = guideHeaderSeparator;
    this.guideLeft = guideLeft;
    this.guideMarginBot = guideMarginBot;
    this.guideMarginTop = guideMarginTop;
    this.guideRight = guideRight;
    this.imgLogo = imgLogo;
    this.logoCL = logoCL;
    this.nativeContainer = nativeContainer;
    this.pagerMarginBot = pagerMarginBot;
    this.saveMarginLeft = saveMarginLeft;
    this.saveMarginRight = saveMarginRight;
    this.txtCreateQuestion = txtCreateQuestion;
  }

  /**
   * Returns the inflated layout root itself, even when inflate also added it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater creates no layout params for the root, so its layout_
   * attributes take no effect at this point.
   */
  @NonNull
  public static ActivityRecoveryQuestionSetterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent. Otherwise the addView call below throws
   * a NullPointerException.
   */
  @NonNull
  public static ActivityRecoveryQuestionSetterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. attachToRoot is fixed at
    // false so that the return value is the inflated root and not the parent, which bind needs;
    // the attach is done manually below.
    View root = inflater.inflate(R.layout.activity_recovery_question_setter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required child is absent. Throws ClassCastException when a
   * found view's class does not match its field's type or rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityRecoveryQuestionSetterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return below. Control lands on the
    // throw with id set to the view that was not found.
    missingId: {
      id = R.id.answerText;
      // Lookups run in this order, so with several views absent only the earliest is named. If
      // btnCreate and txtCreateQuestion are both absent, the message names btnCreate.
      EditText answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      ImageView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.changeRecoveryText;
      EditText changeRecoveryText = ViewBindings.findChildViewById(rootView, id);
      if (changeRecoveryText == null) {
        break missingId;
      }

      id = R.id.containerC;
      ConstraintLayout containerC = ViewBindings.findChildViewById(rootView, id);
      if (containerC == null) {
        break missingId;
      }

      id = R.id.formCL;
      ConstraintLayout formCL = ViewBindings.findChildViewById(rootView, id);
      if (formCL == null) {
        break missingId;
      }

      id = R.id.guideCMarginBot;
      Guideline guideCMarginBot = ViewBindings.findChildViewById(rootView, id);
      if (guideCMarginBot == null) {
        break missingId;
      }

      id = R.id.guideCMarginTop;
      Guideline guideCMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (guideCMarginTop == null) {
        break missingId;
      }

      id = R.id.guideHeaderSeparator;
      Guideline guideHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (guideHeaderSeparator == null) {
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

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.logoCL;
      ConstraintLayout logoCL = ViewBindings.findChildViewById(rootView, id);
      if (logoCL == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      RelativeLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.pagerMarginBot;
      Guideline pagerMarginBot = ViewBindings.findChildViewById(rootView, id);
      if (pagerMarginBot == null) {
        break missingId;
      }

      id = R.id.saveMarginLeft;
      Guideline saveMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (saveMarginLeft == null) {
        break missingId;
      }

      id = R.id.saveMarginRight;
      Guideline saveMarginRight = ViewBindings.findChildViewById(rootView, id);
      if (saveMarginRight == null) {
        break missingId;
      }

      id = R.id.txtCreateQuestion;
      TextView txtCreateQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateQuestion == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups found their views. The cast of rootView is the point
      // where a wrong root type fails.
      return new ActivityRecoveryQuestionSetterBinding((ConstraintLayout) rootView, answerText,
          btnCreate, changeRecoveryText, containerC, formCL, guideCMarginBot, guideCMarginTop,
          guideHeaderSeparator, guideLeft, guideMarginBot, guideMarginTop, guideRight, imgLogo,
          logoCL, nativeContainer, pagerMarginBot, saveMarginLeft, saveMarginRight,
          txtCreateQuestion);
    }
    // getResourceName expands the failed id to its package:type/entry form. A missing formCL is
    // reported by that full name, not by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
