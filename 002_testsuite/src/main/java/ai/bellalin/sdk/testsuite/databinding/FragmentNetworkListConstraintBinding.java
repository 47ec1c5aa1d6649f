/*
 * Collects the required children of the fragment_network_list_constraint layout under its
 * ConstraintLayout root: two cards, two RecyclerViews, a scroll view, a refresh layout, a toolbar
 * and a plain View. inflate creates the layout and forwards its root to bind. bind resolves the
 * eight ids in order and builds the holder only when every one is found; the first missing id ends
 * binding with a NullPointerException naming it.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.sdk.testsuite.R;
import ai.bellalin.sdk.testsuite.ui.views.BellalinToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNetworkListConstraintBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvNB;

  @NonNull
  public final CardView cvRTB;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * Both lists are bound as found; no adapter or layout manager is set on them here.
   */
  @NonNull
  public final RecyclerView rvNonBidders;

  @NonNull
  public final RecyclerView rvRTBidders;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final BellalinToolbar toolbar;

  /**
   * Declared as plain View, so any view type carrying this id satisfies bind.
   */
  @NonNull
  public final View vToolbar;

  private FragmentNetworkListConstraintBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvNB, @NonNull CardView cvRTB, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvNonBidders, @NonNull RecyclerView rvRTBidders,
      @NonNull SwipeRefreshLayout srl, @NonNull BellalinToolbar toolbar, @NonNull View vToolbar) {
    this.rootView = rootView;
    this.cvNB = cvNB;
    this.cvRTB = cvRTB;
    this.nsv = nsv;
    this.rvNonBidders = rvNonBidders;
    this.rvRTBidders = rvRTBidders;
    this.srl = srl;
    this.toolbar = toolbar;
    this.vToolbar = vToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkListConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the root pick up layout params from parent, while
   * the addView below does the attaching only when asked. attachToParent true with a null parent
   * fails in addView.
   */
  @NonNull
  public static FragmentNetworkListConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_network_list_constraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for the error: if rvRTBidders and toolbar are both absent, rvRTBidders is
   * checked first, so its name is the one in the exception.
   */
  @NonNull
  public static FragmentNetworkListConstraintBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.cvNB;
      CardView cvNB = ViewBindings.findChildViewById(rootView, id);
      if (cvNB == null) {
        break missingId;
      }

      id = R.id.cvRTB;
      CardView cvRTB = ViewBindings.findChildViewById(rootView, id);
      if (cvRTB == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rvNonBidders;
      RecyclerView rvNonBidders = ViewBindings.findChildViewById(rootView, id);
      if (rvNonBidders == null) {
        break missingId;
      }

      id = R.id.rvRTBidders;
      RecyclerView rvRTBidders = ViewBindings.findChildViewById(rootView, id);
      if (rvRTBidders == null) {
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

      // The cast to ConstraintLayout happens after all checks; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentNetworkListConstraintBinding((ConstraintLayout) rootView, cvNB, cvRTB, nsv,
          rvNonBidders, rvRTBidders, srl, toolbar, vToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
