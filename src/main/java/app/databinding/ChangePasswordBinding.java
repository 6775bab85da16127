/*
 * Binds a change-password layout to a view model and a handler. It finds the views by index,
 * watches six observable values on the view model, and pushes their current values into two error
 * texts, the continue button's enabled state, two visibilities and an included loader. Setters and
 * observer callbacks only set bits in mDirtyFlags under the instance lock and ask for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose masks they
 * hit. Clicks on the header image and the continue button come back through onClick with ids 1 and
 * 2, and go to whichever handler is set at that moment.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements ClickHandler.Listener so the two ClickHandler instances built in the constructor can
 * route clicks back to onClick along with their source id.
 */
public class ChangePasswordBinding extends SignUpFormBinding implements ClickHandler.Listener {

    /**
     * Describes the one included layout: the view in slot 0 holds a loader_screen layout whose
     * binding lands in slot 7 of the mapped array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to slots 8 to 28 of the 29-slot array that
     * mapBindings fills; the lower slots hold the bound views and the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included loader layout. Its loading flag is set from the view model's result
     * state, and its own bindings run at the end of each executeBindings.
     */
    @Nullable
    private final app.databinding.LoadingBinding mboundView7;
    /**
     * Layout whose visibility follows the view model's passwordVisible value.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Click listener with source id 2, attached to the continue button; onClick turns it into a
     * save call on the handler.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Click listener with source id 1, attached to the header image; onClick turns it into a
     * cancel call on the handler.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Bits 0x1 to 0x20 stand for observed slots 0 to 5, 0x40 for a new view model, 0x80 for a new
     * handler and 0x100 for a full rebind. It starts at -1, with every bit set, until the
     * constructor's invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;

    static {
        // 29 is the number of slots in the mapped bindings array, the same count passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, new String[]{"loader_screen"}, new int[]{7}, new int[]{com.belravel.nba.warriors.R.layout.loader_screen});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.tv_title, 8);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.textViewSubtitle, 9);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.tv_password, 10);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.currentPassword, 11);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.textView14, 12);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.newPassword, 13);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.textView26, 14);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.retypePassword, 15);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.imageView22, 16);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.imageView23, 17);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.linearLayout6, 18);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.pwd_8chr_icn, 19);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.pwd_8chr_txt, 20);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.pwd_lowr_icn, 21);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.pwd_lowr_txt, 22);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.pwd_uppr_icn, 23);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.pwd_uppr_txt, 24);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.pwd_symb_icn, 25);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.pwd_symb_txt, 26);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.textViewSignUp, 27);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.sponsor, 28);
    }

    public ChangePasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns the 29 views and the included
        // binding, placed in slots as sIncludes and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ChangePasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots this binding can register, local ids 0 to 5 in
        // onFieldChange. The casts hand the base class its named views in the order its
        // constructor takes them.
        super(bindingComponent, root, 6
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (android.widget.EditText) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.EditText) bindings[13]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.EditText) bindings[15]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
        );
        // Clears the tags the bound views carried for lookup, now that mapBindings has found them.
        this.headerImage.setTag(null);
        this.continueButton.setTag(null);
        this.nameError.setTag(null);
        this.phoneError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (app.databinding.LoadingBinding) bindings[7];
        // Links the loader binding to this one as its containing binding.
        setContainedBinding(this.mboundView7);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.footerLayout.setTag(null);
        // Stores this binding on the root view so it can be fetched back from that view later.
        setRootTag(root);
        // listeners
        mCallback25 = new ClickHandler(this, 2);
        mCallback26 = new ClickHandler(this, 1);
        // Queues the first full bind. Until it runs, no view shows view model data and the click
        // listeners are not attached, since they are set under bit 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags rather than ORing them in: 0x100 alone is enough, because
                // every mask tested in executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        // The loader binding is invalidated as well, so both refresh together.
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit counts as pending, even the handler-only 0x80 that touches no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings still pending in the included loader also count.
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 is the view model variable and 21 the handler; any other id leaves both untouched and
        // returns false.
        if (57 == variableId) {
            setSignUpState((app.viewmodel.ChangePasswordViewModel) variable);
        }
        else if (21 == variableId) {
            setSignUpModel((app.ui.inject.ChangePasswordHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignUpState(@Nullable app.viewmodel.ChangePasswordViewModel ViewModel) {
        // The view model is stored before 0x40 is marked, so the next executeBindings reads the
        // new one. 0x40 is part of every field mask, so all six values are re-read and
        // re-registered against the new object.
        this.signUpState = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setSignUpModel(@Nullable app.ui.inject.ChangePasswordHandler PasswordHandler) {
        // The handler is read only inside onClick, so bit 0x80 belongs to none of the view masks
        // and causes no view update.
        this.signUpModel = PasswordHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change. localFieldId is the slot given to
        // updateRegistration or updateLiveDataRegistration, and a true return asks for a rebind.
        // Example: a new value in the errorMessage LiveData, registered at slot 0, arrives here as
        // 0 and sets bit 0x1, which reaches mask 0x141 and refreshes nameError.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onErrorVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onLoadingStateChanged((androidx.lifecycle.MutableLiveData<app.data2.Resource<java.lang.Object>>) object, fieldId);
            case 5 :
                return onFormVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle, int fieldId) {
        // Only fieldId 0, which stands for the whole value, marks the slot dirty; any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the submitting flag that drives the continue button's enabled state.
     */
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean viewModelSubmitting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorVisibleChanged(androidx.databinding.ObservableBoolean viewModelErrorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the result state, whose LOADING status drives the loader.
     */
    private boolean onLoadingStateChanged(androidx.lifecycle.MutableLiveData<app.data2.Resource<java.lang.Object>> viewModelResultState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFormVisibleChanged(androidx.databinding.ObservableBoolean viewModelPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to the loader binding so its LiveData registrations follow the
        // same lifecycle; without an owner, LiveData registrations are not observed.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that lands while the views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSubmittingGet = false;
        androidx.databinding.ObservableBoolean viewModelSubmitting = null;
        androidx.databinding.ObservableBoolean viewModelPasswordVisible = null;
        boolean viewModelPasswordVisibleGet = false;
        java.lang.String viewModelErrorMessageGetValue = null;
        java.lang.String viewModelToastMessageGetValue = null;
        androidx.lifecycle.LiveData<app.data2.Resource<java.lang.Object>> viewModelResultState = null;
        int viewModelPasswordVisibleIntVisibility = 0;
        boolean viewModelLoadingStateLoading = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelToastMessage = null;
        app.viewmodel.ChangePasswordViewModel viewModel = signUpState;
        app.data2.Resource<java.lang.Object> viewModelLoadingStateGetValue = null;
        com.daltafen.ui.state.ResourceState viewModelLoadingStateStatus = null;
        androidx.databinding.ObservableBoolean viewModelErrorVisible = null;
        boolean viewModelErrorVisibleGet = false;
        int viewModelErrorVisibleIntVisibility = 0;
        // 0x17f covers the six slot bits, 0x40 and 0x100 but not the handler bit 0x80, so a
        // handler change alone skips all reads. Each inner mask is one slot bit plus 0x40 and
        // 0x100; for example, 0x141 runs for slot 0, a new view model or a full rebind.
        if ((dirtyFlags & 0x17fL) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    // Slot 0 is re-registered on every pass so it tracks the current view model's
                    // LiveData. A null view model registers null, and the text value stays null.
                    updateLiveDataRegistration(0, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.toastMessage
                        viewModelToastMessage = viewModel.getToastMessage();
                    }
                    updateLiveDataRegistration(1, viewModelToastMessage);


                    if (viewModelToastMessage != null) {
                        // read viewModel.toastMessage.getValue()
                        viewModelToastMessageGetValue = viewModelToastMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.submitting
                        viewModelSubmitting = viewModel.getSubmitting();
                    }
                    // ObservableBoolean fields go through updateRegistration, LiveData fields
                    // through updateLiveDataRegistration.
                    updateRegistration(2, viewModelSubmitting);


                    // A null view model or field leaves viewModelSubmittingGet false, which
                    // disables the continue button below.
                    if (viewModelSubmitting != null) {
                        // read viewModel.submitting.get()
                        viewModelSubmittingGet = viewModelSubmitting.get();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorVisible
                        viewModelErrorVisible = viewModel.getPasswordVisible();
                    }
                    updateRegistration(3, viewModelErrorVisible);


                    if (viewModelErrorVisible != null) {
                        // read viewModel.errorVisible.get()
                        viewModelErrorVisibleGet = viewModelErrorVisible.get();
                    }
                if((dirtyFlags & 0x148L) != 0) {
                    if(viewModelErrorVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.errorVisible.get() ? View.VISIBLE : View.GONE
                    viewModelErrorVisibleIntVisibility = ((viewModelErrorVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x150L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.resultState
                        viewModelResultState = viewModel.getResultState();
                    }
                    updateLiveDataRegistration(4, viewModelResultState);


                    if (viewModelResultState != null) {
                        // read viewModel.resultState.getValue()
                        viewModelLoadingStateGetValue = viewModelResultState.getValue();
                    }


                    // A null at any step (view model, LiveData, Resource or status) leaves the
                    // status null. Null compares unequal to LOADING, so no loader is shown.
                    if (viewModelLoadingStateGetValue != null) {
                        // read viewModel.resultState.getValue().getStatus()
                        viewModelLoadingStateStatus = viewModelLoadingStateGetValue.getStatus();
                    }


                    // read viewModel.resultState.getValue().getStatus() == ResourceState.LOADING
                    viewModelLoadingStateLoading = viewModelLoadingStateStatus == com.daltafen.ui.state.ResourceState.LOADING;
            }
            // passwordVisible true shows mboundView5 with VISIBLE; false or a missing field hides
            // it with GONE, which also frees its layout space.
            if ((dirtyFlags & 0x160L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passwordVisible
                        viewModelPasswordVisible = viewModel.getPasswordVisible();
                    }
                    updateRegistration(5, viewModelPasswordVisible);


                    if (viewModelPasswordVisible != null) {
                        // read viewModel.passwordVisible.get()
                        viewModelPasswordVisibleGet = viewModelPasswordVisible.get();
                    }
                if((dirtyFlags & 0x160L) != 0) {
                    if(viewModelPasswordVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.passwordVisible.get() ? View.VISIBLE : View.GONE
                    viewModelPasswordVisibleIntVisibility = ((viewModelPasswordVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on a full rebind. They read the handler at click time, so a
        // later setSignUpModel needs no rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            this.headerImage.setOnClickListener(mCallback26);
            this.continueButton.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            this.continueButton.setEnabled(viewModelSubmittingGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameError, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneError, viewModelToastMessageGetValue);
        }
        // The loader flag is set before executeBindingsOn, so the included binding applies it in
        // this same pass.
        if ((dirtyFlags & 0x150L) != 0) {
            this.mboundView7.setLoading(viewModelLoadingStateLoading);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            this.mboundView5.setVisibility(viewModelPasswordVisibleIntVisibility);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            this.footerLayout.setVisibility(viewModelErrorVisibleIntVisibility);
        }
        // Runs the included loader binding's pending updates now, rather than leaving them to a
        // separate pass.
        executeBindingsOn(mboundView7);
    }

    // callback ids: 1 = header image (cancel), 2 = continue button (submit)
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // sourceId is the id given to the ClickHandler that fired.
        switch(sourceId) {
            case 2: {
                // passwordHandler
                app.ui.inject.ChangePasswordHandler passwordHandler = signUpModel;
                // passwordHandler != null
                boolean passwordHandlerJavaLangObjectNull = false;



                // The handler is optional; with none set, the click does nothing.
                passwordHandlerJavaLangObjectNull = (passwordHandler) != (null);
                if (passwordHandlerJavaLangObjectNull) {


                    // Continue button, id 2.
                    passwordHandler.save();
                }
                break;
            }
            case 1: {
                // passwordHandler
                app.ui.inject.ChangePasswordHandler passwordHandler = signUpModel;
                // passwordHandler != null
                boolean passwordHandlerJavaLangObjectNull = false;



                passwordHandlerJavaLangObjectNull = (passwordHandler) != (null);
                if (passwordHandlerJavaLangObjectNull) {


                    // Header image, id 1.
                    passwordHandler.cancel();
                }
                break;
            }
        }
    }

}
