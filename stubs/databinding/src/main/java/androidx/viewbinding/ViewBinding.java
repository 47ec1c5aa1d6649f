// Small stand-in for the AndroidX view-binding runtime, written for this project: only what the
// test suite's binding classes use.
package androidx.viewbinding;

import android.view.View;

/** A binding class: holds the views of one layout and hands out its root. */
public interface ViewBinding {
  View getRoot();
}
