/*
 * Resolves the children of the network_list_header layout into typed fields. Either inflate
 * overload inflates the layout and calls bind. bind finds line1, tvRTBidders and tvRTCount by id
 * in that order before casting the root to ConstraintLayout, and a missing child ends in a
 * NullPointerException.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.sdk.testsuite.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NetworkListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvRTBidders;

  @NonNull
  public final TextView tvRTCount;

  private NetworkListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull TextView tvRTBidders, @NonNull TextView tvRTCount) {
    this.rootView = rootView;
    this.line1 = line1;
    this.tvRTBidders = tvRTBidders;
    this.tvRTCount = tvRTCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root's layout_ attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the inflated root, which bind casts; a non-null parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.network_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkListHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup is checked before the next one, so a missing tvRTBidders stops the search before
    // tvRTCount is tried.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tvRTBidders;
      TextView tvRTBidders = ViewBindings.findChildViewById(rootView, id);
      if (tvRTBidders == null) {
        break missingId;
      }

      id = R.id.tvRTCount;
      TextView tvRTCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRTCount == null) {
        break missingId;
      }

      return new NetworkListHeaderBinding((ConstraintLayout) rootView, line1, tvRTBidders,
          tvRTCount);
    }
    // If tvRTCount is the only missing view, id is R.id.tvRTCount here and the message ends with a
    // resource name of the form package:id/tvRTCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
