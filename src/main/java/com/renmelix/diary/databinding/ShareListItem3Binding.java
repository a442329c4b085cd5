/*
 * Gives typed access to the views of the share_list_item3 layout: an icon image, a Guideline named
 * midSeparator, an AutoScaleTextView named text and the root ConstraintLayout. Each inflate
 * overload creates the hierarchy from the layout and hands its root to bind, which checks the
 * required children in the order icon, midSeparator, text. The first absent child ends the search
 * and becomes the subject of the thrown exception; otherwise the constructor stores the found
 * views.
 */
package com.renmelix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelix.diary.R;
import com.renmelix.diary.components.AutoScaleTextView;

public final class ShareListItem3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Required like the visible views: if the layout loses the Guideline with id midSeparator, every
   * bind call throws even though nothing is drawn for it.
   */
  @NonNull
  public final Guideline midSeparator;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AutoScaleTextView text;

  private ShareListItem3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull Guideline midSeparator, @NonNull ConstraintLayout root,
      @NonNull AutoScaleTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.midSeparator = midSeparator;
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareListItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareListItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to pick layout params here; attaching is done separately so it
    // happens once, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.share_list_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareListItem3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.midSeparator;
      Guideline midSeparator = ViewBindings.findChildViewById(rootView, id);
      if (midSeparator == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text;
      AutoScaleTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ShareListItem3Binding((ConstraintLayout) rootView, icon, midSeparator, root, text);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so a missing text view gives a message whose name ends in id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
