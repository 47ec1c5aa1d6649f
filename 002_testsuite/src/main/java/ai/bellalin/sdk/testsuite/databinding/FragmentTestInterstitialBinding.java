/*
 * Binds the fragment_test_interstitial layout, rooted in a LinearLayout, to a holder for its
 * scroll view, toolbar and three ViewStubs. Callers either inflate it, which creates the views and
 * calls bind, or call bind on an existing root. bind resolves the five ids in a fixed order and
 * returns the holder only when all exist; otherwise it throws, naming the first missing id.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.sdk.testsuite.R;
import ai.bellalin.sdk.testsuite.ui.views.BellalinToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTestInterstitialBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final BellalinToolbar toolbar;

  @NonNull
  public final ViewStub vsAdLifecycle;

  @NonNull
  public final ViewStub vsAudiences;

  /**
   * Stub reference only; after inflate() the stub is removed from the layout, so this field does
   * not lead to the inflated interstitial content.
   */
  @NonNull
  public final ViewStub vsInterstitialAd;

  /**
   * Private so that instances exist only after bind has checked each of the five children.
   */
  private FragmentTestInterstitialBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView nsv, @NonNull BellalinToolbar toolbar,
      @NonNull ViewStub vsAdLifecycle, @NonNull ViewStub vsAudiences,
      @NonNull ViewStub vsInterstitialAd) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.toolbar = toolbar;
    this.vsAdLifecycle = vsAdLifecycle;
    this.vsAudiences = vsAudiences;
    this.vsInterstitialAd = vsInterstitialAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The addView below does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_test_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If vsAdLifecycle and vsInterstitialAd are both missing, vsAdLifecycle is checked first and is
   * the one reported.
   */
  @NonNull
  public static FragmentTestInterstitialBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BellalinToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vsAdLifecycle;
      ViewStub vsAdLifecycle = ViewBindings.findChildViewById(rootView, id);
      if (vsAdLifecycle == null) {
        break missingId;
      }

      id = R.id.vsAudiences;
      ViewStub vsAudiences = ViewBindings.findChildViewById(rootView, id);
      if (vsAudiences == null) {
        break missingId;
      }

      id = R.id.vsInterstitialAd;
      ViewStub vsInterstitialAd = ViewBindings.findChildViewById(rootView, id);
      if (vsInterstitialAd == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new FragmentTestInterstitialBinding((LinearLayout) rootView, nsv, toolbar,
          vsAdLifecycle, vsAudiences, vsInterstitialAd);
    }
    // The message uses the resource name, not the integer id, for example one ending in
    // id/vsInterstitialAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
