/*
 * Declares the holder that a subclass fills: seven views fixed at construction and two bindable
 * values, uiState and viewModel. A subclass must supply the setters for those values, and the
 * data-binding framework can announce their changes by the ids that @Bindable produces.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.inject.SignUpUiState;
import com.daltafen.ui.viewmodel.CompleteSignUpViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentSetInterestsBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    @Bindable
    protected SignUpUiState uiState;

    @Bindable
    protected CompleteSignUpViewModel viewModel;

    /**
     * Views are assigned in parameter order, and three of them share the TextView type. A caller
     * that swaps two of those arguments still compiles but binds the wrong views.
     */
    protected FragmentSetInterestsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView titleText,
            MaterialButton continueButton,
            FrameLayout progressContainer,
            ConstraintLayout rootLayout,
            RecyclerView recyclerView,
            TextView subtitleText,
            TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.continueButton = continueButton;
        this.progressContainer = progressContainer;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setUiState(@Nullable SignUpUiState uiState);

    public abstract void setViewModel(@Nullable CompleteSignUpViewModel viewModel);
}
