/*
 * Gives typed access to the views of the lock settings screen, built from
 * R.layout.activity_organize_passwords_lock_settings. inflate builds that layout and hands the
 * root to bind; bind can also be called on an existing root. bind resolves seventeen child ids in
 * one fixed order, and any miss throws before construction, so an instance exists only with every
 * field filled. The fields come in sets named finger, pattern and pin, each with a container, an
 * icon, a checkbox and a text view.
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

/**
 * Final, and constructed only through bind, since the constructor is private.
 */
public final class ActivityOrganizePasswordsLockSettingsBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before storing it here, so a root of any other
   * type is rejected there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * These checkbox fields are ImageViews, not CheckBox widgets, so they carry no checked state of
   * their own and whatever state they show is set through their image.
   */
  @NonNull
  public final ImageView checkboxFinger;

  @NonNull
  public final ImageView checkboxPattern;

  @NonNull
  public final ImageView checkboxPin;

  @NonNull
  public final ConstraintLayout fingerCL;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ConstraintLayout headerCL;

  @NonNull
  public final ImageView iconFinger;

  @NonNull
  public final ImageView iconPattern;

  @NonNull
  public final ImageView iconPin;

  @NonNull
  public final ConstraintLayout mainCL;

  @NonNull
  public final ConstraintLayout patternCL;

  @NonNull
  public final ConstraintLayout pinCL;

  @NonNull
  public final TextView txtFinger;

  @NonNull
  public final TextView txtPattern;

  @NonNull
  public final TextView txtPin;

  /**
   * Assigns fields only; all null checks have already happened in bind.
   */
  private ActivityOrganizePasswordsLockSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView checkboxFinger,
      @NonNull ImageView checkboxPattern, @NonNull ImageView checkboxPin,
      @NonNull ConstraintLayout fingerCL, @NonNull Guideline guideLeft,
      @NonNull Guideline guideRight, @NonNull ConstraintLayout headerCL,
      @NonNull ImageView iconFinger, @NonNull ImageView iconPattern, @NonNull ImageView iconPin,
      @NonNull ConstraintLayout mainCL, @NonNull ConstraintLayout patternCL,
      @NonNull ConstraintLayout pinCL, @NonNull TextView txtFinger, @NonNull TextView txtPattern,
      @NonNull TextView txtPin) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.checkboxFinger = checkboxFinger;
    this.checkboxPattern = checkboxPattern;
    this.checkboxPin = checkboxPin;
    this.fingerCL = fingerCL;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.headerCL = headerCL;
    this.iconFinger = iconFinger;
    this.iconPattern = iconPattern;
    this.iconPin = iconPin;
    this.mainCL = mainCL;
    this.patternCL = patternCL;
    this.pinCL = pinCL;
    this.txtFinger = txtFinger;
    this.txtPattern = txtPattern;
    this.txtPin = txtPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizePasswordsLockSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means nothing is attached and the root's layout_ attributes yield no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizePasswordsLockSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here whatever attachToParent says; parent serves only to shape the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_organize_passwords_lock_settings, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached just above stays in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizePasswordsLockSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      // The found view is cast to ImageView through the generic return type; a view of another
      // class under this id throws ClassCastException instead of being treated as missing.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.checkboxFinger;
      ImageView checkboxFinger = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFinger == null) {
        break missingId;
      }

      id = R.id.checkboxPattern;
      ImageView checkboxPattern = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPattern == null) {
        break missingId;
      }

      id = R.id.checkboxPin;
      ImageView checkboxPin = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPin == null) {
        break missingId;
      }

      id = R.id.fingerCL;
      ConstraintLayout fingerCL = ViewBindings.findChildViewById(rootView, id);
      if (fingerCL == null) {
        break missingId;
      }

      // Guidelines are required as well, though in a ConstraintLayout they only serve as anchors
      // for other views.
      id = R.id.guideLeft;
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

      id = R.id.iconFinger;
      ImageView iconFinger = ViewBindings.findChildViewById(rootView, id);
      if (iconFinger == null) {
        break missingId;
      }

      id = R.id.iconPattern;
      ImageView iconPattern = ViewBindings.findChildViewById(rootView, id);
      if (iconPattern == null) {
        break missingId;
      }

      id = R.id.iconPin;
      ImageView iconPin = ViewBindings.findChildViewById(rootView, id);
      if (iconPin == null) {
        break missingId;
      }

      id = R.id.mainCL;
      ConstraintLayout mainCL = ViewBindings.findChildViewById(rootView, id);
      if (mainCL == null) {
        break missingId;
      }

      // Only the first miss is reported: if checkboxPattern and txtPin are both absent, the
      // message names checkboxPattern and txtPin is never looked up.
      id = R.id.patternCL;
      ConstraintLayout patternCL = ViewBindings.findChildViewById(rootView, id);
      if (patternCL == null) {
        break missingId;
      }

      id = R.id.pinCL;
      ConstraintLayout pinCL = ViewBindings.findChildViewById(rootView, id);
      if (pinCL == null) {
        break missingId;
      }

      id = R.id.txtFinger;
      TextView txtFinger = ViewBindings.findChildViewById(rootView, id);
      if (txtFinger == null) {
        break missingId;
      }

      id = R.id.txtPattern;
      TextView txtPattern = ViewBindings.findChildViewById(rootView, id);
      if (txtPattern == null) {
        break missingId;
      }

      id = R.id.txtPin;
      TextView txtPin = ViewBindings.findChildViewById(rootView, id);
      if (txtPin == null) {
        break missingId;
      }

      // All seventeen lookups have passed by this point; the root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new ActivityOrganizePasswordsLockSettingsBinding((ConstraintLayout) rootView, btnBack,
          checkboxFinger, checkboxPattern, checkboxPin, fingerCL, guideLeft, guideRight, headerCL,
          iconFinger, iconPattern, iconPin, mainCL, patternCL, pinCL, txtFinger, txtPattern,
          txtPin);
    }
    // The name comes back as package:type/entry, e.g. "Missing required view with ID:
    // com.renmelix.diary:id/txtPin".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked exception, so nothing forces them to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
