/*
 * Renders a by-line item. setViewModel stores a GameItemViewModel and marks bit 0x2, and
 * executeBindings reads its data title, formatted text and textSize into two text views. The
 * textSize ObservableInt is registered as local field 0. When its value changes, onFieldChange
 * sets bit 0x1 and only the body's text size is reapplied. Bit 0x4 is the full refresh set by
 * invalidateAll. Each pass re-registers whichever ObservableInt the current model returns, so
 * replacing the model moves the listener to the new one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GSWBindingAdapters;

/**
 * Binds item_article_by_line: the by-line title (hidden when empty) and the formatted body of a
 * GameItemViewModel. The body follows the view model's observed textSize, which SizedViewHolder
 * sets to the article size.
 */
public class ItemArticleByLineBindingImpl extends ItemArticleByLineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemArticleByLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout in 0, the title text in 1 and the body text in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemArticleByLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model's textSize.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because it falls inside both the 0x7 and the 0x6 masks, so
                // every view is rewritten.
                mDirtyFlags = 0x4L;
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
        if (53 == variableId) {
            setViewModel((app.viewmodel.GameItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.GameItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, the textSize registered in executeBindings; any other
                // id reports no change.
                return onChangeViewModelTextSize((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextSize(androidx.databinding.ObservableInt ViewModelTextSize, int fieldId) {
        // fieldId 0 is the whole-object notice an ObservableInt sends when its value is set.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel.GameItemViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableInt viewModelTextSize = null;
        int viewModelTextSizeGet = 0;
        java.lang.String viewModelDataTitle = null;
        java.lang.CharSequence viewModelFormattedText = null;
        boolean viewModelDataTitleNotEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.textSize
                viewModelTextSize = viewModel.getTextSize();
            }
            // Registering null drops the listener on the previous textSize, so a cleared model
            // stops triggering rebinds.
            updateRegistration(0, viewModelTextSize);
            if (viewModelTextSize != null) {
                // read viewModel.textSize.get()
                viewModelTextSizeGet = viewModelTextSize.get();
            }
            // Example: a change to textSize alone gives mask 0x1. Since 0x1 & 0x6 is 0, the title,
            // its visibility and the body text are kept, and only the size at the end is
            // reapplied.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.formattedText
                    viewModelFormattedText = viewModel.getFormattedText();
                    // read viewModel.data.title
                    viewModelDataTitle = viewModel.getData().getTitle();
                }
                // !viewModel.data.title.equals("")
                viewModelDataTitleNotEmpty = viewModelDataTitle == null || !viewModelDataTitle.equals("");
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelDataTitle);
            // A null title counts as not empty. A title of "" passes false to booleanToVisibility,
            // while "Recap" or a missing model passes true.
            this.primaryText.setVisibility(GSWBindingAdapters.booleanToVisibility(viewModelDataTitleNotEmpty));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelFormattedText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model or no textSize, the size passed is 0.
            GSWBindingAdapters.setTextSize(this.secondaryText, viewModelTextSizeGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textSize
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
