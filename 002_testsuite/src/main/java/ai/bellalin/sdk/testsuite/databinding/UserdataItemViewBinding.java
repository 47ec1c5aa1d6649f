/*
 * Declares the data-binding holder for the userdata_item_view layout: an ImageView, a plain View
 * and three TextViews, plus three bindable string variables for title, value and status. Getters
 * return the stored strings, while the setters are abstract and left to a concrete subclass, which
 * also performs the binding. Inflate and bind overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated overloads, which carry this layout's id.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.sdk.testsuite.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class UserdataItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final View lineNetwork;

  @NonNull
  public final TextView tvUserDataDescription;

  @NonNull
  public final TextView tvUserDataStatus;

  @NonNull
  public final TextView tvUserDataTitle;

  /**
   * The three strings are null until their setters run; each getter returns only the last stored
   * value and reads nothing back from the views.
   */
  @Bindable
  protected String mUserdatatitle;

  @Bindable
  protected String mUserdatavalue;

  @Bindable
  protected String mUserdatastatus;

  /**
   * View references arrive already resolved, so this class does no lookups; _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  public UserdataItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatus, View lineNetwork, TextView tvUserDataDescription,
      TextView tvUserDataStatus, TextView tvUserDataTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.lineNetwork = lineNetwork;
    this.tvUserDataDescription = tvUserDataDescription;
    this.tvUserDataStatus = tvUserDataStatus;
    this.tvUserDataTitle = tvUserDataTitle;
  }

  public abstract void setUserdatatitle(@Nullable String userdatatitle);

  @Nullable
  public String getUserdatatitle() {
    return mUserdatatitle;
  }

  public abstract void setUserdatavalue(@Nullable String userdatavalue);

  @Nullable
  public String getUserdatavalue() {
    return mUserdatavalue;
  }

  public abstract void setUserdatastatus(@Nullable String userdatastatus);

  @Nullable
  public String getUserdatastatus() {
    return mUserdatastatus;
  }

  @NonNull
  public static UserdataItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded to the library inflater, which attaches the inflated root when it
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserdataItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserdataItemViewBinding>inflateInternal(inflater, R.layout.userdata_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserdataItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserdataItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned binding's root view itself.
    return ViewDataBinding.<UserdataItemViewBinding>inflateInternal(inflater, R.layout.userdata_item_view, null, false, component);
  }

  public static UserdataItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserdataItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserdataItemViewBinding)bind(component, view, R.layout.userdata_item_view);
  }
}
