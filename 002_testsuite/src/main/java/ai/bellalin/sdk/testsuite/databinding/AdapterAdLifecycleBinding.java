/*
 * View binding for one ad lifecycle row. inflate builds the layout and hands its root to bind,
 * which looks up the status icon, error text and method text by id. It returns a holder of direct
 * references. Lookup stops at the first missing view and throws, so a broken layout never yields a
 * half-filled binding.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.sdk.testsuite.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.adapter_ad_lifecycle, one row per ad listener method. Every field is
 * non-null: bind throws when one is missing.
 */
public final class AdapterAdLifecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMethod;

  private AdapterAdLifecycleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvError, @NonNull TextView tvMethod) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvError = tvError;
    this.tvMethod = tvMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAdLifecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent the root gets no layout params from one and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAdLifecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root; parent only lends its layout params.
    View root = inflater.inflate(R.layout.adapter_ad_lifecycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAdLifecycleBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so the error names the first missing view.
    int id;
    // Any failed lookup breaks out of this block to the throw below; only a full match returns
    // from inside it.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMethod;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new AdapterAdLifecycleBinding((LinearLayout) rootView, ivStatus, tvError, tvMethod);
    }
    // getResourceName gives the full name, such as "ai.bellalin.sdk.testsuite:id/tvError".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException matches the non-null contract the fields promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
