package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SignUpBindingImpl2: the views that SignUpBindingImpl2 binds, and its variables.
 */
public abstract class GeneratedBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView buttonBackSignup1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton continueButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout buttonSignUpNext;
    @NonNull
    public final android.widget.CheckBox rememberCheckBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox termsCheckBox;
    @NonNull
    public final android.widget.EditText editTextNme;
    @NonNull
    public final android.widget.EditText editTextZipCode;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.ProgressBar indeterminateBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner regionSpinner;
    @NonNull
    public final android.widget.TextView textViewAcceptTermsAndConditionsLabel;
    @NonNull
    public final android.widget.TextView textViewSubtitle;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvZipcode;
    @NonNull
    public final android.view.View view8;

    @Bindable
    protected com.daltafen.ui.viewmodel.SplashScreenViewModel mSplashViewModel;

    @Bindable
    protected app.ui.inject.SignUpStateViewModel mViewModel;

    @Bindable
    protected app.viewmodel.CreateAccountViewModel mStateViewModel;

    protected GeneratedBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView buttonBackSignup1,
        androidx.appcompat.widget.AppCompatButton continueButton,
        androidx.constraintlayout.widget.ConstraintLayout buttonSignUpNext,
        android.widget.CheckBox rememberCheckBox,
        androidx.appcompat.widget.AppCompatCheckBox termsCheckBox,
        android.widget.EditText editTextNme,
        android.widget.EditText editTextZipCode,
        android.widget.ImageView icon,
        android.widget.ProgressBar indeterminateBar,
        androidx.appcompat.widget.AppCompatSpinner regionSpinner,
        android.widget.TextView textViewAcceptTermsAndConditionsLabel,
        android.widget.TextView textViewSubtitle,
        android.widget.TextView tvLocation,
        android.widget.TextView tvName,
        android.widget.TextView tvTitle,
        android.widget.TextView tvZipcode,
        android.view.View view8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBackSignup1 = buttonBackSignup1;
        this.continueButton = continueButton;
        this.buttonSignUpNext = buttonSignUpNext;
        this.rememberCheckBox = rememberCheckBox;
        this.termsCheckBox = termsCheckBox;
        this.editTextNme = editTextNme;
        this.editTextZipCode = editTextZipCode;
        this.icon = icon;
        this.indeterminateBar = indeterminateBar;
        this.regionSpinner = regionSpinner;
        this.textViewAcceptTermsAndConditionsLabel = textViewAcceptTermsAndConditionsLabel;
        this.textViewSubtitle = textViewSubtitle;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvZipcode = tvZipcode;
        this.view8 = view8;
    }

    public abstract void setSplashViewModel(@Nullable com.daltafen.ui.viewmodel.SplashScreenViewModel mSplashViewModel);

    public abstract void setActions(@Nullable app.ui.inject.SignUpStateViewModel mViewModel);

    public abstract void setScreenModel(@Nullable app.viewmodel.CreateAccountViewModel mStateViewModel);
}
