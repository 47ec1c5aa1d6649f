/*
 * Binds fragment_test_banner, whose root is a LinearLayout, to a holder with a scroll view, a
 * toolbar and three ViewStubs. inflate produces the root and delegates to bind. bind checks the
 * five ids in order and either returns the holder or throws a NullPointerException carrying the
 * resource name of the first absent one. Unlike the constraint layouts, no refresh layout is bound
 * here.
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

public final class FragmentTestBannerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final BellalinToolbar toolbar;

  /**
   * The three stubs are kept as ViewStub references; once one is inflated it leaves the hierarchy,
   * and its content is reached through the view that inflate() returns.
   */
  @NonNull
  public final ViewStub vsAdLifecycle;

  @NonNull
  public final ViewStub vsAudiences;

  @NonNull
  public final ViewStub vsBannerAd;

  /**
   * Only bind reaches this constructor, after every lookup has returned non-null.
   */
  private FragmentTestBannerBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView nsv,
      @NonNull BellalinToolbar toolbar, @NonNull ViewStub vsAdLifecycle, @NonNull ViewStub vsAudiences,
      @NonNull ViewStub vsBannerAd) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.toolbar = toolbar;
    this.vsAdLifecycle = vsAdLifecycle;
    this.vsAudiences = vsAudiences;
    this.vsBannerAd = vsBannerAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call. Attachment, when requested, is a separate
   * addView, which requires a non-null parent.
   */
  @NonNull
  public static FragmentTestBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBannerBinding bind(@NonNull View rootView) {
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

      id = R.id.vsBannerAd;
      ViewStub vsBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (vsBannerAd == null) {
        break missingId;
      }

      // Cast to LinearLayout, so binding a root of another type fails with ClassCastException, but
      // only after all five children were found.
      return new FragmentTestBannerBinding((LinearLayout) rootView, nsv, toolbar, vsAdLifecycle,
          vsAudiences, vsBannerAd);
    }
    // Example: a missing vsAudiences gives a message ending in its package:id/vsAudiences resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
