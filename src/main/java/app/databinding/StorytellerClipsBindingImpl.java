/*
 * Stores a StorytellerItemViewModel and otherwise only keeps rebind bookkeeping for a frame that
 * holds one clips row view. setViewModel, or setVariable with id 53, sets bit 0x1, notifies
 * property 53 and requests a rebind. invalidateAll sets 0x2. executeBindings only clears these
 * bits, so after each pass hasPendingBindings turns false while no view is touched.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_storyteller_row_clips_view: the clips row of a home Storyteller module.
 * StorytellerItemHolder sets the row's delegate and collection itself, so no view reads
 * viewModel.
 */
public class StorytellerClipsBindingImpl extends StorytellerClipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public StorytellerClipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: bindings[0] is the root FrameLayout and bindings[1] is the clips
        // row handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StorytellerClipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torsano.ui.list.StorytellerClipsRowView) bindings[1]
            );
        // The base class has no field for the root, so it is kept here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clipsRow.setTag(null);
        setRootTag(root);
        // Makes the first pass pending even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value of another type under id 53 fails the cast with a
        // ClassCastException.
        if (53 == variableId) {
            setViewModel((com.daltafen.ui.viewmodel.StorytellerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.daltafen.ui.viewmodel.StorytellerItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about property 53 even though no view here reads it.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so field changes are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view expression reads viewModel, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
