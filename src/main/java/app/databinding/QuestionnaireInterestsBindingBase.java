/*
 * Abstract binding for a questionnaire screen that exposes two AppCompatButtons, a FrameLayout, an
 * AppCompatImageView and two TextViews, with a LoginTicketMasterQuestionnaireFragment as its bound
 * variable. The constructor stores the views it receives. The fragment is supplied through the
 * abstract setQuestionnaireFragment and read back through getQuestionnaireFragment, which returns
 * null until it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.view.fragment.LoginTicketMasterQuestionnaireFragment;

public abstract class QuestionnaireInterestsBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatButton skip;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected LoginTicketMasterQuestionnaireFragment questionnaireFragment;

  @Nullable
  public LoginTicketMasterQuestionnaireFragment getQuestionnaireFragment() {
    return questionnaireFragment;
  }

  /**
   * Arguments are positional. btnNext and skip share a type, as do titleText and messageText, so
   * swapping either pair compiles but wires the wrong view into the field.
   */
  protected QuestionnaireInterestsBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnNext, FrameLayout frameLayout,
      AppCompatImageView imageView, AppCompatButton skip, TextView titleText,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.skip = skip;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setQuestionnaireFragment(
      @Nullable LoginTicketMasterQuestionnaireFragment questionnaireFragment);
}
