/*
 * Binds a password form, made up of a password field, a logo, a submit button and an included
 * loading layout, to a ReauthViewModel and a ChangePasswordListener. Changes are tracked as bits
 * in mDirtyFlags. Setters and observable callbacks set bits and request a rebind; executeBindings
 * then copies and clears the bits, reads only the values whose bits are set, and pushes them into
 * views. Two inverse listeners carry the field's text and validity back into the view model. Taps
 * on the logo and on submit reach the listener through onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belravel.nba.warriors.R;

import app.binding.BindingAdapters;

public class LoginBindingImpl extends SignInBinding implements app.callback.ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: 0 is the root, 1 to 3 are the tagged logo, password field and submit
        // button, 4 is the included loading layout, and 5 to 8 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"loader_screen"}
            , new int[] {4}
            , new int[] {R.layout.loader_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewWelcomeBack, 5);
        sViewsWithIds.put(R.id.login_description, 6);
        sViewsWithIds.put(R.id.textViewSignUp, 7);
        sViewsWithIds.put(R.id.sponsor, 8);
    }
	
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Binding of the included loading layout. Its pending updates are flushed at the end of every
     * executeBindings pass.
     */
    @Nullable
    private final LoadingBinding mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any pass runs. Bits: 0x1 passwordVisible, 0x2 authResult, 0x4 password, 0x8 formState, 0x10
     * view model, 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;

    public LoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the nine views or bindings that the
        // private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots that updateRegistration and
        // updateLiveDataRegistration use, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.daltafen.ui.view.custom.GSWPasswordField) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.logo.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (LoadingBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.passwordField.setTag(null);
        setRootTag(root);
        // Each handler carries a fixed id that onClick receives as sourceId. The full-rebind block
        // attaches handler 1 to the logo and handler 2 to the submit button.
        mCallback2 = new app.callback.ClickHandler(this, 2);
        mCallback1 = new app.callback.ClickHandler(this, 1);
        // Marks everything dirty, so the first pass installs the listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 32L;
        }
        // The included binding is invalidated as well, so its own views are rebound together with
        // this one's.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit or the included layout has
            // pending bindings of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 and 57 are the same property ids the two setters pass to notifyPropertyChanged. Any
        // other id returns false, telling the caller this layout has no such variable.
        if (21 == variableId) {
            setFormState((app.ui.inject.ChangePasswordListener) variable);
        }
        else if (57 == variableId) {
            setSignInViewModel((app.viewmodel.ReauthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormState(@Nullable app.ui.inject.ChangePasswordListener FormState) {
        this.mFormState = FormState;
        synchronized(this) {
            // Bit 0x8 lies outside every mask in executeBindings, so a new listener causes no view
            // update. onClick reads mFormState at the moment of each tap.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setSignInViewModel(@Nullable app.viewmodel.ReauthViewModel SignInViewModel) {
        this.mSignInViewModel = SignInViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32 and 0x34. A new view model therefore rereads all
            // three observables and re-registers against the new instances.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 is passwordVisible, 1 is authResult and 2 is password.
        switch (localFieldId) {
            case 0 :
                return onChangeSignInViewModelPasswordVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSignInViewModelAuthResult((androidx.lifecycle.MutableLiveData<app.data2.Resource<java.lang.Object>>) object, fieldId);
            case 2 :
                return onChangeSignInViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignInViewModelPasswordVisible(androidx.databinding.ObservableBoolean signInViewModelPasswordVisible, int fieldId) {
        // fieldId 0 means the whole observable changed. Any other property id is ignored and
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignInViewModelAuthResult(androidx.lifecycle.MutableLiveData<app.data2.Resource<java.lang.Object>> signInViewModelAuthResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignInViewModelPassword(androidx.databinding.ObservableField<java.lang.String> signInViewModelPassword, int fieldId) {
        // Also reached when textListener writes the field's own text back into password.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. Changes that arrive while views are
        // being updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel.ReauthViewModel signInViewModel = mSignInViewModel;
        androidx.databinding.ObservableBoolean signInViewModelPasswordVisible = null;
        androidx.lifecycle.LiveData<app.data2.Resource<java.lang.Object>> signInViewModelAuthResult = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSignInViewModelPasswordVisibleGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSignInViewModelAuthResultValueStatusLOADING = false;
        androidx.databinding.ObservableField<java.lang.String> signInViewModelPassword = null;
        java.lang.String signInViewModelPasswordGet = null;

        // 0x37 covers every bit except 0x8. For example, if only setFormState ran, dirtyFlags is
        // 0x8 and 0x8 & 0x37 is 0, so nothing is read and only the included binding is flushed.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (signInViewModel != null) {
                        // read signInViewModel.passwordVisible
                        signInViewModelPasswordVisible = signInViewModel.getPasswordVisible();
                    }
                    // Registration runs even when the value is null, which drops any observer
                    // still attached to a previous view model's field.
                    updateRegistration(0, signInViewModelPasswordVisible);


                    // A null view model or a null field leaves the flag false, which disables
                    // submit and marks the field invalid.
                    if (signInViewModelPasswordVisible != null) {
                        // read signInViewModel.passwordVisible.get()
                        androidxDatabindingViewDataBindingSafeUnboxSignInViewModelPasswordVisibleGet = signInViewModelPasswordVisible.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (signInViewModel != null) {
                        // read signInViewModel.authResult
                        signInViewModelAuthResult = signInViewModel.getAuthResult();
                    }
                    updateLiveDataRegistration(1, signInViewModelAuthResult);


                    // read safeUnbox(signInViewModel.authResult.getValue().status == ResourceState.LOADING)
                    androidxDatabindingViewDataBindingSafeUnboxSignInViewModelAuthResultValueStatusLOADING = androidx.databinding.ViewDataBinding.safeUnbox((((signInViewModelAuthResult != null) ? signInViewModelAuthResult.getValue() : null) != null) ? (((signInViewModelAuthResult != null) ? signInViewModelAuthResult.getValue() : null).getStatus() == com.daltafen.ui.state.ResourceState.LOADING) : false);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (signInViewModel != null) {
                        // read signInViewModel.password
                        signInViewModelPassword = signInViewModel.getPassword();
                    }
                    updateRegistration(2, signInViewModelPassword);


                    if (signInViewModelPassword != null) {
                        // read signInViewModel.password.get()
                        signInViewModelPasswordGet = signInViewModelPassword.get();
                    }
            }
        }
        // Listeners are attached only when bit 0x20 is set, which happens on the first pass and
        // after any later invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.logo.setOnClickListener(mCallback1);
            this.submitButton.setOnClickListener(mCallback2);
            BindingAdapters.bindTextValueListener(this.passwordField, textListener);
            BindingAdapters.bindValidListener(this.passwordField, checkedListener);
        }
        // One flag, passwordVisible, drives both the button's enabled state and the field's valid
        // state. checkedListener writes that flag, so a field that turns valid enables submit on
        // the next pass.
        if ((dirtyFlags & 0x31L) != 0) {

            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxSignInViewModelPasswordVisibleGet);
            BindingAdapters.setValid(this.passwordField, androidxDatabindingViewDataBindingSafeUnboxSignInViewModelPasswordVisibleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // For example, when authResult moves to LOADING, bit 0x2 is set and 0x2 & 0x32 is
                // nonzero, so the loader is shown. A later non-LOADING value hides it again.
                this.mboundView4.setLoading(androidxDatabindingViewDataBindingSafeUnboxSignInViewModelAuthResultValueStatusLOADING);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            BindingAdapters.setTextValue(this.passwordField, signInViewModelPasswordGet);
        }
        // Runs the included binding's pending updates in the same pass, after its loading flag has
        // been set.
        executeBindingsOn(mboundView4);
    }

    // Dispatches clicks: 1 cancels, 2 moves on
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.ui.inject.ChangePasswordListener formState = mFormState;
        boolean formStateJavaLangObjectNull = false;
        // With no listener set, both taps are ignored.
        formStateJavaLangObjectNull = (formState) != (null);



        switch(sourceId) {
            case 1: {
                if (formStateJavaLangObjectNull) {

                    formState.cancel();
                }
                break;
            }
            case 2: {
                if (formStateJavaLangObjectNull) {

                    formState.next();
                }
                break;
            }
        }
    }
    // Pushes the password field's text back into the view model
    private InverseBindingListener textListener = () -> {
        // Reads the text the field currently shows. If the view model or its password field is
        // null, the text is dropped.
        java.lang.String callbackArg_0 = BindingAdapters.getTextValue(passwordField);
        // localize variables for thread safety
        app.viewmodel.ReauthViewModel signInViewModel = mSignInViewModel;
        boolean signInViewModelJavaLangObjectNull = false;
        boolean signInViewModelPasswordJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.String> signInViewModelPassword = null;
        signInViewModelJavaLangObjectNull = (signInViewModel) != (null);
        if (signInViewModelJavaLangObjectNull) {

            signInViewModelPassword = signInViewModel.getPassword();
            signInViewModelPasswordJavaLangObjectNull = (signInViewModelPassword) != (null);
            if (signInViewModelPasswordJavaLangObjectNull) {
                // Setting password fires onChangeSignInViewModelPassword, which marks bit 0x4 for
                // the next pass.
                signInViewModelPassword.set(callbackArg_0);
            }
        }
    };
    // Pushes the password field's validity back into the view model
    private InverseBindingListener checkedListener = () -> {
        // The field's validity is stored in passwordVisible, the same flag executeBindings uses to
        // enable submit.
        boolean callbackArg_0 = BindingAdapters.isValid(passwordField);
        // localize variables for thread safety
        boolean signInViewModelJavaLangObjectNull = false;
        app.viewmodel.ReauthViewModel signInViewModel = mSignInViewModel;
        boolean signInViewModelPasswordVisibleJavaLangObjectNull = false;
        androidx.databinding.ObservableBoolean signInViewModelPasswordVisible = null;



        signInViewModelJavaLangObjectNull = (signInViewModel) != (null);
        if (signInViewModelJavaLangObjectNull) {

            signInViewModelPasswordVisible = signInViewModel.getPasswordVisible();
            signInViewModelPasswordVisibleJavaLangObjectNull = (signInViewModelPasswordVisible) != (null);
            if (signInViewModelPasswordVisibleJavaLangObjectNull) {
                signInViewModelPasswordVisible.set(callbackArg_0);
            }
        }
    };
}
