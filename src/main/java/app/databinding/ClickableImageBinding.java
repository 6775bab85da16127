/*
 * Binds a layout of a constraint root and one image to a screen view model, and forwards taps on
 * the image to the model. The constructor maps the two views, clears their tags and creates a
 * click handler with source id 1. It then calls invalidateAll, which sets the full-invalidation
 * bit 0x2 and asks for a rebind. executeBindings attaches the listener on that pass. Later model
 * changes only set bit 0x1, because onClick reads the model at tap time.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ClickableImageBinding extends ScreenBindingBase implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means everything must rebind. The field
     * starts at -1, every bit set, until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    private final android.widget.ImageView imageView;

    public ClickableImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root and slot 1 is the image. There
        // are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ClickableImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tag is only needed for mapBindings to find the view, so it is cleared
        // afterwards.
        this.constraintRoot.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than ORed, so a pending 0x1 is dropped. This is
                // harmless, because 0x2 is the only bit executeBindings acts on.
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
        // 21 is the id for viewModel, the same id setViewModel passes to notifyPropertyChanged.
        // Any other id returns false, telling the caller the variable is not part of this layout.
        if (21 == variableId) {
            setViewModel((app.ui.inject.ScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.ui.inject.ScreenViewModel viewModel) {
        // The model is stored before the dirty bit and the rebind, so any click handled after this
        // call sees the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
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
            // Reading and clearing the flags under the lock means a bit set by another thread
            // during this pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full invalidation attaches the listener. A viewModel change needs no rebind here,
        // because the click reads viewModel when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The local copy keeps the null check and the call on the same object, even if
        // setViewModel runs in between. With no model, a tap does nothing.
        app.ui.inject.ScreenViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onImageClick();
        }
    }
}
