/*
 * Binds banner_layout, a FrameLayout root that contains an AdManagerBanner from the ads library.
 * bind uses the root itself as adViewHolder and looks up only bannerContainer by id, throwing with
 * that id's resource name if it is absent.
 */
package com.renmelix.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ads.admanager.AdManagerBanner;
import com.renmelix.diary.R;

public final class BannerLayoutBinding implements ViewBinding {
  /**
   * rootView and adViewHolder refer to the same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adViewHolder;

  @NonNull
  public final AdManagerBanner bannerContainer;

  private BannerLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adViewHolder,
      @NonNull AdManagerBanner bannerContainer) {
    this.rootView = rootView;
    this.adViewHolder = adViewHolder;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the banner layout's own root, which bind needs;
    // adding it to parent happens separately below.
    View root = inflater.inflate(R.layout.banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException without reaching the id check.
      FrameLayout adViewHolder = (FrameLayout) rootView;

      id = R.id.bannerContainer;
      AdManagerBanner bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      return new BannerLayoutBinding((FrameLayout) rootView, adViewHolder, bannerContainer);
    }
    // Only bannerContainer can be missing, so id always names that view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
