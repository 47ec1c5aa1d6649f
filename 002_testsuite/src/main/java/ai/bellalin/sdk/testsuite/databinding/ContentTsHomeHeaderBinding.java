/*
 * Binds the content_ts_home_header layout, a RelativeLayout holding a status image and a header
 * text view, to typed final fields. inflate creates the tree and delegates to bind, which resolves
 * ivStatus and then tvHeader and throws on the first one that is absent.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.sdk.testsuite.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentTsHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvHeader;

  private ContentTsHomeHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTsHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot turn the root's layout attributes from the XML into
    // LayoutParams, so they are not applied when the view is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTsHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the root's layout params here; the root joins parent
    // solely through addView below.
    View root = inflater.inflate(R.layout.content_ts_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTsHomeHeaderBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found when the block is left early.
    int id;
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a RelativeLayout, even if both children
      // were found.
      return new ContentTsHomeHeaderBinding((RelativeLayout) rootView, ivStatus, tvHeader);
    }
    // If ivStatus is missing, tvHeader is never checked and the message names only ivStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
