/*
 * Wraps a card whose only tracked child is one RecyclerView, giving typed access to both. inflate
 * produces the card from its layout and hands it to bind. bind fails with the resource name of
 * rvRTBidders when that list is absent, so a returned binding always has the list.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.sdk.testsuite.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the list of R.layout.cardview_list_layout, the card a ViewStub inflates for one group of
 * rows. Every field is non-null: bind throws when one is missing.
 */
public final class CardviewListLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvRTBidders;

  private CardviewListLayoutBinding(@NonNull CardView rootView, @NonNull RecyclerView rvRTBidders) {
    this.rootView = rootView;
    this.rvRTBidders = rvRTBidders;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The card itself, as passed to bind; callers add it to a parent or read it after a stub has
    // inflated it.
    return rootView;
  }

  @NonNull
  public static CardviewListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a parent and no attaching; the card is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root; parent only lends its layout params.
    View root = inflater.inflate(R.layout.cardview_list_layout, parent, false);
    // Throws NullPointerException when attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewListLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rvRTBidders;
      RecyclerView rvRTBidders = ViewBindings.findChildViewById(rootView, id);
      if (rvRTBidders == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView.
      return new CardviewListLayoutBinding((CardView) rootView, rvRTBidders);
    }
    // With a single required view, this line is reached only when rvRTBidders is absent, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
