/*
 * Binds one call-to-action item by copying the title of a CTA view state into a text view under a
 * ConstraintLayout root. setViewState stores the state, raises dirty bit 0x1 and asks for a
 * rebind, and invalidateAll raises bit 0x2 for a full bind. executeBindings takes and clears the
 * flags under a lock, then writes the title whenever either bit was set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ClickToActionItemBindingImpl extends app.databinding.ClickToActionItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ClickToActionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: slot 0 is the root and slot 1 the title view; with no includes or
        // id table, only tagged views get slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ClickToActionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the view tag that was used to find this view while mapping.
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first bind covers every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single
                // full-bind bit.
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
        // Returns false for any other id so the caller learns this layout has no such variable.
        boolean variableSet = true;
            // 13 is the variable id of the view state
            if (13 == variableId) {
                setViewState((app.model.DesignatedDriverObject.CTA) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable app.model.DesignatedDriverObject.CTA ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // ORs the bit so a full bind that is already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared inside the lock, so a change arriving during the bind sets fresh
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        // field/expression values
        java.lang.String viewStateTitle = null;
        app.model.DesignatedDriverObject.CTA viewState = mViewState;

        // 0x3 covers the view-state bit 0x1 and the full-bind bit 0x2; after the constructor the
        // flags are 0x2, and 0x2 & 0x3 = 0x2, so the title is bound.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view state the title stays null and null is passed to setText.
            if (viewState != null) {
                // read viewState.title
                viewStateTitle = viewState.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewStateTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
