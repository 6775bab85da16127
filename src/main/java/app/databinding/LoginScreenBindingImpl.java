/*
 * Binds the login screen layout to two variables: a LogInActions object that receives clicks and a
 * LoginViewModel whose observables drive the view state. Setters and observable callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and updates just the views whose bits are set. Seven ClickHandler instances route clicks back
 * into onClick by id, which forwards them to the current LogInActions. The included loader layout
 * gets its loading flag and lifecycle owner from here, and it is invalidated and executed together
 * with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.state.ResourceState;

import app.callback.ClickHandler;

/**
 * Implements ClickHandler.Listener so that each ClickHandler built in the constructor can report
 * back here with the callback id it was given.
 */
public class LoginScreenBindingImpl extends LogInFragmentBinding  implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 is the total number of binding slots and matches the count passed to mapBindings.
        // setIncludes(0, ...) records that the root view in slot 0 contains the loader_screen
        // include, whose binding lands in slot 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"loader_screen"},
            new int[] {19},
            new int[] {com.belravel.nba.warriors.R.layout.loader_screen});
        // Views that have ids but no binding expressions. Each id maps to a fixed slot from 20 to
        // 25 in the bindings array, and the constructor casts those slots and passes them up to
        // the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.nestedScrollView2, 20);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.editTextViewEmail, 21);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.buttonBackLogin, 22);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.textViewWelcomeBack, 23);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.login_description, 24);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.buttonLoginCTA, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Binding of the included loader layout, taken from slot 19. Its invalidation, pending-work
     * check, lifecycle owner and execution all follow this binding's.
     */
    @Nullable
    private final LoadingBinding loaderBinding;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton signUpButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton loginButton;
    @NonNull
    private final android.widget.LinearLayout rememberMeLayout;
    @NonNull
    private final android.widget.TextView defaultMessageText;
    @NonNull
    private final android.widget.TextView canLoginMessageText;
    @NonNull
    private final android.widget.LinearLayout canLoginLayout;
    @NonNull
    private final android.widget.TextView actionText;
    /**
     * The click listeners are created once in the constructor. They are attached only in the 0x200
     * block of executeBindings, so they are set on a full invalidate and not on each state change.
     */
    @Nullable
    private final android.view.View.OnClickListener signUpClickListener;
    @Nullable
    private final android.view.View.OnClickListener websiteClickListener;
    @Nullable
    private final android.view.View.OnClickListener logoClickListener;
    @Nullable
    private final android.view.View.OnClickListener actionClickListener;
    @Nullable
    private final android.view.View.OnClickListener loginClickListener;
    @Nullable
    private final android.view.View.OnClickListener forgotPasswordClickListener;
    @Nullable
    private final android.view.View.OnClickListener skipClickListener;
    /**
     * Inverse binding for rememberCheckbox. When the checked state changes, the new value is
     * written into loginState.getLoading(), the same observable that executeBindings pushes into
     * the checkbox under mask 0x302. Nothing is written if mLoginState or its loading observable
     * is null.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginState.loading
            boolean checkedLoading = rememberCheckbox.isChecked();
            // loginState
            app.viewmodel.LoginViewModel loginState = mLoginState;
            // loginState != null
            boolean loginStateJavaLangObjectNull = false;
            // loginState.loading
            androidx.databinding.ObservableBoolean loginStateLoading = null;
            // loginState.loading != null
            boolean loginStateLoadingJavaLangObjectNull = false;



            loginStateJavaLangObjectNull = (loginState) != (null);
            if (loginStateJavaLangObjectNull) {


                loginStateLoading = loginState.getLoading();
                loginStateLoadingJavaLangObjectNull = (loginStateLoading) != (null);
                if (loginStateLoadingJavaLangObjectNull) {




                    // If the value actually changes, the observable notifies local field 1. That
                    // sets bit 0x2 and triggers a rebind that pushes the same value back into the
                    // checkbox.
                    loginStateLoading.set(checkedLoading);
                }
            }
        }
    };
    // Bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    /**
     * Dispatches on the id each ClickHandler was built with in the constructor. For example,
     * signUpButton's handler has id 4, so a tap on it calls onLogin. Every case reads
     * mLoginViewModel at click time and does nothing when it is null, which is why
     * setLoginViewModel needs no view updates.
     */
    @Override
    public final void onClick(int callbackId, android.view.View view) {

        switch(callbackId) {
            // Id 1 belongs to logoImage's listener and calls onBack.
            case 1: {
                // loginViewModel
                app.ui.inject.LogInActions loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {



                    loginViewModel.onBack();
                }
                break;
            }
            // Id 2 belongs to actionText's listener and calls onShowPassword.
            case 2: {
                // loginViewModel
                app.ui.inject.LogInActions loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {



                    loginViewModel.onShowPassword();
                }
                break;
            }
            case 3: {
                // loginViewModel
                app.ui.inject.LogInActions loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {



                    loginViewModel.onForgotPassword();
                }
                break;
            }
            case 4: {
                // loginViewModel
                app.ui.inject.LogInActions loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {



                    loginViewModel.onLogin();
                }
                break;
            }
            // Id 5 belongs to loginButton's listener. The email is read from editTextViewEmail at
            // click time and passed as a String. The call is skipped if the field or its text is
            // null, so an empty field still submits an empty string.
            case 5: {
                // loginViewModel
                app.ui.inject.LogInActions loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // editTextViewEmail.editableText.toString()
                java.lang.String loginViewModelZEditTextViewEmailEditableText = null;
                // editTextViewEmail.editableText
                android.text.Editable editTextViewEmailEditableText = null;
                // editTextViewEmail
                android.widget.EditText editTextViewEmail = this.editTextViewEmail;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    if (editTextViewEmail != null) {
                        // read editTextViewEmail.editableText
                        editTextViewEmailEditableText = editTextViewEmail.getText();


                        if (editTextViewEmail.getText() != null) {

                            // read editTextViewEmail.editableText.toString()
                            loginViewModelZEditTextViewEmailEditableText = editTextViewEmail.getText().toString();
                            loginViewModel.onEmailSubmitted(loginViewModelZEditTextViewEmailEditableText);
                        }
                    }
                }
                break;
            }
            // Id 6 belongs to skipText and calls onGuest. Id 7 below belongs to websiteText and
            // calls onShowError.
            case 6: {
                // loginViewModel
                app.ui.inject.LogInActions loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {



                    loginViewModel.onGuest();
                }
                break;
            }
            case 7: {
                // loginViewModel
                app.ui.inject.LogInActions loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {



                    loginViewModel.onShowError();
                }
                break;
            }
        }
    }

    /**
     * mapBindings walks the inflated root and fills a 26-slot array. Tagged views go to their
     * tagged slots, the include goes to slot 19 and the ids in sViewsWithIds go to slots 20 to 25.
     * The private constructor then casts each slot to its view type.
     */
    public LoginScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private LoginScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable fields, matching ids 0 to 6 handled in onFieldChange
        // and registered in executeBindings. The slot order of the arguments must match the
        // parameter order of the superclass constructor.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag on each bound view after mapBindings has used it to locate that view.
        this.rememberCheckbox.setTag(null);
        this.editTextViewPassword.setTag(null);
        this.errorText.setTag(null);
        this.accountGroup.setTag(null);
        this.headerImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        loaderBinding = (LoadingBinding) bindings[19];
        // Links the included loader binding to this one, so rebind requests from the loader are
        // routed through this binding.
        setContainedBinding(this.loaderBinding);
        this.signUpButton = (androidx.appcompat.widget.AppCompatButton) bindings[11];
        this.signUpButton.setTag(null);
        this.loginButton = (androidx.appcompat.widget.AppCompatButton) bindings[12];
        this.loginButton.setTag(null);
        this.rememberMeLayout = (android.widget.LinearLayout) bindings[13];
        this.rememberMeLayout.setTag(null);
        this.defaultMessageText = (android.widget.TextView) bindings[4];
        this.defaultMessageText.setTag(null);
        this.canLoginMessageText = (android.widget.TextView) bindings[5];
        this.canLoginMessageText.setTag(null);
        this.canLoginLayout = (android.widget.LinearLayout) bindings[8];
        this.canLoginLayout.setTag(null);
        this.actionText = (android.widget.TextView) bindings[9];
        this.actionText.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.skipText.setTag(null);
        this.logoImage.setTag(null);
        this.visitingText.setTag(null);
        this.websiteText.setTag(null);
        this.usernameText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The ids passed here are the case labels in onClick: logo 1, action 2, forgot password 3,
        // sign-up 4, login 5, skip 6, website 7.
        signUpClickListener = new ClickHandler(this, 4);
        websiteClickListener = new ClickHandler(this, 7);
        logoClickListener = new ClickHandler(this, 1);
        actionClickListener = new ClickHandler(this, 2);
        loginClickListener = new ClickHandler(this, 5);
        forgotPasswordClickListener = new ClickHandler(this, 3);
        skipClickListener = new ClickHandler(this, 6);
        // Marks everything dirty, so the first executeBindings attaches the listeners and reads
        // every observable of whatever state is set by then.
        invalidateAll();
    }

    /**
     * Assigns 0x200 rather than ORing it in. That single bit is enough because every mask tested
     * in executeBindings includes 0x200 (for example 0x301 and 0x340). So all observables are
     * re-read, and the listener block that tests 0x200 alone runs. The loader binding is
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        loaderBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included loader binding has
     * pending bindings.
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
     * Routes variable id 21 to setLoginViewModel and id 53 to setLoginState. Any other id returns
     * false without side effects. A value of the wrong type fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setLoginViewModel((app.ui.inject.LogInActions) variable);
        }
        else if (53 == variableId) {
            setLoginState((app.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x80, which no mask in executeBindings tests, so the rebind touches no view. The
     * new object takes effect because onClick reads mLoginViewModel on each click.
     */
    @Override
    public void setLoginViewModel(@Nullable app.ui.inject.LogInActions LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Sets bit 0x100, which every per-observable mask from 0x301 to 0x340 includes. The next pass
     * re-reads all seven observables from the new state and moves each registration off the old
     * state's observables. A null state leaves every observable null and every value at its false,
     * null or 0 default.
     */
    @Override
    public void setLoginState(@Nullable app.viewmodel.LoginViewModel LoginState) {
        this.mLoginState = LoginState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the loader binding so its LiveData observers follow the same
     * lifecycle. The owner also governs LiveData registrations 4 and 5 made in executeBindings.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the id used with
     * updateRegistration in executeBindings: 0 loginButtonEnabled, 1 loading, 2 canLogin, 3
     * rememberMe, 4 loginState, 5 errorMessage and 6 retryEnabled. Returning true tells the base
     * class a rebind is needed. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFocusFlag(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 1 :
                return onChangeEnabledFlag(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 2 :
                return onChangeCheckedFlag(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 3 :
                return onChangeSecondaryFlag(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 4 :
                return onChangeLoadingState(((androidx.lifecycle.MutableLiveData<app.data2.Resource<java.lang.Object>>) object), fieldId);
            case 5 :
                return onChangeTextData(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 6 :
                return onChangeVisibleFlag(((androidx.databinding.ObservableBoolean) object), fieldId);
        }
        return false;
    }
    /**
     * Local field 0, loginButtonEnabled. fieldId 0 means the whole observable changed, which is
     * how ObservableBoolean.set notifies. It marks bit 0x1, tested by mask 0x301, which updates
     * loginButton's enabled state. Other field ids are ignored.
     */
    private boolean onChangeFocusFlag(androidx.databinding.ObservableBoolean FocusFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 for local field 1, the loading observable, which is re-read under mask 0x302 and
     * pushed into rememberCheckbox's checked state.
     */
    private boolean onChangeEnabledFlag(androidx.databinding.ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 for local field 2, canLogin, which drives the fourteen visibility updates under mask
     * 0x304.
     */
    private boolean onChangeCheckedFlag(androidx.databinding.ObservableBoolean CheckedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 for local field 3, rememberMe, which sets rememberMeLayout's visibility under mask
     * 0x308.
     */
    private boolean onChangeSecondaryFlag(androidx.databinding.ObservableBoolean SecondaryFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 for local field 4, the loginState LiveData. Its current value decides the loader's
     * loading flag under mask 0x310.
     */
    private boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData<app.data2.Resource<java.lang.Object>> LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 for local field 5, errorMessage, whose value is copied into errorText under mask
     * 0x320.
     */
    private boolean onChangeTextData(androidx.lifecycle.MutableLiveData<java.lang.String> TextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 for local field 6, retryEnabled, which sets signUpButton's enabled state under mask
     * 0x340.
     */
    private boolean onChangeVisibleFlag(androidx.databinding.ObservableBoolean VisibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads each observable whose mask matches, re-registering it
     * under its local field id. Then it applies the collected values to the views, again per mask.
     * Each mask is one observable bit plus 0x300. So a change to canLogin alone (bit 0x4) matches
     * only 0x304 and touches only visibility, while a new state or a full invalidate matches every
     * mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel.LoginViewModel state = mLoginState;
        int valueBooleanViewVISIBLEViewGONE = 0;
        boolean dataEnableBooleanTrueBooleanFalse2 = false;
        // state.canLogin
        androidx.databinding.ObservableBoolean stateCanLogin = null;
        boolean dataLoginButtonEnabledBooleanFalse3 = false;
        int valueBooleanViewGONEViewVISIBLE = 0;
        boolean dataEnableBooleanTrueBooleanFalse3 = false;
        // state.loading
        androidx.databinding.ObservableBoolean stateLoading = null;
        boolean dataRetryEnabledBooleanFalse = false;
        // state.loginButtonEnabled
        androidx.databinding.ObservableBoolean stateLoginButtonEnabled = null;
        // state.errorMessage
        androidx.lifecycle.LiveData<java.lang.String> stateErrorMessage = null;
        // state.rememberMe
        androidx.databinding.ObservableBoolean stateRememberMe = null;
        boolean dataLoginButtonEnabledBooleanFalse2 = false;
        // state.errorMessage.getValue()
        java.lang.String stateErrorMessageGetValue = null;
        int valueBooleanViewVISIBLEViewGONE2 = 0;
        // state.retryEnabled
        androidx.databinding.ObservableBoolean stateRetryEnabled = null;
        // state.loginState
        androidx.lifecycle.LiveData<app.data2.Resource<java.lang.Object>> stateLoginState = null;
        // state.loginState.getValue()
        app.data2.Resource<java.lang.Object> stateLoginStateGetValue = null;
        // state.loginState.getValue().getStatus()
        ResourceState stateLoginStateGetValueStatus = null;
        boolean loaderBindingLoading = false;

        // 0x37f covers bits 0x1 through 0x40 plus 0x100 and 0x200. When only 0x80 is set, the
        // whole read phase is skipped.
        if ((dirtyFlags & 0x37fL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (state != null) {
                        // read state.loginButtonEnabled
                        stateLoginButtonEnabled = state.getLoginButtonEnabled();
                    }
                    // Registration runs even when the observable is null, which replaces any
                    // listener registered under id 0 for the previous state.
                    updateRegistration(0, stateLoginButtonEnabled);


                    if (stateLoginButtonEnabled != null) {
                        // read state.loginButtonEnabled.get()
                        dataLoginButtonEnabledBooleanFalse3 = stateLoginButtonEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (state != null) {
                        // read state.loading
                        stateLoading = state.getLoading();
                    }
                    updateRegistration(1, stateLoading);


                    if (stateLoading != null) {
                        // read state.loading.get()
                        dataEnableBooleanTrueBooleanFalse2 = stateLoading.get();
                    }
            }
            // canLogin yields two opposite visibility values. True gives VISIBLE to
            // valueBooleanViewVISIBLEViewGONE and GONE to valueBooleanViewGONEViewVISIBLE; false
            // gives the reverse. A null state or observable reads as false.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (state != null) {
                        // read state.canLogin
                        stateCanLogin = state.getCanLogin();
                    }
                    updateRegistration(2, stateCanLogin);


                    if (stateCanLogin != null) {
                        // read state.canLogin.get()
                        dataEnableBooleanTrueBooleanFalse3 = stateCanLogin.get();
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(dataEnableBooleanTrueBooleanFalse3) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read BooleanViewVISIBLEViewGONE
                valueBooleanViewVISIBLEViewGONE = ((dataEnableBooleanTrueBooleanFalse3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read BooleanViewGONEViewVISIBLE
                valueBooleanViewGONEViewVISIBLE = ((dataEnableBooleanTrueBooleanFalse3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // rememberMe is read into dataRetryEnabledBooleanFalse, which gives VISIBLE when true
            // and GONE when false or missing.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (state != null) {
                        // read state.rememberMe
                        stateRememberMe = state.getRememberMe();
                    }
                    updateRegistration(3, stateRememberMe);


                    if (stateRememberMe != null) {
                        // read state.rememberMe.get()
                        dataRetryEnabledBooleanFalse = stateRememberMe.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(dataRetryEnabledBooleanFalse) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read BooleanViewVISIBLEViewGONE2
                valueBooleanViewVISIBLEViewGONE2 = ((dataRetryEnabledBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (state != null) {
                        // read state.loginState
                        stateLoginState = state.getLoginState();
                    }
                    // LiveData is registered through updateLiveDataRegistration, which observes it
                    // through the lifecycle owner set in setLifecycleOwner.
                    updateLiveDataRegistration(4, stateLoginState);


                    if (stateLoginState != null) {
                        // read state.loginState.getValue()
                        stateLoginStateGetValue = stateLoginState.getValue();
                    }


                    // A null value or null status leaves stateLoginStateGetValueStatus null, and
                    // null == LOADING is false. So the loader shows loading only for an explicit
                    // LOADING status.
                    if (stateLoginStateGetValue != null) {


                        // read state.loginState.getValue().getStatus()
                        stateLoginStateGetValueStatus = stateLoginStateGetValue.getStatus();
                    }


                    // read (state.loginState.getValue().getStatus()) == (ResourceState.LOADING)
                    loaderBindingLoading = ((stateLoginStateGetValueStatus) == (ResourceState.LOADING));
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (state != null) {
                        // read state.errorMessage
                        stateErrorMessage = state.getErrorMessage();
                    }
                    updateLiveDataRegistration(5, stateErrorMessage);


                    if (stateErrorMessage != null) {
                        // read state.errorMessage.getValue()
                        stateErrorMessageGetValue = stateErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (state != null) {
                        // read state.retryEnabled
                        stateRetryEnabled = state.getRetryEnabled();
                    }
                    updateRegistration(6, stateRetryEnabled);


                    if (stateRetryEnabled != null) {
                        // read state.retryEnabled.get()
                        dataLoginButtonEnabledBooleanFalse2 = stateRetryEnabled.get();
                    }
            }
        }

        if ((dirtyFlags & 0x302L) != 0) {

            // Pushes loading into the checkbox. The checkedListener attached under 0x200 writes
            // changes of the checked state back to the same observable.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rememberCheckbox, dataEnableBooleanTrueBooleanFalse2);
        }
        // With canLogin true, accountGroup, loginButton, canLoginMessageText and canLoginLayout
        // become VISIBLE and the other ten views become GONE. With false, the two groups swap.
        if ((dirtyFlags & 0x304L) != 0) {

            this.rememberCheckbox.setVisibility(valueBooleanViewGONEViewVISIBLE);
            this.editTextViewPassword.setVisibility(valueBooleanViewGONEViewVISIBLE);
            this.accountGroup.setVisibility(valueBooleanViewVISIBLEViewGONE);
            this.headerImage.setVisibility(valueBooleanViewGONEViewVISIBLE);
            this.signUpButton.setVisibility(valueBooleanViewGONEViewVISIBLE);
            this.loginButton.setVisibility(valueBooleanViewVISIBLEViewGONE);
            this.defaultMessageText.setVisibility(valueBooleanViewGONEViewVISIBLE);
            this.canLoginMessageText.setVisibility(valueBooleanViewVISIBLEViewGONE);
            this.canLoginLayout.setVisibility(valueBooleanViewVISIBLEViewGONE);
            this.forgotPasswordText.setVisibility(valueBooleanViewGONEViewVISIBLE);
            this.skipText.setVisibility(valueBooleanViewGONEViewVISIBLE);
            this.logoImage.setVisibility(valueBooleanViewGONEViewVISIBLE);
            this.visitingText.setVisibility(valueBooleanViewGONEViewVISIBLE);
            this.usernameText.setVisibility(valueBooleanViewGONEViewVISIBLE);
        }
        // Runs only when bit 0x200 is set, as on a full invalidate. The click listeners are final
        // fields built once, so attaching them again on ordinary state changes would do nothing
        // new.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rememberCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
            this.signUpButton.setOnClickListener(signUpClickListener);
            this.loginButton.setOnClickListener(loginClickListener);
            this.actionText.setOnClickListener(actionClickListener);
            this.forgotPasswordText.setOnClickListener(forgotPasswordClickListener);
            this.skipText.setOnClickListener(skipClickListener);
            this.logoImage.setOnClickListener(logoClickListener);
            this.websiteText.setOnClickListener(websiteClickListener);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // errorText receives the current errorMessage value, which is null when the state, the
            // LiveData or its value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, stateErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.loaderBinding.setLoading(loaderBindingLoading);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // signUpButton's enabled state follows retryEnabled, while loginButton's enabled state
            // below follows loginButtonEnabled.
            this.signUpButton.setEnabled(dataLoginButtonEnabledBooleanFalse2);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.loginButton.setEnabled(dataLoginButtonEnabledBooleanFalse3);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.rememberMeLayout.setVisibility(valueBooleanViewVISIBLEViewGONE2);
        }
        // Runs the included loader binding's pending work after its loading flag was set above, so
        // the loader reflects this same pass.
        executeBindingsOn(loaderBinding);
    }

    }
