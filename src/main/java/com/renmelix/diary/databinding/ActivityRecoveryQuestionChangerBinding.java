/*
 * Binds the views of the activity_recovery_question_changer layout to typed fields so callers
 * reach them without repeated findViewById calls. Either inflate overload leads to bind, which
 * looks up twenty child views in a fixed order and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. An instance exists only after every lookup
 * succeeds. The first id found missing stops construction with a NullPointerException naming that
 * id. All fields are final, so a binding reflects the view tree only as it was when bind ran.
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

public final class ActivityRecoveryQuestionChangerBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. It is the same object that bind also stores
   * in the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set only through bind, from the child whose id has the field's name, so
   * none of them is null once an instance exists.
   */
  @NonNull
  public final EditText answerText;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSave;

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

  /**
   * Holds rootView itself, taken by a cast rather than a child lookup, so it needs no null check
   * and is identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline saveMarginLeft;

  @NonNull
  public final Guideline saveMarginRight;

  @NonNull
  public final TextView txtCreateQuestion;

  /**
   * Private so that instances come only from bind, which has already checked every argument. The
   * constructor only stores the references.
   */
  private ActivityRecoveryQuestionChangerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText answerText, @NonNull ImageView btnBack, @NonNull ImageView btnSave,
      @NonNull EditText changeRecoveryText, @NonNull ConstraintLayout containerC, @NonNull
      ConstraintLayout formCL, @NonNull Guideline guideCMarginBot, @NonNull Guideline
      guideCMarginTop, @NonNull Guideline guideHeaderSeparator, @NonNull Guideline guideLeft,
      @NonNull Guideline guideMarginBot, @NonNull Guideline guideMarginTop, @NonNull Guideline
      guideRight, @NonNull ImageView imgLogo, @NonNull ConstraintLayout logoCL, @NonNull
      RelativeLayout nativeContainer, @NonNull Guideline pagerMarginBot,
      @NonNull ConstraintLayout root, @NonNull Guideline saveMarginLeft, @NonNull Guideline
      saveMarginRight, @NonNull TextView txtCreateQuestion) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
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
    this.root = root;
    this.saveMarginLeft = saveMarginLeft;
    this.saveMarginRight = saveMarginRight;
    this.txtCreateQuestion = txtCreateQuestion;
  }

  /**
   * Returns the view passed to bind. After inflate this is the inflated layout root, never the
   * parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so the root's own
   * layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityRecoveryQuestionChangerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. With true and a null parent,
   * parent.addView throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityRecoveryQuestionChangerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params are built for the root. attachToRoot stays false
    // so that inflate returns the layout's own root rather than the parent; bind must receive that
    // root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_recovery_question_changer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the NullPointerException for an absent child, each typed assignment throws
   * ClassCastException if the found view is not of the field's type, and so does the cast of
   * rootView if it is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityRecoveryQuestionChangerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives all failed lookups one exit. A break skips the return and falls
    // through to the throw, with id still holding the lookup that failed.
    missingId: {
      id = R.id.answerText;
      // The lookup order decides which id is reported. If btnBack and imgLogo are both absent, the
      // checks stop at btnBack, so the message names btnBack and imgLogo is never tried.
      EditText answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      // A rootView that is not a ConstraintLayout fails here with ClassCastException, before the
      // three lookups that follow are attempted.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      // Reached only when all twenty lookups succeeded. The second cast of rootView yields the
      // same object already held in root.
      return new ActivityRecoveryQuestionChangerBinding((ConstraintLayout) rootView, answerText,
          btnBack, btnSave, changeRecoveryText, containerC, formCL, guideCMarginBot, guideCMarginTop,
          guideHeaderSeparator, guideLeft, guideMarginBot, guideMarginTop, guideRight, imgLogo,
          logoCL, nativeContainer, pagerMarginBot, root, saveMarginLeft, saveMarginRight,
          txtCreateQuestion);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message ends in id/btnSave rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
