/*
 * Binds an EventCategoriesViewModel to a list screen made of a RecyclerView, a top bar, a header
 * image and an included loader. setItem stores the model. executeBindings fetches the model's
 * categories LiveData, registers it so that later values trigger a rebind, and passes the list
 * data to the RecyclerView and a LOADING check to the loader. Loader changes only re-run the
 * included binding, not this binding's own writes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

import java.util.List;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.menu.EventDateTimeViewModel;
import app.viewmodel.EventCategoriesViewModel;

public class RecyclerScreenBinding extends ListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 root layout, 1 RecyclerView, 2 top bar and 4 header image (both found by
        // ID), and 3 the loader_screen include placed under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"loader_screen"},
                new int[] {3},
                new int[] {R.layout.loader_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.headerView, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 means the categories LiveData changed, 0x2 the loader include changed, 0x4 a new
     * page state and 0x8 a full rebind. Starting at -1 marks everything pending until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    // the constructor
    public RecyclerScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the cases in onFieldChange: slot 0 is the categories LiveData
        // and slot 1 is the loader include.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[1]
                , (ImageView) bindings[4]
                , (LoadingBinding) bindings[3]
                , (View) bindings[2]
                );
        // Setting the tag to null removes the marker that mapBindings used to find this view.
        this.recyclerView.setTag(null);
        setContainedBinding(this.loaderInclude);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, and its pending state also counts in hasPendingBindings.
        loaderInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (53 == variableId) {
                setItem((EventCategoriesViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable EventCategoriesViewModel Item) {
        // The model is kept in mPageState; bit 0x4 makes the next pass fetch its LiveData again.
        this.mPageState = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the include uses the same owner as this binding.
        loaderInclude.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onResultsChanged((MutableLiveData<Resource<List<EventDateTimeViewModel>>>) object, fieldId);
            case 1 :
                return onLoaderChanged((LoadingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onResultsChanged(MutableLiveData<Resource<List<EventDateTimeViewModel>>> Results, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only field ID 0 sets 0x2. That bit is outside the 0xd mask, so it leads only to
     * executeBindingsOn for the include.
     */
    private boolean onLoaderChanged(LoadingBinding Loader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EventCategoriesViewModel mPageState = this.mPageState;
        boolean pageStateEventCategoriesStatusLOADING = false;
        List<EventDateTimeViewModel> pageStateEventCategoriesData = null;
        // 0xd is 0x1, 0x4 and 0x8 together. Example: a new LiveData value sets 0x1, so the value
        // is reread, while a loader change alone sets 0x2 and skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<Resource<List<EventDateTimeViewModel>>> pageStateEventCategoriesLiveData = null;
            if (mPageState != null) {
                pageStateEventCategoriesLiveData = mPageState.getCategoriesLiveData();
            }
            // Registering slot 0 makes later values call onResultsChanged. Passing null when there
            // is no model drops any earlier registration.
            updateLiveDataRegistration(0, pageStateEventCategoriesLiveData);
            Resource<List<EventDateTimeViewModel>> pageStateEventCategories = null;
            if (pageStateEventCategoriesLiveData != null) {
                pageStateEventCategories = pageStateEventCategoriesLiveData.getValue();
            }
            ResourceState pageStateEventCategoriesStatus = null;
            if (pageStateEventCategories != null) {
                pageStateEventCategoriesData = pageStateEventCategories.getData();
                pageStateEventCategoriesStatus = pageStateEventCategories.getStatus();
            }
            // Only LOADING gives true. A missing model, value or status, or any other status,
            // gives false.
            pageStateEventCategoriesStatusLOADING = pageStateEventCategoriesStatus == ResourceState.LOADING;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The data is null when there is no model or no value, and it is passed on as it is.
            GSWBindingAdapters.setRecyclerViewData(this.recyclerView, pageStateEventCategoriesData);
            this.loaderInclude.setLoading(pageStateEventCategoriesStatusLOADING);
        }
        // Runs on every pass so that the include writes its own pending changes.
        ViewDataBinding.executeBindingsOn(loaderInclude);
    }
}
