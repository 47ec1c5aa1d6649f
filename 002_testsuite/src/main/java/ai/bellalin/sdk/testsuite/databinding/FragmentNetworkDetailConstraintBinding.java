/*
 * Holds the fifteen required child views of the fragment_network_detail_constraint layout plus its
 * ConstraintLayout root; nine of the children are ViewStubs. inflate builds the layout and passes
 * its root to bind. bind resolves each id in turn and constructs the holder only once all fifteen
 * are found; otherwise it throws, naming the first id that was absent. The fields are public and
 * final, so callers read views directly instead of looking them up again.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.sdk.testsuite.R;
import ai.bellalin.sdk.testsuite.ui.views.BellalinToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNetworkDetailConstraintBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvIntegrationStatus;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View lineIS;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final BellalinToolbar toolbar;

  @NonNull
  public final TextView tvIS;

  /**
   * Each of the nine stubs stays a stub reference. Inflating one swaps it out of the layout, so
   * the inflated content is reached through the view that inflate() returns, not through this
   * field.
   */
  @NonNull
  public final ViewStub vsBannerAdUnitList;

  @NonNull
  public final ViewStub vsCOPStatus;

  @NonNull
  public final ViewStub vsICFStatus;

  @NonNull
  public final ViewStub vsInterstitialAdUnitList;

  @NonNull
  public final ViewStub vsMRECAdUnitList;

  @NonNull
  public final ViewStub vsNativeAdUnitList;

  @NonNull
  public final ViewStub vsRewardedAdUnitList;

  @NonNull
  public final ViewStub vsSAFStatus;

  @NonNull
  public final ViewStub vsSIStatus;

  private FragmentNetworkDetailConstraintBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvIntegrationStatus, @NonNull View lineIS, @NonNull NestedScrollView nsv,
      @NonNull SwipeRefreshLayout srl, @NonNull BellalinToolbar toolbar, @NonNull TextView tvIS,
      @NonNull ViewStub vsBannerAdUnitList, @NonNull ViewStub vsCOPStatus,
      @NonNull ViewStub vsICFStatus, @NonNull ViewStub vsInterstitialAdUnitList,
      @NonNull ViewStub vsMRECAdUnitList, @NonNull ViewStub vsNativeAdUnitList,
      @NonNull ViewStub vsRewardedAdUnitList, @NonNull ViewStub vsSAFStatus,
      @NonNull ViewStub vsSIStatus) {
    this.rootView = rootView;
    this.cvIntegrationStatus = cvIntegrationStatus;
    this.lineIS = lineIS;
    this.nsv = nsv;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tvIS = tvIS;
    this.vsBannerAdUnitList = vsBannerAdUnitList;
    this.vsCOPStatus = vsCOPStatus;
    this.vsICFStatus = vsICFStatus;
    this.vsInterstitialAdUnitList = vsInterstitialAdUnitList;
    this.vsMRECAdUnitList = vsMRECAdUnitList;
    this.vsNativeAdUnitList = vsNativeAdUnitList;
    this.vsRewardedAdUnitList = vsRewardedAdUnitList;
    this.vsSAFStatus = vsSAFStatus;
    this.vsSIStatus = vsSIStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout_ attributes have no parent to resolve
   * against.
   */
  @NonNull
  public static FragmentNetworkDetailConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, and attaching is done below with addView. A true
   * flag therefore needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentNetworkDetailConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_network_detail_constraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fixed order written below, and when several ids are absent the earliest one
   * is reported. For example, if both tvIS and vsSIStatus are missing, the exception names tvIS.
   */
  @NonNull
  public static FragmentNetworkDetailConstraintBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.cvIntegrationStatus;
      CardView cvIntegrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvIntegrationStatus == null) {
        break missingId;
      }

      id = R.id.lineIS;
      View lineIS = ViewBindings.findChildViewById(rootView, id);
      if (lineIS == null) {
        break missingId;
      }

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

      id = R.id.tvIS;
      TextView tvIS = ViewBindings.findChildViewById(rootView, id);
      if (tvIS == null) {
        break missingId;
      }

      id = R.id.vsBannerAdUnitList;
      ViewStub vsBannerAdUnitList = ViewBindings.findChildViewById(rootView, id);
      if (vsBannerAdUnitList == null) {
        break missingId;
      }

      id = R.id.vsCOPStatus;
      ViewStub vsCOPStatus = ViewBindings.findChildViewById(rootView, id);
      if (vsCOPStatus == null) {
        break missingId;
      }

      id = R.id.vsICFStatus;
      ViewStub vsICFStatus = ViewBindings.findChildViewById(rootView, id);
      if (vsICFStatus == null) {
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

      id = R.id.vsSAFStatus;
      ViewStub vsSAFStatus = ViewBindings.findChildViewById(rootView, id);
      if (vsSAFStatus == null) {
        break missingId;
      }

      id = R.id.vsSIStatus;
      ViewStub vsSIStatus = ViewBindings.findChildViewById(rootView, id);
      if (vsSIStatus == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast throws ClassCastException
      // if bind was given a view that is not a ConstraintLayout.
      return new FragmentNetworkDetailConstraintBinding((ConstraintLayout) rootView,
          cvIntegrationStatus, lineIS, nsv, srl, toolbar, tvIS, vsBannerAdUnitList, vsCOPStatus,
          vsICFStatus, vsInterstitialAdUnitList, vsMRECAdUnitList, vsNativeAdUnitList,
          vsRewardedAdUnitList, vsSAFStatus, vsSIStatus);
    }
    // getResourceName yields the full package:type/entry name, so a missing vsCOPStatus is
    // reported by its id/vsCOPStatus entry rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
