/*
 * Binds the views of the fragment_test_native layout, whose root is a LinearLayout, to typed final
 * fields. Callers either inflate the layout through one of the two inflate overloads or hand an
 * existing root to bind. Both paths end in bind, which finds each required child by id and either
 * returns a fully filled binding or throws an exception naming the first view it could not find.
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

public final class FragmentTestNativeBinding implements ViewBinding {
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

  @NonNull
  public final ViewStub vsNativeAd;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentTestNativeBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView nsv,
      @NonNull BellalinToolbar toolbar, @NonNull ViewStub vsAdLifecycle,
      @NonNull ViewStub vsAudiences, @NonNull ViewStub vsNativeAd) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.toolbar = toolbar;
    this.vsAdLifecycle = vsAdLifecycle;
    this.vsAudiences = vsAudiences;
    this.vsNativeAd = vsNativeAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent, while attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_test_native, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced on the
    // next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestNativeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null. Breaking out of this block leaves
    // id holding that view's id, so a layout lacking both the toolbar and vsNativeAd reports only
    // the toolbar id.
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

      id = R.id.vsNativeAd;
      ViewStub vsNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (vsNativeAd == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the given
      // root is not a LinearLayout.
      return new FragmentTestNativeBinding((LinearLayout) rootView, nsv, toolbar, vsAdLifecycle,
          vsAudiences, vsNativeAd);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
