/*
 * Maps the second diary-entry layout onto the same eighteen typed child views and root
 * ConstraintLayout that ActivityDiaryView1Binding exposes, with identical field names. inflate
 * builds the tree from activity_diary_view2 and passes the root to bind. bind checks each id in a
 * fixed sequence and either wraps every found view in a new binding or throws, naming the first
 * missing id. Code written against one binding's fields therefore reads the same views by name
 * from the other layout.
 */
package com.renmelix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelix.diary.R;
import com.renmelix.diary.components.AutoScaleTextView;

public final class ActivityDiaryView2Binding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnEmoticon;

  @NonNull
  public final ImageView btnPhotos;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final ConstraintLayout dateCL;

  /**
   * The three Guidelines mark positions that the layout's constraints attach to; they take no
   * visible space.
   */
  @NonNull
  public final Guideline guideTextLeft;

  @NonNull
  public final Guideline guideTextRight;

  @NonNull
  public final Guideline guideTextTop;

  @NonNull
  public final ConstraintLayout headerCL;

  @NonNull
  public final ImageView iconTitle;

  @NonNull
  public final ConstraintLayout mainCL;

  @NonNull
  public final ConstraintLayout titleCL;

  /**
   * txtTitle and txtContent are EditTexts, so the title and body text can be read back and changed
   * through them.
   */
  @NonNull
  public final EditText txtContent;

  /**
   * The found view must really be an AutoScaleTextView; the assignment from the lookup relies on
   * that type.
   */
  @NonNull
  public final AutoScaleTextView txtDate;

  @NonNull
  public final EditText txtTitle;

  /**
   * Reachable only from bind, so a constructed binding never holds a null field.
   */
  private ActivityDiaryView2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnDelete, @NonNull ImageView btnEmoticon,
      @NonNull ImageView btnPhotos, @NonNull ImageView btnSave, @NonNull ImageView btnShare,
      @NonNull ConstraintLayout contentCL, @NonNull ConstraintLayout dateCL,
      @NonNull Guideline guideTextLeft, @NonNull Guideline guideTextRight,
      @NonNull Guideline guideTextTop, @NonNull ConstraintLayout headerCL,
      @NonNull ImageView iconTitle, @NonNull ConstraintLayout mainCL,
      @NonNull ConstraintLayout titleCL, @NonNull EditText txtContent,
      @NonNull AutoScaleTextView txtDate, @NonNull EditText txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnEmoticon = btnEmoticon;
    this.btnPhotos = btnPhotos;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.contentCL = contentCL;
    this.dateCL = dateCL;
    this.guideTextLeft = guideTextLeft;
    this.guideTextRight = guideTextRight;
    this.guideTextTop = guideTextTop;
    this.headerCL = headerCL;
    this.iconTitle = iconTitle;
    this.mainCL = mainCL;
    this.titleCL = titleCL;
    this.txtContent = txtContent;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same instance on every call: the ConstraintLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityDiaryView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree detached; whoever calls this must add getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself; any attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.activity_diary_view2, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds all eighteen ids, whether or not it was built by inflate.
   */
  @NonNull
  public static ActivityDiaryView2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each missing lookup jumps out of this block to the throw; only a full set of views reaches
    // the return.
    missingId: {
      // The order of these checks decides which id is reported when more than one view is absent.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEmoticon;
      ImageView btnEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoticon == null) {
        break missingId;
      }

      id = R.id.btnPhotos;
      ImageView btnPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotos == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.dateCL;
      ConstraintLayout dateCL = ViewBindings.findChildViewById(rootView, id);
      if (dateCL == null) {
        break missingId;
      }

      id = R.id.guideTextLeft;
      Guideline guideTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideTextLeft == null) {
        break missingId;
      }

      id = R.id.guideTextRight;
      Guideline guideTextRight = ViewBindings.findChildViewById(rootView, id);
      if (guideTextRight == null) {
        break missingId;
      }

      id = R.id.guideTextTop;
      Guideline guideTextTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTextTop == null) {
        break missingId;
      }

      id = R.id.headerCL;
      ConstraintLayout headerCL = ViewBindings.findChildViewById(rootView, id);
      if (headerCL == null) {
        break missingId;
      }

      id = R.id.iconTitle;
      ImageView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.mainCL;
      ConstraintLayout mainCL = ViewBindings.findChildViewById(rootView, id);
      if (mainCL == null) {
        break missingId;
      }

      id = R.id.titleCL;
      ConstraintLayout titleCL = ViewBindings.findChildViewById(rootView, id);
      if (titleCL == null) {
        break missingId;
      }

      id = R.id.txtContent;
      EditText txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtDate;
      AutoScaleTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      EditText txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The top-level element of activity_diary_view2 has to be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new ActivityDiaryView2Binding((ConstraintLayout) rootView, btnBack, btnDelete,
          btnEmoticon, btnPhotos, btnSave, btnShare, contentCL, dateCL, guideTextLeft,
          guideTextRight, guideTextTop, headerCL, iconTitle, mainCL, titleCL, txtContent, txtDate,
          txtTitle);
    }
    // Example: if every view up to titleCL is found but txtContent is missing, id holds
    // R.id.txtContent here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
