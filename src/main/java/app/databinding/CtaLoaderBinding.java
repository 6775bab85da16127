/*
 * Two variables feed this binding. Setters and three observed LiveData values of the footer model
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits,
 * rereads the matching values and touches only the affected views. The click listener is one
 * ClickHandler built in the constructor with this binding as its Listener and source id 1, and it
 * is attached only on the invalidate-all pass. onClick reads the footer item when the click
 * happens. The included loader binding shares invalidation, the lifecycle owner and each binding
 * pass with this one.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the call-to-action footer layout. The distance label, divider and action button come from
 * a ParkingMapViewModel, the included loader follows the garage list state, and clicks go to a
 * CtaViewModel.
 */
public class CtaLoaderBinding extends ActionFooterBinding   implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots; the root view in slot 0 hosts the included loader layout, whose binding is
        // placed in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"loader_screen"},
            new int[] {5},
            new int[] {com.belravel.nba.warriors.R.layout.loader_screen});
        // These three views carry no binding tag, so they are looked up by id into slots 4, 6 and
        // 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.topBar, 4);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.cta_top_margin, 6);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.cta_bottom_margin, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @Nullable
    private final app.databinding.LoadingBinding loaderBinding;
    /**
     * The single listener for the action button, made once and reattached on each invalidate-all
     * pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public CtaLoaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-element array, indexed by slot, from one walk of the view
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CtaLoaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields, ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[2]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        this.divider.setTag(null);
        this.label.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.loaderBinding = (app.databinding.LoadingBinding) bindings[5];
        // Makes the loader binding a child, so its rebind requests go through this binding.
        setContainedBinding(this.loaderBinding);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new ClickHandler(this, 1);
        // The listener already exists here, so the pass that this call schedules can attach it on
        // bit 0x20.
        invalidateAll();
    }

    /**
     * Assigns 0x20, which every mask in executeBindings contains, so the next pass rereads all
     * three values and reattaches the click listener. The loader binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        loaderBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the included loader binding has bits left to bind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts id 21 for the footer item and id 57 for the footer model; any other id returns false
     * and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setFooterItem((app.ui.inject.CtaViewModel) variable);
        }
        else if (57 == variableId) {
            setFooterViewModel((app.viewmodel.ParkingMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in none of the masks in executeBindings, so setting the item changes no view. It
     * takes effect because onClick reads mFooterItem when the button is pressed.
     */
    @Override
    public void setFooterItem(@Nullable app.ui.inject.CtaViewModel FooterItem) {
        this.mFooterItem = FooterItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in the 0x31, 0x32 and 0x34 masks, so a new model rereads and re-observes all
     * three LiveData values. It is not in 0x20, so the click listener is not reattached.
     */
    @Override
    public void setFooterViewModel(@Nullable app.viewmodel.ParkingMapViewModel FooterViewModel) {
        this.mFooterViewModel = FooterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Forwards the owner, so LiveData used by the loader binding follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the garage list state, 1 the distance text and 2 the selected garage. An
     * unknown id returns false and asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooterViewModelGarageListState((androidx.lifecycle.MutableLiveData<app.data2.Resource<app.viewmodel.ParkingMapParams>>) object, fieldId);
            case 1 :
                return onChangeFooterViewModelDistanceText((androidx.lifecycle.MutableLiveData<app.ui.StringResource>) object, fieldId);
            case 2 :
                return onChangeFooterViewModelSelectedGarage((androidx.lifecycle.MutableLiveData<app.model.ParkingGaragesObject.ParkingGarage>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id LiveData changes use, marks bit 0x1, so just the loader state is
     * recomputed.
     */
    private boolean onChangeFooterViewModelGarageListState(androidx.lifecycle.MutableLiveData<app.data2.Resource<app.viewmodel.ParkingMapParams>> FooterViewModelGarageListState, int fieldId) {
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
     * Bit 0x2 reruns only the distance text group, which sets the label.
     */
    private boolean onChangeFooterViewModelDistanceText(androidx.lifecycle.MutableLiveData<app.ui.StringResource> FooterViewModelDistanceText, int fieldId) {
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
    /**
     * Bit 0x4 reruns only the selected garage group, which sets the divider and button visibility.
     */
    private boolean onChangeFooterViewModelSelectedGarage(androidx.lifecycle.MutableLiveData<app.model.ParkingGaragesObject.ParkingGarage> FooterViewModelSelectedGarage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change made during the pass sets new bits for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel.ParkingMapViewModel footerViewModel = mFooterViewModel;
        app.data2.Resource<app.viewmodel.ParkingMapParams> footerViewModelGarageListGetValue = null;
        int footerViewModelSelectedGarageGetValueBooleanToVisibility = 0;
        com.daltafen.ui.state.ResourceState footerViewModelGarageListGetValueStatus = null;
        app.ui.StringResource footerViewModelDistanceTextGetValue = null;
        androidx.lifecycle.LiveData<app.data2.Resource<app.viewmodel.ParkingMapParams>> footerViewModelGarageList = null;
        androidx.lifecycle.LiveData<app.ui.StringResource> footerViewModelDistanceText = null;
        androidx.lifecycle.LiveData<app.model.ParkingGaragesObject.ParkingGarage> footerViewModelSelectedGarage = null;
        boolean footerViewModelGarageListStatusLoading = false;
        boolean footerViewModelSelectedGarageGetValue = false;
        java.lang.String footerViewModelDistanceTextGetResolveTextLabel = null;
        app.model.ParkingGaragesObject.ParkingGarage footerViewModelSelectedGarageGetValue1 = null;

        // 0x37 joins the three value masks; a pass with only 0x8 set reads nothing.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // read footerViewModel.garageList
                    footerViewModelGarageList = null;
                if (footerViewModel != null) {
                    footerViewModelGarageList = footerViewModel.getGarageListState();
                }
                // Points slot 0's observer at the current LiveData; null, when there is no model,
                // removes it.
                updateLiveDataRegistration(0, footerViewModelGarageList);


                if (footerViewModelGarageList != null) {
                    // read footerViewModel.garageList.getValue()
                    footerViewModelGarageListGetValue = footerViewModelGarageList.getValue();
                }


                // If the model, the LiveData or the Resource is null, the status stays null and
                // the LOADING comparison gives false, so the loader is told not to load.
                if (footerViewModelGarageListGetValue != null) {
                    // read footerViewModel.garageList.getValue().getStatus()
                    footerViewModelGarageListGetValueStatus = footerViewModelGarageListGetValue.getStatus();
                }

                    // read footerViewModel.garageList.getValue().getStatus() == LOADING
                    footerViewModelGarageListStatusLoading = footerViewModelGarageListGetValueStatus == com.daltafen.ui.state.ResourceState.LOADING;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read footerViewModel.distanceText
                    footerViewModelDistanceText = null;
                if (footerViewModel != null) {
                    footerViewModelDistanceText = footerViewModel.getDistanceText();
                }
                updateLiveDataRegistration(1, footerViewModelDistanceText);


                if (footerViewModelDistanceText != null) {
                    // read footerViewModel.distanceText.getValue()
                    footerViewModelDistanceTextGetValue = footerViewModelDistanceText.getValue();
                }


                // resolve needs a Context, taken from the root view; a null StringResource leaves
                // the label text null.
                if (footerViewModelDistanceTextGetValue != null) {
                    // read footerViewModel.distanceText.getValue().resolve(getRoot().getContext())
                    footerViewModelDistanceTextGetResolveTextLabel = footerViewModelDistanceTextGetValue.resolve(getRoot().getContext());
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read footerViewModel.selectedGarage
                    footerViewModelSelectedGarage = null;
                if (footerViewModel != null) {
                    footerViewModelSelectedGarage = footerViewModel.getSelectedGarage();
                }
                updateLiveDataRegistration(2, footerViewModelSelectedGarage);


                if (footerViewModelSelectedGarage != null) {
                    // read footerViewModel.selectedGarage.getValue()
                    footerViewModelSelectedGarageGetValue1 = footerViewModelSelectedGarage.getValue();
                }


                    // read footerViewModel.selectedGarage.getValue() != null
                    footerViewModelSelectedGarageGetValue = (footerViewModelSelectedGarageGetValue1) != (null);


                    // Visibility depends only on whether a garage is selected. An empty LiveData
                    // gives booleanToVisibility(false), any garage gives
                    // booleanToVisibility(true), and the divider and button receive the same
                    // value.
                    footerViewModelSelectedGarageGetValueBooleanToVisibility = app.databinding2.GSWBindingAdapters.booleanToVisibility(footerViewModelSelectedGarageGetValue);
            }
        }

        if ((dirtyFlags & 0x34L) != 0) {

            this.divider.setVisibility(footerViewModelSelectedGarageGetValueBooleanToVisibility);
            this.actionButton.setVisibility(footerViewModelSelectedGarageGetValueBooleanToVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, footerViewModelDistanceTextGetResolveTextLabel);
        }
        // Pushes the loading flag into the included binding, which applies it in executeBindingsOn
        // below.
        if ((dirtyFlags & 0x31L) != 0) {

            this.loaderBinding.setLoading(footerViewModelGarageListStatusLoading);
        }
        // Only the invalidate-all bit 0x20 sets the listener; the constructor's invalidateAll
        // makes sure the first pass attaches it.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionButton.setOnClickListener(mCallback19);
        }
        // Runs the loader binding now, so the setLoading call above shows in this pass.
        executeBindingsOn(loaderBinding);
    }
    /**
     * sourceId is not checked because only one listener exists. With no footer item set, a click
     * does nothing.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        app.ui.inject.CtaViewModel footerItem = mFooterItem;
        boolean footerItemJavaLangObjectNull = false;



        footerItemJavaLangObjectNull = (footerItem) != (null);
        if (footerItemJavaLangObjectNull) {


            footerItem.onActionClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footerViewModel.garageList
        flag 1 (0x2L): footerViewModel.distanceText
        flag 2 (0x4L): footerViewModel.selectedGarage
        flag 3 (0x8L): footerItem
        flag 4 (0x10L): footerViewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
