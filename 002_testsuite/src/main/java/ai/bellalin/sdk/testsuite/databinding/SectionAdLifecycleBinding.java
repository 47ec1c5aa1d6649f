/*
 * Maps the section_ad_lifecycle layout, a CardView holding a RecyclerView and text views, to typed
 * fields. The inflate overloads inflate the layout and pass its root to bind. bind finds line,
 * rvAdLifecycle, tvRequestToView and tvTitle in that order, then casts the root and builds the
 * binding. Any missing child is reported by its resource name as a NullPointerException.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.sdk.testsuite.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionAdLifecycleBinding implements ViewBinding {
  /**
   * Held as CardView so getRoot returns that type directly.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvAdLifecycle;

  @NonNull
  public final TextView tvRequestToView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the one caller and it passes only views it has already found.
   */
  private SectionAdLifecycleBinding(@NonNull CardView rootView, @NonNull View line,
      @NonNull RecyclerView rvAdLifecycle, @NonNull TextView tvRequestToView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.rvAdLifecycle = rvAdLifecycle;
    this.tvRequestToView = tvRequestToView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionAdLifecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionAdLifecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_ad_lifecycle, parent, false);
    // attachToParent true with a null parent makes this line throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionAdLifecycleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The end of this block cannot be reached without a break, since it ends in a return; id then
    // names the failed lookup.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rvAdLifecycle;
      RecyclerView rvAdLifecycle = ViewBindings.findChildViewById(rootView, id);
      if (rvAdLifecycle == null) {
        break missingId;
      }

      id = R.id.tvRequestToView;
      TextView tvRequestToView = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestToView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a CardView.
      return new SectionAdLifecycleBinding((CardView) rootView, line, rvAdLifecycle, tvRequestToView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
