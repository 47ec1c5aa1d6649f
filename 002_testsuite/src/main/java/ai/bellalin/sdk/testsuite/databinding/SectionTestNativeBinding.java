/*
 * Gives typed access to the views of the section_test_native layout: request and show buttons,
 * status and error views, and an ad area whose container, media, icon and choices views use the ad
 * SDK's own view classes. bind resolves twenty-one child views by id in alphabetical order of id
 * name and constructs the holder only if none is missing; both inflate overloads inflate the
 * layout and funnel into bind. A missing view is reported as a NullPointerException carrying that
 * id's resource name, so the first absent id in the lookup order is the one named.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.ads.containers.BellalinImageView;
import ai.bellalin.ads.containers.BellalinMediaView;
import ai.bellalin.ads.containers.BellalinNativeAdContainer;
import ai.bellalin.sdk.testsuite.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionTestNativeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final View lineBanner;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llOr;

  @NonNull
  public final LinearLayout llRequestShow;

  @NonNull
  public final BellalinImageView nativeAdChoices;

  /**
   * Typed as the SDK container class, so callers reach it without a cast.
   */
  @NonNull
  public final BellalinNativeAdContainer nativeAdContainer;

  /**
   * Field names are camelCase forms of the snake_case ids looked up in bind, for example
   * nativeAdCta comes from native_ad_cta, so search the layout by the id, not the field name.
   */
  @NonNull
  public final TextView nativeAdCta;

  @NonNull
  public final TextView nativeAdDesc;

  @NonNull
  public final BellalinImageView nativeAdIcon;

  @NonNull
  public final BellalinMediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdSponsored;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvErrorPlaceHolder;

  @NonNull
  public final TextView tvNative;

  /**
   * Private so that only bind calls it, with every argument already checked non-null.
   */
  private SectionTestNativeBinding(@NonNull CardView rootView, @NonNull Button btnRequest,
      @NonNull Button btnShow, @NonNull ImageView ivStatus, @NonNull View lineBanner,
      @NonNull LinearLayout llAdContainer, @NonNull LinearLayout llError,
      @NonNull LinearLayout llOr, @NonNull LinearLayout llRequestShow,
      @NonNull BellalinImageView nativeAdChoices, @NonNull BellalinNativeAdContainer nativeAdContainer,
      @NonNull TextView nativeAdCta, @NonNull TextView nativeAdDesc,
      @NonNull BellalinImageView nativeAdIcon, @NonNull BellalinMediaView nativeAdMedia,
      @NonNull TextView nativeAdSponsored, @NonNull TextView nativeAdTitle, @NonNull ProgressBar pb,
      @NonNull TextView tvError, @NonNull TextView tvErrorDescription,
      @NonNull TextView tvErrorPlaceHolder, @NonNull TextView tvNative) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.btnShow = btnShow;
    this.ivStatus = ivStatus;
    this.lineBanner = lineBanner;
    this.llAdContainer = llAdContainer;
    this.llError = llError;
    this.llOr = llOr;
    this.llRequestShow = llRequestShow;
    this.nativeAdChoices = nativeAdChoices;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeAdCta = nativeAdCta;
    this.nativeAdDesc = nativeAdDesc;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdSponsored = nativeAdSponsored;
    this.nativeAdTitle = nativeAdTitle;
    this.pb = pb;
    this.tvError = tvError;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorPlaceHolder = tvErrorPlaceHolder;
    this.tvNative = tvNative;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTestNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not resolved against any container, and
    // the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTestNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because it would then return the parent, while bind
    // needs the inflated CardView root itself.
    View root = inflater.inflate(R.layout.section_test_native, parent, false);
    // Attaching precedes bind, so when a view is missing the exception is thrown with the root
    // already added to the parent; attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTestNativeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the return and reaching the
    // exception with id still set to the view that was not found.
    missingId: {
      id = R.id.btnRequest;
      Button btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.lineBanner;
      View lineBanner = ViewBindings.findChildViewById(rootView, id);
      if (lineBanner == null) {
        break missingId;
      }

      id = R.id.llAdContainer;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.llOr;
      LinearLayout llOr = ViewBindings.findChildViewById(rootView, id);
      if (llOr == null) {
        break missingId;
      }

      id = R.id.llRequestShow;
      LinearLayout llRequestShow = ViewBindings.findChildViewById(rootView, id);
      if (llRequestShow == null) {
        break missingId;
      }

      // The ad views are typed as Bellalin classes. If the layout declares these ids with another
      // view class, the generic lookup fails with ClassCastException rather than returning null.
      id = R.id.native_ad_choices;
      BellalinImageView nativeAdChoices = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdChoices == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      BellalinNativeAdContainer nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // The CTA, description, sponsored and title views are only required to be TextViews, so any
      // TextView subclass in the layout binds.
      id = R.id.native_ad_cta;
      TextView nativeAdCta = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCta == null) {
        break missingId;
      }

      id = R.id.native_ad_desc;
      TextView nativeAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdDesc == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      BellalinImageView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      BellalinMediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored;
      TextView nativeAdSponsored = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSponsored == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // Lookups follow alphabetical id order; if both pb and tvNative are absent, pb is checked
      // first and is the one reported.
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvErrorDescription;
      TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      id = R.id.tvErrorPlaceHolder;
      TextView tvErrorPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPlaceHolder == null) {
        break missingId;
      }

      id = R.id.tvNative;
      TextView tvNative = ViewBindings.findChildViewById(rootView, id);
      if (tvNative == null) {
        break missingId;
      }

      // Reached only when all twenty-one views were found; a root that is not a CardView throws
      // ClassCastException here rather than the missing-view error.
      return new SectionTestNativeBinding((CardView) rootView, btnRequest, btnShow, ivStatus,
          lineBanner, llAdContainer, llError, llOr, llRequestShow, nativeAdChoices,
          nativeAdContainer, nativeAdCta, nativeAdDesc, nativeAdIcon, nativeAdMedia,
          nativeAdSponsored, nativeAdTitle, pb, tvError, tvErrorDescription, tvErrorPlaceHolder,
          tvNative);
    }
    // Resolves the numeric id to package:type/entry form, e.g. a missing native_ad_media yields a
    // message ending in id/native_ad_media.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
