/*
 * Holds the views of a form screen and two bindable objects. The views are a text input, a retry
 * button, a progress bar, a spinner image, a close icon, and status, title, message, detail and
 * footer texts. The objects are a password-reset view model under loadingState and a navigator
 * under loadingModel. A subclass supplies the ten views through the constructor and implements
 * both setters. Each getter returns null until its setter has run, so layout expressions that read
 * either object must handle null.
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

import app.ui.inject.ForgotPasswordNavigator;
import app.viewmodel.PasswordResetViewModel;

public abstract class LoadingFormBinding extends ViewDataBinding {

    @NonNull
    public final ImageView spinnerImage;
    @NonNull
    public final AppCompatButton retryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView footerText;
    /**
     * Layout expressions refer to this value by the name loadingState, so renaming the getter
     * changes the variable name the layout must use.
     */
    @Bindable
    protected PasswordResetViewModel loadingState;

    @Nullable
    public PasswordResetViewModel getLoadingState() {
      return loadingState;
    }
    @Bindable
    protected ForgotPasswordNavigator loadingModel;

    @Nullable
    public ForgotPasswordNavigator getLoadingModel() {
      return loadingModel;
    }

    /**
     * The views arrive in a fixed parameter order that the subclass must match; swapping two
     * TextView arguments still compiles but wires the wrong widgets.
     */
    protected LoadingFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView spinnerImage, AppCompatButton retryButton, TextView titleText,
                                 LinearLayout statusLayout, ProgressBar progressBar, ImageView closeIcon,
                                 EditText inputField, TextView messageText, TextView detailText,
                                 TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinnerImage = spinnerImage;
        this.retryButton = retryButton;
        this.titleText = titleText;
        this.statusLayout = statusLayout;
        this.progressBar = progressBar;
        this.closeIcon = closeIcon;
        this.inputField = inputField;
        this.messageText = messageText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    public abstract void setLoadingState(@Nullable PasswordResetViewModel LoadingState);

    public abstract void setLoadingModel(@Nullable ForgotPasswordNavigator LoadingModel);
}
