// Small stand-in for the AndroidX data-binding runtime, written for this project: only what the
// test suite's binding classes use.
package androidx.databinding;

import android.view.View;

/** Maps a layout id and its inflated root to the binding class made for that layout. */
public abstract class DataBinderMapper {
  /** Returns the binding for view, or null when layoutId is not a data-binding layout here. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);
}
