/*
 * Shows a menu in one of three states taken from the view model's resource: a loader include, an
 * error include, or the content layout with its list. A setViewModel call or a change to the
 * observed resource sets a dirty bit and requests a rebind. executeBindings then reads the
 * resource once, derives three booleans from its status and pushes the list and the booleans out.
 * It finishes by running both included bindings, so their own pending changes land in the same
 * pass. invalidateAll and setLifecycleOwner are forwarded to both includes as well.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.model.ArenaMenuFields;
import app.viewmodel.ArenaMenuViewModel;
import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

import java.util.List;

public class ResultsBinding extends RecyclerPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;


    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;


    // views

    @NonNull
    private final FrameLayout frame;

    /**
     * Included binding for the loader layout, taken from slot 3.
     */
    @Nullable
    private final LoadingBinding loaderScreen;

    /**
     * Included binding for the failure layout, taken from slot 4; its setSelected switches the
     * failure view.
     */
    @Nullable
    private final SelectableRowBinding loadFailed;

    @NonNull
    private final ConstraintLayout contentLayout;


    public ResultsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots, including the two include bindings listed in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The includes sit under the root at slot 0 and are placed in slots 3 and 4, in the same
        // order as the layout names.
        includes.setIncludes(0,
                new String[] {"loader_screen", "load_content_failed"},
                new int[] {3, 4},
                new int[] {R.layout.loader_screen,
                        R.layout.load_content_failed});
        viewIds = new android.util.SparseIntArray();
        // The toolbar views go to slots 5 to 7 and are passed to the superclass.
        viewIds.put(R.id.gsw_toolbar, 5);
        viewIds.put(R.id.imageViewButtonCloseSection, 6);
        viewIds.put(R.id.textViewTopBarHeader, 7);
    }


    @Override
    protected void executeBindings() {
        // Stays null unless the resource carries menu data.
        List<ArenaMenuFields.ArenaMenuField> menuItems = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ArenaMenuViewModel viewModel = this.viewModel;
        boolean booleanSuccessViewModelResultsGetResourceStateSUCCESS = false;
        boolean booleanErrorViewModelResultsGetResourceStateERROR = false;
        boolean booleanLoadingViewModelResultsGetResourceStateLOADING = false;

        // 0x7 combines the resource change bit 0x1, the view-model replaced bit 0x2 and the
        // full-rebind bit 0x4.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData results = null;
            if (viewModel != null) {
                // read viewModel.results
                results = viewModel.getMenuState();
            }
            // Local field 0 matches onFieldChange case 0, which sets bit 0x1; a null LiveData
            // drops the observation.
            updateLiveDataRegistration(0, results);
            // read viewModel.results.value
            Resource viewModelResultsValue = null;
            if (results != null) {
                viewModelResultsValue = (Resource) results.getValue();
            }
            ArenaMenuFields arenaMenu = null;
            ResourceState resourceState = null;
            // With no Resource, both data and status stay null.
            if (viewModelResultsValue != null) {
                // read viewModel.results.value.data
                arenaMenu = (ArenaMenuFields) viewModelResultsValue.getData();
                // read viewModel.results.value.state
                resourceState = viewModelResultsValue.getStatus();
            }
            if (arenaMenu != null) {
                menuItems = arenaMenu.getFields();
            }
            // Each boolean is a plain equality test, so a null status makes all three false; the
            // loader, the error view and the content are then all off.
            booleanSuccessViewModelResultsGetResourceStateSUCCESS = resourceState == ResourceState.SUCCESS;
            booleanErrorViewModelResultsGetResourceStateERROR = resourceState == ResourceState.ERROR;
            booleanLoadingViewModelResultsGetResourceStateLOADING = resourceState == ResourceState.LOADING;
        }


        if ((dirtyFlags & 0x7L) != 0) {
            GSWBindingAdapters.setRecyclerViewData(this.recyclerView, menuItems);
            // An error status, e.g. ERROR, gives loader false, failure true and content hidden.
            this.loaderScreen.setLoading(booleanLoadingViewModelResultsGetResourceStateLOADING);
            this.loadFailed.setSelected(booleanErrorViewModelResultsGetResourceStateERROR);
            this.contentLayout.setVisibility(GSWBindingAdapters.booleanToVisibility(booleanSuccessViewModelResultsGetResourceStateSUCCESS));
        }
        // The included bindings are run here so their changes appear together with this binding's
        // changes.
        ViewDataBinding.executeBindingsOn(loaderScreen);
        ViewDataBinding.executeBindingsOn(loadFailed);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts as pending for this binding.
        if (loaderScreen.hasPendingBindings()) {
            return true;
        }
        if (loadFailed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 is enough, because every read and write in executeBindings checks the
            // 0x7 mask.
            dirtyFlags = 0x4L;
        }
        // The includes are invalidated too, so a full rebind also refreshes them.
        loaderScreen.invalidateAll();
        loadFailed.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The includes receive the same owner, so any LiveData they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loaderScreen.setLifecycleOwner(lifecycleOwner);
        loadFailed.setLifecycleOwner(lifecycleOwner);
    }

    private ResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the single local field for the results LiveData.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        // initialize views
        this.recyclerView.setTag(null);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.loaderScreen = (LoadingBinding) bindings[3];
        // setContainedBinding links the include to this binding as its parent.
        setContainedBinding(this.loaderScreen);
        this.loadFailed = (SelectableRowBinding) bindings[4];
        setContainedBinding(this.loadFailed);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks bit 0x1 only when fieldId is 0, that is when the LiveData itself changed.
     */
    private boolean onChangeViewModelResults(MediatorLiveData<Resource<ArenaMenuFields>> ViewModelResults, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 57 is accepted; any other id returns false.
        if (57 == variableId) {
            setViewModel((ArenaMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArenaMenuViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass read the new view model's resource and register it
            // again.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResults((MediatorLiveData<Resource<ArenaMenuFields>>) object, fieldId);
        }
        return false;
    }
}
