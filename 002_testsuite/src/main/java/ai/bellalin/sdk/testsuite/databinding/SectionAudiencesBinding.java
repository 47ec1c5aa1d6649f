/*
 * Holds the eight child views of the section_audiences layout, whose root is a CardView. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to a parent, and
 * call bind. bind looks up line, llTGSG, tvRequestToView, tvSegment, tvSegmentLabel, tvTG,
 * tvTGlabel and tvTitle in that order, then casts the root and passes all nine views to the
 * private constructor. The first child not found becomes a NullPointerException naming its id.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.sdk.testsuite.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionAudiencesBinding implements ViewBinding {
  /**
   * Root of the layout, typed as CardView so getRoot can return it without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTGSG;

  @NonNull
  public final TextView tvRequestToView;

  @NonNull
  public final TextView tvSegment;

  @NonNull
  public final TextView tvSegmentLabel;

  @NonNull
  public final TextView tvTG;

  @NonNull
  public final TextView tvTGlabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order matches the field order and the order in which bind finds the views; every
   * argument is a view bind has checked for null.
   */
  private SectionAudiencesBinding(@NonNull CardView rootView, @NonNull View line,
      @NonNull LinearLayout llTGSG, @NonNull TextView tvRequestToView,
      @NonNull TextView tvSegment, @NonNull TextView tvSegmentLabel, @NonNull TextView tvTG,
      @NonNull TextView tvTGlabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.llTGSG = llTGSG;
    this.tvRequestToView = tvRequestToView;
    this.tvSegment = tvSegment;
    this.tvSegmentLabel = tvSegmentLabel;
    this.tvTG = tvTG;
    this.tvTGlabel = tvTGlabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionAudiencesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionAudiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, not parent, so bind receives the
    // CardView; parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.section_audiences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionAudiencesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // For example, with tvSegment and tvTG both absent, the lookup stops at tvSegment after three
    // successes and tvTG is never tried.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llTGSG;
      LinearLayout llTGSG = ViewBindings.findChildViewById(rootView, id);
      if (llTGSG == null) {
        break missingId;
      }

      id = R.id.tvRequestToView;
      TextView tvRequestToView = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestToView == null) {
        break missingId;
      }

      id = R.id.tvSegment;
      TextView tvSegment = ViewBindings.findChildViewById(rootView, id);
      if (tvSegment == null) {
        break missingId;
      }

      id = R.id.tvSegmentLabel;
      TextView tvSegmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentLabel == null) {
        break missingId;
      }

      id = R.id.tvTG;
      TextView tvTG = ViewBindings.findChildViewById(rootView, id);
      if (tvTG == null) {
        break missingId;
      }

      id = R.id.tvTGlabel;
      TextView tvTGlabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTGlabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The CardView cast fails with ClassCastException if bind was given a view that is not this
      // layout's root.
      return new SectionAudiencesBinding((CardView) rootView, line, llTGSG, tvRequestToView,
          tvSegment, tvSegmentLabel, tvTG, tvTGlabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
