// Small stand-in for the AndroidX data-binding runtime, written for this project: only what the
// test suite's binding classes use.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;

/**
 * Base of the data-binding classes. Subclasses keep dirty flags and write the views in
 * executeBindings; this class finds the views (mapBindings), schedules rebinds on the main thread
 * and observes LiveData for them while a lifecycle owner is set.
 */
public abstract class ViewDataBinding implements ViewBinding {
  private static final String BINDING_TAG_PREFIX = "binding_";
  private static final String LAYOUT_TAG_PREFIX = "layout/";

  private final View mRoot;
  /**
   * The library schedules rebinds through the Choreographer of the thread that built the binding,
   * while this stub always posts to the main Looper, whatever thread built it.
   */
  private final Handler mUiHandler = new Handler(Looper.getMainLooper());
  private final LiveDataListener[] mLocalFieldObservers;
  private ViewDataBinding mContainingBinding;
  private LifecycleOwner mLifecycleOwner;
  private OnStartListener mOnStartListener;
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;
  private boolean mInLiveDataRegisterObserver;

  /** Binds once the root is in a window, for a rebind that came before that. */
  private final View.OnAttachStateChangeListener mAttachListener =
      new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
          v.removeOnAttachStateChangeListener(this);
          executePendingBindings();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
      };

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      if (!mRoot.isAttachedToWindow()) {
        mRoot.removeOnAttachStateChangeListener(mAttachListener);
        mRoot.addOnAttachStateChangeListener(mAttachListener);
        return;
      }
      executePendingBindings();
    }
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    checkComponent(bindingComponent);
    if (Looper.myLooper() == null) {
      throw new IllegalStateException("Data bindings must be made on a thread with a Looper");
    }
    mRoot = root;
    mLocalFieldObservers = new LiveDataListener[localFieldCount];
  }

  @Override
  public View getRoot() {
    return mRoot;
  }

  public abstract boolean setVariable(int variableId, Object value);

  /** Marks every expression dirty and asks for a rebind. */
  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  /** Returns true when the change at localFieldId needs a rebind. */
  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  /** Writes the dirty expressions into the views. */
  protected abstract void executeBindings();

  /**
   * Property-change callbacks are not part of this stand-in: nothing in the project registers
   * one, so there is nobody to tell.
   */
  public void notifyPropertyChanged(int fieldId) {
  }

  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  /**
   * LiveData in the layout is observed with this owner; bindings wait until it is started and run
   * when it starts.
   */
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (mLifecycleOwner == lifecycleOwner) {
      return;
    }
    if (mLifecycleOwner != null) {
      mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
    }
    mLifecycleOwner = lifecycleOwner;
    if (lifecycleOwner != null) {
      if (mOnStartListener == null) {
        mOnStartListener = new OnStartListener(this);
      }
      lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
    }
    for (LiveDataListener listener : mLocalFieldObservers) {
      if (listener != null) {
        listener.observeWith(lifecycleOwner);
      }
    }
  }

  /** Runs the pending bindings now, on the calling (main) thread. */
  public void executePendingBindings() {
    if (mContainingBinding != null) {
      mContainingBinding.executePendingBindings();
    } else {
      executeBindingsInternal();
    }
  }

  private void executeBindingsInternal() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      // The library first notifies any OnRebindCallback, which may halt the pass, and notifies
      // again afterwards; this stub has no such callbacks and calls executeBindings directly.
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  /** Runs an included binding's pending bindings as part of its parent's pass. */
  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindingsInternal();
  }

  /**
   * Schedules executePendingBindings on the main thread. An included binding asks its parent; a
   * binding whose owner is not started yet waits for the owner's start.
   */
  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    LifecycleOwner owner = mLifecycleOwner;
    if (owner != null
        && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      return;
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    // The library posts a Choreographer frame callback here, while this stub posts a plain
    // message, so the rebind runs as the next message rather than at the next frame.
    mUiHandler.post(mRebindRunnable);
  }

  /** Makes an include rebind through this binding. */
  protected void setContainedBinding(ViewDataBinding containedBinding) {
    if (containedBinding != null) {
      containedBinding.mContainingBinding = this;
    }
  }

  /** Marks root as bound, so a later mapBindings over it leaves it to this binding. */
  protected void setRootTag(View view) {
    // The library stores the binding under its own keyed tag and leaves the plain tag alone, while
    // this stub replaces the plain tag, so the view's layout or binding tag string is gone
    // afterwards.
    view.setTag(this);
  }

  /**
   * Observes observable for localFieldId (with the lifecycle owner, once one is set) in place of
   * what was observed there before; a change calls onFieldChange(localFieldId, observable, 0).
   * Returns false when observable is already the one observed.
   */
  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
    mInLiveDataRegisterObserver = true;
    try {
      LiveDataListener listener = mLocalFieldObservers[localFieldId];
      if (listener != null && listener.target == observable) {
        return false;
      }
      if (listener != null) {
        listener.setTarget(null, null);
        mLocalFieldObservers[localFieldId] = null;
      }
      if (observable != null) {
        listener = new LiveDataListener(this, localFieldId);
        mLocalFieldObservers[localFieldId] = listener;
        listener.setTarget(observable, mLifecycleOwner);
      }
      // A null observable on a slot with no listener yields true here, where the library returns
      // false; the library also registers Observable, ObservableList and ObservableMap fields
      // through updateRegistration, which this stub lacks.
      return true;
    } finally {
      mInLiveDataRegisterObserver = false;
    }
  }

  private void handleFieldChange(int localFieldId, Object object, int fieldId) {
    // Observing delivers the current value at once; registration reads that value itself.
    if (mInLiveDataRegisterObserver) {
      return;
    }
    if (onFieldChange(localFieldId, object, fieldId)) {
      requestRebind();
    }
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
      int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        checkComponent(bindingComponent));
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind(checkComponent(bindingComponent), view, layoutId);
  }

  private static DataBindingComponent checkComponent(Object bindingComponent) {
    if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
      throw new IllegalArgumentException("The binding component must be a DataBindingComponent");
    }
    return (DataBindingComponent) bindingComponent;
  }

  /**
   * Walks root and its descendants and returns the views of the layout by slot: a view tagged
   * "binding_N" goes to slot N, the root tagged "layout/NAME_N" to slot N, an untagged view whose
   * id is in viewsWithIds to that slot. A direct child of the view in slot N that is the root of
   * one of N's includes ("layout/NAME_0") gets its own binding in the include's slot, and its
   * views are left to that binding.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent bindingComponent, View view,
      Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    Object tagObject = view.getTag();
    if (tagObject instanceof ViewDataBinding) {
      return;
    }
    String tag = tagObject instanceof String ? (String) tagObject : null;
    int index = -1;
    if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
      index = parseIndex(tag, tag.lastIndexOf('_') + 1);
    } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
      index = parseIndex(tag, BINDING_TAG_PREFIX.length());
    }
    if (index >= 0) {
      if (bindings[index] == null) {
        bindings[index] = view;
      }
    } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
      int idIndex = viewsWithIds.get(view.getId(), -1);
      if (idIndex >= 0 && bindings[idIndex] == null) {
        bindings[idIndex] = view;
      }
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (index >= 0 && includes != null
          && bindInclude(bindingComponent, child, bindings, includes, index)) {
        continue;
      }
      mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
    }
  }

  /**
   * The library also binds an include whose layout has a merge root, taking the child tagged with
   * suffix _0 and the following children of the same layout name into one binding, while this stub
   * binds one child only.
   */
  private static boolean bindInclude(DataBindingComponent bindingComponent, View child,
      Object[] bindings, IncludedLayouts includes, int parentIndex) {
    String[] names = includes.layouts[parentIndex];
    if (names == null || !(child.getTag() instanceof String)) {
      return false;
    }
    String tag = (String) child.getTag();
    if (!tag.startsWith(LAYOUT_TAG_PREFIX) || !tag.endsWith("_0")) {
      return false;
    }
    String name = tag.substring(LAYOUT_TAG_PREFIX.length(), tag.length() - 2);
    for (int j = 0; j < names.length; j++) {
      int slot = includes.indexes[parentIndex][j];
      if (names[j].equals(name) && bindings[slot] == null) {
        bindings[slot] = DataBindingUtil.bind(bindingComponent, child,
            includes.layoutIds[parentIndex][j]);
        return true;
      }
    }
    return false;
  }

  private static int parseIndex(String tag, int start) {
    try {
      return Integer.parseInt(tag.substring(start));
    } catch (NumberFormatException | IndexOutOfBoundsException e) {
      return -1;
    }
  }

  /** Per slot of a layout, the layouts included directly inside that slot's view. */
  public static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }

  /** Runs the pending bindings when the owner starts; holds the binding weakly. */
  private static final class OnStartListener implements LifecycleEventObserver {
    private final WeakReference<ViewDataBinding> mBinding;

    OnStartListener(ViewDataBinding binding) {
      mBinding = new WeakReference<>(binding);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      ViewDataBinding binding = mBinding.get();
      if (event == Lifecycle.Event.ON_START && binding != null) {
        binding.executePendingBindings();
      }
    }
  }

  /** Observes one LiveData for one local field id; holds the binding weakly. */
  private static final class LiveDataListener implements Observer<Object> {
    private final WeakReference<ViewDataBinding> mBinding;
    private final int mLocalFieldId;
    LiveData<?> target;

    LiveDataListener(ViewDataBinding binding, int localFieldId) {
      mBinding = new WeakReference<>(binding);
      mLocalFieldId = localFieldId;
    }

    void setTarget(LiveData<?> liveData, LifecycleOwner owner) {
      if (target != null) {
        target.removeObserver(this);
      }
      target = liveData;
      if (liveData != null && owner != null) {
        liveData.observe(owner, this);
      }
    }

    void observeWith(LifecycleOwner owner) {
      if (target != null) {
        target.removeObserver(this);
        if (owner != null) {
          target.observe(owner, this);
        }
      }
    }

    @Override
    public void onChanged(Object value) {
      ViewDataBinding binding = mBinding.get();
      if (binding == null) {
        setTarget(null, null);
      } else {
        binding.handleFieldChange(mLocalFieldId, target, 0);
      }
    }
  }
}
