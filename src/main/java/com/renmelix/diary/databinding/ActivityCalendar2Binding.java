/*
 * Binds the activity_calendar2 layout to typed view fields, following the same flow as
 * ActivityCalendar1Binding. Compared with that binding, it requires guideNativeBot, logoBg and
 * midSeparator and drops guideLeft and guideRight. inflate creates the view hierarchy without
 * attaching it, adds it to a parent only on request, and always finishes in bind. bind searches
 * for the seventeen required children in declaration order and gives up at the first absent one,
 * reporting that view's resource name in the exception. getRoot exposes the top ConstraintLayout
 * that bind received.
 */
package com.renmelix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.renmelix.diary.R;

public final class ActivityCalendar2Binding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; private so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCalendar;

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
  public final Guideline guideCalendarBot;

  @NonNull
  public final Guideline guideCalendarLeft;

  @NonNull
  public final Guideline guideCalendarRight;

  @NonNull
  public final Guideline guideCalendarTop;

  /**
   * Like the other guidelines, this is required even though it only positions constraints, so
   * deleting it from the layout breaks bind.
   */
  @NonNull
  public final Guideline guideNativeBot;

  @NonNull
  public final ConstraintLayout headerCL;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView logoBg;

  @NonNull
  public final ConstraintLayout mainCL;

  /**
   * Held as a Guideline, so the layout must declare midSeparator with that type or the assignment
   * from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final Guideline midSeparator;

  @NonNull
  public final RelativeLayout nativeContainer;

  /**
   * Private constructor; bind is the only caller, and it runs only after all seventeen views were
   * found.
   */
  private ActivityCalendar2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCalendar, @NonNull ImageView btnSearchTitle,
      @NonNull ImageView btnSettings, @NonNull ImageView btnToday,
      @NonNull ConstraintLayout calendarCL, @NonNull CalendarView calendarView,
      @NonNull Guideline guideCalendarBot, @NonNull Guideline guideCalendarLeft,
      @NonNull Guideline guideCalendarRight, @NonNull Guideline guideCalendarTop,
      @NonNull Guideline guideNativeBot, @NonNull ConstraintLayout headerCL,
      @NonNull ImageView imgLogo, @NonNull ImageView logoBg, @NonNull ConstraintLayout mainCL,
      @NonNull Guideline midSeparator, @NonNull RelativeLayout nativeContainer) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnSearchTitle = btnSearchTitle;
    this.btnSettings = btnSettings;
    this.btnToday = btnToday;
    this.calendarCL = calendarCL;
    this.calendarView = calendarView;
    this.guideCalendarBot = guideCalendarBot;
    this.guideCalendarLeft = guideCalendarLeft;
    this.guideCalendarRight = guideCalendarRight;
    this.guideCalendarTop = guideCalendarTop;
    this.guideNativeBot = guideNativeBot;
    this.headerCL = headerCL;
    this.imgLogo = imgLogo;
    this.logoBg = logoBg;
    this.mainCL = mainCL;
    this.midSeparator = midSeparator;
    this.nativeContainer = nativeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object bind received, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityCalendar2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, which keeps the parent from being dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the returned view is the layout root itself; the
    // parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.activity_calendar2, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a missing view is reported immediately after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityCalendar2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it holding the failing id; if
      // logoBg is absent, id equals R.id.logoBg and the message names logoBg.
      id = R.id.btnCalendar;
      // The lookup yields null when no matching view exists, and that null is what triggers the
      // break.
      ImageView btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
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
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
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

      id = R.id.guideNativeBot;
      Guideline guideNativeBot = ViewBindings.findChildViewById(rootView, id);
      if (guideNativeBot == null) {
        break missingId;
      }

      id = R.id.headerCL;
      ConstraintLayout headerCL = ViewBindings.findChildViewById(rootView, id);
      if (headerCL == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.logoBg;
      ImageView logoBg = ViewBindings.findChildViewById(rootView, id);
      if (logoBg == null) {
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

      id = R.id.nativeContainer;
      RelativeLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded; casting rootView assumes the layout's root
      // element is a ConstraintLayout, otherwise ClassCastException is thrown.
      return new ActivityCalendar2Binding((ConstraintLayout) rootView, btnCalendar, btnSearchTitle,
          btnSettings, btnToday, calendarCL, calendarView, guideCalendarBot, guideCalendarLeft,
          guideCalendarRight, guideCalendarTop, guideNativeBot, headerCL, imgLogo, logoBg, mainCL,
          midSeparator, nativeContainer);
    }
    // Runs only after a break; getResourceName converts the id into package:type/entry form and
    // throws Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name so the missing view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
