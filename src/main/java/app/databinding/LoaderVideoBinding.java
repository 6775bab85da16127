/*
 * Binds a video list screen with an included loader layout to a GameTrackerViewModel. Two LiveData
 * objects from the model feed the screen: the game details state decides whether the loader shows
 * loading, and the item list is handed to the recycler view. executeBindings re-reads the model's
 * LiveData and re-registers each one under a local field id. Change callbacks from those LiveData
 * set flags that select which half of the pass runs next. The included loader is a contained
 * binding that is invalidated, checked and executed along with this one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

import app.databinding2.GSWBindingAdapters;
import app.data2.Resource;
import model.TypedListItem;
import app.model.GameDetailsObject;
import app.viewmodel.GameTrackerViewModel;

public class LoaderVideoBinding extends LoaderVideoBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: the root (slot 0) includes loader_screen into slot 3, include2 is
        // found by id into slot 2, and slot 1, the tagged video list, fills the rest.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"loader_screen"},
            new int[] {3},
            new int[] {R.layout.loader_screen});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include2, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final LoadingBinding loaderScreen;

    private long mDirtyFlags = -1L;

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loaderScreen.setLifecycleOwner(lifecycleOwner);
    }

    public LoaderVideoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoaderVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves field 0 for the game details LiveData and field 1 for
        // the item list LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (View) bindings[2]
            , (com.daltafen.ui.view.custom.VideoRecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderScreen = (LoadingBinding) bindings[3];
        setContainedBinding(this.loaderScreen);
        this.videoList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag bits are 0x1 for a details-state change, 0x2 for an item-list change,
                // 0x4 for a replaced model and 0x8 for invalidateAll.
                mDirtyFlags = 0x8L;
        }
        loaderScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setVideoModel((GameTrackerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoModel(@Nullable GameTrackerViewModel videoModel) {
        this.videoModel = videoModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((androidx.lifecycle.MutableLiveData<Resource<GameDetailsObject>>) object, fieldId);
            case 1 :
                return onChangeDataList((androidx.lifecycle.MutableLiveData<java.util.List<TypedListItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData<Resource<GameDetailsObject>> loadingState, int fieldId) {
        // Only fieldId 0 counts, and it marks bit 0x1 so the next pass recomputes the loading
        // flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataList(androidx.lifecycle.MutableLiveData<java.util.List<TypedListItem>> dataList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        androidx.lifecycle.LiveData<Resource<GameDetailsObject>> loadingStateGetValue2 = null;
        Resource<GameDetailsObject> loadingStateGetValue1 = null;
        androidx.lifecycle.LiveData<java.util.List<TypedListItem>> dataListGetValue = null;
        GameTrackerViewModel videoModel = this.videoModel;
        ResourceState loadingStateStatus = null;
        java.util.List<TypedListItem> dataListValue = null;
        boolean loadingStateStatusLoading = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is 0x8 | 0x4 | 0x1, so the loading branch runs on invalidation, a new model
            // or a details-state change, but not on a list-only change.
            if ((dirtyFlags & 0xdL) != 0) {

                if (videoModel != null) {
                    // read videoModel.gameDetailsState
                    loadingStateGetValue2 = videoModel.getGameDetailsState();
                }
                // Re-registering on each pass moves the observer to the current model's LiveData,
                // or drops it when the model or its LiveData is null.
                updateLiveDataRegistration(0, loadingStateGetValue2);


                if (loadingStateGetValue2 != null) {
                    // read videoModel.gameDetailsState.getValue()
                    loadingStateGetValue1 = loadingStateGetValue2.getValue();
                }


                // Any null along the model, LiveData, value and status chain leaves the status
                // null, so the loading flag is false and the loader is told not to show loading.
                if (loadingStateGetValue1 != null) {
                    // read videoModel.gameDetailsState.getValue().getStatus()
                    loadingStateStatus = loadingStateGetValue1.getStatus();
                }


                    // read videoModel.gameDetailsState.getValue().status == ResourceState.LOADING
                    loadingStateStatusLoading = (loadingStateStatus) == (ResourceState.LOADING);
            }
            // Mask 0xe is 0x8 | 0x4 | 0x2. For example, when the item list emits, the flags become
            // 0x2, and 0x2 & 0xd is 0 so the loader is left alone, while 0x2 & 0xe is 2 so only
            // the list is re-read and re-sent.
            if ((dirtyFlags & 0xeL) != 0) {

                if (videoModel != null) {
                    // read videoModel.items
                    dataListGetValue = videoModel.getItems();
                }
                updateLiveDataRegistration(1, dataListGetValue);


                if (dataListGetValue != null) {
                    // read videoModel.items.getValue()
                    dataListValue = dataListGetValue.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                this.loaderScreen.setLoading(loadingStateStatusLoading);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // A null model or a null list value passes null to the list adapter method.
                GSWBindingAdapters.setRecyclerViewData(this.videoList, dataListValue);
        }
        // Runs the loader's own bindings after setLoading, so it applies the new flag in this same
        // pass.
        executeBindingsOn(loaderScreen);
    }
}
