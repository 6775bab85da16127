/*
 * Declares the layout's two variables, a PaymentHandler and a PaymentViewModel, as protected
 * fields with public getters. Subclasses such as BasePaymentBindingImpl implement the abstract
 * setters, which store into these fields, flag the change and request a rebind.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.ui.inject.PaymentHandler;
import com.daltafen.ui.viewmodel.PaymentViewModel;

/** The base class of the BasePaymentBinding layouts: the variables that its layout binds. */
public abstract class BasePaymentBinding extends ViewDataBinding {

    @Bindable
    protected PaymentHandler handler;

    @Nullable
    public PaymentHandler getHandler() {
      return handler;
    }

    @Bindable
    protected PaymentViewModel viewModel;

    @Nullable
    public PaymentViewModel getViewModel() {
      return viewModel;
    }

    /**
     * localFieldCount sizes the observable slots; BasePaymentBindingImpl passes 4.
     */
    protected BasePaymentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setHandler(@Nullable PaymentHandler handler);

    public abstract void setViewModel(@Nullable PaymentViewModel viewModel);
}
