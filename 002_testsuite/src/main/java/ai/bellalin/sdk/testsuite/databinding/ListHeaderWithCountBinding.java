/*
 * Wraps the three child views of the list_header_with_count layout, whose root is a
 * ConstraintLayout. The inflate overloads build the layout and delegate to bind. bind checks
 * line1, tvCount and tvHeader in that order and throws a NullPointerException naming the first one
 * not found.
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

public final class ListHeaderWithCountBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns the narrower type; it is the same object bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHeader;

  private ListHeaderWithCountBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull TextView tvCount, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.line1 = line1;
    this.tvCount = tvCount;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderWithCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderWithCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the new root, not parent; attaching is
    // done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_header_with_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderWithCountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The block only completes through its return; every null lookup breaks past it to the error
    // path with id still set.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, as when bind is
      // given a view other than this layout's root.
      return new ListHeaderWithCountBinding((ConstraintLayout) rootView, line1, tvCount, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
