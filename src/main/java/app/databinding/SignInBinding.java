/*
 * Base binding for a password sign-in form. It holds a logo, a submit button, an error text, a
 * GSWPasswordField, a visibility icon, a forgot text and a title. It carries a ReauthViewModel and
 * a ChangePasswordListener. A subclass passes the seven views to the constructor and implements
 * the two setters, which fill the protected fields that the getters return unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.ChangePasswordListener;
import app.viewmodel.ReauthViewModel;

import com.daltafen.ui.view.custom.GSWPasswordField;

public abstract class SignInBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logo;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final GSWPasswordField passwordField;
    @NonNull
    public final ImageView visibilityIcon;
    @NonNull
    public final TextView forgotText;
    @NonNull
    public final TextView titleText;
    /**
     * Read back by getSignInViewModel, so it is null until setSignInViewModel stores a value.
     */
    @Bindable
    protected ReauthViewModel mSignInViewModel;

    @Nullable
    public ReauthViewModel getSignInViewModel() {
      return mSignInViewModel;
    }
    /**
     * Named form state but typed as the ChangePasswordListener interface; getFormState returns it
     * as is.
     */
    @Bindable
    protected ChangePasswordListener mFormState;

    @Nullable
    public ChangePasswordListener getFormState() {
      return mFormState;
    }

    /**
     * Stores each view in the final field of the same name after ViewDataBinding is set up with
     * the component, root and local field count.
     */
    protected SignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView logo, AppCompatButton submitButton, TextView errorText,
        GSWPasswordField passwordField, ImageView visibilityIcon, TextView forgotText,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.submitButton = submitButton;
        this.errorText = errorText;
        this.passwordField = passwordField;
        this.visibilityIcon = visibilityIcon;
        this.forgotText = forgotText;
        this.titleText = titleText;
    }

    /**
     * The implementation must assign mFormState for getFormState to return the new listener; null
     * is allowed.
     */
    public abstract void setFormState(@Nullable ChangePasswordListener formState);

    /**
     * The implementation must assign mSignInViewModel, the only field getSignInViewModel reads.
     */
    public abstract void setSignInViewModel(@Nullable ReauthViewModel signInViewModel);
}
