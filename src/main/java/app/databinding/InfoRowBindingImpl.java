/*
 * Shows one guest-service row. setState stores a CardSummaryViewModel and marks dirty bit 0x1, and
 * setVariable routes variable id 53 to the same setter. executeBindings reads the model's guest
 * data, loads the start icon from its icon URL and sets the label to its title. Bit 0x2 is the
 * full refresh set by the constructor and invalidateAll. Both bits share one 0x3 mask, so any
 * change rewrites both views. The guideline, end icon and divider are kept as fields only and
 * never written here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds guest_service_row: the row's icon and label come from the guest item of the state.
 */
public class InfoRowBindingImpl extends InfoRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InfoRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0, then the guideline, start icon, end icon, label and
        // divider in slots 1 to 5, in the order the superclass constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InfoRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.guideline.setTag(null);
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);
        this.label.setTag(null);
        this.divider.setTag(null);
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
        // For id 53, a value of any type other than CardSummaryViewModel fails the cast with a
        // ClassCastException. Any other id returns false without storing anything.
        if (53 == variableId) {
            setState((app.viewmodel.CardSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable app.viewmodel.CardSummaryViewModel State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the state property changed; the views themselves
        // change only on the next pass.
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
        app.viewmodel.CardSummaryViewModel state = mState;
        app.model.ArticleObject.DataGuest stateData = null;
        java.lang.String stateDataTitle = null;
        java.lang.String stateDataIconUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null state or null data leaves both strings null, so the label is cleared and
                // loadImage receives a null URL.
                if (state != null) {
                    // read state.data
                    stateData = state.getData();
                }
                if (stateData != null) {
                    // read state.data.title
                    stateDataTitle = stateData.getTitle();
                    // read state.data.iconUrl
                    stateDataIconUrl = stateData.getIconUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the URL depends on the model; the remaining loadImage arguments are the same
            // constants for every row.
            app.databinding2.GSWBindingAdapters.loadImage(this.startIcon, stateDataIconUrl, null, false, null, 0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, stateDataTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
