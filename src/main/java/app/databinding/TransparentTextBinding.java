/*
 * Shows a StringResource as the text of a single GSWTransparentTextView root. setData, or
 * setVariable with id 47, stores the resource, sets bit 0x1 and schedules a rebind;
 * executeBindings then resolves the resource against the root view's context and writes the
 * result.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.StringResource;
import com.daltafen.ui.view.custom.GSWTransparentTextView;

public class TransparentTextBinding extends SimpleBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id; the one slot, 0, is the root from its binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final GSWTransparentTextView mboundView0;

    public TransparentTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TransparentTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // The root is the only bound view, so it is both the layout root and the text target.
        this.mboundView0 = (GSWTransparentTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag from the mapping at the end of the class.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 47 is accepted; other ids return false, and a value that is not a StringResource
        // fails the cast.
        if (47 == variableId) {
            setData((StringResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable StringResource Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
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
            // Copy and clear under the lock, so a setData during the pass marks a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringResource Data = this.mData;

        String DataResolve = null;
        // Worked case: a setData after construction leaves 0x2 | 0x1 = 0x3, so the text is
        // resolved and written; with null data the view gets null text.
        long dirtyFlagsAnd = dirtyFlags & 0x3L;
        if (dirtyFlagsAnd != 0) {



                if (Data != null) {
                    // read [Data] android:text = [Data.resolve(context)]
                    DataResolve = Data.resolve(getRoot().getContext());
                }
        }
        if (dirtyFlagsAnd != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, DataResolve);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Data
        flag 1 (0x2L): null
    flag mapping end*/
}
