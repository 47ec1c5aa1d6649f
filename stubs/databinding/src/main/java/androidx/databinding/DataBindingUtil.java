// Small stand-in for the AndroidX data-binding runtime, written for this project: only what the
// test suite's binding classes use.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
  /**
   * The app's mapper, androidx.databinding.DataBinderMapperImpl, lives in the module that owns the
   * data-binding layouts, so it is found by name when first needed.
   */
  private static DataBinderMapper sMapper;

  private static DataBindingComponent sDefaultComponent;

  private DataBindingUtil() {
  }

  public static DataBindingComponent getDefaultComponent() {
    return sDefaultComponent;
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
  }

  /**
   * Inflates without attaching, binds the root, then adds it to parent when asked (no layout here
   * has a merge root).
   */
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
    View root = inflater.inflate(layoutId, parent, false);
    T binding = bind(bindingComponent, root, layoutId);
    if (attachToParent) {
      parent.addView(root);
    }
    return binding;
  }

  /** The binding for an inflated root; throws when layoutId has no data binding. */
  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
      int layoutId) {
    ViewDataBinding binding = mapper().getDataBinder(bindingComponent, root, layoutId);
    // The library passes the mapper's null result back to its caller, while this stub throws, so a
    // layout without data binding fails here.
    if (binding == null) {
      throw new IllegalArgumentException("No data binding for layout "
          + root.getResources().getResourceName(layoutId));
    }
    return (T) binding;
  }

  private static synchronized DataBinderMapper mapper() {
    if (sMapper == null) {
      try {
        sMapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
            .getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("androidx.databinding.DataBinderMapperImpl is missing", e);
      }
    }
    return sMapper;
  }
}
