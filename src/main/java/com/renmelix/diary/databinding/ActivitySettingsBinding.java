/*
 * Binds the settings screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_settings and sends its root to bind. bind requires thirteen children by id,
 * mostly ImageViews plus two guidelines and two ConstraintLayouts, and passes them with the root
 * to the private constructor. Every instance therefore holds all fourteen non-null references. A
 * missing child makes bind throw a NullPointerException naming the first absent id in lookup
 * order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelix.diary.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the tree; exposed through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView changeRecovery;

  @NonNull
  public final ImageView feedback;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ConstraintLayout headerCL;

  @NonNull
  public final ConstraintLayout mainCL;

  @NonNull
  public final ImageView moreApps;

  @NonNull
  public final ImageView privacy;

  @NonNull
  public final ImageView rate;

  @NonNull
  public final ImageView setPassword;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView withdrawConsent;

  /**
   * Reached only from bind after every lookup has succeeded, so each assignment stores a non-null
   * view.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView changeRecovery, @NonNull ImageView feedback,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull ConstraintLayout headerCL, @NonNull ConstraintLayout mainCL,
      @NonNull ImageView moreApps, @NonNull ImageView privacy, @NonNull ImageView rate,
      @NonNull ImageView setPassword, @NonNull ImageView share,
      @NonNull ImageView withdrawConsent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.changeRecovery = changeRecovery;
    this.feedback = feedback;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.headerCL = headerCL;
    this.mainCL = mainCL;
    this.moreApps = moreApps;
    this.privacy = privacy;
    this.rate = rate;
    this.setPassword = setPassword;
    this.share = share;
    this.withdrawConsent = withdrawConsent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root gets default layout params from the inflater.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, while a non-null
    // parent still provides layout params. The optional attach below is done by hand.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found. Checks
    // run in declaration order, and only the first failure is reported even if several views are
    // missing.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches beneath rootView and returns null when no descendant has the
      // id. A match of another class fails with a ClassCastException at this assignment, because
      // the type comes from the declared local.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.changeRecovery;
      ImageView changeRecovery = ViewBindings.findChildViewById(rootView, id);
      if (changeRecovery == null) {
        break missingId;
      }

      id = R.id.feedback;
      ImageView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.guideLeft;
      // Guidelines are required by id just like the visible views, so removing one from the layout
      // makes bind throw.
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guideRight;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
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

      id = R.id.moreApps;
      ImageView moreApps = ViewBindings.findChildViewById(rootView, id);
      if (moreApps == null) {
        break missingId;
      }

      id = R.id.privacy;
      ImageView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.rate;
      ImageView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.setPassword;
      ImageView setPassword = ViewBindings.findChildViewById(rootView, id);
      if (setPassword == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.withdrawConsent;
      ImageView withdrawConsent = ViewBindings.findChildViewById(rootView, id);
      if (withdrawConsent == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. It runs only after all
      // thirteen lookups pass.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, btnBack, changeRecovery,
          feedback, guideLeft, guideRight, headerCL, mainCL, moreApps, privacy, rate, setPassword,
          share, withdrawConsent);
    }
    // getResourceName maps the numeric id to its full package:type/entry name, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
