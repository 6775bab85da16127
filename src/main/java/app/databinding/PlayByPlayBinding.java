/*
 * Shows two texts from a PlayEventViewModel: its getView() object supplies a title for textPrimary
 * and a play string for textSecondary. setStateModel or setVariable stores the model and sets bit
 * 0x1, and invalidateAll sets 0x2. executeBindings takes and clears those bits under lock, then
 * reads and writes both texts. Nothing observable is registered, so edits inside the model appear
 * only after the model is set again or the binding is invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.daltafen.domain.model.PlayByPlayObject;

public class PlayByPlayBinding extends TwoTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Estimated long of field flags.
    private long mDirtyFlags = -1L;

    public PlayByPlayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlayByPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextViews from slots 1 and 2 become textPrimary and textSecondary, in that order;
        // slot 0 is the root layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used to find these views; setRootTag then stores the binding
        // on the root.
        this.textPrimary.setTag(null);
        this.textSecondary.setTag(null);
        setRootTag(root);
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
        // Id 53 is the only variable; any other id returns false without touching the model.
        if (53 == variableId) {
            setStateModel((app.viewmodel.PlayEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStateModel(@Nullable app.viewmodel.PlayEventViewModel StateModel) {
        // The model is stored before the flag is raised and the rebind requested, so the next pass
        // reads it.
        this.stateModel = StateModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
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
        // localize variables for thread safety
        // stateModelEvent.title
        java.lang.String stateModelEventStartingTitle = null;
        // stateModel
        app.viewmodel.PlayEventViewModel stateModel = this.stateModel;
        // stateModelEvent.play
        java.lang.String stateModelEventPlays = null;
        // stateModelEvent
        PlayByPlayObject.StartingHeaderObject stateModelEvent = null;

        // Either bit triggers the read. For example, after setStateModel the flags are 0x1, and
        // 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the model or its getView() result is null, both strings stay null and both
                // text adapter calls receive null.
                if (stateModel != null) {
                    // read stateModel.view
                    stateModelEvent = stateModel.getView();
                }


                if (stateModelEvent != null) {
                    // read stateModel.event.title
                    stateModelEventStartingTitle = stateModelEvent.getTitle();
                    // read stateModel.event.play
                    stateModelEventPlays = stateModelEvent.getPlay();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares the new value with the current text and
            // skips an unchanged value instead of setting it again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrimary, stateModelEventStartingTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondary, stateModelEventPlays);
        }
    }
    /* flag mapping
        flag 0 (0x1L): stateModel
        flag 1 (0x2L): null
    flag mapping end*/
}
