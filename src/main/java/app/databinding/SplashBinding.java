/*
 * Abstract binding base that holds ten located views as public final fields, along with three
 * bindable variables: a CreateAccountViewModel, a LoginState and a SplashScreenViewModel. Each
 * variable is read through a nullable getter. The three setters are abstract, which leaves storing
 * the values and rebinding to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.viewmodel.SplashScreenViewModel;

import app.ui.inject.LoginState;
import app.viewmodel.CreateAccountViewModel;

public abstract class SplashBinding extends ViewDataBinding {

    @Bindable
    protected CreateAccountViewModel splashState;

    @Nullable
    public CreateAccountViewModel getSplashState() {
      return splashState;
    }
    @Bindable
    protected LoginState loginState;

    @Nullable
    public LoginState getLoginState() {
      return loginState;
    }
    @Bindable
    protected SplashScreenViewModel splashViewModel;

    @Nullable
    public SplashScreenViewModel getSplashViewModel() {
      return splashViewModel;
    }
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar loadingSpinner;
    @NonNull
    public final LinearLayout rootContainer;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView versionText;

    /**
     * Only stores the located views. The three variables start null until a subclass setter
     * assigns them.
     */
    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage, AppCompatButton actionButton, TextView titleText, ProgressBar loadingSpinner, LinearLayout rootContainer, EditText inputField, TextView subtitleText, TextView footerText, TextView infoText, TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.loadingSpinner = loadingSpinner;
        this.rootContainer = rootContainer;
        this.inputField = inputField;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.infoText = infoText;
        this.versionText = versionText;
    }

    public abstract void setSplashState(@Nullable CreateAccountViewModel SplashState);

    public abstract void setLoginState(@Nullable LoginState LoginState);

    public abstract void setSplashViewModel(@Nullable SplashScreenViewModel SplashViewModel);

}
