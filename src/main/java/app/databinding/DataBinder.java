package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of LoginBindingImpl: the views that LoginBindingImpl binds, and its variables.
 */
public abstract class DataBinder extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView cancelImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton nextButton;
    @NonNull
    public final android.widget.TextView loginDescription;
    @NonNull
    public final com.daltafen.ui.view.custom.GSWPasswordField passwordField;
    @NonNull
    public final android.widget.ImageView sponsor;
    @NonNull
    public final android.widget.TextView textViewSignUp;
    @NonNull
    public final android.widget.TextView textViewWelcomeBack;

    @Bindable
    protected app.ui.inject.ChangePasswordListener mFormState;

    @Bindable
    protected app.viewmodel.ReauthViewModel mSignInViewModel;

    protected DataBinder(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView cancelImage,
        androidx.appcompat.widget.AppCompatButton nextButton,
        android.widget.TextView loginDescription,
        com.daltafen.ui.view.custom.GSWPasswordField passwordField,
        android.widget.ImageView sponsor,
        android.widget.TextView textViewSignUp,
        android.widget.TextView textViewWelcomeBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelImage = cancelImage;
        this.nextButton = nextButton;
        this.loginDescription = loginDescription;
        this.passwordField = passwordField;
        this.sponsor = sponsor;
        this.textViewSignUp = textViewSignUp;
        this.textViewWelcomeBack = textViewWelcomeBack;
    }

    public abstract void setFormState(@Nullable app.ui.inject.ChangePasswordListener mFormState);

    public abstract void setSignInViewModel(@Nullable app.viewmodel.ReauthViewModel mSignInViewModel);
}
