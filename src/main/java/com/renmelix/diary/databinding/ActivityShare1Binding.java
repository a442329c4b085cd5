/*
 * Binds the share screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_share1 and passes its root to bind. bind finds twenty-one required children by
 * id, among them six guidelines, three header buttons, three images, a RecyclerView and four text
 * views. Two of the text views use the project's AutoScaleTextView type. All of them go to the
 * private constructor with the root, so an instance never holds a null reference. A missing child
 * stops bind with a NullPointerException naming the first absent id in lookup order.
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
import com.renmelix.diary.components.AutoScaleTextView;

public final class ActivityShare1Binding implements ViewBinding {
  /**
   * Root of the inflated tree; private and returned by getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView btnShare;

  /**
   * The six Guideline fields are looked up and stored like visible views, so the layout must keep
   * every one of these ids or bind throws.
   */
  @NonNull
  public final Guideline guideDateBot;

  @NonNull
  public final Guideline guideDateTop;

  @NonNull
  public final Guideline guideMarginLeft;

  @NonNull
  public final Guideline guideMarginRight;

  @NonNull
  public final Guideline guideTitleBot;

  @NonNull
  public final Guideline guideTitleTop;

  @NonNull
  public final ConstraintLayout headerCL;

  @NonNull
  public final ImageView imgEmoticon;

  @NonNull
  public final ImageView imgPhoto1;

  @NonNull
  public final ImageView imgPhoto2;

  @NonNull
  public final Guideline listSeparator;

  @NonNull
  public final ConstraintLayout mainCL;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout shareCL;

  /**
   * Declared as AutoScaleTextView rather than TextView. bind assigns the lookup result to a local
   * of this type, so the layout element with this id must be that class or a subclass.
   */
  @NonNull
  public final AutoScaleTextView txtContent;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final AutoScaleTextView txtTitle;

  /**
   * Only bind reaches this constructor, after every one of the twenty-one lookups has returned a
   * view.
   */
  private ActivityShare1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnHome, @NonNull ImageView btnShare, @NonNull Guideline guideDateBot,
      @NonNull Guideline guideDateTop, @NonNull Guideline guideMarginLeft,
      @NonNull Guideline guideMarginRight, @NonNull Guideline guideTitleBot,
      @NonNull Guideline guideTitleTop, @NonNull ConstraintLayout headerCL,
      @NonNull ImageView imgEmoticon, @NonNull ImageView imgPhoto1, @NonNull ImageView imgPhoto2,
      @NonNull Guideline listSeparator, @NonNull ConstraintLayout mainCL,
      @NonNull RecyclerView recycler, @NonNull ConstraintLayout shareCL,
      @NonNull AutoScaleTextView txtContent, @NonNull TextView txtDate, @NonNull TextView txtShare,
      @NonNull AutoScaleTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.btnShare = btnShare;
    this.guideDateBot = guideDateBot;
    this.guideDateTop = guideDateTop;
    this.guideMarginLeft = guideMarginLeft;
    this.guideMarginRight = guideMarginRight;
    this.guideTitleBot = guideTitleBot;
    this.guideTitleTop = guideTitleTop;
    this.headerCL = headerCL;
    this.imgEmoticon = imgEmoticon;
    this.imgPhoto1 = imgPhoto1;
    this.imgPhoto2 = imgPhoto2;
    this.listSeparator = listSeparator;
    this.mainCL = mainCL;
    this.recycler = recycler;
    this.shareCL = shareCL;
    this.txtContent = txtContent;
    this.txtDate = txtDate;
    this.txtShare = txtShare;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityShare1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShare1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root rather than the parent, while
    // a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_share1, parent, false);
    // Attachment is done by hand. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShare1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so a break out of this block leaves id naming the
    // view that was missing. The order is fixed, and only the first missing view is reported even
    // when several are absent.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById looks only beneath rootView and returns null when no descendant has the
      // id.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.guideDateBot;
      Guideline guideDateBot = ViewBindings.findChildViewById(rootView, id);
      if (guideDateBot == null) {
        break missingId;
      }

      id = R.id.guideDateTop;
      Guideline guideDateTop = ViewBindings.findChildViewById(rootView, id);
      if (guideDateTop == null) {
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

      id = R.id.guideTitleBot;
      Guideline guideTitleBot = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleBot == null) {
        break missingId;
      }

      id = R.id.guideTitleTop;
      Guideline guideTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleTop == null) {
        break missingId;
      }

      id = R.id.headerCL;
      ConstraintLayout headerCL = ViewBindings.findChildViewById(rootView, id);
      if (headerCL == null) {
        break missingId;
      }

      id = R.id.imgEmoticon;
      ImageView imgEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoticon == null) {
        break missingId;
      }

      id = R.id.imgPhoto1;
      ImageView imgPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto1 == null) {
        break missingId;
      }

      id = R.id.imgPhoto2;
      ImageView imgPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto2 == null) {
        break missingId;
      }

      id = R.id.listSeparator;
      Guideline listSeparator = ViewBindings.findChildViewById(rootView, id);
      if (listSeparator == null) {
        break missingId;
      }

      id = R.id.mainCL;
      ConstraintLayout mainCL = ViewBindings.findChildViewById(rootView, id);
      if (mainCL == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.shareCL;
      ConstraintLayout shareCL = ViewBindings.findChildViewById(rootView, id);
      if (shareCL == null) {
        break missingId;
      }

      id = R.id.txtContent;
      // The result takes its type from this local. A view with this id that is not an
      // AutoScaleTextView fails with a ClassCastException here, before the null check runs.
      AutoScaleTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtShare;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AutoScaleTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown after every lookup has already passed.
      return new ActivityShare1Binding((ConstraintLayout) rootView, btnBack, btnHome, btnShare,
          guideDateBot, guideDateTop, guideMarginLeft, guideMarginRight, guideTitleBot,
          guideTitleTop, headerCL, imgEmoticon, imgPhoto1, imgPhoto2, listSeparator, mainCL,
          recycler, shareCL, txtContent, txtDate, txtShare, txtTitle);
    }
    // Converts the failed numeric id to its resource name. For example, a missing txtShare gives a
    // message ending in id/txtShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
