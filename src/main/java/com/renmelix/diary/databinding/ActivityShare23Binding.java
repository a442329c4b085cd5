/*
 * Holds typed references to every view with an id in the activity_share23 layout, so callers can
 * reach them without their own lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind resolves each child by id and hands them all to the
 * private constructor. bind can also be called directly on a tree that was inflated elsewhere.
 * Each reference is final and set once, and getRoot returns the top ConstraintLayout of the tree.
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

public final class ActivityShare23Binding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot, as ViewBinding
   * requires. bind casts the view it is given to ConstraintLayout, so the layout's root must be of
   * that type.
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
   * The six Guideline fields are ConstraintLayout positioning helpers rather than visible content,
   * but they are bound the same way, and bind fails if any of them is absent.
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
  public final ConstraintLayout mainCL;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final ConstraintLayout shareCL;

  @NonNull
  public final Guideline shareMarginLeft;

  /**
   * Typed as the app's AutoScaleTextView, so the view with this id in the layout must be that
   * class or a subclass, or the assignment in bind fails.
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
   * Only bind calls this constructor, and only after every lookup has returned non-null, so each
   * public field refers to a view from the same inflated tree.
   */
  private ActivityShare23Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnHome, @NonNull ImageView btnShare, @NonNull Guideline guideDateBot,
      @NonNull Guideline guideDateTop, @NonNull Guideline guideMarginLeft,
      @NonNull Guideline guideMarginRight, @NonNull Guideline guideTitleBot,
      @NonNull Guideline guideTitleTop, @NonNull ConstraintLayout headerCL,
      @NonNull ImageView imgEmoticon, @NonNull ImageView imgPhoto1, @NonNull ImageView imgPhoto2,
      @NonNull ConstraintLayout mainCL, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout rootCL, @NonNull ConstraintLayout shareCL,
      @NonNull Guideline shareMarginLeft, @NonNull AutoScaleTextView txtContent,
      @NonNull TextView txtDate, @NonNull TextView txtShare, @NonNull AutoScaleTextView txtTitle) {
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
    this.mainCL = mainCL;
    this.recycler = recycler;
    this.rootCL = rootCL;
    this.shareCL = shareCL;
    this.shareMarginLeft = shareMarginLeft;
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

  @NonNull
  public static ActivityShare23Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes have no container to be interpreted
    // against until the view is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShare23Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params for the root, but attachToRoot
    // is false. If the inflater attached the view, it would return the parent instead of the
    // layout's root, and bind would then search the wrong tree. Attaching is therefore done by
    // hand below, after inflation.
    View root = inflater.inflate(R.layout.activity_share23, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShare23Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching. When a lookup returns null and the break leaves
    // this block, id still holds the id that was not found. Only the first missing view in this
    // fixed order is reported, and the lookups after it are not run.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches inside rootView and returns null instead of throwing when
      // nothing has this id. Its generic result is cast to ImageView at this assignment, so a view
      // of another class with this id throws ClassCastException here.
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

      id = R.id.rootCL;
      ConstraintLayout rootCL = ViewBindings.findChildViewById(rootView, id);
      if (rootCL == null) {
        break missingId;
      }

      id = R.id.shareCL;
      ConstraintLayout shareCL = ViewBindings.findChildViewById(rootView, id);
      if (shareCL == null) {
        break missingId;
      }

      id = R.id.shareMarginLeft;
      Guideline shareMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (shareMarginLeft == null) {
        break missingId;
      }

      id = R.id.txtContent;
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

      // Reached only when all twenty-two lookups succeeded. The cast requires the root to be a
      // ConstraintLayout; otherwise it throws ClassCastException rather than the missing-id error
      // below.
      return new ActivityShare23Binding((ConstraintLayout) rootView, btnBack, btnHome, btnShare,
          guideDateBot, guideDateTop, guideMarginLeft, guideMarginRight, guideTitleBot,
          guideTitleTop, headerCL, imgEmoticon, imgPhoto1, imgPhoto2, mainCL, recycler, rootCL,
          shareCL, shareMarginLeft, txtContent, txtDate, txtShare, txtTitle);
    }
    // Runs only after a break. getResourceName expands the numeric id into its package:type/entry
    // form. For example, if txtDate is absent, the message ends in id/txtDate. The failure is
    // raised as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
