/*
 * Connects a splash sign-in layout to a create-account view model and a login callback object. The
 * view model's first-name validity enables the action button, its loading flag shows or hides
 * rootContainer, and a create-account result whose status is LOADING shows mboundView5. The three
 * observed values use slots 0 to 2, and each change sets a bit in mDirtyFlags, which
 * executeBindings snapshots and clears before touching only the views whose masks match. Three
 * click callbacks share one onClick, which uses the source id to pick the login action.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data2.Resource;
import app.ui.inject.LoginState;
import app.viewmodel.CreateAccountViewModel;
import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.viewmodel.SplashScreenViewModel;
import com.belravel.nba.warriors.R;
import kotlin.Unit;

public class SplashScreenBindingImpl extends SplashBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are collected by id into slots 6 to 11,
     * after the six tagged views in slots 0 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.textViewSubtitle, 7);
        sViewsWithIds.put(R.id.textViewEmail, 8);
        sViewsWithIds.put(R.id.errorMessage, 9);
        sViewsWithIds.put(R.id.textViewSignUp, 10);
        sViewsWithIds.put(R.id.indeterminateBar, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;

    public SplashScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total slot count: six tagged views plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SplashScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed values, matching slots 0 to 2 in onFieldChange. The
        // arguments take the mapped slots out of order, for example the ProgressBar from slot 11
        // and the EditText from slot 8, to fit the superclass's parameters.
        super(bindingComponent, root, 3
                , (ImageView) bindings[1]
                , (AppCompatButton) bindings[2]
                , (TextView) bindings[9]
                , (ProgressBar) bindings[11]
                , (LinearLayout) bindings[3]
                , (EditText) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                );
        this.logoImage.setTag(null);
        this.actionButton.setTag(null);
        this.rootContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 1);
        mCallback5 = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Bits are 0x1 first-name validity, 0x2 create-account result, 0x4 loading flag, 0x8 splash
     * state, 0x20 login state and 0x40 everything, so the first pass after construction sets every
     * bound view and installs the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setSplashViewModel((SplashScreenViewModel) variable);
        }
        else if (21 == variableId) {
            setLoginState((LoginState) variable);
        }
        else if (57 == variableId) {
            setSplashState((CreateAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSplashViewModel(@Nullable SplashScreenViewModel SplashViewModel) {
        this.splashViewModel = SplashViewModel;
    }
    /**
     * The login state's bit 0x20 appears in no mask; onClick reads loginState when a click
     * arrives, so a replacement takes effect on the next click without any view update.
     */
    @Override
    public void setLoginState(@Nullable LoginState LoginState) {
        this.loginState = LoginState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in every data mask, so a new state object makes the next pass re-read and
     * re-register validity, result and loading flag together.
     */
    @Override
    public void setSplashState(@Nullable CreateAccountViewModel SplashState) {
        this.splashState = SplashState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSplashStateIsFirstNameValid((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSplashStateCreateAccountResult((MutableLiveData<Resource<Unit>>) object, fieldId);
            case 2 :
                return onChangeSplashStateIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-value change, marks the bit; the other two handlers follow the same
     * rule with 0x2 and 0x4.
     */
    private boolean onChangeSplashStateIsFirstNameValid(ObservableBoolean SplashStateIsFirstNameValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSplashStateCreateAccountResult(MutableLiveData<Resource<Unit>> SplashStateCreateAccountResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSplashStateIsLoading(ObservableBoolean SplashStateIsLoading, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change during the pass sets new
        // bits and schedules another pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateAccountViewModel splashState = this.splashState;
        int splashStateIsLoadingGetVisibleViewGONEF;
        boolean splashStateIsFirstNameValidGet;
        int splashStateCreateAccountResultStatusBoolean1Boolean0Visible;

        if ((dirtyFlags & 0x4fL) != 0) {

            // When the state or its flag is missing, validity falls back to false and the action
            // button is disabled.
            if ((dirtyFlags & 0x49L) != 0) {
                        ObservableBoolean splashStateIsFirstNameValid = null;
                        if (splashState != null) {
                            // read splashState.isFirstNameValid
                            splashStateIsFirstNameValid = splashState.isFirstNameValid();
                        }
                        updateRegistration(0, splashStateIsFirstNameValid);

                        if (splashStateIsFirstNameValid != null) {
                            // read splashState.isFirstNameValid.get()
                            splashStateIsFirstNameValidGet = splashStateIsFirstNameValid.get();
                        } else {
                            splashStateIsFirstNameValidGet = false;
                        }
            } else {
                        splashStateIsFirstNameValidGet = false;
            }
            // For example, a result change alone leaves 0x2: 0x4a matches but 0x49 and 0x4c do
            // not, so only the visibility of mboundView5 is recomputed and applied.
            long createAccountResultFlags = dirtyFlags & 0x4aL;
            if (createAccountResultFlags != 0) {
                        LiveData<Resource<Unit>> splashStateCreateAccountResult = null;
                        if (splashState != null) {
                            // read splashState.createAccountResult
                            splashStateCreateAccountResult = splashState.getCreateAccountResult();
                        }
                        updateLiveDataRegistration(1, splashStateCreateAccountResult);

                        Resource<Unit> splashStateCreateAccountResultGetValue = null;
                        if (splashStateCreateAccountResult != null) {
                            // read splashState.createAccountResult.getValue()
                            splashStateCreateAccountResultGetValue = splashStateCreateAccountResult.getValue();
                        }

                        // read (splashState.createAccountResult.getValue().getStatus()) == (ResourceState.LOADING)
                        boolean splashStateCreateAccountResultStatusBoolean1Boolean0 = ((splashStateCreateAccountResultGetValue != null) ? (splashStateCreateAccountResultGetValue.getStatus()) : (null)) == (ResourceState.LOADING);
                if(createAccountResultFlags != 0) {
                    if(splashStateCreateAccountResultStatusBoolean1Boolean0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // A null state, LiveData or value gives a null status, which is not LOADING,
                    // so mboundView5 is GONE; it is VISIBLE only for a LOADING result.
                    splashStateCreateAccountResultStatusBoolean1Boolean0Visible = splashStateCreateAccountResultStatusBoolean1Boolean0 ? (View.VISIBLE) : (View.GONE);
            } else {
                    // This 0, which equals View.VISIBLE, is not applied, because the setter for
                    // mboundView5 is gated by the same 0x4a mask.
                    splashStateCreateAccountResultStatusBoolean1Boolean0Visible = 0;
            }
            long isLoadingFlags = dirtyFlags & 0x4cL;
            if (isLoadingFlags != 0) {
                        ObservableBoolean splashStateIsLoading = null;
                        if (splashState != null) {
                            // read splashState.isLoading
                            splashStateIsLoading = splashState.isLoading();
                        }
                        // Registering before reading keeps slot 2 observing the current state's
                        // loading flag, so a later change to that flag reaches onFieldChange.
                        updateRegistration(2, splashStateIsLoading);

                        // A missing state or flag counts as not loading, which hides
                        // rootContainer.
                        boolean splashStateIsLoadingGet = false;
                        if (splashStateIsLoading != null) {
                            // read splashState.isLoading.get()
                            splashStateIsLoadingGet = splashStateIsLoading.get();
                        }
                if(isLoadingFlags != 0) {
                    if(splashStateIsLoadingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read (splashState.isLoading.get()) ? (View.VISIBLE) : (View.GONE)
                    splashStateIsLoadingGetVisibleViewGONEF = ((splashStateIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
            } else {
                    splashStateIsLoadingGetVisibleViewGONEF = 0;
            }
        } else {
            // Nothing matched, so these values go unused; every apply step below checks a mask
            // contained in 0x4f.
            splashStateIsLoadingGetVisibleViewGONEF = 0;
            splashStateCreateAccountResultStatusBoolean1Boolean0Visible = 0;
            splashStateIsFirstNameValidGet = false;
        }
        // The listeners do not change between passes, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.logoImage.setOnClickListener(mCallback4);
            this.actionButton.setOnClickListener(mCallback5);
            this.footerText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.actionButton.setEnabled(splashStateIsFirstNameValidGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // rootContainer is visible only while isLoading is true and GONE otherwise.
            this.rootContainer.setVisibility(splashStateIsLoadingGetVisibleViewGONEF);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.mboundView5.setVisibility(splashStateCreateAccountResultStatusBoolean1Boolean0Visible);
        }
    }

    @Override
    public final void onClick(int _sourceId, View callbackArg_0) {
        // localize variables for thread safety
        LoginState loginState = this.loginState;

        // With no login state set, every click is ignored.
        if (loginState != null) {

            switch(_sourceId) {
                // The case numbers are the ClickHandler source ids set in the constructor: 1 for
                // the logo, 2 for the action button and 3 for the footer.
                case 1: {
                    loginState.onImageClick();
                    break;
                }
                case 2: {
                    // The email is taken from inputField when the click happens, not from a bound
                    // value; if the view or its text is null, onSubmit is not called.
                    EditText textViewEmail = this.inputField;
                    if (textViewEmail != null) {
                        textViewEmail.getText();
                        if (this.inputField.getText() != null) {
                            this.inputField.getText().toString();
                            // submit the entered e-mail text
                            loginState.onSubmit(this.inputField.getText().toString());
                        }
                    }
                    break;
                }
                case 3: {
                    loginState.onFooterClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
