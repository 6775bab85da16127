/*
 * Holds final references to four buttons and a label from one layout, plus two bindable slots: a
 * ButtonViewModel and a ProfilePictureViewModel. Subclasses store values through the abstract
 * setters. Each getter returns what was last stored in its slot, or null before the first set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.ButtonViewModel;
import app.viewmodel.ProfilePictureViewModel;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    @Bindable
    protected ButtonViewModel buttonViewModel;

    @Nullable
    public ButtonViewModel getButtonViewModel() {
      return buttonViewModel;
    }
    @Bindable
    protected ProfilePictureViewModel buttonData;

    @Nullable
    public ProfilePictureViewModel getButtonData() {
      return buttonData;
    }

    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final Button fourthButton;
    @NonNull
    public final TextView label;

    /**
     * ViewDataBinding is initialised first with the binding component, root and local field count.
     * The five views are then stored in final fields, so they stay fixed for the life of the
     * binding.
     */
    protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton,
            Button secondButton, Button thirdButton, Button fourthButton, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.label = label;
    }

    public abstract void setButtonViewModel(@Nullable ButtonViewModel viewModel);

    public abstract void setButtonData(@Nullable ProfilePictureViewModel data);
}
