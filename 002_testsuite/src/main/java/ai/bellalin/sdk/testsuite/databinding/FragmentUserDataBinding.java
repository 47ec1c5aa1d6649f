/*
 * Declares the data-binding class for the fragment_user_data layout. It extends ViewDataBinding
 * and exposes eleven view fields, four of which are UserdataItemViewBinding objects rather than
 * views. It also holds two bindable variables, a UserDataFragment and a UserDataViewModel. The
 * static inflate and bind overloads pass this layout's id to ViewDataBinding and DataBindingUtil,
 * and cast the result to this type.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.sdk.testsuite.R;
import ai.bellalin.sdk.testsuite.ui.UserDataFragment;
import ai.bellalin.sdk.testsuite.ui.views.BellalinToolbar;
import ai.bellalin.sdk.testsuite.viewmodel.UserDataViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserDataBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvUserDataExtras;

  @NonNull
  public final CardView cvUserDataGDPR;

  @NonNull
  public final CardView cvUserDataGPID;

  @NonNull
  public final CardView cvUserDataPPID;

  @NonNull
  public final View plainView;

  /**
   * Here srl is a NestedScrollView, unlike the SwipeRefreshLayout field of the same name in
   * FragmentTestSuiteHomeConstraintBinding.
   */
  @NonNull
  public final NestedScrollView srl;

  @NonNull
  public final BellalinToolbar toolbar;

  @NonNull
  public final UserdataItemViewBinding userDataExtras;

  @NonNull
  public final UserdataItemViewBinding userDataGDPR;

  @NonNull
  public final UserdataItemViewBinding userDataGPID;

  @NonNull
  public final UserdataItemViewBinding userDataPPID;

  @Bindable
  protected UserDataFragment mFragment;

  @Bindable
  protected UserDataViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed local fields
   * from it. The view arguments are stored exactly as given.
   */
  public FragmentUserDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvUserDataExtras, CardView cvUserDataGDPR, CardView cvUserDataGPID,
      CardView cvUserDataPPID, View plainView, NestedScrollView srl, BellalinToolbar toolbar,
      UserdataItemViewBinding userDataExtras, UserdataItemViewBinding userDataGDPR,
      UserdataItemViewBinding userDataGPID, UserdataItemViewBinding userDataPPID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvUserDataExtras = cvUserDataExtras;
    this.cvUserDataGDPR = cvUserDataGDPR;
    this.cvUserDataGPID = cvUserDataGPID;
    this.cvUserDataPPID = cvUserDataPPID;
    this.plainView = plainView;
    this.srl = srl;
    this.toolbar = toolbar;
    this.userDataExtras = userDataExtras;
    this.userDataGDPR = userDataGDPR;
    this.userDataGPID = userDataGPID;
    this.userDataPPID = userDataPPID;
  }

  public abstract void setFragment(@Nullable UserDataFragment fragment);

  @Nullable
  public UserDataFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable UserDataViewModel viewModel);

  @Nullable
  public UserDataViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component, which may be null, and forwards to the four-argument
    // overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout into parent and attaches it only if attachToParent is
    // set. It then builds the binding registered for the layout id.
    return ViewDataBinding.<FragmentUserDataBinding>inflateInternal(inflater, R.layout.fragment_user_data, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserDataBinding>inflateInternal(inflater, R.layout.fragment_user_data, null, false, component);
  }

  public static FragmentUserDataBinding bind(@NonNull View view) {
    // Binds an already inflated root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through ViewDataBinding's static bind with this layout's id. The cast assumes the
    // binding created for that layout is of this class.
    return (FragmentUserDataBinding)bind(component, view, R.layout.fragment_user_data);
  }
}
