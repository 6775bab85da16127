/*
 * Declares final references to the views of a form layout (text fields, checkboxes, a spinner, a
 * button, an image button, images and labels) and three bindable variables. The variables' setters
 * are abstract, so a concrete subclass decides how setting one marks its dirty state and rebinds.
 * That subclass passes every view through the protected constructor, so each view field is
 * assigned once and never changes. The getters return whatever the subclass's setters last stored,
 * which may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.LoginStateHolder;
import app.viewmodel.CreateAccountViewModel;

import com.daltafen.ui.view.custom.GSWEditTextView;
import com.daltafen.ui.viewmodel.SplashScreenViewModel;

public abstract class SplashScreenBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final CheckBox rememberCheckBox;

    @NonNull
    public final CheckBox showPasswordCheckBox;

    @NonNull
    public final GSWEditTextView emailField;

    @NonNull
    public final GSWEditTextView passwordField;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final GSWEditTextView confirmField;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatSpinner countrySpinner;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final AppCompatTextView primaryLabel;

    @NonNull
    public final AppCompatTextView secondaryLabel;

    @NonNull
    public final TextView footerText;

    @Bindable
    protected CreateAccountViewModel dataWrapper;

    @Nullable
    public CreateAccountViewModel getDataWrapper() {
      return dataWrapper;
    }

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final AppCompatImageButton backButton;

    @Bindable
    protected LoginStateHolder stateHolder;

    @Nullable
    public LoginStateHolder getStateHolder() {
      return stateHolder;
    }

    @Bindable
    protected SplashScreenViewModel splashViewModel;

    @Nullable
    public SplashScreenViewModel getSplashViewModel() {
      return splashViewModel;
    }

    /**
     * _localFieldCount sizes the base class's table of observed fields. The other arguments are
     * views that the subclass takes from its mapped bindings array; they are stored as they are,
     * and their order here differs from the order of the field declarations.
     */
    protected SplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton backButton, Button submitButton, CheckBox rememberCheckBox, CheckBox showPasswordCheckBox, ConstraintLayout containerLayout, GSWEditTextView emailField, GSWEditTextView passwordField, AppCompatEditText inputField,
                                  GSWEditTextView confirmField, ImageView logoImage, TextView titleText,
                                  AppCompatSpinner countrySpinner, TextView subtitleText, TextView helperText,
                                  TextView errorText, AppCompatTextView primaryLabel,
                                  AppCompatTextView secondaryLabel, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.rememberCheckBox = rememberCheckBox;
        this.showPasswordCheckBox = showPasswordCheckBox;
        this.containerLayout = containerLayout;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.inputField = inputField;
        this.confirmField = confirmField;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.countrySpinner = countrySpinner;
        this.subtitleText = subtitleText;
        this.helperText = helperText;
        this.errorText = errorText;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.footerText = footerText;
    }

    /**
     * Abstract so that the implementing binding can set its own dirty bits and request a rebind;
     * the annotation allows null.
     */
    public abstract void setDataWrapper(@Nullable CreateAccountViewModel dataWrapper2);

    public abstract void setStateHolder(@Nullable LoginStateHolder data);

    public abstract void setSplashViewModel(@Nullable SplashScreenViewModel splashViewModel);
}
