/*
 * Binds the views of the fragment_lineitem_detail_constraint layout into one immutable holder.
 * Callers either inflate the layout, which then hands the new root to bind, or call bind on a root
 * they already have. bind looks up the four required children by id and wraps them, with the root
 * cast to ConstraintLayout, only when all four are present.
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

public final class FragmentLineitemDetailConstraintBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final BellalinToolbar toolbar;

  /**
   * Keeps the ViewStub itself; inflating the stub swaps it out of the hierarchy, but this field
   * still refers to the stub.
   */
  @NonNull
  public final ViewStub vsAdUnitList;

  /**
   * Private, so bind is the sole way to build one and every field is non-null by construction.
   */
  private FragmentLineitemDetailConstraintBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nsv, @NonNull SwipeRefreshLayout srl, @NonNull BellalinToolbar toolbar,
      @NonNull ViewStub vsAdUnitList) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.srl = srl;
    this.toolbar = toolbar;
    this.vsAdUnitList = vsAdUnitList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineitemDetailConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent goes to the inflater only so the root's layout params fit it. Attachment is done
   * separately by addView, so attachToParent true with a null parent fails at that call.
   */
  @NonNull
  public static FragmentLineitemDetailConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lineitem_detail_constraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineitemDetailConstraintBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one to report.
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

      id = R.id.vsAdUnitList;
      ViewStub vsAdUnitList = ViewBindings.findChildViewById(rootView, id);
      if (vsAdUnitList == null) {
        break missingId;
      }

      // The cast runs last and throws ClassCastException if the bound root is not a
      // ConstraintLayout.
      return new FragmentLineitemDetailConstraintBinding((ConstraintLayout) rootView, nsv, srl,
          toolbar, vsAdUnitList);
    }
    // Example: a missing srl gives a message ending in the full resource name, in the
    // package:id/srl form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
