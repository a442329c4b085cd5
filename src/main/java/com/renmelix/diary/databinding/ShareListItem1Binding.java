/*
 * Wraps the share_list_item1 layout so the code that displays it can reach the item's ImageView
 * and AutoScaleTextView directly. The root ConstraintLayout is exposed both through getRoot and
 * through the public root field. inflate creates the view and hands it to bind. bind finds the
 * icon and text views by id and throws with the name of whichever is missing first.
 */
package com.renmelix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelix.diary.R;
import com.renmelix.diary.components.AutoScaleTextView;

public final class ShareListItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView, set from the root itself rather than a child lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AutoScaleTextView text;

  private ShareListItem1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout root, @NonNull AutoScaleTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses parent only for layout params; attachment happens
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.share_list_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareListItem1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup and no id update here, since the root is the root field itself. A root that is
      // not a ConstraintLayout throws ClassCastException instead of the missing-id error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text;
      // A view under R.id.text that is not an AutoScaleTextView fails with ClassCastException at
      // this assignment.
      AutoScaleTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ShareListItem1Binding((ConstraintLayout) rootView, icon, root, text);
    }
    // Reached only via a break. With icon present but text absent, id is R.id.text, and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
