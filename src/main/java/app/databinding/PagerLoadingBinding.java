/*
 * Binds a list screen to a RestaurantsViewModel. A load-state LiveData drives an included loader
 * and an included error row, and a restaurants LiveData fills the RecyclerView. The two LiveData
 * sit in observable slots 0 and 1 with dirty bits 1 and 2. A new view model sets bit 4 and
 * invalidateAll sets bit 8. executeBindings takes and clears the flags under the lock, recomputes
 * only the groups whose masks match, and then flushes both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

import java.util.List;

import kotlin.Unit;

import app.databinding2.GSWBindingAdapters;
import app.data2.Resource;
import model.ListItem;
import app.viewmodel.RestaurantsViewModel;

public class PagerLoadingBinding extends FeedListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 load state, 2 restaurant list, 4 view model, 8 full invalidation. The starting value
     * -1 keeps everything dirty until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Included loader_screen binding in slot 4, driven through setLoading.
     */
    @Nullable
    private final LoadingBinding mboundView4;
    /**
     * Included load_content_failed binding in slot 5, whose selected state mirrors an error
     * status.
     */
    @Nullable
    private final SelectableRowBinding mboundView5;
    @NonNull
    private final FrameLayout mboundView6;

    public PagerLoadingBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private PagerLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 2 observable slots. View slot 1 is the container layout, slot 3 the toolbar
        // view registered by id, and slot 2 the RecyclerView.
        super(bindingComponent, root, 2, (LinearLayout) bindings[1], (View) bindings[3], (RecyclerView) bindings[2]);
        containerLayout.setTag(null);
        mboundView6 = (FrameLayout) bindings[0];
        mboundView6.setTag(null);
        mboundView4 = (LoadingBinding) bindings[4];
        setContainedBinding(mboundView4);
        mboundView5 = (SelectableRowBinding) bindings[5];
        setContainedBinding(mboundView5);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding keeps this binding pending.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of both masks 13 and 14, so it refreshes the loader, the error row and
            // the list.
            mDirtyFlags = 8;
        }
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 53, the feed view model, is accepted; other ids return false.
        if (53 != variableId) {
            return false;
        }
        setFeedViewModel((RestaurantsViewModel) variable);
        return true;
    }

    @Override
    public void setFeedViewModel(@Nullable RestaurantsViewModel feedViewModel) {
        this.feedViewModel = feedViewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the load-state MediatorLiveData and slot 1 the restaurant list; any other slot
        // is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onRestaurantsChanged((MutableLiveData) object, fieldId);
        }
        return onLoadStateChanged((MediatorLiveData) object, fieldId);
    }

    private boolean onLoadStateChanged(MediatorLiveData<Resource<Unit>> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onRestaurantsChanged(MutableLiveData<List<ListItem>> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        ResourceState status;
        long dirtyFlags;
        boolean statusErrorJavaLangObjectJavaLangObjectStatusError;
        LiveData<List<ListItem>> restaurants;
        boolean isLoading;
        LiveData<Resource<Unit>> loadingState;
        Resource<Unit> loadingResource;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RestaurantsViewModel vm = feedViewModel;
        List<ListItem> listToSet = null;
        isLoading = false;
        boolean isError = false;
        if ((dirtyFlags & 15) != 0) {
            // 13 is 8 | 4 | 1, so the load state is re-read on a full invalidation, a new view
            // model or a change of its own.
            if ((dirtyFlags & 13) != 0) {
                loadingState = vm != null ? vm.getLoadingState() : null;
                updateLiveDataRegistration(0, loadingState);
                if (loadingState != null) {
                    loadingResource = loadingState.getValue();
                } else {
                    loadingResource = null;
                }
                // Status is null when the view model, the LiveData or the Resource is null, which
                // gives neither loading nor error. For example, ERROR gives isLoading false and
                // selects the error row.
                status = loadingResource != null ? loadingResource.getStatus() : null;
                isLoading = status == ResourceState.LOADING;
                if (status == ResourceState.ERROR) {
                    isError = true;
                }
                statusErrorJavaLangObjectJavaLangObjectStatusError = isError;
            } else {
                statusErrorJavaLangObjectJavaLangObjectStatusError = false;
            }
            // 14 is 8 | 4 | 2, which applies the same rule to the restaurant list.
            if ((dirtyFlags & 14) != 0) {
                restaurants = vm != null ? vm.getRestaurants() : null;
                updateLiveDataRegistration(1, restaurants);
                if (restaurants != null) {
                    listToSet = restaurants.getValue();
                }
            }
        } else {
            statusErrorJavaLangObjectJavaLangObjectStatusError = false;
        }
        if ((dirtyFlags & 13) != 0) {
            mboundView4.setLoading(isLoading);
            // The loader and the error row are always set together, since both come from the one
            // status.
            mboundView5.setSelected(statusErrorJavaLangObjectJavaLangObjectStatusError);
        }
        if ((dirtyFlags & 14) != 0) {
            // A null list, from a missing view model or LiveData value, is still passed to the
            // adapter.
            GSWBindingAdapters.setRecyclerViewData(recyclerView, listToSet);
        }
        // Both included bindings run their pending updates in this same pass.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root includes loader_screen and load_content_failed as slots 4 and 5 of 6.
        sIncludes.setIncludes(0, new String[]{"loader_screen", "load_content_failed"}, new int[]{4, 5}, new int[]{R.layout.loader_screen, R.layout.load_content_failed});
        sViewsWithIds = new SparseIntArray();
        // The toolbar view exists only by id and fills slot 3.
        sViewsWithIds.put(R.id.includeToolbarPager, 3);
    }
}
