/*
 * Binds the password-lock setup layout to typed view references. inflate builds the tree from
 * R.layout.activity_set_password_lock and passes its root to bind. bind looks up nine children by
 * id and, together with the root itself, fills the ten public fields. Both entry points end in the
 * private constructor, which is reached only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.renmelix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.renmelix.diary.R;
import com.renmelix.diary.components.CustomViewPager;

public final class ActivitySetPasswordLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideNativeBot;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView logoBg;

  @NonNull
  public final TextView messageT;

  @NonNull
  public final Guideline midSeparator;

  @NonNull
  public final RelativeLayout nativeContainer;

  /**
   * Same object as rootView. It lets callers reach the root as a named field as well as through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Called only from bind once all nine lookups have returned non-null views.
   */
  private ActivitySetPasswordLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideNativeBot, @NonNull ImageView imgLogo, @NonNull ImageView logoBg,
      @NonNull TextView messageT, @NonNull Guideline midSeparator,
      @NonNull RelativeLayout nativeContainer, @NonNull ConstraintLayout rootCL,
      @NonNull RelativeLayout tabContainer, @NonNull TabLayout tabs,
      @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.guideNativeBot = guideNativeBot;
    this.imgLogo = imgLogo;
    this.logoBg = logoBg;
    this.messageT = messageT;
    this.midSeparator = midSeparator;
    this.nativeContainer = nativeContainer;
    this.rootCL = rootCL;
    this.tabContainer = tabContainer;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the layout root, not the parent, comes back. Attaching happens by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_password_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordLockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so breaking out of this block leaves it naming the view
    // that was missing. The lookups run in a fixed order and stop at the first failure.
    missingId: {
      id = R.id.guideNativeBot;
      Guideline guideNativeBot = ViewBindings.findChildViewById(rootView, id);
      if (guideNativeBot == null) {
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

      id = R.id.messageT;
      TextView messageT = ViewBindings.findChildViewById(rootView, id);
      if (messageT == null) {
        break missingId;
      }

      id = R.id.midSeparator;
      Guideline midSeparator = ViewBindings.findChildViewById(rootView, id);
      if (midSeparator == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      // The returned view's type is taken from the local variable's declared type. A layout
      // element of another class with this id fails with a ClassCastException at this assignment.
      RelativeLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      // rootCL comes from the root itself rather than from a lookup, because findChildViewById
      // searches only beneath the root. The cast fails with a ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.tabContainer;
      RelativeLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivitySetPasswordLockBinding((ConstraintLayout) rootView, guideNativeBot, imgLogo,
          logoBg, messageT, midSeparator, nativeContainer, rootCL, tabContainer, tabs, viewpager);
    }
    // Turns the failed numeric id into its resource name, so the exception reads like "Missing
    // required view with ID: " followed by the package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
