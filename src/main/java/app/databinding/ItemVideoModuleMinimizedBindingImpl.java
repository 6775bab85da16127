/*
 * Connects a VideoModuleViewModel to a compact video row. setVariable with id 57, or a direct
 * setViewModel, stores the model, sets dirty bit 0x1 and schedules a rebind; executeBindings then
 * reads the model's video and writes two of its strings into the text views. mDirtyFlags, read and
 * written under a lock on this, is the state the setters and the binding pass share.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.media.VideoModuleViewModel;
import app.model.VideoModule;
import com.daltafen.ui.view.custom.GSWMediaPlayer;
import com.belravel.nba.warriors.R;

/**
 * Binds two strings from a VideoModuleViewModel's video into two text views. The player and guideline
 * are only mapped, never bound.
 */
public class ItemVideoModuleMinimizedBindingImpl extends ItemVideoModuleMinimizedBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.mediaPlayer and R.id.guideline11 are found by id into slots 3 and 4; slots 0 to 2 carry
     * binding tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mediaPlayer, 3);
        sViewsWithIds.put(R.id.guideline11, 4);
    }

    public ItemVideoModuleMinimizedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in all; the superclass receives them in its own parameter order, with the
        // guideline first and the root layout last.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVideoModuleMinimizedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (GSWMediaPlayer) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Tags are cleared once mapping is done, leaving each view's tag free.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag from the mapping below.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 57 is the only accepted id. Any other returns false, and a non-VideoModuleViewModel fails the
        // cast.
        if (57 == variableId) {
            setViewModel((VideoModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoModuleViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized(this) {
            // ORed in so that a pending 0x2 survives until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 57 that setVariable accepts.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setViewModel during the pass marks a later pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoModuleViewModel videoModel = this.mViewModel;
        String videoModelVideoViewFormattedDate = null;
        String videoModelVideoViewTitle = null;
        VideoModule videoModelVideoView = null;
        // Worked case: after construction 0x2 is pending and setViewModel adds 0x1, so the mask
        // gives 0x3 and both views are written. A null model or a null video leaves both strings
        // null.
        long dirtyFlagsAnd = dirtyFlags & 0x3L;
        if (dirtyFlagsAnd != 0) {

                if (videoModel != null) {
                    // read [videoModel].[videoView]
                    videoModelVideoView = videoModel.getView();
                }

                if (videoModelVideoView != null) {
                    // read [videoModelVideoView].[formattedDate]
                    videoModelVideoViewFormattedDate = videoModelVideoView.getFormattedDate();

                    // read [videoModelVideoView].[title]
                    videoModelVideoViewTitle = videoModelVideoView.getTitle();
                }

        }
        if (dirtyFlagsAnd != 0) {
            // titleText receives the formatted date and subtitleText receives the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoModelVideoViewFormattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, videoModelVideoViewTitle);
        }
    }
}
