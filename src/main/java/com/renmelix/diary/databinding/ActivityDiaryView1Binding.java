/*
 * Maps the first diary-entry layout onto typed fields: eighteen child views plus the root
 * ConstraintLayout. Callers get an instance either from inflate, which builds the tree from the
 * layout and forwards it, or from bind on a tree they already own. bind resolves the ids in a
 * fixed order and stops at the first one it cannot find, throwing with that id's name. When
 * construction succeeds, every field refers to a live view in that one tree, and getRoot() returns
 * the view to display.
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

public final class ActivityDiaryView1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), the one accessor the ViewBinding interface
   * requires.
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
   * The three Guideline fields are ConstraintLayout helper views that other views are positioned
   * against; a Guideline draws nothing itself.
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
   * Typed as EditText, so the entry's title and body can be edited directly through these two
   * fields.
   */
  @NonNull
  public final EditText txtContent;

  /**
   * Declared with the project's AutoScaleTextView type; the lookup assigns the found view to this
   * type, so a mismatched view class in the layout fails at bind time.
   */
  @NonNull
  public final AutoScaleTextView txtDate;

  @NonNull
  public final EditText txtTitle;

  /**
   * Private; the only route to an instance is bind, which calls this constructor only after all
   * eighteen lookups have returned non-null views.
   */
  private ActivityDiaryView1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnDelete, @NonNull ImageView btnEmoticon, @NonNull ImageView btnPhotos,
      @NonNull ImageView btnSave, @NonNull ImageView btnShare,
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
    // Returns the same ConstraintLayout that bind received; no new view is created on each call.
    return rootView;
  }

  @NonNull
  public static ActivityDiaryView1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the result must be added to a window or container
    // by the caller, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the returned View is the layout
    // root and never parent; this keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.activity_diary_view1, parent, false);
    // When attaching, parent must not be null, or addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on a tree inflated elsewhere, but that tree must contain every id listed below;
   * there are no optional views in this layout.
   */
  @NonNull
  public static ActivityDiaryView1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking from this label skips the return and reaches the throw below, so a partly found set
    // of views is never wrapped in a binding.
    missingId: {
      // The ids are checked in this order, so when several views are missing, only the first one
      // in this sequence is reported.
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

      // Casting rootView here means a layout whose top element is not a ConstraintLayout fails
      // with ClassCastException, even if all ids were found.
      return new ActivityDiaryView1Binding((ConstraintLayout) rootView, btnBack, btnDelete,
          btnEmoticon, btnPhotos, btnSave, btnShare, contentCL, dateCL, guideTextLeft,
          guideTextRight, guideTextTop, headerCL, iconTitle, mainCL, titleCL, txtContent, txtDate,
          txtTitle);
    }
    // id is the last value assigned before the break. If btnPhotos were absent, the first three
    // lookups succeed and id stays at R.id.btnPhotos, which is the name resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
