/*
 * Binds a single VideoRecyclerView to the feed-item list of a GameTrackerViewModel2. Setting the
 * view model, or a change in its feed LiveData, only sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits under the lock. It then re-registers
 * the observer on the current feed LiveData and hands the list to
 * GSWBindingAdapters.setRecyclerViewData. Every entry point sets a bit inside mask 7, so any
 * pending change refreshes the list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daltafen.ui.view.custom.VideoRecyclerView;

import java.util.List;

import app.databinding2.GSWBindingAdapters;
import model.TypedListItem;
import app.viewmodel.GameTrackerViewModel2;

public class FragmentGameOverviewBindingImpl extends FragmentGameOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks a new value in the feed LiveData, bit 2 a new view model and bit 4 a full
     * invalidation. The field starts at -1, so every bit is set until the constructor's
     * invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    public FragmentGameOverviewBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentGameOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (VideoRecyclerView) bindings[0]);
        videoRecyclerView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 57 is handled; any other id returns false, so the caller knows this
        // binding has no such variable.
        if (57 != variableId) {
            return false;
        }
        setVideoViewModel((GameTrackerViewModel2) variable);
        return true;
    }

    @Override
    public void setVideoViewModel(@Nullable GameTrackerViewModel2 videoViewModel) {
        this.videoViewModel = videoViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onVideosChanged((MutableLiveData) object, fieldId);
    }

    private boolean onVideosChanged(MutableLiveData<List<TypedListItem>> observable, int fieldId) {
        // Only fieldId 0, a change of the LiveData's own value, marks the list dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        LiveData<List<TypedListItem>> feedItems;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameTrackerViewModel2 vm = this.videoViewModel;
        List<TypedListItem> list = null;
        if ((dirtyFlags & 7) != 0) {
            feedItems = vm != null ? vm.getFeedItems() : null;
            // Ties observable slot 0 to whichever LiveData the current view model returns, so
            // later value changes arrive in onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, feedItems);
            if (feedItems != null) {
                // A null view model or LiveData leaves list null, and that null is still passed to
                // the adapter below.
                list = feedItems.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            GSWBindingAdapters.setRecyclerViewData(videoRecyclerView, list);
        }
    }
}
