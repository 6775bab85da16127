/*
 * Declares the binding base for a sign-in screen. Seventeen views, among them the email and
 * password fields, a remember checkbox, an error text and the login action, are kept as public
 * final fields. Two bindable variables sit alongside them: an actions object and a LoginViewModel
 * state. The constructor first hands the component, root and observed-field count to
 * ViewDataBinding, then assigns every view once. The getters return the stored variables, and
 * subclasses supply the two setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of LoginScreenBindingImpl: the views that LoginScreenBindingImpl binds, and its variables.
 */
public abstract class LogInFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView buttonBackLogin;
    @NonNull
    public final android.widget.LinearLayout buttonLoginCTA;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox rememberCheckbox;
    @NonNull
    public final android.widget.EditText editTextViewEmail;
    @NonNull
    public final android.widget.EditText editTextViewPassword;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.LinearLayout accountGroup;
    @NonNull
    public final android.widget.ImageView headerImage;
    @NonNull
    public final android.widget.LinearLayout loginDescription;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView2;
    @NonNull
    public final android.widget.TextView forgotPasswordText;
    @NonNull
    public final android.widget.TextView skipText;
    @NonNull
    public final android.widget.TextView textViewWelcomeBack;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.TextView visitingText;
    @NonNull
    public final android.widget.TextView websiteText;
    @NonNull
    public final android.widget.TextView usernameText;

    @Bindable
    protected app.ui.inject.LogInActions mLoginViewModel;

    @Nullable
    public app.ui.inject.LogInActions getLoginViewModel() {
      return mLoginViewModel;
    }

    /**
     * The state object is a separate variable from the actions object above, so either can be
     * replaced without touching the other.
     */
    @Bindable
    protected app.viewmodel.LoginViewModel mLoginState;

    @Nullable
    public app.viewmodel.LoginViewModel getLoginState() {
      return mLoginState;
    }

    /**
     * Each argument goes to the field of the same name in this order; two views of the same type
     * passed in swapped order would still compile and cast but would fill the wrong fields.
     */
    protected LogInFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView buttonBackLogin,
        android.widget.LinearLayout buttonLoginCTA,
        androidx.appcompat.widget.AppCompatCheckBox rememberCheckbox,
        android.widget.EditText editTextViewEmail,
        android.widget.EditText editTextViewPassword,
        android.widget.TextView errorText,
        android.widget.LinearLayout accountGroup,
        android.widget.ImageView headerImage,
        android.widget.LinearLayout loginDescription,
        androidx.core.widget.NestedScrollView nestedScrollView2,
        android.widget.TextView forgotPasswordText,
        android.widget.TextView skipText,
        android.widget.TextView textViewWelcomeBack,
        android.widget.ImageView logoImage,
        android.widget.TextView visitingText,
        android.widget.TextView websiteText,
        android.widget.TextView usernameText) {
        // The super call must come first in Java, so the views are assigned only after
        // ViewDataBinding is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBackLogin = buttonBackLogin;
        this.buttonLoginCTA = buttonLoginCTA;
        this.rememberCheckbox = rememberCheckbox;
        this.editTextViewEmail = editTextViewEmail;
        this.editTextViewPassword = editTextViewPassword;
        this.errorText = errorText;
        this.accountGroup = accountGroup;
        this.headerImage = headerImage;
        this.loginDescription = loginDescription;
        this.nestedScrollView2 = nestedScrollView2;
        this.forgotPasswordText = forgotPasswordText;
        this.skipText = skipText;
        this.textViewWelcomeBack = textViewWelcomeBack;
        this.logoImage = logoImage;
        this.visitingText = visitingText;
        this.websiteText = websiteText;
        this.usernameText = usernameText;
    }

    /**
     * Only subclasses implement these, so callers change a variable through the setters rather
     * than the protected fields.
     */
    public abstract void setLoginViewModel(@Nullable app.ui.inject.LogInActions mLoginViewModel);

    public abstract void setLoginState(@Nullable app.viewmodel.LoginViewModel mLoginState);
}
