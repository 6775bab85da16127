/*
 * Declares the views of a discount code form, namely cancel and submit texts, a custom input, a
 * radio group and an error text, plus two bindable variables: a PaymentHandler and a
 * PaymentViewModel. The two variables are independent. Each has its own abstract setter for a
 * subclass to implement, and each getter returns null until its value is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of PaymentDiscountCodeBindingImpl: the views that PaymentDiscountCodeBindingImpl binds, and its variables.
 */
public abstract class PaymentDiscountCodeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final com.daltafen.ui.view.custom.GSWEditTextView cardNumberInput;
    @NonNull
    public final android.widget.RadioGroup discountGroup;
    @NonNull
    public final android.widget.TextView submitButton;
    @NonNull
    public final android.widget.TextView errorText;

    /**
     * Bindable, so changes to this variable can be reported under its own generated id;
     * paymentViewModel below works the same way.
     */
    @Bindable
    protected app.ui.inject.PaymentHandler paymentForm;

    @Nullable
    public app.ui.inject.PaymentHandler getPaymentForm() {
      return paymentForm;
    }

    @Bindable
    protected com.daltafen.ui.viewmodel.PaymentViewModel paymentViewModel;

    @Nullable
    public com.daltafen.ui.viewmodel.PaymentViewModel getPaymentViewModel() {
      return paymentViewModel;
    }

    /**
     * The five views are stored in parameter order, which a subclass's mapping must follow when it
     * passes them in.
     */
    protected PaymentDiscountCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView cancelButton,
        com.daltafen.ui.view.custom.GSWEditTextView cardNumberInput,
        android.widget.RadioGroup discountGroup,
        android.widget.TextView submitButton,
        android.widget.TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.cardNumberInput = cardNumberInput;
        this.discountGroup = discountGroup;
        this.submitButton = submitButton;
        this.errorText = errorText;
    }

    public abstract void setPaymentForm(@Nullable app.ui.inject.PaymentHandler paymentForm);

    public abstract void setPaymentViewModel(@Nullable com.daltafen.ui.viewmodel.PaymentViewModel paymentViewModel);
}
