/*
 * Binds the user-data screen: four card rows, each an included userdata_item_view binding, show a
 * title, value and status taken from a UserDataViewModel, and two of the rows forward clicks to a
 * UserDataFragment. Setters and LiveData change events only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, reads only the view-model values they
 * cover, swaps in the view model's none or defaultStatus text for null values, pushes the results
 * into the included bindings and then runs their own pending bindings. The child bindings share
 * this binding's lifecycle owner, invalidation and pending-binding checks.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.sdk.testsuite.BR;
import ai.bellalin.sdk.testsuite.ui.UserDataFragment;
import ai.bellalin.sdk.testsuite.viewmodel.UserDataViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

public class FragmentUserDataBindingImpl extends FragmentUserDataBinding implements ai.bellalin.sdk.testsuite.generated.callback.OnClickListener.Listener {

    /**
     * Describes which binding slots hold included layouts; the 12 is the size of the slot array
     * that mapBindings fills, covering indices 0 to 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each setIncludes call says the view at the first index (one of the cards, slots 1 to 4)
        // contains one userdata_item_view include whose binding goes into the listed slot (5 to
        // 8), so the four rows land in slots 5, 6, 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"userdata_item_view"},
            new int[] {5},
            new int[] {ai.bellalin.sdk.testsuite.R.layout.userdata_item_view});
        sIncludes.setIncludes(2, 
            new String[] {"userdata_item_view"},
            new int[] {6},
            new int[] {ai.bellalin.sdk.testsuite.R.layout.userdata_item_view});
        sIncludes.setIncludes(3, 
            new String[] {"userdata_item_view"},
            new int[] {7},
            new int[] {ai.bellalin.sdk.testsuite.R.layout.userdata_item_view});
        sIncludes.setIncludes(4, 
            new String[] {"userdata_item_view"},
            new int[] {8},
            new int[] {ai.bellalin.sdk.testsuite.R.layout.userdata_item_view});
        // Views that carry an id but take no binding expression still get fixed slots (9 to 11) so
        // the constructor can hand them to the superclass by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ai.bellalin.sdk.testsuite.R.id.toolbar, 9);
        sViewsWithIds.put(ai.bellalin.sdk.testsuite.R.id.plainView, 10);
        sViewsWithIds.put(ai.bellalin.sdk.testsuite.R.id.srl, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both listeners are built once in the constructor with source ids 1 and 2, and those ids
     * select the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once and fills a 12-entry array using sIncludes and
     * sViewsWithIds; the private constructor then only casts entries by index.
     */
    public FragmentUserDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order must match the slot numbers in the static tables: cards from slots 1 to 4,
     * plain views from 9 to 11, and included row bindings from 5 to 8.
     */
    private FragmentUserDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.view.View) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (ai.bellalin.sdk.testsuite.ui.views.BellalinToolbar) bindings[9]
            , (ai.bellalin.sdk.testsuite.databinding.UserdataItemViewBinding) bindings[8]
            , (ai.bellalin.sdk.testsuite.databinding.UserdataItemViewBinding) bindings[7]
            , (ai.bellalin.sdk.testsuite.databinding.UserdataItemViewBinding) bindings[5]
            , (ai.bellalin.sdk.testsuite.databinding.UserdataItemViewBinding) bindings[6]
            );
        // Clearing the tags on the cards and the root removes the markers the layout used to
        // locate bound views during mapping, so those tags are free again at runtime.
        this.cvUserDataExtras.setTag(null);
        this.cvUserDataGDPR.setTag(null);
        this.cvUserDataGPID.setTag(null);
        this.cvUserDataPPID.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each included row as a contained binding ties it to this binding, so its
        // changes and rebinds are tracked from here.
        setContainedBinding(this.userDataExtras);
        setContainedBinding(this.userDataGDPR);
        setContainedBinding(this.userDataGPID);
        setContainedBinding(this.userDataPPID);
        setRootTag(root);
        // listeners
        mCallback2 = new ai.bellalin.sdk.testsuite.generated.callback.OnClickListener(this, 2);
        // The listeners exist before invalidateAll, because the first executeBindings pass (the
        // 0x4000 bit) attaches them to the row roots.
        mCallback1 = new ai.bellalin.sdk.testsuite.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass so every value, title and listener is written once even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is the full-refresh bit; every mask tested in executeBindings includes
                // it, so one pass rewrites every row. Assigning instead of OR-ing also replaces
                // the -1 the field starts with.
                mDirtyFlags = 0x4000L;
        }
        // The included rows are invalidated too, so each of them redraws its own fields on the
        // next pass and not only the values pushed down from here.
        userDataGPID.invalidateAll();
        userDataPPID.invalidateAll();
        userDataGDPR.invalidateAll();
        userDataExtras.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock; after that any child row with pending
            // work also counts as pending for the whole screen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userDataGPID.hasPendingBindings()) {
            return true;
        }
        if (userDataPPID.hasPendingBindings()) {
            return true;
        }
        if (userDataGDPR.hasPendingBindings()) {
            return true;
        }
        if (userDataExtras.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than fragment or viewModel, which tells the
        // caller this layout does not use that variable.
        if (BR.fragment == variableId) {
            setFragment((ai.bellalin.sdk.testsuite.ui.UserDataFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ai.bellalin.sdk.testsuite.viewmodel.UserDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ai.bellalin.sdk.testsuite.ui.UserDataFragment Fragment) {
        // The fragment is read only when a row is clicked, not during executeBindings, so
        // replacing it takes effect at the next click; its 0x1000 bit is not part of any mask in
        // executeBindings.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ai.bellalin.sdk.testsuite.viewmodel.UserDataViewModel ViewModel) {
        // A new view model sets bit 0x2000, which is in every view-model mask, so the next pass
        // re-reads all eight LiveData fields and all four titles and moves each observer slot to
        // the new LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included rows observe their LiveData with the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        userDataGPID.setLifecycleOwner(lifecycleOwner);
        userDataPPID.setLifecycleOwner(lifecycleOwner);
        userDataGDPR.setLifecycleOwner(lifecycleOwner);
        userDataExtras.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration or to a contained
        // row: 1 to 5 and 7 to 9 are view-model LiveData fields, while 0, 6, 10 and 11 are the
        // four included rows. Unknown slots return false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeUserDataExtras((ai.bellalin.sdk.testsuite.databinding.UserdataItemViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPpid((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelExtrasStatus((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelConsentStatus((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelConsent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelExtras((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeUserDataPPID((ai.bellalin.sdk.testsuite.databinding.UserdataItemViewBinding) object, fieldId);
            case 7 :
                return onChangeViewModelPpidStatus((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelGpid((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelGpidStatus((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeUserDataGPID((ai.bellalin.sdk.testsuite.databinding.UserdataItemViewBinding) object, fieldId);
            case 11 :
                return onChangeUserDataGDPR((ai.bellalin.sdk.testsuite.databinding.UserdataItemViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserDataExtras(ai.bellalin.sdk.testsuite.databinding.UserdataItemViewBinding UserDataExtras, int fieldId) {
        // Only a whole-object change (BR._all) marks the row dirty; returning true tells the
        // caller a rebind is needed, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPpid(androidx.lifecycle.LiveData<java.lang.String> ViewModelPpid, int fieldId) {
        // A LiveData emission arrives as BR._all; bit 0x2 then makes the next pass re-read only
        // the ppid value and its fallback.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtrasStatus(androidx.lifecycle.LiveData<java.lang.String> ViewModelExtrasStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConsentStatus(androidx.lifecycle.LiveData<java.lang.String> ViewModelConsentStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConsent(androidx.lifecycle.LiveData<java.lang.String> ViewModelConsent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtras(androidx.lifecycle.LiveData<java.lang.String> ViewModelExtras, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserDataPPID(ai.bellalin.sdk.testsuite.databinding.UserdataItemViewBinding UserDataPPID, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPpidStatus(androidx.lifecycle.LiveData<java.lang.String> ViewModelPpidStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGpid(androidx.lifecycle.LiveData<java.lang.String> ViewModelGpid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGpidStatus(androidx.lifecycle.LiveData<java.lang.String> ViewModelGpidStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserDataGPID(ai.bellalin.sdk.testsuite.databinding.UserdataItemViewBinding UserDataGPID, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserDataGDPR(ai.bellalin.sdk.testsuite.databinding.UserdataItemViewBinding UserDataGDPR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x4000 come from change events and setters. Each LiveData read then adds one of
     * a pair of higher bits (for example 0x8000 or 0x10000 for consentStatus) to the local copy
     * only, to record whether that value was null. The fallback reads further down depend on those
     * pairs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelPpid = null;
        String viewModelPpidValue = null;
        boolean viewModelPpidNULL = false;
        LiveData<String> viewModelExtrasStatus = null;
        String viewModelExtrasStatusValue = null;
        boolean viewModelExtrasStatusNULL = false;
        LiveData<String> viewModelConsentStatus = null;
        String viewModelConsentStatusValue = null;
        boolean viewModelConsentStatusNULL = false;
        LiveData<String> viewModelConsent = null;
        String viewModelConsentValue = null;
        boolean viewModelConsentNULL = false;
        LiveData<String> viewModelExtras = null;
        String viewModelExtrasValue = null;
        boolean viewModelExtrasNULL = false;
        LiveData<String> viewModelPpidStatus = null;
        String viewModelPpidStatusValue = null;
        boolean viewModelPpidStatusNULL = false;
        LiveData<String> viewModelGpid = null;
        String viewModelGpidValue = null;
        boolean viewModelGpidNULL = false;
        LiveData<String> viewModelGpidStatus = null;
        String viewModelGpidStatusValue = null;
        boolean viewModelGpidStatusNULL = false;
        String viewModelGpidTitle = null;
        String viewModelPpidTitle = null;
        String viewModelConsentTitle = null;
        String viewModelExtrasTitle = null;
        String viewModelNone = null;
        String viewModelDefaultStatus = null;
        String ppidText = null;
        String ppidStatusText = null;
        String gpidText = null;
        String gpidStatusText = null;
        String consentText = null;
        String consentStatusText = null;
        String extrasText = null;
        String extrasStatusText = null;
        // The field is read once into a local so that a setViewModel call from another thread
        // cannot swap the model halfway through the pass.
        UserDataViewModel viewModel = mViewModel;

        // 0x63be combines the full-refresh bit, the view-model bit and the eight LiveData bits;
        // the fragment bit and the four row bits are left out because none of them changes any
        // value read here.
        if ((dirtyFlags & 0x63beL) != 0) {
            // 0x6002 is full refresh, new view model or a ppid emission; the other LiveData blocks
            // below follow the same pattern with their own bit.
            if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ppid
                        viewModelPpid = viewModel.getPpid();
                    }
                    // The slot is updated even when the LiveData is null, so an observer left on a
                    // previous view model's LiveData is dropped and its emissions no longer reach
                    // slot 1.
                    updateLiveDataRegistration(1, viewModelPpid);

                    if (viewModelPpid != null) {
                        // read viewModel.ppid.getValue()
                        viewModelPpidValue = viewModelPpid.getValue();
                    }


                    // read viewModel.ppid.getValue() == null
                    viewModelPpidNULL = (viewModelPpidValue) == (null);
                if((dirtyFlags & 0x6002L) != 0) {
                    // Records the null check as a bit: 0x40000 when ppid has no value and 0x20000
                    // when it has one, so the fallback text is fetched only when it is needed.
                    if(viewModelPpidNULL) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // The titles are plain getters with no observer slot, so they are re-read only on a
            // full refresh or when the view model changes.
            if ((dirtyFlags & 0x6000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.gpidTitle
                        viewModelGpidTitle = viewModel.getGpidTitle();
                        // read viewModel.ppidTitle
                        viewModelPpidTitle = viewModel.getPpidTitle();
                        // read viewModel.consentTitle
                        viewModelConsentTitle = viewModel.getConsentTitle();
                        // read viewModel.extrasTitle
                        viewModelExtrasTitle = viewModel.getExtrasTitle();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.extrasStatus
                        viewModelExtrasStatus = viewModel.getExtrasStatus();
                    }
                    // With a null view model every LiveData is null, every value is null and every
                    // null bit is set, and the fallback reads below then yield null too, so every
                    // row shows null text.
                    updateLiveDataRegistration(2, viewModelExtrasStatus);

                    if (viewModelExtrasStatus != null) {
                        // read viewModel.extrasStatus.getValue()
                        viewModelExtrasStatusValue = viewModelExtrasStatus.getValue();
                    }


                    // read viewModel.extrasStatus.getValue() == null
                    viewModelExtrasStatusNULL = (viewModelExtrasStatusValue) == (null);
                if((dirtyFlags & 0x6004L) != 0) {
                    if(viewModelExtrasStatusNULL) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.consentStatus
                        viewModelConsentStatus = viewModel.getConsentStatus();
                    }
                    updateLiveDataRegistration(3, viewModelConsentStatus);

                    if (viewModelConsentStatus != null) {
                        // read viewModel.consentStatus.getValue()
                        viewModelConsentStatusValue = viewModelConsentStatus.getValue();
                    }


                    // read viewModel.consentStatus.getValue() == null
                    viewModelConsentStatusNULL = (viewModelConsentStatusValue) == (null);
                if((dirtyFlags & 0x6008L) != 0) {
                    if(viewModelConsentStatusNULL) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.consent
                        viewModelConsent = viewModel.getConsent();
                    }
                    updateLiveDataRegistration(4, viewModelConsent);

                    if (viewModelConsent != null) {
                        // read viewModel.consent.getValue()
                        viewModelConsentValue = viewModelConsent.getValue();
                    }


                    // read viewModel.consent.getValue() == null
                    viewModelConsentNULL = (viewModelConsentValue) == (null);
                if((dirtyFlags & 0x6010L) != 0) {
                    if(viewModelConsentNULL) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.extras
                        viewModelExtras = viewModel.getExtras();
                    }
                    updateLiveDataRegistration(5, viewModelExtras);

                    if (viewModelExtras != null) {
                        // read viewModel.extras.getValue()
                        viewModelExtrasValue = viewModelExtras.getValue();
                    }


                    // read viewModel.extras.getValue() == null
                    viewModelExtrasNULL = (viewModelExtrasValue) == (null);
                if((dirtyFlags & 0x6020L) != 0) {
                    if(viewModelExtrasNULL) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ppidStatus
                        viewModelPpidStatus = viewModel.getPpidStatus();
                    }
                    updateLiveDataRegistration(7, viewModelPpidStatus);

                    if (viewModelPpidStatus != null) {
                        // read viewModel.ppidStatus.getValue()
                        viewModelPpidStatusValue = viewModelPpidStatus.getValue();
                    }


                    // read viewModel.ppidStatus.getValue() == null
                    viewModelPpidStatusNULL = (viewModelPpidStatusValue) == (null);
                if((dirtyFlags & 0x6080L) != 0) {
                    if(viewModelPpidStatusNULL) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.gpid
                        viewModelGpid = viewModel.getGpid();
                    }
                    updateLiveDataRegistration(8, viewModelGpid);

                    if (viewModelGpid != null) {
                        // read viewModel.gpid.getValue()
                        viewModelGpidValue = viewModelGpid.getValue();
                    }


                    // read viewModel.gpid.getValue() == null
                    viewModelGpidNULL = (viewModelGpidValue) == (null);
                if((dirtyFlags & 0x6100L) != 0) {
                    if(viewModelGpidNULL) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.gpidStatus
                        viewModelGpidStatus = viewModel.getGpidStatus();
                    }
                    updateLiveDataRegistration(9, viewModelGpidStatus);

                    if (viewModelGpidStatus != null) {
                        // read viewModel.gpidStatus.getValue()
                        viewModelGpidStatusValue = viewModelGpidStatus.getValue();
                    }


                    // read viewModel.gpidStatus.getValue() == null
                    viewModelGpidStatusNULL = (viewModelGpidStatusValue) == (null);
                if((dirtyFlags & 0x6200L) != 0) {
                    if(viewModelGpidStatusNULL) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
        }
        // missing values fall back to viewModel.none
        if ((dirtyFlags & 0x4540000L) != 0) {
            // 0x4540000 is the union of the null bits for ppid, consent, extras and gpid. For
            // example, gpid set to null gives 0x4000000, so getNone() is called; if all four
            // values are present, none of these bits is set and getNone() is skipped.
            if (viewModel != null) {
                // read viewModel.none
                viewModelNone = viewModel.getNone();
            }
        }
        // missing statuses fall back to viewModel.defaultStatus
        if ((dirtyFlags & 0x51010000L) != 0) {
            // 0x51010000 is the union of the null bits for consentStatus, extrasStatus, gpidStatus
            // and ppidStatus, so getDefaultStatus() is read only when at least one status is
            // missing.
            if (viewModel != null) {
                // read viewModel.defaultStatus
                viewModelDefaultStatus = viewModel.getDefaultStatus();
            }
        }

        if ((dirtyFlags & 0x6008L) != 0) {
            consentStatusText = viewModelConsentStatusNULL ? viewModelDefaultStatus : viewModelConsentStatusValue;
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // Example: a ppid value of "abc" gives ppidText "abc"; a null value gives whatever
            // getNone() returned. With no view model both sides are null.
            ppidText = viewModelPpidNULL ? viewModelNone : viewModelPpidValue;
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            consentText = viewModelConsentNULL ? viewModelNone : viewModelConsentValue;
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            extrasText = viewModelExtrasNULL ? viewModelNone : viewModelExtrasValue;
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            extrasStatusText = viewModelExtrasStatusNULL ? viewModelDefaultStatus : viewModelExtrasStatusValue;
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            gpidText = viewModelGpidNULL ? viewModelNone : viewModelGpidValue;
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            gpidStatusText = viewModelGpidStatusNULL ? viewModelDefaultStatus : viewModelGpidStatusValue;
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            ppidStatusText = viewModelPpidStatusNULL ? viewModelDefaultStatus : viewModelPpidStatusValue;
        }

        // Only a full refresh attaches the click listeners, because the callbacks are final and
        // never need to be replaced. The Extras row opens the extras section and the GDPR row
        // opens the consent section.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.userDataExtras.getRoot().setOnClickListener(mCallback2);
            this.userDataGDPR.getRoot().setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.userDataExtras.setUserdatastatus(extrasStatusText);
        }
        // All four titles are written together because they depend only on the full-refresh and
        // view-model bits.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.userDataExtras.setUserdatatitle(viewModelExtrasTitle);
            this.userDataGDPR.setUserdatatitle(viewModelConsentTitle);
            this.userDataGPID.setUserdatatitle(viewModelGpidTitle);
            this.userDataPPID.setUserdatatitle(viewModelPpidTitle);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.userDataExtras.setUserdatavalue(extrasText);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            this.userDataGDPR.setUserdatastatus(consentStatusText);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.userDataGDPR.setUserdatavalue(consentText);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.userDataGPID.setUserdatastatus(gpidStatusText);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            this.userDataGPID.setUserdatavalue(gpidText);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.userDataPPID.setUserdatastatus(ppidStatusText);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.userDataPPID.setUserdatavalue(ppidText);
        }
        // Running the rows' bindings at the end applies the titles, values and statuses just set
        // on them within this same pass.
        executeBindingsOn(userDataGPID);
        executeBindingsOn(userDataPPID);
        executeBindingsOn(userDataGDPR);
        executeBindingsOn(userDataExtras);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given when mCallback1 or mCallback2 was built; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                UserDataFragment fragment = mFragment;
                // The fragment is copied to a local before the null check, so a concurrent
                // setFragment(null) cannot clear it between the check and the call; with no
                // fragment set, the click is ignored.
                if (fragment != null) {
                    fragment.expandConsent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                UserDataFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.expandExtras();
                }
                break;
            }
        }
    }
}
