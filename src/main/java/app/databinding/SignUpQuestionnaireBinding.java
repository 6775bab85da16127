/*
 * Base binding for a sign-up questionnaire layout. It holds seven non-null view references handed
 * in by a subclass constructor, plus two bindable variables: a complete-sign-up view model and the
 * questionnaire fragment. Each variable has a getter; its setter is abstract, so a subclass
 * decides how a new value is stored and rebound.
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

import com.daltafen.ui.view.fragment.SignUpTicketMasterQuestionnaireFragment;
import com.daltafen.ui.viewmodel.CompleteSignUpViewModel;

public abstract class SignUpQuestionnaireBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView infoIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Protected so that the subclass's setter can write it; the getter returns null until a value
     * is set.
     */
    @Bindable
    protected CompleteSignUpViewModel viewModel;

    @Nullable
    public CompleteSignUpViewModel getViewModel() {
      return viewModel;
    }
    @Bindable
    protected SignUpTicketMasterQuestionnaireFragment questionnaireFragment;

    @Nullable
    public SignUpTicketMasterQuestionnaireFragment getQuestionnaireFragment() {
      return questionnaireFragment;
    }

    /**
     * _localFieldCount goes straight to ViewDataBinding and tells it how many observed fields the
     * subclass tracks; every view argument is stored once and never reassigned.
     */
    protected SignUpQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton primaryButton, AppCompatButton secondaryButton, FrameLayout container,
        AppCompatImageView closeIcon, AppCompatImageView infoIcon, TextView titleText,
        TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.closeIcon = closeIcon;
        this.infoIcon = infoIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The subclass implements this to store the value in viewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable CompleteSignUpViewModel viewModel);

    /**
     * The subclass implements this to store the value in questionnaireFragment and schedule a
     * rebind.
     */
    public abstract void setQuestionnaireFragment(@Nullable
        SignUpTicketMasterQuestionnaireFragment questionnaireFragment);
}
