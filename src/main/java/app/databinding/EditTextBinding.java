/*
 * Binds an edit screen of two buttons, a GSWEditTextView input and a hint TextView to one bindable
 * SeatSectionViewModel. The views are fixed at construction. The model is written through the
 * abstract setEditState and read back, possibly null, through getEditState.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SeatSectionViewModel;
import com.daltafen.ui.view.custom.GSWEditTextView;

public abstract class EditTextBinding extends ViewDataBinding {

    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final GSWEditTextView inputField;
    @NonNull
    public final TextView hintText;
    @Bindable
    protected SeatSectionViewModel mEditState;

    @Nullable
    public SeatSectionViewModel getEditState() {
      return mEditState;
    }

    /**
     * The two Button parameters share a type, so passing them in reverse compiles but swaps
     * firstButton and secondButton.
     */
    protected EditTextBinding(Object bindingComponent, View root, int localFieldCount, Button firstButton, Button secondButton, GSWEditTextView inputField, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.inputField = inputField;
        this.hintText = hintText;
    }

    public abstract void setEditState(@Nullable SeatSectionViewModel viewState);

}
