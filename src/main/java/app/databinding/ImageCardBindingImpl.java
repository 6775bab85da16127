/*
 * Binds one ContentItemViewModel to a row layout: the title text view gets the model data's title,
 * and the overlay view's visibility follows the model's isExpanded flag. setViewModel or
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the model once and writes both views. No expression here
 * writes to the image view; it is only held by the base class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

import app.databinding2.GSWBindingAdapters;

/**
 * Binds item_contact_text: a tappable contact row (the container) with the contact's title, an
 * icon, and the separator (overlay) that shows while the next row is a contact row too
 * (ContactAdapter sets isExpanded for that).
 */
public class ImageCardBindingImpl extends ImageCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image has an id but no expression, so mapBindings finds it by that id and places it
        // in slot 3, the last of the four slots.
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ImageCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.container.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.overlay.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first pass writes both views even before any view model is set.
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
        // 53 is the variable id for the view model; any other id leaves the binding untouched and
        // returns false.
        if (53 == variableId) {
            setViewModel((app.viewmodel.ContentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.ContentItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields to super, so no observable is registered and there
        // is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel.ContentItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelDataTitle = null;
        boolean viewModelIsExpanded = false;

        // The 0x3 mask takes both a new model (0x1) and a full invalidate (0x2). With a null model
        // the defaults above remain: a null title and isExpanded taken as false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.data.title
                viewModelDataTitle = viewModel.getData().getTitle();
                // read viewModel.isExpanded
                viewModelIsExpanded = viewModel.isExpanded();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDataTitle);
            // Example: a model whose isExpanded is true passes true to booleanToVisibility; a null
            // model passes false.
            this.overlay.setVisibility(GSWBindingAdapters.booleanToVisibility(viewModelIsExpanded));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
