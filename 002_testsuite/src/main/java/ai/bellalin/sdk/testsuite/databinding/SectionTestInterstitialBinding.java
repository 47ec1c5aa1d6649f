/*
 * Gives typed access to the views of the section_test_interstitial layout, whose root is a
 * CardView. Both inflate overloads inflate that layout and pass its root to bind. bind looks up
 * twelve child views by id in a fixed order and builds the holder only when every lookup succeeds.
 * The first id that is not found stops the chain and becomes a NullPointerException naming that
 * id, so a layout lacking any of these views fails at bind time rather than on a later field
 * access.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionTestInterstitialBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind casts the view it receives to CardView
   * before storing it here.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llOr;

  @NonNull
  public final LinearLayout llRequestShow;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvErrorPlaceHolder;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after all twelve lookups have returned non-null
   * views.
   */
  private SectionTestInterstitialBinding(@NonNull CardView rootView, @NonNull Button btnRequest,
      @NonNull Button btnShow, @NonNull ImageView ivStatus, @NonNull View line,
      @NonNull LinearLayout llError, @NonNull LinearLayout llOr,
      @NonNull LinearLayout llRequestShow, @NonNull ProgressBar pb, @NonNull TextView tvError,
      @NonNull TextView tvErrorDescription, @NonNull TextView tvErrorPlaceHolder,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.btnShow = btnShow;
    this.ivStatus = ivStatus;
    this.line = line;
    this.llError = llError;
    this.llOr = llOr;
    this.llRequestShow = llRequestShow;
    this.pb = pb;
    this.tvError = tvError;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorPlaceHolder = tvErrorPlaceHolder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTestInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not resolved against any container, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTestInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach here, because with attach set to true it would return
    // the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.section_test_interstitial, parent, false);
    // Attaching happens before bind, so if a view is missing the root is already in the parent
    // when the exception is thrown; a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTestInterstitialBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return below and falling
    // through to the exception with id still holding the failing view's id.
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; a root that is not a CardView throws
      // ClassCastException here instead of the missing-view error.
      return new SectionTestInterstitialBinding((CardView) rootView, btnRequest, btnShow, ivStatus,
          line, llError, llOr, llRequestShow, pb, tvError, tvErrorDescription, tvErrorPlaceHolder,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so if only the second
    // lookup fails the message ends in id/btnShow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
