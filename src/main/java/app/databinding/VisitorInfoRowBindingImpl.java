/*
 * Binds one row to a LineViewModel. The row's text comes from the key of the model's content item,
 * and a divider's visibility comes from the model's line-visible flag. setViewModel sets bit 1 and
 * invalidateAll sets bit 2; either one makes executeBindings read both values and write both views
 * together. No observable slots are used, so changes inside the model appear only after
 * setViewModel or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.GSWBindingAdapters;
import app.model.ContentModule;
import app.viewmodel.LineViewModel;

public class VisitorInfoRowBindingImpl extends VisitorInfoRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final View divider;
    private long mDirtyFlags;

    static {
        sIncludedLayouts = null;

        sViewsWithIds = null;
    }

    public VisitorInfoRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the text view at 1 and the divider at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }

    private VisitorInfoRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        // this.root is the layout field from the base class, not the View parameter.
        this.root.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable LineViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LineViewModel viewModel = this.viewModel;
        // With no model the divider gets the false visibility and the text is cleared; with a
        // model but no content item, only the text is cleared.
        boolean visible = false;
        String text = null;
        if ((dirtyFlags & 3L) != 0L) {
            ContentModule.ContentItem content = null;
            if (viewModel != null) {
                visible = viewModel.getLineVisible();
                content = viewModel.getData();
            }

            if (content != null) {
                text = content.getKey();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.divider.setVisibility(GSWBindingAdapters.booleanToVisibility(visible));
            TextViewBindingAdapter.setText(this.textView, (CharSequence)text);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is inside mask 3, so a full refresh writes both views.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * Returns false because nothing is registered for observation.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only id 53 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (53 == variableId) {
            this.setViewModel((LineViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
