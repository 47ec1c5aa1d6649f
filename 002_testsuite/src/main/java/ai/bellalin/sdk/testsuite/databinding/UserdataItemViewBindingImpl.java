/*
 * Pushes three String variables into the text views of one user data row and records in a bit set
 * which of them changed, so each pass rewrites only the texts whose value moved. Each setter
 * stores its value, sets its bit, notifies listeners of that property and asks for a rebind.
 * executeBindings later takes the bits and writes the matching texts. The constructor maps the
 * layout's views into six slots, hands them to the parent binding's fields, and ends with
 * invalidateAll so the first pass writes every text. The setters and executeBindings share
 * mDirtyFlags under the instance lock.
 */
package ai.bellalin.sdk.testsuite.databinding;

import ai.bellalin.sdk.testsuite.BR;
import ai.bellalin.sdk.testsuite.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds userdata_item_view: the title goes to tvUserDataTitle, the value to tvUserDataDescription
 * and the status to tvUserDataStatus. ivStatus and lineNetwork carry no expression.
 */
public class UserdataItemViewBindingImpl extends UserdataItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 3 are the tagged text views; these two are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStatus, 4);
        sViewsWithIds.put(R.id.lineNetwork, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bits: 0x1 title, 0x2 value, 0x4 status, 0x8 invalidate-all. All start set so nothing counts
     * as clean before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public UserdataItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root, the three tagged text views, and the two views found by
        // id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserdataItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields to watch, consistent with onFieldChange never
        // acting; the slots are passed in the parent constructor's parameter order, not in slot
        // order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags used to locate views while mapping are cleared so they do not stay on the views.
        this.mboundView0.setTag(null);
        this.tvUserDataDescription.setTag(null);
        this.tvUserDataStatus.setTag(null);
        this.tvUserDataTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any single-variable bits, which loses nothing
                // because 0x8 is part of every mask tested in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Only asks for a pass; the texts change when executeBindings runs, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means some text still waits for executeBindings; after construction this
            // stays true until the first pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false so callers can tell nothing was set.
        if (BR.userdatatitle == variableId) {
            // The cast accepts null but throws ClassCastException for any non-String value passed
            // with a known id.
            setUserdatatitle((String) variable);
        }
        else if (BR.userdatavalue == variableId) {
            setUserdatavalue((String) variable);
        }
        else if (BR.userdatastatus == variableId) {
            setUserdatastatus((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserdatatitle(@Nullable String Userdatatitle) {
        this.mUserdatatitle = Userdatatitle;
        synchronized(this) {
            // The bit is set before notifying and requesting a rebind, so a pass started by either
            // sees this change.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the title property changed, separately
        // from updating the view.
        notifyPropertyChanged(BR.userdatatitle);
        super.requestRebind();
    }
    public void setUserdatavalue(@Nullable String Userdatavalue) {
        this.mUserdatavalue = Userdatavalue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userdatavalue);
        super.requestRebind();
    }
    public void setUserdatastatus(@Nullable String Userdatastatus) {
        this.mUserdatastatus = Userdatastatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userdatastatus);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The three variables are plain Strings, so nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during binding sets flags for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userdatatitle = mUserdatatitle;
        String userdatavalue = mUserdatavalue;
        String userdatastatus = mUserdatastatus;

        // 0x9 is the title bit 0x1 plus invalidate-all 0x8; for example, after only
        // setUserdatavalue the flags are 0x2, so only the 0xa test passes and only the description
        // is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserDataTitle, userdatatitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvUserDataDescription, userdatavalue);
        }
        // 0xc is the status bit 0x4 plus 0x8, so the status text is written on the first pass and
        // after each setUserdatastatus.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvUserDataStatus, userdatastatus);
        }
    }
}
