/*
 * Declares the data-binding holder for the userdata_item_expanded_view layout: one TextView and a
 * bindable view-model variable whose setter is abstract. The inflate and bind overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which call the library with this layout's id.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.sdk.testsuite.R;
import ai.bellalin.sdk.testsuite.viewmodel.UserDataViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class UserdataItemExpandedViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvUserExtras;

  /**
   * Current view model read by the subclass when binding; getViewModel returns it, null until a
   * view model is set.
   */
  @Bindable
  protected UserDataViewModel mViewModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which sizes its table of observed
   * fields from it.
   */
  public UserdataItemExpandedViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvUserExtras) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUserExtras = tvUserExtras;
  }

  public abstract void setViewModel(@Nullable UserDataViewModel viewModel);

  @Nullable
  public UserDataViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserdataItemExpandedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot goes to the library inflater, which attaches the inflated root to root when it
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserdataItemExpandedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserdataItemExpandedViewBinding>inflateInternal(inflater, R.layout.userdata_item_expanded_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserdataItemExpandedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserdataItemExpandedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned binding's
    // root view itself.
    return ViewDataBinding.<UserdataItemExpandedViewBinding>inflateInternal(inflater, R.layout.userdata_item_expanded_view, null, false, component);
  }

  public static UserdataItemExpandedViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserdataItemExpandedViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserdataItemExpandedViewBinding)bind(component, view, R.layout.userdata_item_expanded_view);
  }
}
