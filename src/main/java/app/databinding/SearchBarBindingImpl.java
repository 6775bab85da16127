/*
 * Binds a VisitorInfoViewModel's list LiveData to a search screen. The resource status drives the
 * loader and error layouts and the scroll container, and the resource's data list feeds the
 * recycler view. setState or a LiveData change sets bits in dirtyFlags and requests a rebind.
 * executeBindings snapshots and clears those bits, recomputes the status flags and the list,
 * writes them out and then runs both included bindings. A ListItemPresenter can also be set, but
 * it is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

import java.util.List;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.ui.inject.ListItemPresenter;
import app.viewmodel.VisitorInfoViewModel;

public class SearchBarBindingImpl extends SearchBarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final LoadingBinding loaderScreen;
    @Nullable
    private final SelectableRowBinding contentFailed;
    @NonNull
    private final NestedScrollView scrollContainer;
    /**
     * Bit 1 means the items LiveData changed, bit 4 the state was replaced and bit 8 a full
     * rebind. Bit 2 is never set in this class.
     */
    private long dirtyFlags = -1L;

    public SearchBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 2 the scroll container, 3 the recycler view, and 5 and 6 the
        // included loader and error layouts. Slots 4, 7, 8 and 9 are the views located by id in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: id 0, the items LiveData handled in
        // onFieldChange.
        super(bindingComponent, root, 1, (LinearLayout)bindings[8], (LinearLayout)bindings[7], (LinearLayout)bindings[1], (View)bindings[4], (RecyclerView)bindings[3], (SearchView)bindings[9]);
        this.rightLayout.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.loaderScreen = (LoadingBinding)bindings[5];
        this.setContainedBinding(this.loaderScreen);
        this.contentFailed = (SelectableRowBinding)bindings[6];
        this.setContainedBinding(this.contentFailed);
        this.scrollContainer = (NestedScrollView)bindings[2];
        this.scrollContainer.setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.loaderScreen.invalidateAll();
        this.contentFailed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.loaderScreen.hasPendingBindings()) {
            return true;
        } else if (this.contentFailed.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (21 == variableId) {
            this.setListItem((ListItemPresenter)variable);
        } else if (53 == variableId) {
            this.setState((VisitorInfoViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setListItem(@Nullable ListItemPresenter listItem) {
        this.listItem = listItem;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loaderScreen.setLifecycleOwner(lifecycleOwner);
        this.contentFailed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeLiveData((MutableLiveData)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeLiveData(MutableLiveData<Resource<List<ViewModel>>> itemsState, int fieldId) {
        // A new value arrives as field id 0 and sets bit 1, which is inside mask 13, so the next
        // pass recomputes the status and the list.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setState(@Nullable VisitorInfoViewModel state) {
        this.state = state;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        VisitorInfoViewModel state = this.state;
        // bit 1: items live data, bit 4: state variable, bit 8: full rebind
        long stateFlags = dirtyFlags & 13L;
        // Because bit 2 is never set, stateFlags is zero only when no bit is pending, as in a pass
        // run just for the included bindings. These defaults are then never written, because the
        // view block uses the same mask.
        boolean loading = false;
        boolean error = false;
        boolean success = false;
        List searchResults = null;
        ResourceState status = null;
        if (stateFlags != 0L) {
            LiveData itemsState = state != null ? state.getViewModelsLiveData() : null;
            // Registering again on each pass keeps local field 0 on the LiveData of the current
            // state.
            this.updateLiveDataRegistration(0, itemsState);
            Resource itemsResource = null;
            if (itemsState != null) {
                itemsResource = (Resource)itemsState.getValue();
            }

            // searchResults and status stay null until the LiveData holds a resource. A null
            // status makes all three flags false.
            if (itemsResource != null) {
                searchResults = (List)itemsResource.getData();
                status = itemsResource.getStatus();
            }

            loading = status == ResourceState.LOADING;
            error = status == ResourceState.ERROR;
            success = status == ResourceState.SUCCESS;
        }

        // Example: a LiveData update sets bit 1, and 1 & 13 = 1. The loader, the error row, the
        // container visibility and the list are then all refreshed together from one resource.
        if (stateFlags != 0L) {
            this.loaderScreen.setLoading(loading);
            this.contentFailed.setSelected(error);
            this.scrollContainer.setVisibility(GSWBindingAdapters.booleanToVisibility(success));
            GSWBindingAdapters.setRecyclerViewData(this.recyclerView, searchResults);
        }

        // Both included layouts run their pending work after receiving the new flags.
        ViewDataBinding.executeBindingsOn(this.loaderScreen);
        ViewDataBinding.executeBindingsOn(this.contentFailed);
    }

    static {
        // The root (slot 0) hosts the loader in slot 5 and the error layout in slot 6. The four
        // views in sViewsWithIds are found by id and placed in slots 4, 7, 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"loader_screen", "load_content_failed"}, new int[]{5, 6}, new int[]{R.layout.loader_screen, R.layout.load_content_failed});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includeToolbarPager, 4);
        sViewsWithIds.put(R.id.content_visitor_info, 7);
        sViewsWithIds.put(R.id.container_search, 8);
        sViewsWithIds.put(R.id.search_view, 9);
    }
}
