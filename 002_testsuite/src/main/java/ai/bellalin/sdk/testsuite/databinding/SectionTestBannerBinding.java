/*
 * Exposes the fifteen child views of the section_test_banner layout, whose root is a CardView: a
 * button, two AppCompatEditText inputs, image, progress, container and text views. The inflate
 * overloads inflate with attach off, optionally add the root to a parent, and pass it to bind.
 * bind resolves each child by id in declaration order, then casts the root and calls the private
 * constructor. The first id not found ends the lookups with a NullPointerException naming it.
 */
package ai.bellalin.sdk.testsuite.databinding;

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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionTestBannerBinding implements ViewBinding {
  /**
   * Held as CardView so getRoot returns the layout's real root type; it is the exact View passed
   * to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnRequestBanner;

  /**
   * Because the lookup is generic, if the view under R.id.etHeight (or etWidth) is not an
   * AppCompatEditText, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etHeight;

  @NonNull
  public final AppCompatEditText etWidth;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final View lineBanner;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llRequest;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvBanner;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvErrorPlaceHolder;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvWidth;

  /**
   * Sixteen views in the order bind finds them, root first; each has been null-checked before this
   * runs.
   */
  private SectionTestBannerBinding(@NonNull CardView rootView, @NonNull Button btnRequestBanner,
      @NonNull AppCompatEditText etHeight, @NonNull AppCompatEditText etWidth,
      @NonNull ImageView ivStatus, @NonNull View lineBanner, @NonNull LinearLayout llAdContainer,
      @NonNull LinearLayout llError, @NonNull LinearLayout llRequest, @NonNull ProgressBar pb,
      @NonNull TextView tvBanner, @NonNull TextView tvError,
      @NonNull TextView tvErrorDescription, @NonNull TextView tvErrorPlaceHolder,
      @NonNull TextView tvHeight, @NonNull TextView tvWidth) {
    this.rootView = rootView;
    this.btnRequestBanner = btnRequestBanner;
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.ivStatus = ivStatus;
    this.lineBanner = lineBanner;
    this.llAdContainer = llAdContainer;
    this.llError = llError;
    this.llRequest = llRequest;
    this.pb = pb;
    this.tvBanner = tvBanner;
    this.tvError = tvError;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorPlaceHolder = tvErrorPlaceHolder;
    this.tvHeight = tvHeight;
    this.tvWidth = tvWidth;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTestBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTestBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the CardView root rather than parent; the parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.section_test_banner, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTestBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in alphabetical id order; if tvWidth were the only missing view, all fourteen
    // earlier lookups would succeed and the fifteenth would break out with id set to R.id.tvWidth.
    missingId: {
      id = R.id.btnRequestBanner;
      Button btnRequestBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestBanner == null) {
        break missingId;
      }

      id = R.id.etHeight;
      AppCompatEditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etWidth;
      AppCompatEditText etWidth = ViewBindings.findChildViewById(rootView, id);
      if (etWidth == null) {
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

      id = R.id.llRequest;
      LinearLayout llRequest = ViewBindings.findChildViewById(rootView, id);
      if (llRequest == null) {
        break missingId;
      }

      // pb is checked after the three LinearLayouts, so with pb and tvBanner both absent, only pb
      // is named in the error.
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvBanner;
      TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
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

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvWidth;
      TextView tvWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvWidth == null) {
        break missingId;
      }

      // The CardView cast runs only after all fifteen lookups pass and throws ClassCastException
      // if rootView is some other view.
      return new SectionTestBannerBinding((CardView) rootView, btnRequestBanner, etHeight, etWidth,
          ivStatus, lineBanner, llAdContainer, llError, llRequest, pb, tvBanner, tvError,
          tvErrorDescription, tvErrorPlaceHolder, tvHeight, tvWidth);
    }
    // The message is the fixed prefix plus the name from getResourceName, of the form
    // package:id/entry, such as package:id/pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
