/*
 * Binds the views of the activity_reset_password layout to typed fields. inflate creates the view
 * tree and hands its root to bind. bind resolves sixteen child views in a fixed order, including
 * one of the app's own AutoScaleTextView type, and passes them to a private constructor. When a
 * view is missing, no binding is built and a NullPointerException names the first missing id. The
 * fields are final and reflect the tree only as it was at bind time.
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
import com.renmelix.diary.components.AutoScaleTextView;

/**
 * Each instance is created through bind alone, after every required child has been found.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast from bind's argument and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled from the child whose id has the same name and is non-null once an
   * instance exists.
   */
  @NonNull
  public final EditText answerText;

  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final ConstraintLayout formCL;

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
   * The lookup assigns straight to AutoScaleTextView, so a txtQuestion view of any other class
   * fails in bind with ClassCastException.
   */
  @NonNull
  public final AutoScaleTextView txtQuestion;

  /**
   * Only bind calls this, with arguments it has already checked for null. The constructor just
   * stores them.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText answerText, @NonNull ImageView btnReset,
      @NonNull ConstraintLayout formCL, @NonNull Guideline guideHeaderSeparator,
      @NonNull Guideline guideLeft, @NonNull Guideline guideMarginBot,
      @NonNull Guideline guideMarginTop, @NonNull Guideline guideRight,
      @NonNull ImageView imgLogo, @NonNull ConstraintLayout logoCL,
      @NonNull RelativeLayout nativeContainer, @NonNull Guideline pagerMarginBot,
      @NonNull Guideline saveMarginLeft, @NonNull Guideline saveMarginRight,
      @NonNull TextView txtCreateQuestion, @NonNull AutoScaleTextView txtQuestion) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.btnReset = btnReset;
    this.formCL = formCL;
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
    this.txtQuestion = txtQuestion;
  }

  /**
   * Gives back the view passed to bind, which after inflate is the inflated root and not the
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, or parent.addView throws a
   * NullPointerException after inflation.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied so the inflater builds layout params for the root. attachToRoot stays
    // false so the inflated root, not the parent, is returned and reaches bind; attaching is done
    // below.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a null parent, the root's layout_ attributes are not turned into layout params, and the
   * view is left unattached.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Throws NullPointerException for an absent child. Throws ClassCastException for a view whose
   * class does not match its field or a rootView that is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block past the return. The throw below then reports
    // whichever id was set last.
    missingId: {
      id = R.id.answerText;
      EditText answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.btnReset;
      ImageView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.formCL;
      ConstraintLayout formCL = ViewBindings.findChildViewById(rootView, id);
      if (formCL == null) {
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

      // Checked last, so it is named only when all fifteen earlier views were found. If btnReset
      // is also absent, the message names btnReset instead.
      id = R.id.txtQuestion;
      AutoScaleTextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast of rootView here is where a root
      // of the wrong class fails.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, answerText, btnReset,
          formCL, guideHeaderSeparator, guideLeft, guideMarginBot, guideMarginTop, guideRight,
          imgLogo, logoCL, nativeContainer, pagerMarginBot, saveMarginLeft, saveMarginRight,
          txtCreateQuestion, txtQuestion);
    }
    // getResourceName expands the failed id to its package:type/entry name, so a missing
    // txtQuestion is reported as id/txtQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
