/*
 * Keeps a list screen in step with one LiveData that the view model exposes, which holds a
 * resource of parking passes. The pass list goes to the RecyclerView, the resource's loading flag
 * goes to an included loader layout, and whether the list is empty sets a TextView's visibility.
 * The setter and the LiveData change callback only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes those bits under the lock and rewrites the views. Bit 0x1 is the
 * observed LiveData, 0x2 the view model and 0x4 a full invalidation, so the mask 0x7 covers every
 * input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.model.ParkingPass;
import app.viewmodel.ParkingOrdersViewModel;

import com.belravel.nba.warriors.R;

import java.util.List;

public class ContentListBinding extends RecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, contains one included loader_screen layout, whose binding lands in
        // bindings[4]. The size 5 matches the five slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"loader_screen"},
                new int[] {4},
                new int[] {R.layout.loader_screen});
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    @Nullable
    private final LoadingBinding mboundView4;
    @NonNull
    private final TextView mboundView2;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x4 before the
     * first binding pass.
     */
    private long mDirtyFlags = -1L;

    public ContentListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 0, the LiveData registered in executeBindings. Field id 0 means the
     * whole value changed, so it marks bit 0x1 and returns true to have a rebind scheduled.
     */
    private boolean onChangeItemsState(MutableLiveData<Resource<List<ParkingPass>>> ItemsState, int fieldId) {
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

    @Override
    public void setViewModel(@Nullable ParkingOrdersViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 57 is the same variable id that setVariable accepts; the dirty bit is set before
        // requestRebind so the scheduled pass sees it.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel.ParkingOrdersViewModel viewModel = this.viewModel;
        boolean viewModelItemsStateValueIsLoading = false;
        java.util.List<app.model.ParkingPass> viewModelItemsStateValueData = null;
        boolean viewModelItemsStateValueDataIsEmpty = false;

        // Any one of the three bits forces a full re-read, because all three views depend on the
        // same LiveData value.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Resource<List<ParkingPass>>> viewModelItemsState = null;
            if(viewModel != null) {
                // read viewModel.itemsState
                viewModelItemsState = viewModel.getOrdersState();
            }
            // Re-registers local field 0 on each pass, so a replaced view model moves the observer
            // to the new LiveData, and a null view model leaves nothing observed.
            updateLiveDataRegistration(0, viewModelItemsState);

            // read viewModel.itemsState.value
            Resource<List<ParkingPass>> viewModelItemsStateValue = (viewModelItemsState != null ? viewModelItemsState.getValue() : null);
            if (viewModelItemsStateValue != null) {
                // read viewModel.itemsState.value.isLoading
                viewModelItemsStateValueIsLoading = viewModelItemsStateValue.isLoading();
                // read viewModel.itemsState.value.data
                viewModelItemsStateValueData = viewModelItemsStateValue.getData();
            }
            // read viewModel.itemsState.value.data.isEmpty
            viewModelItemsStateValueDataIsEmpty = (viewModelItemsStateValueData != null ? viewModelItemsStateValueData.isEmpty() : false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView4.setLoading(viewModelItemsStateValueIsLoading);
            this.mboundView2.setVisibility(GSWBindingAdapters.booleanToVisibility(viewModelItemsStateValueDataIsEmpty));
            GSWBindingAdapters.setRecyclerViewData(this.recyclerView, viewModelItemsStateValueData);
        }
        // Runs after the loader was given its new state above, so the included layout applies that
        // state in this same pass.
        executeBindingsOn(mboundView4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loader counts as well, so a caller waiting for settled
        // views also waits for the loader.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone lies within the 0x7 mask, which is enough to
                // rebind every view.
                mDirtyFlags = 0x4L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemsState((MutableLiveData<Resource<List<ParkingPass>>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (57 == variableId) {
            setViewModel((ParkingOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private ContentListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields and matches the single LiveData id 0.
        // bindings[2] and bindings[1] become the inherited recyclerView and container fields.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mRoot.setTag(null);
        this.mboundView4 = (LoadingBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // invalidate
        invalidateAll();
    }
}
