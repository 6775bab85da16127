/*
 * Abstract binding base for a sign-up layout. It exposes seventeen views as public final fields
 * and holds three bindable variables: an actions view model, a splash view model and a screen
 * model. Each variable has a getter here and an abstract setter that a subclass implements. The
 * constructor only stores the views it is given in the matching fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.viewmodel.SplashScreenViewModel;

import app.ui.inject.SignUpStateViewModel;
import app.viewmodel.CreateAccountViewModel;

public abstract class SignUpFragmentBinding
  extends ViewDataBinding
{
  /**
   * The bindable variables are protected so a subclass setter can store into them. Each getter
   * returns whatever was last stored, which is null before any set.
   */
  @Bindable
  protected SignUpStateViewModel actions;

  @Nullable
  public SignUpStateViewModel getActions() {
    return actions;
  }
  @NonNull
  public final ImageView logo;
  @Bindable
  protected SplashScreenViewModel splashViewModel;

  @Nullable
  public SplashScreenViewModel getSplashViewModel() {
    return splashViewModel;
  }
  @NonNull
  public final CheckBox rememberCheckBox;
  @NonNull
  public final EditText editTextNme;
  @NonNull
  public final EditText editTextZipCode;
  @NonNull
  public final TextView infoText;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView errorText;
  
  /**
   * Views arrive positionally, so a subclass must pass them in this parameter order rather than
   * the order the fields are declared. For example, the third TextView becomes errorText and the
   * fourth becomes linkText, while infoText and footerText take the fifth and sixth.
   */
  protected SignUpFragmentBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, AppCompatButton paramAppCompatButton, ConstraintLayout paramConstraintLayout, CheckBox paramCheckBox, AppCompatCheckBox paramAppCompatCheckBox, EditText paramEditText1, EditText paramEditText2, ImageView paramImageView2, ProgressBar paramProgressBar, AppCompatSpinner paramAppCompatSpinner, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, View paramView1)
  {
    super(paramObject, paramView, paramInt);
    this.logo = paramImageView1;
    this.continueButton = paramAppCompatButton;
    this.rootLayout = paramConstraintLayout;
    this.rememberCheckBox = paramCheckBox;
    this.checkBoxEnableFingerprint = paramAppCompatCheckBox;
    this.editTextNme = paramEditText1;
    this.editTextZipCode = paramEditText2;
    this.icon = paramImageView2;
    this.progressBar = paramProgressBar;
    this.regionSpinner = paramAppCompatSpinner;
    this.titleText = paramTextView1;
    this.subtitleText = paramTextView2;
    this.errorText = paramTextView3;
    this.linkText = paramTextView4;
    this.infoText = paramTextView5;
    this.footerText = paramTextView6;
    this.divider = paramView1;
  }
  
  @NonNull
  public final AppCompatButton continueButton;
  @NonNull
  public final ConstraintLayout rootLayout;
  
  @NonNull
  public final TextView linkText;
  @Bindable
  protected CreateAccountViewModel screenModel;

  @Nullable
  public CreateAccountViewModel getScreenModel() {
    return screenModel;
  }
  @NonNull
  public final ImageView icon;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final AppCompatSpinner regionSpinner;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  
  /**
   * The three setters take the same types their getters return. Whether setting one schedules a
   * rebind is up to the implementing subclass.
   */
  public abstract void setActions(@Nullable SignUpStateViewModel paramSignUpStateViewModel);
  
  public abstract void setSplashViewModel(@Nullable SplashScreenViewModel paramSplashScreenViewModel);
  
  public abstract void setScreenModel(@Nullable CreateAccountViewModel paramCreateAccountViewModel);
  
  @NonNull
  public final AppCompatCheckBox checkBoxEnableFingerprint;
}
