/*
 * Abstract base for a layout holding one RadioGroup with two bindable variables, a PaymentHandler
 * and a PaymentMethodsViewModel, which subclasses bind to views.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import app.viewmodel.PaymentMethodsViewModel;
import app.ui.inject.PaymentHandler;

public abstract class RadioGroupBinding extends androidx.databinding.ViewDataBinding {


    // views

    @NonNull
    public final android.widget.RadioGroup radioGroup;


    // variables

    @Bindable
    protected PaymentHandler headerViewModel;

    @Nullable
    public PaymentHandler getHeaderViewModel() {
      return headerViewModel;
    }

    @Bindable
    protected PaymentMethodsViewModel listViewModel;

    @Nullable
    public PaymentMethodsViewModel getListViewModel() {
      return listViewModel;
    }


    /**
     * The view reference is stored once and is final, while the field count goes to
     * ViewDataBinding.
     */
    protected RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
    }
}
