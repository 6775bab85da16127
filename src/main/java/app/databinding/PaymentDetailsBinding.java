/*
 * Declares the handles of a payment screen layout. It has a scroll view and content layout, title,
 * subtitle, price and total texts, a terms checkbox, a submit button and divider views. Three more
 * members (header, footer and cardSection) are typed as other binding classes rather than as
 * views. Four bindable values feed the layout: a payment-methods state, a payment handler, an
 * enabled flag and a payment view model. A subclass passes every view to the constructor in the
 * listed order and implements the four setters. Until those setters run, the object getters return
 * null and getEnabled returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.PaymentHandler;
import app.viewmodel.PaymentMethodsViewModel;

import com.daltafen.ui.viewmodel.PaymentViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class PaymentDetailsBinding extends ViewDataBinding {

    /**
     * Typed as a binding class, so the views inside the header are reached through this object
     * rather than through fields declared here.
     */
    @NonNull
    public final BasePaymentBinding header;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final CheckBox termsCheckBox;
    @NonNull
    public final PaymentDiscountCodeBinding footer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LoadingBinding cardSection;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View separator;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @Bindable
    protected PaymentMethodsViewModel paymentState;

    @Nullable
    public PaymentMethodsViewModel getPaymentState() {
      return paymentState;
    }
    @Bindable
    protected PaymentHandler paymentSummary;

    @Nullable
    public PaymentHandler getPaymentSummary() {
      return paymentSummary;
    }
    /**
     * A primitive field, so it defaults to false, not null, before setEnabled is called.
     */
    @Bindable
    protected boolean enabled;

    @Nullable
    public boolean getEnabled() {
      return enabled;
    }
    @Bindable
    protected PaymentViewModel paymentViewModel;

    @Nullable
    public PaymentViewModel getPaymentViewModel() {
      return paymentViewModel;
    }

    /**
     * _localFieldCount goes to ViewDataBinding to size its observed-field table; the seventeen
     * view arguments are stored unchanged, in the same order as the fields.
     */
    protected PaymentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    BasePaymentBinding header, View divider, LinearLayout container,
                                    TextView titleText, MaterialButton submitButton,
                                    CheckBox termsCheckBox, PaymentDiscountCodeBinding footer,
                                    ConstraintLayout contentLayout, LoadingBinding cardSection,
                                    NestedScrollView scrollView, View separator,
                                    AppCompatTextView subtitleText, TextView priceText,
                                    TextView totalText, LinearLayout buttonBar, View topDivider,
                                    View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.divider = divider;
        this.container = container;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.footer = footer;
        this.contentLayout = contentLayout;
        this.cardSection = cardSection;
        this.scrollView = scrollView;
        this.separator = separator;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.buttonBar = buttonBar;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Each setter is left to the implementing class, which is where the value reaches its
     * protected field; nothing in this class writes these fields.
     */
    public abstract void setPaymentState(@Nullable PaymentMethodsViewModel PaymentState);

    public abstract void setPaymentSummary(@Nullable PaymentHandler PaymentSummary);

    /**
     * Takes a plain boolean, so the layout can never receive a null enabled value.
     */
    public abstract void setEnabled(boolean Enabled);

    public abstract void setPaymentViewModel(@Nullable PaymentViewModel PaymentViewModel);
}
