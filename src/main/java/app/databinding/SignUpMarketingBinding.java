/*
 * Binds a sign-up marketing screen to a sign-up view model and a card-details listener, mapping
 * its views and an included loader layout from the inflated root. Setters and LiveData change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes those bits
 * and updates only the views whose inputs changed: the loader's loading state and the title text.
 * Back, next and skip clicks go through ClickHandler objects into onClick, which forwards each to
 * the current listener, if one is set.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data2.Resource;
import app.ui.inject.CardDetailsListener;
import app.model.StoredCards;
import com.belravel.nba.warriors.R;

public class SignUpMarketingBinding extends CompleteSignUpBinding implements ClickHandler.Listener {

    /**
     * Says the root layout (index 0) includes the loader_screen layout, whose binding is stored in
     * bindings slot 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to their slots in the bindings array, so
     * mapBindings fills slots 5, 7, 8 and 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final LoadingBinding loaderScreen;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener skipClickListener;
    @Nullable
    private final android.view.View.OnClickListener nextClickListener;
    /**
     * Bit meanings: 0x1 validationResult value, 0x2 errorMessage value, 0x4 state, 0x8 viewModel,
     * 0x10 full invalidation. Starting at -1 marks everything dirty until the first invalidateAll
     * or executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] { "loader_screen" }, new int[] { 6 }, new int[] { R.layout.loader_screen });
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_signup_marketing, 5);
        sViewsWithIds.put(R.id.frame, 7);
        sViewsWithIds.put(androidx.media.R.id.title, 8);
        sViewsWithIds.put(R.id.signup_marketing_content_background, 9);
    }

    public SignUpMarketingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the size of the bindings array, covering slots 0 to 9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SignUpMarketingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding watches, matching local field ids
        // 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            );
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderScreen = (LoadingBinding) bindings[6];
        // Registers the included loader binding as a child so it follows this binding's lifecycle
        // and rebinds.
        setContainedBinding(this.loaderScreen);
        this.titleText.setTag(null);
        this.skipButton.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickHandler(this, 2);
        skipClickListener = new ClickHandler(this, 3);
        nextClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x10 is part of every mask tested in
                // executeBindings, so all views and listeners are refreshed on the next pass.
                mDirtyFlags = 0x10L;
        }
        loaderScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loader also counts, so callers don't treat the screen as
        // settled while the loader still has to rebind.
        if (loaderScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 21 and 57 match the ids passed to notifyPropertyChanged in setState and
        // setViewModel; any other id is left unset and returns false.
        if (21 == variableId) {
            setState((CardDetailsListener) variable);
        }
        else if (57 == variableId) {
            setViewModel((com.daltafen.ui.viewmodel.CompleteSignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from updateLiveDataRegistration calls in executeBindings: 0 is
        // validationResult, 1 is errorMessage.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidationResult((androidx.lifecycle.MutableLiveData<Resource<StoredCards.StoredCard>>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValidationResult(androidx.lifecycle.MutableLiveData<Resource<StoredCards.StoredCard>> ViewModelValidationResult, int fieldId) {
        // Only a change to the whole LiveData value (fieldId 0) marks the binding dirty; any other
        // field id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loaderScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and clearing them under the lock means a change that arrives during
        // this pass sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelErrorMessageGetValue = null;
        com.daltafen.ui.viewmodel.CompleteSignUpViewModel viewModel = mViewModel;
        boolean viewModelIsLoading = false;
        Resource viewModelValidationResultGetValue = null;
        androidx.lifecycle.LiveData<Resource<StoredCards.StoredCard>> viewModelValidationResult = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorMessage = null;
        com.daltafen.ui.state.ResourceState viewModelIsLoadingGetStatus = null;

        // 0x1b is the union of the two masks below, so the view model is read only when its
        // reference, one of its LiveData values, or everything was invalidated.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.validationResult
                    viewModelValidationResult = viewModel.getValidationResult();
                }
                // Re-registers slot 0 against the current view model's LiveData, so replacing the
                // view model moves observation to the new object.
                updateLiveDataRegistration(0, viewModelValidationResult);


                if (viewModelValidationResult != null) {
                    // read viewModel.validationResult.getValue()
                    viewModelValidationResultGetValue = viewModelValidationResult.getValue();
                }


                if (viewModelValidationResultGetValue != null) {
                    // read viewModel.validationResult.getValue().getStatus()
                    viewModelIsLoadingGetStatus = viewModelValidationResultGetValue.getStatus();
                }


                // read viewModel.isLoading
                viewModelIsLoading = (viewModelIsLoadingGetStatus) == (com.daltafen.ui.state.ResourceState.LOADING);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                updateLiveDataRegistration(1, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                }
            }
        }
        // The state bit 0x4 updates no view here, because the click handlers read mState at click
        // time; listeners are attached only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

                this.backButton.setOnClickListener(backClickListener);
                this.nextButton.setOnClickListener(nextClickListener);
                this.skipButton.setOnClickListener(skipClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.loaderScreen.setLoading(viewModelIsLoading);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Shows the error message in the title text view; a missing view model or an empty
            // LiveData passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelErrorMessageGetValue);
        }
        // Runs the loader binding's pending work now, so the loading value just set takes effect
        // in this same pass.
        executeBindingsOn(loaderScreen);
    }
    /**
     * Back click reports onSubmitSuccess to the listener; with no listener set, the click does
     * nothing.
     */
    private void handleBackClick(int sourceId , android.view.View view) {
        // copy the field so the null check and the call see the same listener
        CardDetailsListener state = mState;
        // state != null
        boolean stateJavaLangObjectNull = false;



        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {


            state.onSubmitSuccess();
        }
    }
    /**
     * Next click asks the listener to add a card via onAddCardClicked.
     */
    private void handleNextClick(int sourceId , android.view.View view) {
        // copy the field so the null check and the call see the same listener
        CardDetailsListener state = mState;
        // state != null
        boolean stateJavaLangObjectNull = false;



        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {


            state.onAddCardClicked();
        }
    }
    /**
     * Skip click forwards to the listener's onSkipRequested.
     */
    private void handleSkipClick(int sourceId , android.view.View view) {
        // copy the field so the null check and the call see the same listener
        CardDetailsListener state = mState;
        // state != null
        boolean stateJavaLangObjectNull = false;



        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {


            state.onSkipRequested();
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // A sourceId other than 1, 2 or 3 is ignored.
        switch(sourceId) {
            case(2): {
                this.handleBackClick(sourceId , view);
                break;
            }
            case(3): {
                this.handleSkipClick(sourceId , view);
                break;
            }
            case(1): {
                this.handleNextClick(sourceId , view);
                break;
            }
        }
    }
    @Override
    public void setState(@Nullable CardDetailsListener State) {
        // Stores the listener before marking dirty, so a rebind or click that follows sees the new
        // value.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.daltafen.ui.viewmodel.CompleteSignUpViewModel ViewModel) {
        // Bit 0x8 sits in both the 0x19 and 0x1a masks, so a new view model re-reads both LiveData
        // values and re-registers their observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
}
