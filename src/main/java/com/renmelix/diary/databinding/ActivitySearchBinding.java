/*
 * Binds the search screen's layout to typed view references. inflate builds the view tree from
 * R.layout.activity_search and hands its root to bind, which finds thirteen required children by
 * id and stores them, with the root, in final fields. Callers either inflate a fresh tree or pass
 * an existing root to bind. Both paths end in the private constructor, so an instance either holds
 * all fourteen references or is never built. When a child is absent, bind throws a
 * NullPointerException naming the first missing id in lookup order.
 */
package com.renmelix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is reachable only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSearchTitle;

  @NonNull
  public final ConstraintLayout datesCL;

  @NonNull
  public final EditText endDate;

  @NonNull
  public final ConstraintLayout headerCL;

  @NonNull
  public final ConstraintLayout mainCL;

  @NonNull
  public final Guideline midSeparator;

  @NonNull
  public final TextView noEntriesLabel;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final EditText startDate;

  @NonNull
  public final ConstraintLayout titleCL;

  @NonNull
  public final EditText txtTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument here is null.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnSearchTitle, @NonNull ConstraintLayout datesCL,
      @NonNull EditText endDate, @NonNull ConstraintLayout headerCL,
      @NonNull ConstraintLayout mainCL, @NonNull Guideline midSeparator,
      @NonNull TextView noEntriesLabel, @NonNull RecyclerView recycler, @NonNull TextView searchTv,
      @NonNull EditText startDate, @NonNull ConstraintLayout titleCL, @NonNull EditText txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearchTitle = btnSearchTitle;
    this.datesCL = datesCL;
    this.endDate = endDate;
    this.headerCL = headerCL;
    this.mainCL = mainCL;
    this.midSeparator = midSeparator;
    this.noEntriesLabel = noEntriesLabel;
    this.recycler = recycler;
    this.searchTv = searchTv;
    this.startDate = startDate;
    this.titleCL = titleCL;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root then receives no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes inflate return the layout's own root rather than the parent.
    // A non-null parent still supplies layout params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching. A break out of this block therefore leaves id holding
    // the view that was not found. Views are checked in this fixed order, so only the first
    // missing one is reported.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view carries the id.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearchTitle;
      ImageView btnSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchTitle == null) {
        break missingId;
      }

      id = R.id.datesCL;
      ConstraintLayout datesCL = ViewBindings.findChildViewById(rootView, id);
      if (datesCL == null) {
        break missingId;
      }

      id = R.id.endDate;
      EditText endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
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

      id = R.id.midSeparator;
      Guideline midSeparator = ViewBindings.findChildViewById(rootView, id);
      if (midSeparator == null) {
        break missingId;
      }

      id = R.id.noEntriesLabel;
      TextView noEntriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (noEntriesLabel == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.searchTv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.startDate;
      EditText startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.titleCL;
      ConstraintLayout titleCL = ViewBindings.findChildViewById(rootView, id);
      if (titleCL == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      EditText txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // fails here with a ClassCastException, even after all lookups have passed.
      return new ActivitySearchBinding((ConstraintLayout) rootView, btnBack, btnSearchTitle,
          datesCL, endDate, headerCL, mainCL, midSeparator, noEntriesLabel, recycler, searchTv,
          startDate, titleCL, txtTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, a missing endDate gives a name ending in id/endDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
