/*
 * Binds a screen fed by a view model holding two LiveData values of Resource, a list of items and
 * an info object, and a header state used only by click callbacks. Dirty bits: 0x1 list LiveData,
 * 0x2 info LiveData, 0x4 header state, 0x8 view model, 0x10 full bind. executeBindings
 * re-registers both LiveData at local ids 0 and 1, and their later changes come back through
 * onFieldChange as bits 0x1 and 0x2. The info feeds two texts, an image and a content group's
 * visibility; the list feeds a loader layout, a failure layout and a RecyclerView. The two
 * included layouts are contained bindings, so invalidation, pending checks, lifecycle owner and
 * execution are passed on to them.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.data2.Resource;

import com.belravel.nba.warriors.R;

public class FragmentChaseInfoBindingImpl extends FragmentChaseInfoBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 19 binding slots; the root at slot 0 includes loader_screen in slot 8 and
        // load_content_failed in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0
            , new String[] {"loader_screen", "load_content_failed"}
            , new int[] {8, 9}
            , new int[] {R.layout.loader_screen, R.layout.load_content_failed});
        // Views reached only by id fill slots 10 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gsw_toolbar, 10);
        sViewsWithIds.put(R.id.textViewTopBarHeader, 11);
        sViewsWithIds.put(R.id.view_reminder_container, 12);
        sViewsWithIds.put(R.id.view_muni, 13);
        sViewsWithIds.put(R.id.view_muni_logo_bg, 14);
        sViewsWithIds.put(R.id.iv_ic_transit_option, 15);
        sViewsWithIds.put(R.id.tv_item_title, 16);
        sViewsWithIds.put(R.id.guideline4, 17);
        sViewsWithIds.put(R.id.guideline5, 18);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout3;
    @NonNull
    private final androidx.constraintlayout.widget.Group groupContent;
    @Nullable
    private final app.databinding.LoadingBinding loaderBinding;
    @Nullable
    private final app.databinding.SelectableRowBinding loadFailedBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onRetryClickListener;
    @Nullable
    private final android.view.View.OnClickListener onBackClickListener;

    public FragmentChaseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentChaseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, the two LiveData registered in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            );
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout3 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.loaderBinding = (app.databinding.LoadingBinding) bindings[8];
        // Links the included binding to this one, so its rebind requests are handled through this
        // binding.
        setContainedBinding(this.loaderBinding);
        this.loadFailedBinding = (app.databinding.SelectableRowBinding) bindings[9];
        setContainedBinding(this.loadFailedBinding);
        this.groupContent = (androidx.constraintlayout.widget.Group) bindings[1];
        this.groupContent.setTag(null);
        this.itemList.setTag(null);
        this.divider1.setTag(null);
        setRootTag(root);
        // listeners
        onRetryClickListener = new ClickHandler(this, 1);
        onBackClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask tested in executeBindings, so this bit alone forces a
                // full bind.
                mDirtyFlags = 0x10L;
        }
        // Included layouts are invalidated too so they rebind with this one.
        loaderBinding.invalidateAll();
        loadFailedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending here.
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        if (loadFailedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included bindings observe LiveData under the same lifecycle.
        loaderBinding.setLifecycleOwner(lifecycleOwner);
        loadFailedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 21 is the variable id of the header state, 53 that of the view model
            if (21 == variableId) {
                setHeaderState((app.ui.inject.HeaderState) variable);
            }
            else if (53 == variableId) {
                setChaseInfoViewModel((com.daltafen.ui.viewmodel.ChaseInfoViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHeaderState(@Nullable app.ui.inject.HeaderState HeaderState) {
        this.mHeaderState = HeaderState;
        synchronized(this) {
            // Bit 0x4 is tested by no mask in executeBindings; the header state is read only when
            // a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setChaseInfoViewModel(@Nullable com.daltafen.ui.viewmodel.ChaseInfoViewModel ChaseInfoViewModel) {
        this.mChaseInfoViewModel = ChaseInfoViewModel;
        synchronized(this) {
            // Bit 0x8 is in both masks 0x19 and 0x1a, so a new view model re-reads both LiveData
            // values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for the list, 1 for the
        // info.
        switch (localFieldId) {
            case 0 :
                return onEventsChanged((androidx.lifecycle.MutableLiveData<Resource<java.util.List<app.viewmodel.ItemDetailViewModel>>>) object, fieldId);
            case 1 :
                return onDetailChanged((androidx.lifecycle.MutableLiveData<Resource<app.viewmodel.InfoViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onEventsChanged(androidx.lifecycle.MutableLiveData<Resource<java.util.List<app.viewmodel.ItemDetailViewModel>>> EventsLiveData, int fieldId) {
        // A LiveData change arrives with field id 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailChanged(androidx.lifecycle.MutableLiveData<Resource<app.viewmodel.InfoViewModel>> DetailLiveData, int fieldId) {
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
            // Cleared inside the lock, so changes during the bind set bits for the next pass.
            mDirtyFlags = 0;
        }
        // field/expression values
        java.util.List<app.viewmodel.ItemDetailViewModel> chaseInfoViewModelEventsDataItems = null;
        com.daltafen.ui.state.ResourceState chaseInfoViewModelEventsStatus = null;
        Resource<app.viewmodel.InfoViewModel> chaseInfoViewModelDetailValue = null;
        com.daltafen.ui.state.ResourceState chaseInfoViewModelDetailStatus = null;
        boolean chaseInfoViewModelEventsStatusLoading = false;
        java.lang.String chaseInfoViewModelDetailDataBody = null;
        java.lang.String chaseInfoViewModelDetailDataTitle = null;
        int chaseInfoViewModelDetailStatusSuccessViewVISIBLEViewGONE = 0;
        java.lang.String chaseInfoViewModelDetailDataIcon = null;
        androidx.lifecycle.MutableLiveData<Resource<java.util.List<app.viewmodel.ItemDetailViewModel>>> chaseInfoViewModelEvents = null;
        Resource<java.util.List<app.viewmodel.ItemDetailViewModel>> chaseInfoViewModelEventsValue = null;
        androidx.lifecycle.MutableLiveData<Resource<app.viewmodel.InfoViewModel>> chaseInfoViewModelDetail = null;
        com.daltafen.ui.viewmodel.ChaseInfoViewModel chaseInfoViewModel = mChaseInfoViewModel;
        boolean chaseInfoViewModelEventsStatusError = false;
        app.viewmodel.InfoViewModel chaseInfoViewModelDetailData = null;

        // 0x1b is the union of the list mask 0x19 and the info mask 0x1a.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: when only the list LiveData fired, the flags are 0x1, and 0x1 & 0x1a = 0,
            // so only this branch runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (chaseInfoViewModel != null) {
                        chaseInfoViewModelEvents = chaseInfoViewModel.getTransports();
                    }
                    // Called on every pass so a new view model's LiveData replaces the old
                    // observer; a null LiveData removes it.
                    updateLiveDataRegistration(0, chaseInfoViewModelEvents);


                    if (chaseInfoViewModelEvents != null) {
                        chaseInfoViewModelEventsValue = chaseInfoViewModelEvents.getValue();
                    }


                    // A missing Resource leaves the status null, so loading and error both come
                    // out false.
                    if (chaseInfoViewModelEventsValue != null) {
                        chaseInfoViewModelEventsDataItems = chaseInfoViewModelEventsValue.getData();
                        chaseInfoViewModelEventsStatus = chaseInfoViewModelEventsValue.getStatus();
                    }


                    chaseInfoViewModelEventsStatusLoading = (chaseInfoViewModelEventsStatus) == (com.daltafen.ui.state.ResourceState.LOADING);
                chaseInfoViewModelEventsStatusError = (chaseInfoViewModelEventsStatus) == (com.daltafen.ui.state.ResourceState.ERROR);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (chaseInfoViewModel != null) {
                        chaseInfoViewModelDetail = chaseInfoViewModel.getTransitInfo();
                    }
                    updateLiveDataRegistration(1, chaseInfoViewModelDetail);


                    if (chaseInfoViewModelDetail != null) {
                        chaseInfoViewModelDetailValue = chaseInfoViewModelDetail.getValue();
                    }


                    if (chaseInfoViewModelDetailValue != null) {
                        chaseInfoViewModelDetailStatus = chaseInfoViewModelDetailValue.getStatus();
                        chaseInfoViewModelDetailData = chaseInfoViewModelDetailValue.getData();
                    }


                    // A null status is not SUCCESS, so the group is hidden until the info loads.
                    boolean chaseInfoViewModelDetailStatusSuccess = (chaseInfoViewModelDetailStatus) == (com.daltafen.ui.state.ResourceState.SUCCESS);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(chaseInfoViewModelDetailStatusSuccess) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // content group is shown only once the transit info has loaded
                    chaseInfoViewModelDetailStatusSuccessViewVISIBLEViewGONE = ((chaseInfoViewModelDetailStatusSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // Without data the three strings stay null and are bound as null.
                if (chaseInfoViewModelDetailData != null) {
                    chaseInfoViewModelDetailDataIcon = chaseInfoViewModelDetailData.getIcon();
                    chaseInfoViewModelDetailDataTitle = chaseInfoViewModelDetailData.getTitle();
                    chaseInfoViewModelDetailDataBody = chaseInfoViewModelDetailData.getBody();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The info body goes to titleText and its title to subtitleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, chaseInfoViewModelDetailDataBody);
            app.databinding2.GSWBindingAdapters.loadImage(this.logoImage, chaseInfoViewModelDetailDataIcon, null, false, null, 0.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, chaseInfoViewModelDetailDataTitle);
            this.groupContent.setVisibility(chaseInfoViewModelDetailStatusSuccessViewVISIBLEViewGONE);
        }
        // The listeners never change, so they are attached only on a full bind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.iconImage.setOnClickListener(onRetryClickListener);
            this.divider1.setOnClickListener(onBackClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The included layouts get their values before they are executed below.
            this.loaderBinding.setLoading(chaseInfoViewModelEventsStatusLoading);
            this.loadFailedBinding.setSelected(chaseInfoViewModelEventsStatusError);
            app.databinding2.GSWBindingAdapters.setRecyclerViewData(this.itemList, chaseInfoViewModelEventsDataItems);
        }
        // Runs the included bindings now so the loader and failure layouts show this pass's
        // values.
        executeBindingsOn(loaderBinding);
        executeBindingsOn(loadFailedBinding);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // headerState
        app.ui.inject.HeaderState headerState = mHeaderState;
        // headerState != null
        boolean headerStateJavaLangObjectNull = false;

        // Source 1 calls goBack and source 2 showTravelOptions; any other id does nothing, and so
        // does a null header state.
        switch(sourceId) {
            case 1: {
                headerStateJavaLangObjectNull = (headerState) != (null);
                if (headerStateJavaLangObjectNull) {
                    headerState.goBack();
                }
                break;
            }
            case 2: {
                headerStateJavaLangObjectNull = (headerState) != (null);
                if (headerStateJavaLangObjectNull) {
                    headerState.showTravelOptions();
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 transports, 0x2 transit info, 0x4 headerState, 0x8 chaseInfoViewModel, 0x10 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
