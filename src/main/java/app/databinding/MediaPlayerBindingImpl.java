/*
 * Shows one VideoModule from a VideoModuleViewModel: its subtitle goes to the custom media player
 * view, and its formatted date and title go to two text views. setViewModel sets bit 0x1 and
 * invalidateAll sets 0x2, and either one makes executeBindings re-read the module and reset all
 * three targets. Nothing observable is registered, so changes inside the module appear only after
 * the viewModel is set again or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.media.VideoModuleViewModel;
import app.binding.MediaPlayerBindings;
import app.model.VideoModule;

import com.belravel.nba.warriors.R;

/**
 * Binds a VideoModuleViewModel's videoView to the media player subtitle, a date text and a title text.
 */
public class MediaPlayerBindingImpl extends MediaPlayerBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 4, a guideline found by id, only positions views and gets no data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline13, 4);
    }

    public MediaPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MediaPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields; the casts follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.daltafen.ui.view.custom.GSWMediaPlayer) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mediaPlayer.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so the first pass runs before any viewModel is set.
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
        // 57 is the id setViewModel passes to notifyPropertyChanged; other ids return false.
        if (57 == variableId) {
            setViewModel((VideoModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoModuleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The field is written before the bit, so the pass that sees 0x1 reads the new
            // viewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under one lock so bits set during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoModule viewModelVideoView = null;
        java.lang.String viewModelVideoViewGetFormattedDate = null;
        VideoModuleViewModel viewModel = this.viewModel;
        java.lang.String viewModelVideoViewGetTitle = null;
        java.lang.String viewModelVideoViewGetSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The module is read through getView(); a null viewModel or module gives null for
                // all three strings.
                if (viewModel != null) {
                    // read viewModel.videoView
                    viewModelVideoView = viewModel.getView();
                }


                if (viewModelVideoView != null) {
                    // read viewModel.videoView.formattedDate
                    viewModelVideoViewGetFormattedDate = viewModelVideoView.getFormattedDate();
                    // read viewModel.videoView.title
                    viewModelVideoViewGetTitle = viewModelVideoView.getTitle();
                    // read viewModel.videoView.subtitle
                    viewModelVideoViewGetSubtitle = viewModelVideoView.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The subtitle goes through MediaPlayerBindings because the target is the custom
            // player view, not a TextView.
            MediaPlayerBindings.setSubtitle(this.mediaPlayer, viewModelVideoViewGetSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelVideoViewGetFormattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelVideoViewGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
