/*
 * Each of the three setters stores its variable, sets its own dirty bit and requests a rebind,
 * while a change in the watched ObservableBoolean sets bit 0x1 through onFieldChange.
 * executeBindings takes the bits and updates only the targets whose masks match, then runs the
 * included binding's pending work in the same pass. invalidateAll, the lifecycle owner and the
 * pending check are all passed on to the included binding, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.FragmentNavigationViewModel;
import app.viewmodel.SubscriptionViewModel;

import com.daltafen.ui.view.GSWActivity;
import com.belravel.nba.warriors.R;

/**
 * Binds the main layout. Header data and the navigation viewModel go to the included bottom nav,
 * and footer visibility follows mGameViewModel.visibility.
 */
public class MainActivityBindingImpl extends GameLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Eight slots; the FrameLayout in slot 1 includes layout_bottom_nav, whose binding is
        // stored in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_bottom_nav"},
            new int[] {3},
            new int[] {com.belravel.nba.warriors.R.layout.layout_bottom_nav});
        // Slots 4 to 7, the nav host, background view, listen frame and listen control, are found
        // by view id and get no data here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_nav_host, 4);
        sViewsWithIds.put(R.id.bg, 5);
        sViewsWithIds.put(R.id.listenFrameLayout, 6);
        sViewsWithIds.put(R.id.listenControl, 7);
    }
    // views
    @Nullable
    private final GswHeaderBinding mboundView1;

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field slot, used for the visibility ObservableBoolean.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // This is the included binding that receives setItem and setHeader in executeBindings.
        this.mboundView1 = (GswHeaderBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.contentLayout.setTag(null);
        this.footerFrame.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is part of every mask executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so it redraws with this one.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id must match the one its setter passes to notifyPropertyChanged: 30 mGameState, 31
        // mGameStatsViewModel, 53 mGameViewModel.
        if (30 == variableId) {
            setGameState((GSWActivity.HeaderData) variable);
        }
        else if (31 == variableId) {
            setGameStatsViewModel((FragmentNavigationViewModel) variable);
        }
        else if (53 == variableId) {
            setGameViewModel((SubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameState(@Nullable GSWActivity.HeaderData mGameState) {
        this.mGameState = mGameState;
        synchronized(this) {
            // 0x2 is only in the 0x12 mask, so a new header re-sends just the header.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setGameStatsViewModel(@Nullable FragmentNavigationViewModel mGameStatsViewModel) {
        this.mGameStatsViewModel = mGameStatsViewModel;
        synchronized(this) {
            // 0x4 is only in the 0x14 mask, so only setItem runs again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setGameViewModel(@Nullable SubscriptionViewModel mGameViewModel) {
        this.mGameViewModel = mGameViewModel;
        synchronized(this) {
            // 0x8 is only in the 0x19 mask, so a new viewModel re-reads and re-registers the
            // visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner for any LiveData it observes.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; its change sets 0x1, which falls in the 0x19 mask.
        switch (localFieldId) {
            case 0 :
                return onVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.databinding.ObservableBoolean viewModelVisibility, int fieldId) {
        // fieldId 0 is a change of the whole boolean; returning true makes the binding schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        GSWActivity.HeaderData mGameState = this.mGameState;
        FragmentNavigationViewModel mGameStatsViewModel = this.mGameStatsViewModel;
        int viewModelVisibilityFooterLayoutAndroidVisibilityVISIBLEFooterLayoutAndroidVisibilityGONE = 0;
        androidx.databinding.ObservableBoolean viewModelVisibility = null;
        SubscriptionViewModel mGameViewModel = this.mGameViewModel;
        boolean viewModelVisibilityGet = false;

        // 0x19 means visibility, mGameViewModel or a full rebind. A null viewModel or visibility
        // reads as false, so the footer becomes GONE.
        if ((dirtyFlags & 0x19L) != 0) {



                if (mGameViewModel != null) {
                    // read mGameViewModel.visibility
                    viewModelVisibility = mGameViewModel.getVisibility();
                }
                // Slot 0 is re-registered each pass, so a new ObservableBoolean from mGameViewModel
                // replaces the old one.
                updateRegistration(0, viewModelVisibility);


                if (viewModelVisibility != null) {
                    // read mGameViewModel.visibility.get()
                    viewModelVisibilityGet = viewModelVisibility.get();
                }
            // 0x40 marks visible and 0x20 gone; these bits live only in this pass's local copy.
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelVisibilityGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read mGameViewModel.visibility.get() ? View.VISIBLE : View.GONE
                viewModelVisibilityFooterLayoutAndroidVisibilityVISIBLEFooterLayoutAndroidVisibilityGONE = ((viewModelVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x14 means mGameStatsViewModel or a full rebind. The 0x12 check below means mGameState or
        // a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {

            // The navigation viewModel is passed on even when null.
            this.mboundView1.setItem(mGameStatsViewModel);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView1.setHeader(mGameState);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: visibility true gives View.VISIBLE; false, or no visibility at all, gives
            // View.GONE.
            this.footerLayout.setVisibility(viewModelVisibilityFooterLayoutAndroidVisibilityVISIBLEFooterLayoutAndroidVisibilityGONE);
        }
        // The included binding applies the header and item just passed in during this same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mGameViewModel.visibility
        flag 1 (0x2L): mGameState
        flag 2 (0x4L): mGameStatsViewModel
        flag 3 (0x8L): mGameViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): mGameViewModel.visibility.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): mGameViewModel.visibility.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
