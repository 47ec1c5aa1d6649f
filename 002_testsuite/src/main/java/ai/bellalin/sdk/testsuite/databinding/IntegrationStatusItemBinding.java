/*
 * Wraps an inflated integration_status_item layout: a FrameLayout root holding a status icon, an
 * overlay container and two text views. inflate builds the view tree and bind looks up the four
 * children by id, failing with the resource name of the first one that is absent.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.sdk.testsuite.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntegrationStatusItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llOverlay;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusError;

  private IntegrationStatusItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llOverlay, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusError) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llOverlay = llOverlay;
    this.tvStatus = tvStatus;
    this.tvStatusError = tvStatusError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegrationStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegrationStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps inflate returning
    // this layout's root and not the parent; attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.integration_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegrationStatusItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when the labeled block is left early, id still
    // names the view that was missing; the order of the checks decides which one is reported
    // first.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llOverlay;
      LinearLayout llOverlay = ViewBindings.findChildViewById(rootView, id);
      if (llOverlay == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusError;
      TextView tvStatusError = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusError == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of another type throws
      // ClassCastException even when all four children are present.
      return new IntegrationStatusItemBinding((FrameLayout) rootView, ivStatus, llOverlay, tvStatus,
          tvStatusError);
    }
    // The id is turned into its resource name so the exception message names the view that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
