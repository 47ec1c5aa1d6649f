// Small stand-in for the AndroidX data-binding runtime, written for this project: only what the
// test suite's binding classes use.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextViewBindingAdapter {
  private TextViewBindingAdapter() {
  }

  /** Sets the text unless it reads the same already (null counts as empty). */
  public static void setText(TextView view, CharSequence text) {
    // The library compares Spanned text with equals, but here a change of spans alone is skipped.
    if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
      view.setText(text);
    }
  }
}
