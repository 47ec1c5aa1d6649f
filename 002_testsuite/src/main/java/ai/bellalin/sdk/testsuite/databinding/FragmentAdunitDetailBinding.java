/*
 * Holds typed references to every view in the fragment_adunit_detail layout. For each of five ad
 * formats (banner, interstitial, MREC, native, rewarded) there is a card, a text view, a plain
 * View and one or two request buttons, plus a scroll view, a swipe-refresh layout and a toolbar.
 * inflate builds the tree and bind fills the fields. bind walks 25 IDs in alphabetical order and
 * leaves the labeled block at the first one that is absent. As a result, a binding either has
 * every field set or is never created.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.sdk.testsuite.R;
import ai.bellalin.sdk.testsuite.ui.views.BellalinToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAdunitDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Seven request buttons in all: interstitial and rewarded each have a Display and a Video
   * button, and the other three formats have one each.
   */
  @NonNull
  public final Button btnRequestBanner;

  @NonNull
  public final Button btnRequestInterstitialDisplay;

  @NonNull
  public final Button btnRequestInterstitialVideo;

  @NonNull
  public final Button btnRequestMrect;

  @NonNull
  public final Button btnRequestNative;

  @NonNull
  public final Button btnRequestRewardedDisplay;

  @NonNull
  public final Button btnRequestRewardedVideo;

  /**
   * One CardView per format; bind checks only that each exists and is a CardView, not what it
   * contains.
   */
  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final CardView cvInterstitial;

  @NonNull
  public final CardView cvMrec;

  @NonNull
  public final CardView cvNative;

  @NonNull
  public final CardView cvRewarded;

  /**
   * Declared as plain View, so any widget class under these IDs passes bind; only its presence is
   * required.
   */
  @NonNull
  public final View lineBanner;

  @NonNull
  public final View lineInterstitial;

  @NonNull
  public final View lineMrec;

  @NonNull
  public final View lineNative;

  @NonNull
  public final View lineRewarded;

  /**
   * nsv and srl are bound like every other child: both are required, and a missing one aborts bind
   * rather than leaving the field null.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * Typed as BellalinToolbar, so the layout must declare that class or a subclass under this ID.
   */
  @NonNull
  public final BellalinToolbar toolbar;

  /**
   * One text view per format, in the same format order as the cards and buttons above.
   */
  @NonNull
  public final TextView tvBanner;

  @NonNull
  public final TextView tvInterstitial;

  @NonNull
  public final TextView tvMrec;

  @NonNull
  public final TextView tvNative;

  @NonNull
  public final TextView tvRewarded;

  /**
   * Arguments arrive in the same alphabetical order bind uses for its lookups. Each is stored once
   * in a final field, so none can be reassigned later.
   */
  private FragmentAdunitDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRequestBanner, @NonNull Button btnRequestInterstitialDisplay,
      @NonNull Button btnRequestInterstitialVideo, @NonNull Button btnRequestMrect,
      @NonNull Button btnRequestNative, @NonNull Button btnRequestRewardedDisplay,
      @NonNull Button btnRequestRewardedVideo, @NonNull CardView cvBanner,
      @NonNull CardView cvInterstitial, @NonNull CardView cvMrec, @NonNull CardView cvNative,
      @NonNull CardView cvRewarded, @NonNull View lineBanner, @NonNull View lineInterstitial,
      @NonNull View lineMrec, @NonNull View lineNative, @NonNull View lineRewarded,
      @NonNull NestedScrollView nsv, @NonNull SwipeRefreshLayout srl, @NonNull BellalinToolbar toolbar,
      @NonNull TextView tvBanner, @NonNull TextView tvInterstitial, @NonNull TextView tvMrec,
      @NonNull TextView tvNative, @NonNull TextView tvRewarded) {
    this.rootView = rootView;
    this.btnRequestBanner = btnRequestBanner;
    this.btnRequestInterstitialDisplay = btnRequestInterstitialDisplay;
    this.btnRequestInterstitialVideo = btnRequestInterstitialVideo;
    this.btnRequestMrect = btnRequestMrect;
    this.btnRequestNative = btnRequestNative;
    this.btnRequestRewardedDisplay = btnRequestRewardedDisplay;
    this.btnRequestRewardedVideo = btnRequestRewardedVideo;
    this.cvBanner = cvBanner;
    this.cvInterstitial = cvInterstitial;
    this.cvMrec = cvMrec;
    this.cvNative = cvNative;
    this.cvRewarded = cvRewarded;
    this.lineBanner = lineBanner;
    this.lineInterstitial = lineInterstitial;
    this.lineMrec = lineMrec;
    this.lineNative = lineNative;
    this.lineRewarded = lineRewarded;
    this.nsv = nsv;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tvBanner = tvBanner;
    this.tvInterstitial = tvInterstitial;
    this.tvMrec = tvMrec;
    this.tvNative = tvNative;
    this.tvRewarded = tvRewarded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, which is the inflated layout root when the binding was
    // created through inflate.
    return rootView;
  }

  @NonNull
  public static FragmentAdunitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdunitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. Passing
    // true would return parent, and bind would look up IDs from the wrong view.
    View root = inflater.inflate(R.layout.fragment_adunit_detail, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before bind. A null parent with attachToParent true
      // fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdunitDetailBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found when the block is left early.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name. For example, if both cvMrec and tvNative are
      // absent, bind reports cvMrec and never reaches tvNative.
      id = R.id.btnRequestBanner;
      Button btnRequestBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestBanner == null) {
        break missingId;
      }

      id = R.id.btnRequestInterstitialDisplay;
      Button btnRequestInterstitialDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestInterstitialDisplay == null) {
        break missingId;
      }

      id = R.id.btnRequestInterstitialVideo;
      Button btnRequestInterstitialVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestInterstitialVideo == null) {
        break missingId;
      }

      id = R.id.btnRequestMrect;
      Button btnRequestMrect = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestMrect == null) {
        break missingId;
      }

      id = R.id.btnRequestNative;
      Button btnRequestNative = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestNative == null) {
        break missingId;
      }

      id = R.id.btnRequestRewardedDisplay;
      Button btnRequestRewardedDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestRewardedDisplay == null) {
        break missingId;
      }

      id = R.id.btnRequestRewardedVideo;
      Button btnRequestRewardedVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestRewardedVideo == null) {
        break missingId;
      }

      id = R.id.cvBanner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.cvInterstitial;
      CardView cvInterstitial = ViewBindings.findChildViewById(rootView, id);
      if (cvInterstitial == null) {
        break missingId;
      }

      id = R.id.cvMrec;
      CardView cvMrec = ViewBindings.findChildViewById(rootView, id);
      if (cvMrec == null) {
        break missingId;
      }

      id = R.id.cvNative;
      CardView cvNative = ViewBindings.findChildViewById(rootView, id);
      if (cvNative == null) {
        break missingId;
      }

      id = R.id.cvRewarded;
      CardView cvRewarded = ViewBindings.findChildViewById(rootView, id);
      if (cvRewarded == null) {
        break missingId;
      }

      id = R.id.lineBanner;
      View lineBanner = ViewBindings.findChildViewById(rootView, id);
      if (lineBanner == null) {
        break missingId;
      }

      id = R.id.lineInterstitial;
      View lineInterstitial = ViewBindings.findChildViewById(rootView, id);
      if (lineInterstitial == null) {
        break missingId;
      }

      id = R.id.lineMrec;
      View lineMrec = ViewBindings.findChildViewById(rootView, id);
      if (lineMrec == null) {
        break missingId;
      }

      id = R.id.lineNative;
      View lineNative = ViewBindings.findChildViewById(rootView, id);
      if (lineNative == null) {
        break missingId;
      }

      id = R.id.lineRewarded;
      View lineRewarded = ViewBindings.findChildViewById(rootView, id);
      if (lineRewarded == null) {
        break missingId;
      }

      // From here the order is nsv, srl, toolbar and then the text views, so a missing toolbar is
      // reported before any missing text view.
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

      // The view with ID toolbar must be a BellalinToolbar. A platform Toolbar with the same ID
      // passes the null check but fails the assignment with ClassCastException.
      id = R.id.toolbar;
      BellalinToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBanner;
      TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tvInterstitial;
      TextView tvInterstitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInterstitial == null) {
        break missingId;
      }

      id = R.id.tvMrec;
      TextView tvMrec = ViewBindings.findChildViewById(rootView, id);
      if (tvMrec == null) {
        break missingId;
      }

      id = R.id.tvNative;
      TextView tvNative = ViewBindings.findChildViewById(rootView, id);
      if (tvNative == null) {
        break missingId;
      }

      // tvRewarded is the last lookup; reaching the return below means all 25 views were found.
      id = R.id.tvRewarded;
      TextView tvRewarded = ViewBindings.findChildViewById(rootView, id);
      if (tvRewarded == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child is found, so a wrongly typed root
      // shows up as ClassCastException only when no ID is missing.
      return new FragmentAdunitDetailBinding((ConstraintLayout) rootView, btnRequestBanner,
          btnRequestInterstitialDisplay, btnRequestInterstitialVideo, btnRequestMrect,
          btnRequestNative, btnRequestRewardedDisplay, btnRequestRewardedVideo, cvBanner,
          cvInterstitial, cvMrec, cvNative, cvRewarded, lineBanner, lineInterstitial, lineMrec,
          lineNative, lineRewarded, nsv, srl, toolbar, tvBanner, tvInterstitial, tvMrec, tvNative,
          tvRewarded);
    }
    // getResourceName turns the int ID back into package:type/entry form, for example a string
    // ending in :id/srl, so the NullPointerException names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
