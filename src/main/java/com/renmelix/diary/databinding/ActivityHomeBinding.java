/*
 * Gives typed access to the home screen's views, built from R.layout.activity_home. Callers either
 * call inflate, which builds the layout and passes its root to bind, or call bind on a root that
 * already exists. bind looks up sixteen child ids in a fixed order. If one is absent it throws,
 * naming the first id it cannot find, before any object is made, so every instance holds a
 * non-null view in each field. Nothing is changed after construction.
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

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.renmelix.diary.R;

/**
 * The private constructor makes bind the only way to create an instance, so its checks cover every
 * one.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addNewEntryLabel;

  @NonNull
  public final ImageView btnSearchTitle;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final ImageView btnToday;

  @NonNull
  public final ConstraintLayout calendarCL;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideCalendarBot;

  @NonNull
  public final Guideline guideCalendarLeft;

  @NonNull
  public final Guideline guideCalendarRight;

  @NonNull
  public final Guideline guideCalendarTop;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ConstraintLayout headerCL;

  @NonNull
  public final ConstraintLayout mainCL;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Stores its arguments without checks of its own; bind has already rejected any null view.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addNewEntryLabel, @NonNull ImageView btnSearchTitle,
      @NonNull ImageView btnSettings, @NonNull ImageView btnToday,
      @NonNull ConstraintLayout calendarCL, @NonNull CalendarView calendarView,
      @NonNull Guideline guideBottom, @NonNull Guideline guideCalendarBot,
      @NonNull Guideline guideCalendarLeft, @NonNull Guideline guideCalendarRight,
      @NonNull Guideline guideCalendarTop, @NonNull Guideline guideLeft,
      @NonNull Guideline guideRight, @NonNull ConstraintLayout headerCL,
      @NonNull ConstraintLayout mainCL, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.addNewEntryLabel = addNewEntryLabel;
    this.btnSearchTitle = btnSearchTitle;
    this.btnSettings = btnSettings;
    this.btnToday = btnToday;
    this.calendarCL = calendarCL;
    this.calendarView = calendarView;
    this.guideBottom = guideBottom;
    this.guideCalendarBot = guideCalendarBot;
    this.guideCalendarLeft = guideCalendarLeft;
    this.guideCalendarRight = guideCalendarRight;
    this.guideCalendarTop = guideCalendarTop;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.headerCL = headerCL;
    this.mainCL = mainCL;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes give it no layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params for the root, and attaching
    // is done below by hand.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so when attachToParent is true and a view is missing, the
    // exception comes with the root already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a ConstraintLayout whose children
   * carry every required id.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.addNewEntryLabel;
      // The lookup's return type is generic, so a view found under this id but not a TextView
      // fails here with a ClassCastException instead of reaching the null check.
      TextView addNewEntryLabel = ViewBindings.findChildViewById(rootView, id);
      if (addNewEntryLabel == null) {
        break missingId;
      }

      id = R.id.btnSearchTitle;
      ImageView btnSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchTitle == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so only the earliest absent view is reported: with
      // btnToday and recycler both gone, the message names btnToday.
      id = R.id.btnToday;
      ImageView btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.calendarCL;
      ConstraintLayout calendarCL = ViewBindings.findChildViewById(rootView, id);
      if (calendarCL == null) {
        break missingId;
      }

      id = R.id.calendarView;
      // The import fixes the expected class as the cosmocalendar library's CalendarView, not the
      // platform class with the same simple name.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Guidelines only position other children, yet they are required like any other view here.
      id = R.id.guideBottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guideCalendarBot;
      Guideline guideCalendarBot = ViewBindings.findChildViewById(rootView, id);
      if (guideCalendarBot == null) {
        break missingId;
      }

      id = R.id.guideCalendarLeft;
      Guideline guideCalendarLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideCalendarLeft == null) {
        break missingId;
      }

      id = R.id.guideCalendarRight;
      Guideline guideCalendarRight = ViewBindings.findChildViewById(rootView, id);
      if (guideCalendarRight == null) {
        break missingId;
      }

      id = R.id.guideCalendarTop;
      Guideline guideCalendarTop = ViewBindings.findChildViewById(rootView, id);
      if (guideCalendarTop == null) {
        break missingId;
      }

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

      // Reached only after all sixteen lookups succeed; a root that is not a ConstraintLayout
      // fails this cast with a ClassCastException.
      return new ActivityHomeBinding((ConstraintLayout) rootView, addNewEntryLabel, btnSearchTitle,
          btnSettings, btnToday, calendarCL, calendarView, guideBottom, guideCalendarBot,
          guideCalendarLeft, guideCalendarRight, guideCalendarTop, guideLeft, guideRight, headerCL,
          mainCL, recycler);
    }
    // getResourceName returns the package:type/entry form, so a missing recycler gives "Missing
    // required view with ID: com.renmelix.diary:id/recycler".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes through inflate and up to its callers with
    // no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
