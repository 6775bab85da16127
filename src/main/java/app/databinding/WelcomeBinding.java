/*
 * Wires two click listeners to fragment callbacks and drives an included loader from the view
 * model's loading state. setFragment and setViewModel, ids 21 and 53 in setVariable, store their
 * values and set dirty bits. executeBindings reads viewModel.loadingState, observes it in slot 0
 * so later LiveData changes come back through onFieldChange, and passes whether its status is
 * LOADING to headerBinding.setLoading. The included headerBinding is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this binding.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data2.Resource;

import com.daltafen.ui.view.fragment.WelcomeFragment;
import com.daltafen.ui.viewmodel.WelcomeViewModel;
import com.belravel.nba.warriors.R;

import kotlin.Unit;

public class WelcomeBinding extends WelcomeFragmentBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all: the root, slot 0, includes layout loader_screen, whose binding goes
        // in slot 3, and slots 4 to 8 are views looked up by id that carry no expressions.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"loader_screen"},
            new int[] {3},
            new int[] {R.layout.loader_screen});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_gradient, 4);
        sViewsWithIds.put(R.id.imageViewBackgroundImage, 5);
        sViewsWithIds.put(R.id.ic_warriors_logo, 6);
        sViewsWithIds.put(R.id.ic_chase_center, 7);
        sViewsWithIds.put(R.id.include_sponsor, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback0;
    /**
     * Both callbacks are built once in the constructor and attached in executeBindings only when
     * the full-refresh flag 0x10 is set.
     */
    private final android.view.View.OnClickListener mCallback1;

    public WelcomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WelcomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count: slot 0 observes viewModel.loadingState and slot 1
        // observes headerBinding.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (app.databinding.LoadingBinding) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                );
        this.continueButton.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickHandler(this, 1);
        mCallback1 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10L falls in both executeBindings masks, 0x19 and 0x10, so the loading state
                // is re-read and the listeners attached; the included binding keeps its own flags,
                // so it is invalidated separately.
                mDirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        // Pending work in the included binding counts too, so this returns true while either
        // binding still has dirty flags.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 21 maps to fragment and 53 to viewModel; a value of another type makes the cast
            // throw ClassCastException, and any other id returns false.
            if (21 == variableId) {
                setFragment((WelcomeFragment) variable);
            }
            else if (53 == variableId) {
                setViewModel((WelcomeViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable WelcomeFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x4 is in neither mask that executeBindings checks, so no views are rebound;
            // onClick picks up the new fragment on the next click because it reads the field at
            // that time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable WelcomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of the 0x19 mask, so the next pass reads the new model's loadingState
            // and moves the LiveData observation to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included layout observes LiveData with the same owner; LiveData
        // observed by this binding also needs an owner before its changes trigger rebinds.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those passed to updateLiveDataRegistration and the constructor's
        // count of 2; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingState((MutableLiveData<Resource<Unit>>) object, fieldId);
            case 1 :
                return onChangeHeaderBinding((app.databinding.LoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(MutableLiveData<Resource<Unit>> ViewModelLoadingState, int fieldId) {
        // Only fieldId 0 marks loadingState dirty (0x1) and returns true; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(app.databinding.LoadingBinding HeaderBinding, int fieldId) {
        // Sets 0x2, which is in neither executeBindings mask; the included binding is run through
        // executeBindingsOn on every pass whatever this bit says.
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
            mDirtyFlags = 0;
        }
        com.daltafen.ui.state.ResourceState viewModelLoadingStateStatus = null;
        WelcomeViewModel viewModel = this.viewModel;
        LiveData<Resource<Unit>> viewModelLoadingState = null;
        Resource<Unit> viewModelLoadingStateGetValue = null;
        boolean viewModelLoadingStateStatusEqualsEnumLOADINGGet = false;

        // 0x19 covers a loadingState change (0x1), a new viewModel (0x8) and a full refresh
        // (0x10).
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
            // Called even when viewModelLoadingState is null, which drops any earlier observation
            // in slot 0, so an old model's LiveData stops causing rebinds.
            updateLiveDataRegistration(0, viewModelLoadingState);


            // A null LiveData, a null value or a null status all leave the comparison below false;
            // a Resource whose status is LOADING gives true, so setLoading(true) runs.
            if (viewModelLoadingState != null) {
                // read viewModel.loadingState.value
                viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
            }


                if (viewModelLoadingStateGetValue != null) {
                    // read viewModel.loadingState.value.status
                    viewModelLoadingStateStatus = viewModelLoadingStateGetValue.getStatus();
                }


                // read viewModel.loadingState.value.status == enum.LOADING
                viewModelLoadingStateStatusEqualsEnumLOADINGGet = (viewModelLoadingStateStatus) == (com.daltafen.ui.state.ResourceState.LOADING);
        }
        // Listeners are set only on a full refresh; the callback objects never change, so other
        // passes have nothing new to attach.
        if ((dirtyFlags & 0x10L) != 0) {

            this.continueButton.setOnClickListener(mCallback0);
            this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.headerBinding.setLoading(viewModelLoadingStateStatusEqualsEnumLOADINGGet);
        }
        // Runs the included binding's pending work in this same pass, so the value just given to
        // setLoading is applied to its views now.
        executeBindingsOn(headerBinding);
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        WelcomeFragment fragment = this.fragment;



        // sourceId is the number given to each ClickHandler in the constructor; each case checks
        // fragment for null, so a click before setFragment does nothing.
        switch(sourceId) {
            // Source 2, attached to titleText, calls onContinueClicked.
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onContinueClicked();
                }
                break;
            }
            // Source 1, attached to continueButton, calls onSignUpClicked.
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onSignUpClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingState
        flag 1 (0x2L): headerBinding
        flag 2 (0x4L): fragment
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
