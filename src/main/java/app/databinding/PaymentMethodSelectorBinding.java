/*
 * Declares a radio group and two bindable variables, a PaymentMethodsViewModel and a
 * PaymentHandler, for a generated binding to fill. Each getter only returns the stored field, and
 * the subclass stores each value through its abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.PaymentHandler;
import app.viewmodel.PaymentMethodsViewModel;

/**
 * Base of PaymentOptionsBinding: the radio group of payment methods, and its variables.
 */
public abstract class PaymentMethodSelectorBinding extends ViewDataBinding {

    @NonNull
    public final RadioGroup radioGroup;

    @Bindable
    protected PaymentMethodsViewModel viewModel;

    @Nullable
    public PaymentMethodsViewModel getViewModel() {
      return viewModel;
    }

    @Bindable
    protected PaymentHandler paymentHandler;

    @Nullable
    public PaymentHandler getPaymentHandler() {
      return paymentHandler;
    }

    /**
     * _localFieldCount goes straight to ViewDataBinding, where it sizes the table of observables
     * the subclass can register by index.
     */
    protected PaymentMethodSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
    }

    public abstract void setViewModel(@Nullable PaymentMethodsViewModel viewModel);

    /**
     * Although named setAdapterItems, this is the setter behind getPaymentHandler and takes the
     * PaymentHandler variable.
     */
    public abstract void setAdapterItems(@Nullable PaymentHandler paymentHandler);
}
