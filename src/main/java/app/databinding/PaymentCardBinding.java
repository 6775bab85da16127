/*
 * Holds the views of one payment card row (container, brand and check icons, name, detail, amount
 * and status texts, a select button and a separator) together with a bindable GameScore kept in
 * paymentMethod. A concrete subclass receives the views through the constructor and implements
 * setPaymentMethod to push the model into them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.GameScore;

public abstract class PaymentCardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final ImageView brandIcon;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final Button selectButton;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView statusText;

    @Bindable
    protected GameScore paymentMethod;

    @Nullable
    public GameScore getPaymentMethod() {
      return paymentMethod;
    }

    /**
     * Four AppCompatTextView parameters come in a row (name, detail, amount, status), so a caller
     * that swaps two of them still compiles but binds the wrong text.
     */
    protected PaymentCardBinding(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 Button selectButton,
                                 ConstraintLayout cardContainer,
                                 ImageView brandIcon,
                                 ImageView checkIcon,
                                 AppCompatTextView nameText,
                                 AppCompatTextView detailText,
                                 AppCompatTextView amountText,
                                 AppCompatTextView statusText,
                                 View separator) {
        super(bindingComponent, root, localFieldCount);
        this.selectButton = selectButton;
        this.cardContainer = cardContainer;
        this.brandIcon = brandIcon;
        this.checkIcon = checkIcon;
        this.nameText = nameText;
        this.detailText = detailText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.separator = separator;
    }

    /**
     * Null is accepted. getPaymentMethod returns whatever value the subclass last stored in
     * paymentMethod.
     */
    public abstract void setPaymentMethod(@Nullable GameScore portal);

}
