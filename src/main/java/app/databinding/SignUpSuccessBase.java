/*
 * Holds the fixed view references and one actions variable for a data-binding layout, leaving
 * setActions and the binding work to a subclass. The constructor hands the observed-field count to
 * ViewDataBinding and then stores each view. The view fields are final, so they stay the same for
 * the binding's life. getActions returns whatever a subclass last stored in mActions, and null
 * before that.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SignUpSuccessBinding: the views that SignUpSuccessBinding binds, and its variables.
 */
public abstract class SignUpSuccessBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView btnCloseSignUpSuccess;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSignIn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSignUpSignUpForm2;
    @NonNull
    public final android.widget.TextView emailSentDescription;
    @NonNull
    public final android.widget.ImageView sponsor;
    @NonNull
    public final android.widget.TextView textViewSignUp;
    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected app.ui.inject.SignUpActions mActions;

    @Nullable
    public app.ui.inject.SignUpActions getActions() {
      return mActions;
    }

    protected SignUpSuccessBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView btnCloseSignUpSuccess,
        androidx.appcompat.widget.AppCompatButton btnSignIn,
        androidx.appcompat.widget.AppCompatButton btnSignUpSignUpForm2,
        android.widget.TextView emailSentDescription,
        android.widget.ImageView sponsor,
        android.widget.TextView textViewSignUp,
        android.widget.TextView tvTitle) {
        // The superclass is set up first. _localFieldCount is the number of observed fields a
        // subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseSignUpSuccess = btnCloseSignUpSuccess;
        this.btnSignIn = btnSignIn;
        this.btnSignUpSignUpForm2 = btnSignUpSignUpForm2;
        this.emailSentDescription = emailSentDescription;
        this.sponsor = sponsor;
        this.textViewSignUp = textViewSignUp;
        this.tvTitle = tvTitle;
    }

    public abstract void setActions(@Nullable app.ui.inject.SignUpActions mActions);
}
