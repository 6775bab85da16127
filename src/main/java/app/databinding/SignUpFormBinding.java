/*
 * Declares the handles of a form layout with three text inputs (name, code and password) and two
 * bindable objects. Alongside the inputs are error and hint texts, six captions, several image
 * views, a continue button and two linear layouts. The objects are a ChangePasswordViewModel
 * exposed as signUpState and a ChangePasswordHandler exposed as signUpModel. A subclass maps the
 * layout, passes the twenty-six views to the constructor in the declared order and implements both
 * setters. Until those setters run, both getters return null.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.ChangePasswordHandler;
import app.viewmodel.ChangePasswordViewModel;

public abstract class SignUpFormBinding extends ViewDataBinding {

    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final AppCompatButton continueButton;
    /**
     * The EditText inputs are held directly, so their current text is read through these fields;
     * this class never copies input into either bound object.
     */
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView nameError;
    @NonNull
    public final TextView phoneError;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView hintLabel;
    @NonNull
    public final ImageView infoImage;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final ImageView toggleImage;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final ImageView menuImage;
    /**
     * The six captions are numbered fields with no collection over them, so each one must be set
     * by name.
     */
    @NonNull
    public final TextView caption1;
    @NonNull
    public final TextView caption2;
    @NonNull
    public final TextView caption3;
    @NonNull
    public final TextView caption4;
    @NonNull
    public final TextView caption5;
    @NonNull
    public final TextView caption6;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * The state object and the handler are separate variables, so a layout can bind to one while
     * the other is still null.
     */
    @Bindable
    protected ChangePasswordViewModel signUpState;

    @Nullable
    public ChangePasswordViewModel getSignUpState() {
      return signUpState;
    }
    @Bindable
    protected ChangePasswordHandler signUpModel;

    @Nullable
    public ChangePasswordHandler getSignUpModel() {
      return signUpModel;
    }

    protected SignUpFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView headerImage, AppCompatButton continueButton, EditText nameInput,
                                TextView nameError, TextView phoneError, ImageView avatarImage,
                                ImageView closeImage, LinearLayout optionsLayout, EditText codeInput,
                                ImageView clearImage, TextView hintText, ImageView backImage,
                                TextView hintLabel, ImageView infoImage, TextView infoText,
                                ImageView toggleImage, TextView titleLabel, EditText passwordInput,
                                ImageView menuImage, TextView caption1, TextView caption2,
                                TextView caption3, TextView caption4, TextView caption5,
                                TextView caption6, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.continueButton = continueButton;
        this.nameInput = nameInput;
        this.nameError = nameError;
        this.phoneError = phoneError;
        this.avatarImage = avatarImage;
        this.closeImage = closeImage;
        this.optionsLayout = optionsLayout;
        this.codeInput = codeInput;
        this.clearImage = clearImage;
        this.hintText = hintText;
        this.backImage = backImage;
        this.hintLabel = hintLabel;
        this.infoImage = infoImage;
        this.infoText = infoText;
        this.toggleImage = toggleImage;
        this.titleLabel = titleLabel;
        this.passwordInput = passwordInput;
        this.menuImage = menuImage;
        this.caption1 = caption1;
        this.caption2 = caption2;
        this.caption3 = caption3;
        this.caption4 = caption4;
        this.caption5 = caption5;
        this.caption6 = caption6;
        this.footerLayout = footerLayout;
    }

    /**
     * Implemented by the subclass; the protected field above is the storage it writes to.
     */
    public abstract void setSignUpState(@Nullable ChangePasswordViewModel SignUpState);

    public abstract void setSignUpModel(@Nullable ChangePasswordHandler SignUpModel);
}
