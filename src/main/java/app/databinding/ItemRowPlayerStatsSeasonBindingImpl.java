/*
 * Shows one stat row by copying three strings into three text views. Each setter stores its value,
 * ORs its own dirty bit into mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears the bits and writes only the text views whose bit, or the
 * full-rebind bit 0x8, is set. Nothing inside the strings is observed, so a view changes only
 * through a setter or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds item_row_player_stats_season, one row of the player's season and career averages: the
 * label, the season value and the career value, each in its own text view.
 */
public class ItemRowPlayerStatsSeasonBindingImpl extends ItemRowPlayerStatsSeasonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemRowPlayerStatsSeasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the LinearLayout root at index 0 and the label, season and career text views at
        // 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRowPlayerStatsSeasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 falls inside all three masks in executeBindings, so
                // the next pass rewrites every text.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 47, 52 and 51 map to label, season value and career value; any other id returns
        // false and changes nothing.
        if (47 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (52 == variableId) {
            setSeasonValue((java.lang.String) variable);
        }
        else if (51 == variableId) {
            setCareerValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        // Taken under the same lock executeBindings uses to read and clear, so a bit set mid-pass
        // survives for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setSeasonValue(@Nullable java.lang.String SeasonValue) {
        this.mSeasonValue = SeasonValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setCareerValue(@Nullable java.lang.String CareerValue) {
        this.mCareerValue = CareerValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.String seasonValue = mSeasonValue;
        java.lang.String careerValue = mCareerValue;

        // Mask 0x9 is the label bit 0x1 plus the full-rebind bit 0x8. After only setSeasonValue,
        // dirtyFlags is 0x2: 0x2 & 0x9 and 0x2 & 0xc are 0, so only the season text is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, label);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, seasonValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, careerValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): seasonValue
        flag 2 (0x4L): careerValue
        flag 3 (0x8L): null
    flag mapping end*/
}
