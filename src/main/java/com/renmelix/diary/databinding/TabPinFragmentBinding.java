/*
 * Gives typed access to the tab_pin_fragment layout, a ConstraintLayout holding 29 required views:
 * 16 ImageViews, 11 TextViews and 2 Guidelines. Most come in image and text pairs named after the
 * digits zero to nine, alongside deletePopupI with deleteT, four enterValue images and a lone
 * tenI. Both inflate overloads create the hierarchy and hand it to bind, which looks up every id
 * in a fixed order and either returns a binding with all fields set or throws on the first absent
 * id. The binding keeps references only; it attaches no listeners and changes no view state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelix.diary.R;

public final class TabPinFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deletePopupI;

  @NonNull
  public final TextView deleteT;

  @NonNull
  public final ImageView eightI;

  @NonNull
  public final TextView eightT;

  /**
   * The four enterValue images are separate required fields, so the layout must keep all four ids
   * even if some are hidden at run time.
   */
  @NonNull
  public final ImageView enterValueFourI;

  @NonNull
  public final ImageView enterValueOneI;

  @NonNull
  public final ImageView enterValueThreeI;

  @NonNull
  public final ImageView enterValueTwoI;

  @NonNull
  public final ImageView fiveI;

  @NonNull
  public final TextView fiveT;

  @NonNull
  public final ImageView fourI;

  @NonNull
  public final TextView fourT;

  /**
   * Guidelines are bound like any other view, so removing either one from the layout makes bind
   * throw although neither draws anything.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView nineI;

  @NonNull
  public final TextView nineT;

  @NonNull
  public final ImageView oneI;

  @NonNull
  public final TextView oneT;

  @NonNull
  public final ImageView sevenI;

  @NonNull
  public final TextView sevenT;

  @NonNull
  public final ImageView sixI;

  @NonNull
  public final TextView sixT;

  /**
   * Unlike the digit-named images, tenI has no matching text field, so bind looks up no tenT.
   */
  @NonNull
  public final ImageView tenI;

  @NonNull
  public final ImageView threeI;

  @NonNull
  public final TextView threeT;

  @NonNull
  public final ImageView twoI;

  @NonNull
  public final TextView twoT;

  @NonNull
  public final ImageView zeroI;

  @NonNull
  public final TextView zeroT;

  /**
   * Arguments are positional and many share a type, so swapping two of the same type, such as oneI
   * and twoI, still compiles but stores each view under the other's name; the call in bind must
   * follow this exact order.
   */
  private TabPinFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deletePopupI, @NonNull TextView deleteT, @NonNull ImageView eightI,
      @NonNull TextView eightT, @NonNull ImageView enterValueFourI,
      @NonNull ImageView enterValueOneI, @NonNull ImageView enterValueThreeI,
      @NonNull ImageView enterValueTwoI, @NonNull ImageView fiveI, @NonNull TextView fiveT,
      @NonNull ImageView fourI, @NonNull TextView fourT, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView nineI, @NonNull TextView nineT,
      @NonNull ImageView oneI, @NonNull TextView oneT, @NonNull ImageView sevenI,
      @NonNull TextView sevenT, @NonNull ImageView sixI, @NonNull TextView sixT,
      @NonNull ImageView tenI, @NonNull ImageView threeI, @NonNull TextView threeT,
      @NonNull ImageView twoI, @NonNull TextView twoT, @NonNull ImageView zeroI,
      @NonNull TextView zeroT) {
    this.rootView = rootView;
    this.deletePopupI = deletePopupI;
    this.deleteT = deleteT;
    this.eightI = eightI;
    this.eightT = eightT;
    this.enterValueFourI = enterValueFourI;
    this.enterValueOneI = enterValueOneI;
    this.enterValueThreeI = enterValueThreeI;
    this.enterValueTwoI = enterValueTwoI;
    this.fiveI = fiveI;
    this.fiveT = fiveT;
    this.fourI = fourI;
    this.fourT = fourT;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.nineI = nineI;
    this.nineT = nineT;
    this.oneI = oneI;
    this.oneT = oneT;
    this.sevenI = sevenI;
    this.sevenT = sevenT;
    this.sixI = sixI;
    this.sixT = sixT;
    this.tenI = tenI;
    this.threeI = threeI;
    this.threeT = threeT;
    this.twoI = twoI;
    this.twoT = twoT;
    this.zeroI = zeroI;
    this.zeroT = zeroT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens once below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPinFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, so with several views absent the
      // message names the first in that order; with both zeroT and oneI missing, it reports oneI.
      id = R.id.deletePopupI;
      ImageView deletePopupI = ViewBindings.findChildViewById(rootView, id);
      if (deletePopupI == null) {
        break missingId;
      }

      id = R.id.deleteT;
      // findChildViewById is generic, so assigning its result casts it; a view with this id that
      // is not a TextView throws ClassCastException before the null check is reached.
      TextView deleteT = ViewBindings.findChildViewById(rootView, id);
      if (deleteT == null) {
        break missingId;
      }

      id = R.id.eightI;
      ImageView eightI = ViewBindings.findChildViewById(rootView, id);
      if (eightI == null) {
        break missingId;
      }

      id = R.id.eightT;
      TextView eightT = ViewBindings.findChildViewById(rootView, id);
      if (eightT == null) {
        break missingId;
      }

      id = R.id.enterValueFourI;
      ImageView enterValueFourI = ViewBindings.findChildViewById(rootView, id);
      if (enterValueFourI == null) {
        break missingId;
      }

      id = R.id.enterValueOneI;
      ImageView enterValueOneI = ViewBindings.findChildViewById(rootView, id);
      if (enterValueOneI == null) {
        break missingId;
      }

      id = R.id.enterValueThreeI;
      ImageView enterValueThreeI = ViewBindings.findChildViewById(rootView, id);
      if (enterValueThreeI == null) {
        break missingId;
      }

      id = R.id.enterValueTwoI;
      ImageView enterValueTwoI = ViewBindings.findChildViewById(rootView, id);
      if (enterValueTwoI == null) {
        break missingId;
      }

      id = R.id.fiveI;
      ImageView fiveI = ViewBindings.findChildViewById(rootView, id);
      if (fiveI == null) {
        break missingId;
      }

      id = R.id.fiveT;
      TextView fiveT = ViewBindings.findChildViewById(rootView, id);
      if (fiveT == null) {
        break missingId;
      }

      id = R.id.fourI;
      ImageView fourI = ViewBindings.findChildViewById(rootView, id);
      if (fourI == null) {
        break missingId;
      }

      id = R.id.fourT;
      TextView fourT = ViewBindings.findChildViewById(rootView, id);
      if (fourT == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // The same cast applies here: the view with id guideline1 must be a Guideline, not just any
      // view.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.nineI;
      ImageView nineI = ViewBindings.findChildViewById(rootView, id);
      if (nineI == null) {
        break missingId;
      }

      id = R.id.nineT;
      TextView nineT = ViewBindings.findChildViewById(rootView, id);
      if (nineT == null) {
        break missingId;
      }

      id = R.id.oneI;
      ImageView oneI = ViewBindings.findChildViewById(rootView, id);
      if (oneI == null) {
        break missingId;
      }

      id = R.id.oneT;
      TextView oneT = ViewBindings.findChildViewById(rootView, id);
      if (oneT == null) {
        break missingId;
      }

      id = R.id.sevenI;
      ImageView sevenI = ViewBindings.findChildViewById(rootView, id);
      if (sevenI == null) {
        break missingId;
      }

      id = R.id.sevenT;
      TextView sevenT = ViewBindings.findChildViewById(rootView, id);
      if (sevenT == null) {
        break missingId;
      }

      id = R.id.sixI;
      ImageView sixI = ViewBindings.findChildViewById(rootView, id);
      if (sixI == null) {
        break missingId;
      }

      id = R.id.sixT;
      TextView sixT = ViewBindings.findChildViewById(rootView, id);
      if (sixT == null) {
        break missingId;
      }

      id = R.id.tenI;
      // tenI is checked between sixT and threeI, following the alphabetical order, not numeric
      // order.
      ImageView tenI = ViewBindings.findChildViewById(rootView, id);
      if (tenI == null) {
        break missingId;
      }

      id = R.id.threeI;
      ImageView threeI = ViewBindings.findChildViewById(rootView, id);
      if (threeI == null) {
        break missingId;
      }

      id = R.id.threeT;
      TextView threeT = ViewBindings.findChildViewById(rootView, id);
      if (threeT == null) {
        break missingId;
      }

      id = R.id.twoI;
      ImageView twoI = ViewBindings.findChildViewById(rootView, id);
      if (twoI == null) {
        break missingId;
      }

      id = R.id.twoT;
      TextView twoT = ViewBindings.findChildViewById(rootView, id);
      if (twoT == null) {
        break missingId;
      }

      id = R.id.zeroI;
      ImageView zeroI = ViewBindings.findChildViewById(rootView, id);
      if (zeroI == null) {
        break missingId;
      }

      id = R.id.zeroT;
      TextView zeroT = ViewBindings.findChildViewById(rootView, id);
      if (zeroT == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded, so every field is non-null; the cast requires
      // the layout's root element to be a ConstraintLayout.
      return new TabPinFragmentBinding((ConstraintLayout) rootView, deletePopupI, deleteT, eightI,
          eightT, enterValueFourI, enterValueOneI, enterValueThreeI, enterValueTwoI, fiveI, fiveT,
          fourI, fourT, guideline1, guideline2, nineI, nineT, oneI, oneT, sevenI, sevenT, sixI, sixT,
          tenI, threeI, threeT, twoI, twoT, zeroI, zeroT);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
