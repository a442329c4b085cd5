/*
 * Gives typed access to the tab_pattern_fragment layout: a RelativeLayout root holding a
 * ConnectPatternView with id connect. The inflate overloads build the hierarchy and call bind,
 * which returns a binding only if connect is found below the root and otherwise throws with that
 * id's resource name.
 */
package com.renmelix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelix.diary.R;
import com.renmelix.diary.components.ConnectPatternView;

public final class TabPatternFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConnectPatternView connect;

  private TabPatternFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ConnectPatternView connect) {
    this.rootView = rootView;
    this.connect = connect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPatternFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPatternFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and false passed, the inflater sizes the root for that parent but leaves
    // adding it to the next step.
    View root = inflater.inflate(R.layout.tab_pattern_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPatternFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.connect;
      ConnectPatternView connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; changing the layout's root element without changing
      // this cast and the field type makes bind throw ClassCastException.
      return new TabPatternFragmentBinding((RelativeLayout) rootView, connect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
