/*
 * Holds the view references of a screen layout together with four bindable variables, typed
 * SplashScreenViewModel, ChangePasswordViewModel, LoginActions and CreateAccountViewModel. A
 * subclass locates the nineteen views and passes them to the protected constructor, which stores
 * each in a public final field. The subclass also implements the four abstract setters, the only
 * declared way these protected variables receive values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LoginScreenBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView mediaImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton continueButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final android.widget.LinearLayout leftPanel;
    @NonNull
    public final android.widget.LinearLayout rightPanel;
    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final android.widget.ImageView secondImage;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final android.widget.ImageView thirdImage;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final android.widget.ImageView fourthImage;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final android.widget.LinearLayout panel;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final TextView text;
    @Bindable
    protected com.daltafen.ui.viewmodel.SplashScreenViewModel splashViewModel;

    @Nullable
    public com.daltafen.ui.viewmodel.SplashScreenViewModel getSplashViewModel() {
      return splashViewModel;
    }
    @Bindable
    protected app.viewmodel.ChangePasswordViewModel homeViewModel;

    @Nullable
    public app.viewmodel.ChangePasswordViewModel getHomeViewModel() {
      return homeViewModel;
    }
    @Bindable
    protected app.ui.inject.LoginActions profileViewModel;

    @Nullable
    public app.ui.inject.LoginActions getProfileViewModel() {
      return profileViewModel;
    }
    @Bindable
    protected app.viewmodel.CreateAccountViewModel appConfig;

    @Nullable
    public app.viewmodel.CreateAccountViewModel getAppConfig() {
      return appConfig;
    }

    /**
     * Arguments are taken in a fixed order, and each lands in the field of the same name. Several
     * parameters share a type, such as the ImageView and TextView pairs, so a swapped argument
     * would still compile but bind the wrong view.
     */
    protected LoginScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView mediaImage
        , androidx.appcompat.widget.AppCompatButton continueButton
        , TextView titleText
        , android.widget.LinearLayout leftPanel
        , android.widget.LinearLayout rightPanel
        , android.widget.ImageView firstImage
        , TextView firstText
        , android.widget.ImageView secondImage
        , TextView secondText
        , android.widget.ImageView thirdImage
        , TextView thirdText
        , android.widget.ImageView fourthImage
        , TextView fourthText
        , android.widget.LinearLayout panel
        , android.widget.EditText editText
        , TextView textOne
        , TextView textTwo
        , android.widget.ImageView image
        , TextView text
        ) {
        // _localFieldCount is handed to ViewDataBinding, which sizes the slots for observables the
        // subclass can register with it.
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaImage = mediaImage;
        this.continueButton = continueButton;
        this.titleText = titleText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.secondImage = secondImage;
        this.secondText = secondText;
        this.thirdImage = thirdImage;
        this.thirdText = thirdText;
        this.fourthImage = fourthImage;
        this.fourthText = fourthText;
        this.panel = panel;
        this.editText = editText;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.image = image;
        this.text = text;
    }
    /**
     * Each setter accepts null, per its annotation; what a new value does to the views is left to
     * the subclass.
     */
    public abstract void setSplashViewModel(@Nullable com.daltafen.ui.viewmodel.SplashScreenViewModel splashViewModel);
    public abstract void setHomeViewModel(@Nullable app.viewmodel.ChangePasswordViewModel homeViewModel);
    public abstract void setProfileViewModel(@Nullable app.ui.inject.LoginActions profileViewModel);
    public abstract void setAppConfig(@Nullable app.viewmodel.CreateAccountViewModel appConfig);

}
