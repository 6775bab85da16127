/*
 * Abstract binding for the welcome screen. It holds the continue button, five images, the title
 * text and an included loading binding as public final fields, plus two bindable variables, a
 * WelcomeViewModel and the WelcomeFragment, that a subclass stores through the abstract setters.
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

import com.daltafen.ui.view.fragment.WelcomeFragment;
import com.daltafen.ui.viewmodel.WelcomeViewModel;

public abstract class WelcomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView middleImage;

  @NonNull
  public final ImageView bottomImage;

  /**
   * This is a nested LoadingBinding, not a view, so it has its own variables and bindings.
   */
  @NonNull
  public final LoadingBinding headerBinding;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected WelcomeViewModel viewModel;

  /**
   * Returns null until a subclass setter has stored a viewModel.
   */
  @Nullable
  public WelcomeViewModel getViewModel() {
    return viewModel;
  }

  @Bindable
  protected WelcomeFragment fragment;

  @Nullable
  public WelcomeFragment getFragment() {
    return fragment;
  }

  protected WelcomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton continueButton, ImageView topImage, ImageView middleImage,
      ImageView bottomImage, LoadingBinding headerBinding, ImageView leftImage,
      ImageView rightImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.topImage = topImage;
    this.middleImage = middleImage;
    this.bottomImage = bottomImage;
    this.headerBinding = headerBinding;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
  }

  /**
   * The subclass implements both setters; the getters above read the fields they write.
   */
  public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

  public abstract void setFragment(@Nullable WelcomeFragment fragment);
}
