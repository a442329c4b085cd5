/*
 * Gives typed access to the views of the activity_share4 layout. The set matches the
 * activity_share23 binding plus a DrawerLayout, a second RecyclerView and an extra drawer text
 * view. The inflate overloads create the view tree and pass its root to bind, which looks up each
 * view by id in a fixed order. bind either builds the binding through the private constructor or
 * throws, naming the first id it could not find. Each public field is final, and getRoot exposes
 * the ConstraintLayout at the top of the tree.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelix.diary.R;
import com.renmelix.diary.components.AutoScaleTextView;

public final class ActivityShare4Binding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts the given view to ConstraintLayout, a layout whose
   * root is another class fails at that cast.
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
   * The DrawerLayout is found by id inside the tree, not used as the root. The root stays a
   * ConstraintLayout, so the drawer is nested somewhere below it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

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

  /**
   * A second list view separate from recycler. bind requires both ids, so removing either one from
   * the layout makes every bind call throw.
   */
  @NonNull
  public final RecyclerView recycler2;

  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final ConstraintLayout shareCL;

  @NonNull
  public final Guideline shareMarginLeft;

  /**
   * Typed as AutoScaleTextView, like txtTitle. The view with this id in the layout must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoScaleTextView txtContent;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtShare;

  /**
   * A plain TextView distinct from txtShare. Both ids must be present for binding to succeed.
   */
  @NonNull
  public final TextView txtShareDrawer;

  @NonNull
  public final AutoScaleTextView txtTitle;

  /**
   * Private so that bind is the only way in. Every argument has already been checked non-null
   * there, in the order the parameters are listed.
   */
  private ActivityShare4Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnHome, @NonNull ImageView btnShare, @NonNull DrawerLayout drawerLayout,
      @NonNull Guideline guideDateBot, @NonNull Guideline guideDateTop,
      @NonNull Guideline guideMarginLeft, @NonNull Guideline guideMarginRight,
      @NonNull Guideline guideTitleBot, @NonNull Guideline guideTitleTop,
      @NonNull ConstraintLayout headerCL, @NonNull ImageView imgEmoticon,
      @NonNull ImageView imgPhoto1, @NonNull ImageView imgPhoto2, @NonNull ConstraintLayout mainCL,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recycler2,
      @NonNull ConstraintLayout rootCL, @NonNull ConstraintLayout shareCL,
      @NonNull Guideline shareMarginLeft, @NonNull AutoScaleTextView txtContent,
      @NonNull TextView txtDate, @NonNull TextView txtShare, @NonNull TextView txtShareDrawer,
      @NonNull AutoScaleTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.btnShare = btnShare;
    this.drawerLayout = drawerLayout;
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
    this.recycler2 = recycler2;
    this.rootCL = rootCL;
    this.shareCL = shareCL;
    this.shareMarginLeft = shareMarginLeft;
    this.txtContent = txtContent;
    this.txtDate = txtDate;
    this.txtShare = txtShare;
    this.txtShareDrawer = txtShareDrawer;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShare4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root then has no container to resolve its
    // layout_ attributes against until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShare4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot stays false, so the returned view
    // is the layout's own root. Handing that root, rather than the parent, to bind is what makes
    // the id lookups search the right tree.
    View root = inflater.inflate(R.layout.activity_share4, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShare4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id to id before searching. A break therefore leaves id holding the
    // first id in this order that was not found. For example, if recycler2 is absent, the lookups
    // for rootCL onward never run and recycler2 is the id reported.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns null instead of throwing when no view inside rootView has this
      // id. Its generic result is cast at this assignment, so a view of the wrong class throws
      // ClassCastException rather than reaching the null check.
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

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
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

      id = R.id.recycler2;
      RecyclerView recycler2 = ViewBindings.findChildViewById(rootView, id);
      if (recycler2 == null) {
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

      id = R.id.txtShareDrawer;
      TextView txtShareDrawer = ViewBindings.findChildViewById(rootView, id);
      if (txtShareDrawer == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AutoScaleTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned a view. The cast of rootView is the
      // last point where binding can fail.
      return new ActivityShare4Binding((ConstraintLayout) rootView, btnBack, btnHome, btnShare,
          drawerLayout, guideDateBot, guideDateTop, guideMarginLeft, guideMarginRight,
          guideTitleBot, guideTitleTop, headerCL, imgEmoticon, imgPhoto1, imgPhoto2, mainCL,
          recycler, recycler2, rootCL, shareCL, shareMarginLeft, txtContent, txtDate, txtShare,
          txtShareDrawer, txtTitle);
    }
    // Only reached through a break. The id is turned into its package:type/entry resource name,
    // such as one ending in id/txtShareDrawer, and reported as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
