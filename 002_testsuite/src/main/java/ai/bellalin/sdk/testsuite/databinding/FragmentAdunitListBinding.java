/*
 * Binds the fragment_adunit_list layout to final fields. It holds a scroll view, a swipe-refresh
 * layout, a toolbar, a second view with ID vToolbar, and five ViewStubs, one per ad format.
 * inflate creates the tree, and bind resolves the nine IDs in alphabetical order, throwing on the
 * first one that is missing.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.sdk.testsuite.R;
import ai.bellalin.sdk.testsuite.ui.views.BellalinToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAdunitListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final BellalinToolbar toolbar;

  /**
   * Separate from toolbar and typed as plain View, so only its presence under vToolbar is checked,
   * not its class.
   */
  @NonNull
  public final View vToolbar;

  /**
   * Each field holds the ViewStub itself, not the layout it may later inflate. Once a stub is
   * inflated it removes itself from its parent, so this reference no longer points into the
   * hierarchy, and a second inflate on it throws IllegalStateException.
   */
  @NonNull
  public final ViewStub vsBannerAdUnitList;

  @NonNull
  public final ViewStub vsInterstitialAdUnitList;

  @NonNull
  public final ViewStub vsMRECAdUnitList;

  @NonNull
  public final ViewStub vsNativeAdUnitList;

  @NonNull
  public final ViewStub vsRewardedAdUnitList;

  private FragmentAdunitListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nsv, @NonNull SwipeRefreshLayout srl, @NonNull BellalinToolbar toolbar,
      @NonNull View vToolbar, @NonNull ViewStub vsBannerAdUnitList,
      @NonNull ViewStub vsInterstitialAdUnitList, @NonNull ViewStub vsMRECAdUnitList,
      @NonNull ViewStub vsNativeAdUnitList, @NonNull ViewStub vsRewardedAdUnitList) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.srl = srl;
    this.toolbar = toolbar;
    this.vToolbar = vToolbar;
    this.vsBannerAdUnitList = vsBannerAdUnitList;
    this.vsInterstitialAdUnitList = vsInterstitialAdUnitList;
    this.vsMRECAdUnitList = vsMRECAdUnitList;
    this.vsNativeAdUnitList = vsNativeAdUnitList;
    this.vsRewardedAdUnitList = vsRewardedAdUnitList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdunitListBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdunitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind expects; parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_adunit_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdunitListBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found when the block is left early.
    int id;
    missingId: {
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BellalinToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      View vToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      // bind expects a tree whose stubs are not yet inflated. An inflated stub has left the
      // hierarchy, so its ID either finds nothing or finds a view that is not a ViewStub, and bind
      // throws NullPointerException or ClassCastException.
      id = R.id.vsBannerAdUnitList;
      ViewStub vsBannerAdUnitList = ViewBindings.findChildViewById(rootView, id);
      if (vsBannerAdUnitList == null) {
        break missingId;
      }

      id = R.id.vsInterstitialAdUnitList;
      ViewStub vsInterstitialAdUnitList = ViewBindings.findChildViewById(rootView, id);
      if (vsInterstitialAdUnitList == null) {
        break missingId;
      }

      id = R.id.vsMRECAdUnitList;
      ViewStub vsMRECAdUnitList = ViewBindings.findChildViewById(rootView, id);
      if (vsMRECAdUnitList == null) {
        break missingId;
      }

      id = R.id.vsNativeAdUnitList;
      ViewStub vsNativeAdUnitList = ViewBindings.findChildViewById(rootView, id);
      if (vsNativeAdUnitList == null) {
        break missingId;
      }

      id = R.id.vsRewardedAdUnitList;
      ViewStub vsRewardedAdUnitList = ViewBindings.findChildViewById(rootView, id);
      if (vsRewardedAdUnitList == null) {
        break missingId;
      }

      // The root cast is checked last, so a root that is not a ConstraintLayout but has all nine
      // children present ends in ClassCastException.
      return new FragmentAdunitListBinding((ConstraintLayout) rootView, nsv, srl, toolbar, vToolbar,
          vsBannerAdUnitList, vsInterstitialAdUnitList, vsMRECAdUnitList, vsNativeAdUnitList,
          vsRewardedAdUnitList);
    }
    // Example: a layout that lacks vsNativeAdUnitList but has every earlier ID stops here with a
    // message whose resource name ends in :id/vsNativeAdUnitList. In that case
    // vsRewardedAdUnitList is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
