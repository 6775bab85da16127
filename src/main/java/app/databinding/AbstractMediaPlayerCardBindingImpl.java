/*
 * Holds the root, the player and the full-screen view, stores one item variable, and tracks two
 * dirty flags: 0x1 for item and 0x2 for a full rebind. With sViewsWithIds null, mapBindings finds
 * the views without an id table. Both setItem and invalidateAll raise a flag and schedule a pass,
 * and the pass only clears the flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_hm_vimeo_video_module: the live stream player and its full-screen button.
 * VimeoVideoModuleHolder configures the player from the item itself, so no view reads item.
 */
public class AbstractMediaPlayerCardBindingImpl extends AbstractMediaPlayerCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AbstractMediaPlayerCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 covers the root at index 0, the player at 1 and the full-screen view at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AbstractMediaPlayerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.daltafen.ui.view.custom.GSWMediaPlayer) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mediaPlayer.setTag(null);
        this.fullScreen_.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag, and this assignment replaces any earlier flags
                // rather than adding to them.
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
        // 53 is the id under which item is registered. Any other id returns false, so a caller can
        // tell the variable was not taken.
        if (53 == variableId) {
            setItem((app.media.VimeoVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.media.VimeoVideoViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // The OR keeps a pending full-rebind flag. After the constructor's invalidateAll the
            // flags read 0x2, and setItem makes them 0x3 until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for property 53 hear of the change before the rebind is scheduled.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view expression reads item, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
