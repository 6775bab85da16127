/*
 * Holds references to ten views of a card layout, in two matching groups of five, and binds no
 * data to them. The views are found by layout id, and the root fills slot 0. Each invalidate and
 * executeBindings cycle only sets and clears the single dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belravel.nba.warriors.R;

public class MediaCardBinding extends MediaCardBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each layout id a slot from 1 to 10 in the 11-entry array that mapBindings fills; slot
     * 0 is the root ConstraintLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageMedia, 1);
        sViewsWithIds.put(R.id.img_hero, 2);
        sViewsWithIds.put(R.id.imageMediaIcon, 3);
        sViewsWithIds.put(R.id.textVideoPublishedTime, 4);
        sViewsWithIds.put(R.id.textVideoDescription, 5);
        sViewsWithIds.put(R.id.imageMedia2, 6);
        sViewsWithIds.put(R.id.img_hero2, 7);
        sViewsWithIds.put(R.id.imageMediaIcon2, 8);
        sViewsWithIds.put(R.id.textVideoPublishedTime2, 9);
        sViewsWithIds.put(R.id.textVideoDescription2, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Estimated long of field flags.
    private long mDirtyFlags = -1L;

    public MediaCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MediaCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields and hands the views over in the base constructor's parameter
        // order, which differs from slot order. Slots 1 and 6 come first, then 3 and 8, 2 and 7, 5
        // and 10, and finally 4 and 9.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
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
        // Reports true for every id yet stores nothing, since this class has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // With no variables or observables there is nothing to read or write. Clearing the flags
        // is the whole pass and makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
