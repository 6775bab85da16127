/*
 * Binds one CheckableViewModel to a check box inside a LinearLayout. The box text follows
 * getData(), and its checked state follows isChecked(), falling back to the checked LiveData when
 * isChecked() is false. setFilter and the LiveData callback only OR bits into mDirtyFlags and
 * request a rebind; executeBindings later snapshots those bits and updates only the views whose
 * inputs changed. Bit 0x1 marks a LiveData change, 0x2 a new filter and 0x4 a full invalidation,
 * while 0x8 and 0x10 record which branch of the checked expression a pass took.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.menu.CheckableViewModel;

public class CheckBoxFilterBinding extends CheckBoxFilterBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;

    public CheckBoxFilterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates the bound views in a two-slot array: slot 0 is the root LinearLayout and slot 1
        // the check box. There are no included layouts and no id-only views, so both lookup tables
        // are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CheckBoxFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single LiveData slot (0) that executeBindings registers and
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.daltafen.ui.view.custom.CheckBoxFilter) bindings[1]
            );
        // Tags of the bound views are reset to null once they have been located.
        this.checkBox.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets only bit 0x4 in place of the all-ones field initializer; 0x4 lies inside both the
        // 0x7 and 0x6 masks, so the first pass binds checked state and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which drops any pending 0x1 or 0x2 bits; nothing is
                // lost, because 0x4 alone already forces every binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 left by invalidateAll, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 53 is accepted and routed to setFilter; for any other id nothing is
        // stored and false is returned.
        if (53 == variableId) {
            setFilter((CheckableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable CheckableViewModel Filter) {
        this.filter = Filter;
        synchronized(this) {
            // Bit 0x2 falls in both the 0x7 and 0x6 masks, so a new filter rebinds checked state
            // and text. The lock keeps this OR from racing with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the checked LiveData registered in executeBindings; no other slot
        // exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FilterChecked, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1 and returns true to ask for a
        // rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean filterIsChecked = false;
        app.menu.CheckableViewModel filter = this.filter;
        java.lang.String filterData = null;
        java.lang.Boolean filterCheckedLiveDataValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> filterCheckedLiveData = null;
        boolean filterIsCheckedBooleanTrueFilterCheckedLiveDataValueAndroidUtilSafeUnboxFilterCheckedLiveDataValue = false;

        // Bit 0x1 is inside this mask, so a LiveData change also re-reads filter.isChecked(); a
        // null filter leaves it false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (filter != null) {
                    // read filter.isChecked()
                    filterIsChecked = filter.isChecked();
                }
            // Records the branch: 0x10 when isChecked() is true, 0x8 when false. The LiveData
            // below is therefore read only when it can affect the result.
            if((dirtyFlags & 0x7L) != 0) {
                if(filterIsChecked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        // The text depends only on the filter itself, so a LiveData change alone (0x1) skips this
        // read and the setText below.
        if (((dirtyFlags & 0x6L) != 0)) {
            if (filter != null) {
                // read filter.getData()
                filterData = filter.getData();
            }
        }
        }
        // Reached only when isChecked() was false. The LiveData is registered in slot 0 so that
        // later value changes reach onFieldChange; a null value unboxes to false.
        if ((dirtyFlags & 0x8L) != 0) {

                if (filter != null) {
                    // read filter.getCheckedLiveData()
                    filterCheckedLiveData = filter.getCheckedLiveData();
                }
            updateLiveDataRegistration(0, filterCheckedLiveData);


                if (filterCheckedLiveData != null) {
                    // read filter.getCheckedLiveData().getValue()
                    filterCheckedLiveDataValue = filterCheckedLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(filter.getCheckedLiveData().getValue())
                filterIsCheckedBooleanTrueFilterCheckedLiveDataValueAndroidUtilSafeUnboxFilterCheckedLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(filterCheckedLiveDataValue);
        }

        // Example: isChecked() true yields true without consulting the LiveData. isChecked() false
        // with the LiveData holding TRUE yields true. A null filter yields false.
        if ((dirtyFlags & 0x7L) != 0) {

                // read (filterIsChecked) ? (true) : (androidx.databinding.ViewDataBinding.safeUnbox(filter.getCheckedLiveData().getValue()))
                filterIsCheckedBooleanTrueFilterCheckedLiveDataValueAndroidUtilSafeUnboxFilterCheckedLiveDataValue = ((filterIsChecked) ? (true) : (filterIsCheckedBooleanTrueFilterCheckedLiveDataValueAndroidUtilSafeUnboxFilterCheckedLiveDataValue));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, filterIsCheckedBooleanTrueFilterCheckedLiveDataValueAndroidUtilSafeUnboxFilterCheckedLiveDataValue);
        }
        // Mask 0x6 excludes the LiveData bit 0x1, so the text is rewritten only for a new filter
        // or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, filterData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


}
