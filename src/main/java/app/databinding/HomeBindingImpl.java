/*
 * Binds a home screen layout to three variables. moduleViewModel supplies the pager items and the
 * header, attending and live-visibility flags. viewModel supplies a loading flag, and signUpState
 * receives close clicks from the back button. Setters and five observable callbacks OR bits into
 * mDirtyFlags and request a rebind; executeBindings takes the bits under the lock, reads only the
 * sources whose masks are touched and writes only the views those sources feed. Bits 0x1 to 0x10
 * are local fields 0 to 4, 0x20 is moduleViewModel, 0x40 signUpState, 0x80 viewModel and 0x100
 * full invalidation. Bits 0x200 to 0x4000 are set only within a pass.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding2.GSWBindingAdapters;
import app.ui.inject.DetailViewModel;

import com.daltafen.ui.viewmodel.HomeModuleViewModel;
import com.daltafen.ui.viewmodel.HomeViewModel;
import com.belravel.nba.warriors.R;

import java.util.List;

import kotlin.Pair;

public class HomeBindingImpl extends HomeBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The single click callback. It is attached to backButton only on a pass that carries the
     * invalidation bit 0x100.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Has all bits set until the constructor's invalidateAll replaces the value with 0x100.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get fixed slots 8 to 15, and the
        // constructor passes these on to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include2, 8);
        sViewsWithIds.put(R.id.home_feed_container, 9);
        sViewsWithIds.put(R.id.home_appbar, 10);
        sViewsWithIds.put(R.id.home_game_pager_indicator, 11);
        sViewsWithIds.put(R.id.indeterminateBar, 12);
        sViewsWithIds.put(R.id.bg, 13);
        sViewsWithIds.put(R.id.watchFrameLayout, 14);
        sViewsWithIds.put(R.id.watchControl, 15);
    }

    public HomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the total slot count, indices 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 1, which executeBindings registers as moduleViewModel's header-shown
     * LiveData; bit 0x2 drives refreshLayout's visibility.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> Loading, int fieldId) {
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
     * Handles local field 0, the header items LiveData; bit 0x1 drives the pager data.
     */
    private boolean onChangeTabs(MutableLiveData<List<Pair<String, Object>>> Tabs, int fieldId) {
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
     * Handles local field 2, the attending LiveData; bit 0x4 drives the visibility of the button
     * bar and of mRoot.
     */
    private boolean onChangeRefreshing(MutableLiveData<Boolean> Refreshing, int fieldId) {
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

    /**
     * Handles local field 3, the liveVisible ObservableBoolean; bit 0x8 drives logoImage's
     * visibility.
     */
    private boolean onChangeEmptyState(ObservableBoolean EmptyState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 4, viewModel's loading ObservableBoolean; bit 0x10 drives mainFrame's
     * visibility.
     */
    private boolean onChangeOfflineState(ObservableBoolean OfflineState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int viewId, android.view.View callbackArg) {
        // localize variables for thread safety
        DetailViewModel vmVar = this.signUpState;
        // signUpState is read when the click happens, so a later setSignUpState takes effect
        // without a rebind, and a click while it is null does nothing.
        if (vmVar != null) {
            vmVar.onClose();
        }
    }

    @Override
    public void setSignUpState(@Nullable DetailViewModel SignUpState) {
        this.signUpState = SignUpState;
        synchronized (this) {
            // Bit 0x40 is in none of executeBindings' masks because no view depends on
            // signUpState; 50 matches the id in setVariable.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setModuleViewModel(@Nullable HomeModuleViewModel ModuleViewModel) {
        this.moduleViewModel = ModuleViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daltafen.ui.viewmodel.HomeModuleViewModel moduleViewModel = this.moduleViewModel;
        com.daltafen.ui.viewmodel.HomeViewModel viewModel = this.viewModel;
        java.util.List<kotlin.Pair<java.lang.String, java.lang.Object>> moduleViewModelHeaderItemsLiveGet = null;
        int refreshLayoutVisibility = 0;
        int buttonBarVisibility = 0;
        int rootVisibility = 0;
        boolean moduleViewModelLiveVisibleGet = false;
        boolean viewModelLoadingGet = false;

        // 0x12f groups every moduleViewModel input (0x20 and fields 0 to 3) plus invalidation;
        // each inner mask then narrows the work to one source.
        if ((dirtyFlags & 0x12fL) != 0) {
            if ((dirtyFlags & 0x121L) != 0) {
                LiveData<List<Pair<String, Object>>> moduleViewModelHeaderItemsLive = null;
                if(moduleViewModel != null) {
                    // read moduleViewModel.headerItemsLive
                    moduleViewModelHeaderItemsLive = moduleViewModel.getHeaderItemsLive();
                }
                updateLiveDataRegistration(0, moduleViewModelHeaderItemsLive);

                if(moduleViewModelHeaderItemsLive != null) {
                    // read moduleViewModel.headerItemsLive.value
                    moduleViewModelHeaderItemsLiveGet = moduleViewModelHeaderItemsLive.getValue();
                }
            }
            // Defaults to GONE within this group; the attending branch below decides whether it
            // becomes VISIBLE.
            rootVisibility = View.GONE;
            if ((dirtyFlags & 0x122L) != 0) {
                LiveData<Boolean> moduleViewModelHeaderShown = null;
                if(moduleViewModel != null) {
                    // read moduleViewModel.headerShown
                    moduleViewModelHeaderShown = moduleViewModel.getHeaderShownLive();
                }
                updateLiveDataRegistration(1, moduleViewModelHeaderShown);

                // read moduleViewModel.headerShown.value
                boolean moduleViewModelHeaderShownGet = androidx.databinding.ViewDataBinding.safeUnbox(moduleViewModelHeaderShown != null ? moduleViewModelHeaderShown.getValue() : null);
                if(moduleViewModelHeaderShownGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // Example: a header-shown value of true gives VISIBLE; false or null gives GONE.
                refreshLayoutVisibility = (moduleViewModelHeaderShownGet) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x124L) != 0) {
                LiveData<Boolean> moduleViewModelAttending = null;
                if(moduleViewModel != null) {
                    // read moduleViewModel.attending
                    moduleViewModelAttending = moduleViewModel.getAttendingLive();
                }
                updateLiveDataRegistration(2, moduleViewModelAttending);

                // read moduleViewModel.attending.value
                boolean moduleViewModelAttendingGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(moduleViewModelAttending != null ? moduleViewModelAttending.getValue() : null);
                if(moduleViewModelAttendingGetBoolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // Attending true shows the button bar and leaves mRoot GONE; false hides the bar
                // and makes mRoot VISIBLE, so the two are never shown together.
                buttonBarVisibility = (moduleViewModelAttendingGetBoolean) ? View.VISIBLE : View.GONE;
                if(!moduleViewModelAttendingGetBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // read !moduleViewModel.attending.value
                if (!moduleViewModelAttendingGetBoolean) {
                    rootVisibility = View.VISIBLE;
                }
            } else {
                // Reached when moduleViewModel bits changed but none in the 0x124 mask. The value
                // is then VISIBLE, though it is applied to the view only under 0x124 below.
                rootVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x128L) != 0) {
                androidx.databinding.ObservableBoolean moduleViewModelLiveVisible = null;
                if(moduleViewModel != null) {
                    // read moduleViewModel.liveVisible
                    moduleViewModelLiveVisible = moduleViewModel.getLiveVisible();
                }
                // Uses updateRegistration because liveVisible is an ObservableBoolean, not a
                // LiveData.
                updateRegistration(3, moduleViewModelLiveVisible);

                if(moduleViewModelLiveVisible != null) {
                    // read moduleViewModel.liveVisible.get()
                    moduleViewModelLiveVisibleGet = moduleViewModelLiveVisible.get();
                }
            }
        }
        // 0x190 combines invalidation, viewModel and its loading flag.
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.ObservableBoolean viewModelLoading = null;
            if(viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            updateRegistration(4, viewModelLoading);

            if(viewModelLoading != null) {
                // read viewModel.loading.get()
                viewModelLoadingGet = viewModelLoading.get();
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Only a full invalidation attaches the listener. The callback is final and reads
            // signUpState when clicked, so it never needs replacing.
            this.backButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            this.buttonBar.setVisibility(buttonBarVisibility);
            this.mRoot.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            GSWBindingAdapters.setViewPagerData(this.pager, moduleViewModelHeaderItemsLiveGet);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            this.refreshLayout.setVisibility(refreshLayoutVisibility);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            this.logoImage.setVisibility(GSWBindingAdapters.booleanToVisibility(moduleViewModelLiveVisibleGet));
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // A null viewModel or null loading flag leaves the value false before
            // booleanToVisibility maps it.
            this.mainFrame.setVisibility(GSWBindingAdapters.booleanToVisibility(viewModelLoadingGet));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included layouts here, so only this binding's own bits count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies in every mask, so one pass rebinds every view and attaches the back
                // button listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabs((MutableLiveData<List<Pair<String, Object>>>) object, fieldId);
            case 1 :
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeRefreshing((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeEmptyState((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeOfflineState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setModuleViewModel((HomeModuleViewModel) variable);
        }
        else if (50 == variableId) {
            setSignUpState((DetailViewModel) variable);
        }
        else if (53 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private HomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five observable local fields, ids 0 to 4. Every slot except 2 fills one of the
        // base class's view fields, including the fixed-id views from sViewsWithIds.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[13]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (com.rd.PageIndicatorView) bindings[11]
            , (com.daltafen.ui.view.custom.GSWSwipeToRefresh) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            );
        this.backButton.setTag(null);
        this.coordinator.setTag(null);
        this.buttonBar.setTag(null);
        this.pager.setTag(null);
        this.refreshLayout.setTag(null);
        this.logoImage.setTag(null);
        this.mainFrame.setTag(null);
        // The ConstraintLayout at slot 2 is not passed to the base class; it is kept here so its
        // visibility can follow the attending flag.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mRoot.setTag(null);
        // The root is tagged first; then the click callback is created, and only after that does
        // invalidateAll request the first pass that attaches it.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // invalidate
        invalidateAll();
    }
}
