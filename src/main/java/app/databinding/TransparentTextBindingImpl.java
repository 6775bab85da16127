/*
 * Binds a StringResource to a layout whose root is a single transparent text view. executeBindings
 * resolves the resource against the root view's context and sets the result as the view's text.
 * Nothing inside the StringResource is observed, so the text changes only after setData or
 * invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daltafen.ui.view.custom.GSWTransparentTextView;

/**
 * mData, which setData writes, is declared in SimpleBinding.
 */
public class TransparentTextBindingImpl extends SimpleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no id-only views, so mapBindings fills a single slot: the root itself.
        sViewsWithIds = null;
    }
	
    @NonNull
    private final GSWTransparentTextView mboundView0;

    private long mDirtyFlags = -1L;

    public TransparentTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TransparentTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (GSWTransparentTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks "rebind everything". Bit 0x1 is set by setData, and the 0x3 mask
                // in executeBindings accepts either.
                mDirtyFlags = 2L;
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
        // 47 is the data property id, also sent by notifyPropertyChanged in setData. Any other id
        // returns false.
        if (47 == variableId) {
            setData((app.ui.StringResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable app.ui.StringResource Model) {
        this.mData = Model;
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
            // Copying and clearing the bits under the lock keeps a setData that arrives mid-pass
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.StringResource model = mData;
        java.lang.String MmodelResolve = null;

        // Resolution runs on every pass that has a dirty bit and uses the root's context. A null
        // data value yields null text, which empties the view.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read model != null ? model.resolve(getRoot().getContext()) : null
                    MmodelResolve = ((model) != (null)) ? model.resolve(getRoot().getContext()) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, MmodelResolve);
        }
    }
}
