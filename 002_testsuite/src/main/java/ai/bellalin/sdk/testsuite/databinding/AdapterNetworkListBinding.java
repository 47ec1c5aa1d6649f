/*
 * Resolves the four child views of one network row, the check icon, logo, name and type, into
 * final fields that the row code reads directly. inflate creates the row and delegates to bind.
 * bind checks each id in turn and throws on the first that is absent, so a returned binding always
 * has every view. The view found first, ivChecked, is also the first one reported when the layout
 * lacks views.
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
 * Holds the views of R.layout.adapter_network_list, one network row. Every field is non-null: bind
 * throws when one is missing.
 */
public final class AdapterNetworkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private AdapterNetworkListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
      @NonNull ImageView ivLogo, @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its argument, never a new view.
    return rootView;
  }

  @NonNull
  public static AdapterNetworkListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the row keeps no layout params from a parent and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNetworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root; parent only lends its layout params.
    View root = inflater.inflate(R.layout.adapter_network_list, parent, false);
    // Adding after inflating, instead of letting the inflater attach, keeps root as the row itself
    // so bind gets the right view; a null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNetworkListBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new AdapterNetworkListBinding((LinearLayout) rootView, ivChecked, ivLogo, tvName,
          tvType);
    }
    // Converts the numeric id of the first missing view into its resource name, so the message is
    // readable; for example, a layout without ivLogo fails with that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
