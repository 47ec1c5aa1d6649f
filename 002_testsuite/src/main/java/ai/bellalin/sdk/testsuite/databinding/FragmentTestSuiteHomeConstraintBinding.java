/*
 * Binds the views of the fragment_test_suite_home_constraint layout, rooted in a ConstraintLayout,
 * to seventeen typed final fields: three cards, three plain views, six view stubs, a progress bar,
 * a swipe-refresh layout, two text views and a toolbar. Both inflate overloads funnel into bind.
 * bind resolves every field by id in declaration order and either returns a binding with all
 * fields set or throws, naming the first missing id. Apart from these references and the root, the
 * binding keeps no state.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.sdk.testsuite.R;
import ai.bellalin.sdk.testsuite.ui.views.BellalinToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTestSuiteHomeConstraintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvAdUnit;

  @NonNull
  public final CardView cvExtras;

  @NonNull
  public final CardView cvNetwork;

  @NonNull
  public final ProgressBar homeProgress;

  /**
   * lineAdUnit, lineExtras and lineNetwork are typed only as View, so callers need a cast to reach
   * any widget-specific methods on them.
   */
  @NonNull
  public final View lineAdUnit;

  @NonNull
  public final View lineExtras;

  @NonNull
  public final View lineNetwork;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView testSuiteHeader;

  @NonNull
  public final BellalinToolbar toolbar;

  @NonNull
  public final TextView tvSdkVersion;

  /**
   * The six ViewStub fields refer to the stubs themselves. Once a stub is inflated it removes
   * itself from the hierarchy, so the inflated view has to be taken from the return value of
   * ViewStub.inflate rather than from these fields.
   */
  @NonNull
  public final ViewStub vsAdUnitCard;

  @NonNull
  public final ViewStub vsAdUnitHeader;

  @NonNull
  public final ViewStub vsExtrasCard;

  @NonNull
  public final ViewStub vsExtrasHeader;

  @NonNull
  public final ViewStub vsNetworkCard;

  @NonNull
  public final ViewStub vsNetworkHeader;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentTestSuiteHomeConstraintBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvAdUnit, @NonNull CardView cvExtras, @NonNull CardView cvNetwork,
      @NonNull ProgressBar homeProgress, @NonNull View lineAdUnit, @NonNull View lineExtras,
      @NonNull View lineNetwork, @NonNull SwipeRefreshLayout srl,
      @NonNull TextView testSuiteHeader, @NonNull BellalinToolbar toolbar,
      @NonNull TextView tvSdkVersion, @NonNull ViewStub vsAdUnitCard,
      @NonNull ViewStub vsAdUnitHeader, @NonNull ViewStub vsExtrasCard,
      @NonNull ViewStub vsExtrasHeader, @NonNull ViewStub vsNetworkCard,
      @NonNull ViewStub vsNetworkHeader) {
    this.rootView = rootView;
    this.cvAdUnit = cvAdUnit;
    this.cvExtras = cvExtras;
    this.cvNetwork = cvNetwork;
    this.homeProgress = homeProgress;
    this.lineAdUnit = lineAdUnit;
    this.lineExtras = lineExtras;
    this.lineNetwork = lineNetwork;
    this.srl = srl;
    this.testSuiteHeader = testSuiteHeader;
    this.toolbar = toolbar;
    this.tvSdkVersion = tvSdkVersion;
    this.vsAdUnitCard = vsAdUnitCard;
    this.vsAdUnitHeader = vsAdUnitHeader;
    this.vsExtrasCard = vsExtrasCard;
    this.vsExtrasHeader = vsExtrasHeader;
    this.vsNetworkCard = vsNetworkCard;
    this.vsNetworkHeader = vsNetworkHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot is declared with the narrower ConstraintLayout return type, so callers get the root
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentTestSuiteHomeConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestSuiteHomeConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent, while attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_test_suite_home_constraint, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced on the
    // next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestSuiteHomeConstraintBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block with id still holding the id just searched, and
    // execution resumes at the exception below.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing.
      // For example, with cvAdUnit present and both cvExtras and srl absent, the message names
      // cvExtras.
      id = R.id.cvAdUnit;
      CardView cvAdUnit = ViewBindings.findChildViewById(rootView, id);
      if (cvAdUnit == null) {
        break missingId;
      }

      id = R.id.cvExtras;
      CardView cvExtras = ViewBindings.findChildViewById(rootView, id);
      if (cvExtras == null) {
        break missingId;
      }

      id = R.id.cvNetwork;
      CardView cvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (cvNetwork == null) {
        break missingId;
      }

      id = R.id.homeProgress;
      ProgressBar homeProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeProgress == null) {
        break missingId;
      }

      id = R.id.lineAdUnit;
      View lineAdUnit = ViewBindings.findChildViewById(rootView, id);
      if (lineAdUnit == null) {
        break missingId;
      }

      id = R.id.lineExtras;
      View lineExtras = ViewBindings.findChildViewById(rootView, id);
      if (lineExtras == null) {
        break missingId;
      }

      id = R.id.lineNetwork;
      View lineNetwork = ViewBindings.findChildViewById(rootView, id);
      if (lineNetwork == null) {
        break missingId;
      }

      id = R.id.srl;
      // The generic result of findChildViewById is cast to SwipeRefreshLayout at this assignment.
      // A view of another class under this id therefore fails here with ClassCastException rather
      // than producing null.
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.testSuiteHeader;
      TextView testSuiteHeader = ViewBindings.findChildViewById(rootView, id);
      if (testSuiteHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BellalinToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSdkVersion;
      TextView tvSdkVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSdkVersion == null) {
        break missingId;
      }

      id = R.id.vsAdUnitCard;
      ViewStub vsAdUnitCard = ViewBindings.findChildViewById(rootView, id);
      if (vsAdUnitCard == null) {
        break missingId;
      }

      id = R.id.vsAdUnitHeader;
      ViewStub vsAdUnitHeader = ViewBindings.findChildViewById(rootView, id);
      if (vsAdUnitHeader == null) {
        break missingId;
      }

      id = R.id.vsExtrasCard;
      ViewStub vsExtrasCard = ViewBindings.findChildViewById(rootView, id);
      if (vsExtrasCard == null) {
        break missingId;
      }

      id = R.id.vsExtrasHeader;
      ViewStub vsExtrasHeader = ViewBindings.findChildViewById(rootView, id);
      if (vsExtrasHeader == null) {
        break missingId;
      }

      id = R.id.vsNetworkCard;
      ViewStub vsNetworkCard = ViewBindings.findChildViewById(rootView, id);
      if (vsNetworkCard == null) {
        break missingId;
      }

      id = R.id.vsNetworkHeader;
      ViewStub vsNetworkHeader = ViewBindings.findChildViewById(rootView, id);
      if (vsNetworkHeader == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new FragmentTestSuiteHomeConstraintBinding((ConstraintLayout) rootView, cvAdUnit,
          cvExtras, cvNetwork, homeProgress, lineAdUnit, lineExtras, lineNetwork, srl,
          testSuiteHeader, toolbar, tvSdkVersion, vsAdUnitCard, vsAdUnitHeader, vsExtrasCard,
          vsExtrasHeader, vsNetworkCard, vsNetworkHeader);
    }
    // The resource name, in package:type/entry form, makes the message identify the view by its
    // layout id rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
