/*
 * Abstract binding base that exposes a container LinearLayout and an amount input view as public
 * final fields. It also holds two bindable variables, a PaymentViewModel and a PaymentHandler,
 * each read through a nullable getter. No setters are declared here, so the variables stay null
 * unless a subclass assigns them.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.view.custom.GSWEditTextView;
import com.daltafen.ui.viewmodel.PaymentViewModel;

import app.ui.inject.PaymentHandler;

public abstract class PaymentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;

    @Bindable
    protected PaymentViewModel paymentViewModel;

    @Nullable
    public PaymentViewModel getPaymentViewModel() {
      return paymentViewModel;
    }

    @NonNull
    public final GSWEditTextView amountInput;

    @Bindable
    protected PaymentHandler paymentState;

    @Nullable
    public PaymentHandler getPaymentState() {
      return paymentState;
    }

    /**
     * Only stores the located views. _localFieldCount goes to ViewDataBinding for its observable
     * field tracking.
     */
    protected PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLayout, GSWEditTextView amountInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.amountInput = amountInput;
    }

}
