/*
 * The binding observes no fields. The view model arrives through setVariable with id 53 or through
 * setViewModel, which marks bit 0x1 and schedules a rebind. executeBindings reads the view model's
 * header object and its message once per pass and sets that on the text view. Changes inside the
 * view model are not watched, so a new message shows only after setViewModel or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the message of a PlayByPlayHeaderViewModel's header object in one TextView.
 */
public class SingleValueBindingImpl extends SingleValueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView descriptionText;
    // 0x1: view model, 0x2: full rebind
    private long dirtyFlags = -1L;

    public SingleValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the LinearLayout root at index 0 and the text view at index 1, found by tag
        // since no ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private SingleValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is registered for observation, and onFieldChange
        // returns false for any input.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[1];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; the 0x3 mask below treats it the same as a view
                // model change.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setViewModel((app.viewmodel.PlayByPlayHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.PlayByPlayHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.viewmodel.PlayByPlayHeaderViewModel viewModel = mViewModel;
        java.lang.String viewMessage = null;
        com.daltafen.domain.model.PlayByPlayObject.HeaderObject view = null;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the message
        // is re-read; a null view model or null header object leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    view = viewModel.getView();
                }

                if (view != null) {
                    viewMessage = view.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewMessage);
        }
    }
}
