/*
 * Shows a city list and a loading overlay for a PrideStepsViewModel. Three LiveData values from
 * the viewModel, the city list, the donate result and the city state, are watched in local slots 0
 * to 2. A change in any of them, a new viewModel or invalidateAll sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then feeds the cities to the RecyclerView and sets the
 * included loader's flag when the donate result or the city state has status LOADING. The included
 * loader binding follows this binding's invalidation, pending check, lifecycle owner and
 * execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding2.GSWBindingAdapters;
import app.data2.Resource;
import app.model.DonateStepsList;
import app.model.MarchByCityObject;
import app.viewmodel.PrideStepsViewModel;

import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

import java.util.List;

public class LocationSelectBindingImpl extends LocationSelectBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all; the root in slot 0 includes the loader_screen layout, whose binding
        // is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"loader_screen"},
            new int[] {2},
            new int[] {com.belravel.nba.warriors.R.layout.loader_screen});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6, the radio group, its two buttons and the search view, are found by view id
        // and get no data here.
        sViewsWithIds.put(R.id.radioGroupLocation, 3);
        sViewsWithIds.put(R.id.radioBtnBayArea, 4);
        sViewsWithIds.put(R.id.RadioBtnGlobal, 5);
        sViewsWithIds.put(R.id.searchViewCity, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final LoadingBinding mboundView2;

    public LocationSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LocationSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is one local field slot for each watched LiveData; the array casts follow the base
        // constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.SearchView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LoadingBinding) bindings[2];
        // Registers the loader binding as a child of this one.
        setContainedBinding(this.mboundView2);
        this.cityList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every mask executeBindings tests includes it.
                mDirtyFlags = 0x10L;
        }
        // The loader is invalidated as well, so both rebind in the same cycle.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loader counts as pending for this binding.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 is the id setViewModel passes to notifyPropertyChanged.
        if (57 == variableId) {
            setViewModel((PrideStepsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrideStepsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both the 0x19 and 0x1e masks, so a new viewModel re-reads and re-registers
            // all of its LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData in a data binding is only observed once a lifecycle owner is set, so the loader
        // gets the same owner.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 city list, 1 donate
        // result, 2 city state. The unchecked casts hold only as long as each slot keeps that
        // type.
        switch (localFieldId) {
            case 0 :
                return onListChanged((MutableLiveData<MarchByCityObject>) object, fieldId);
            case 1 :
                return onResultChanged((MutableLiveData<Resource<DonateStepsList>>) object, fieldId);
            case 2 :
                return onStateChanged((MutableLiveData<Resource<MarchByCityObject>>) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(MutableLiveData<MarchByCityObject> LiveData, int fieldId) {
        // fieldId 0 is a change of the whole LiveData value; returning true makes the binding
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onResultChanged(MutableLiveData<Resource<DonateStepsList>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is only in the 0x1e mask, so a donate result change updates the loading
                    // flag and leaves the list alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(MutableLiveData<Resource<MarchByCityObject>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is also only in 0x1e, so a state change touches just the loading flag.
                    mDirtyFlags |= 0x4L;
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
        LiveData<Resource<DonateStepsList>> viewModelResult = null;
        Resource<MarchByCityObject> viewModelStateGetValue = null;
        Resource<DonateStepsList> viewModelResultGetValue = null;
        MarchByCityObject viewModelListGetValue = null;
        boolean viewModelResultStatusLoading = false;
        List<MarchByCityObject.MarchByCity> viewModelListGetCities = null;
        boolean viewModelResultOrStateLoading = false;
        boolean viewModelStateStatusLoading = false;
        LiveData<Resource<MarchByCityObject>> viewModelState = null;
        ResourceState viewModelResultGetValueStatus = null;
        ResourceState viewModelStateGetValueStatus = null;
        LiveData<MarchByCityObject> viewModelList = null;
        PrideStepsViewModel viewModel = this.viewModel;

        // 0x1f is every input bit; the list and loading blocks below test their own subsets.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the city list, the viewModel or a full refresh.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.marchByCityResult
                        viewModelList = viewModel.getMarchByCityResult();
                    }
                    // Registration also runs with null, which drops the observer on any LiveData
                    // held in this slot before.
                    updateLiveDataRegistration(0, viewModelList);


                    if (viewModelList != null) {
                        // read viewModel.marchByCityResult.getValue()
                        viewModelListGetValue = viewModelList.getValue();
                    }


                    // A missing viewModel, LiveData or value leaves the cities null.
                    if (viewModelListGetValue != null) {
                        // read viewModel.marchByCityResult.getValue().getCities()
                        viewModelListGetCities = viewModelListGetValue.getCities();
                    }
            }
            // 0x1e is the donate result, the city state, the viewModel or a full refresh.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.donateResult
                        viewModelResult = viewModel.getDonateResult();
                    }
                    updateLiveDataRegistration(1, viewModelResult);


                    if (viewModelResult != null) {
                        // read viewModel.donateResult.getValue()
                        viewModelResultGetValue = viewModelResult.getValue();
                    }


                    if (viewModelResultGetValue != null) {
                        // read viewModel.donateResult.getValue().getStatus()
                        viewModelResultGetValueStatus = viewModelResultGetValue.getStatus();
                    }


                    // read viewModel.donateResult.getValue().getStatus() == ResourceState.LOADING
                    viewModelResultStatusLoading = viewModelResultGetValueStatus == ResourceState.LOADING;
                // 0x40 records that the result is loading and 0x20 that it is not; only 0x20 leads
                // to the state being read.
                if((dirtyFlags & 0x1eL) != 0) {
                    if(viewModelResultStatusLoading) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // Skipped when the result is already LOADING, as the combined flag is true either way; on
        // those passes slot 2 is not re-registered and keeps the LiveData it last held.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.marchByCityState
                    viewModelState = viewModel.getMarchByCityState();
                }
                updateLiveDataRegistration(2, viewModelState);


                // A null state LiveData, value or status compares unequal to LOADING and so counts
                // as not loading.
                if (viewModelState != null) {
                    // read viewModel.marchByCityState.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }


                if (viewModelStateGetValue != null) {
                    // read viewModel.marchByCityState.getValue().getStatus()
                    viewModelStateGetValueStatus = viewModelStateGetValue.getStatus();
                }


                // read viewModel.marchByCityState.getValue().getStatus() == ResourceState.LOADING
                viewModelStateStatusLoading = viewModelStateGetValueStatus == ResourceState.LOADING;
        }

        // Example: a result with null status and a state that is LOADING sets 0x20, reads the
        // state and yields true; a LOADING result yields true without reading the state.
        if ((dirtyFlags & 0x1eL) != 0) {

                    // read viewModel.donateResult.getValue().getStatus() == ResourceState.LOADING ? true : viewModel.state.getValue().getStatus() == ResourceState.LOADING
                    viewModelResultOrStateLoading = ((viewModelResultStatusLoading) ? (true):(viewModelStateStatusLoading));
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // The loader's binding applies this value when executeBindingsOn runs below.
            this.mboundView2.setLoading(viewModelResultOrStateLoading);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The cities go to the RecyclerView through the shared adapter helper, with null
            // passed on as is.
            GSWBindingAdapters.setRecyclerViewData(this.cityList, viewModelListGetCities);
        }
        // Runs the loader's pending bindings in this same pass, after its loading flag has been
        // set.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): list
        flag 1 (0x2L): result
        flag 2 (0x4L): state
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.result.getValue().getStatus() == ResourceState.LOADING ? true : viewModel.state.getValue().getStatus() == ResourceState.LOADING
        flag 6 (0x40L): viewModel.result.getValue().getStatus() == ResourceState.LOADING ? true : viewModel.state.getValue().getStatus() == ResourceState.LOADING
    flag mapping end*/
}
