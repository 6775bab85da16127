/*
 * Holds a radio group, its pickup and delivery buttons and a title view, plus a bindable Pausable
 * model that a concrete subclass receives through setOptionModel. The constructor only stores the
 * views it is given, so how optionModel turns into view state is decided entirely by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.storyteller.callbacks.Pausable;

public abstract class DeliveryOptionsBinding extends ViewDataBinding {

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final RadioButton deliveryButton;

    @NonNull
    public final RadioButton pickupButton;

    @NonNull
    public final TextView optionTitle;

    @Bindable
    protected Pausable optionModel;

    @Nullable
    public Pausable getOptionModel() {
      return optionModel;
    }

    /**
     * The parameter order differs from the field order, and the two RadioButton arguments share a
     * type. A caller that swaps them still compiles but wires pickup and delivery the wrong way
     * round.
     */
    protected DeliveryOptionsBinding(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     RadioButton pickupButton,
                                     RadioButton deliveryButton,
                                     RadioGroup optionGroup,
                                     TextView optionTitle) {
        super(bindingComponent, root, localFieldCount);
        this.pickupButton = pickupButton;
        this.deliveryButton = deliveryButton;
        this.optionGroup = optionGroup;
        this.optionTitle = optionTitle;
    }

    public abstract void setOptionModel(@Nullable Pausable optionModel);

}
