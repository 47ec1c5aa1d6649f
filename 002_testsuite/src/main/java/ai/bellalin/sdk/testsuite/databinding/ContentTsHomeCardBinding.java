/*
 * Gives typed access to the views of the content_ts_home_card layout, which has a button, a banner
 * image and two text views under a ConstraintLayout root. Both inflate overloads build the tree
 * and pass its root to bind. bind looks up each child by ID in a fixed order, stops at the first
 * one that is missing, and otherwise stores all four children in final fields.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.sdk.testsuite.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentTsHomeCardBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with its return type narrowed to ConstraintLayout, so
   * callers need no cast to add or inspect the card.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReview;

  @NonNull
  public final ImageView ivStatusBanner;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ContentTsHomeCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReview,
      @NonNull ImageView ivStatusBanner, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReview = btnReview;
    this.ivStatusBanner = ivStatusBanner;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTsHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTsHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent. parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.content_ts_home_card, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTsHomeCardBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found when the block is left early.
    int id;
    missingId: {
      id = R.id.btnReview;
      Button btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.ivStatusBanner;
      ImageView ivStatusBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBanner == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ContentTsHomeCardBinding((ConstraintLayout) rootView, btnReview, ivStatusBanner,
          tvDescription, tvTitle);
    }
    // Example: if btnReview exists but ivStatusBanner does not, id is still R.id.ivStatusBanner
    // and tvDescription and tvTitle are never looked up. getResourceName then yields a string
    // ending in :id/ivStatusBanner for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
