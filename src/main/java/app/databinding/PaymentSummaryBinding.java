/*
 * Holds the handles of an order summary layout. It has a pay button, a header with logo, arrow and
 * title, an item list, two ConstraintLayout groups and a guideline. It also has ten item labels,
 * eight fee labels, label and value pairs for total, tax, discount, service, grand total, note and
 * footer, and five dividers. Two bindable objects, an order action handler and a payment view
 * model, are set through abstract setters that a subclass implements. The constructor only stores
 * the forty-eight views it is given; nothing here reads the bound objects or changes any view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.inject.OrderActionHandler;

import com.daltafen.ui.viewmodel.PaymentViewModel;

public abstract class PaymentSummaryBinding extends ViewDataBinding {

    @NonNull
    public final Button payButton;
    @NonNull
    public final ConstraintLayout summaryLayout;
    /**
     * A ConstraintLayout Group changes visibility for every view it references at once, so hiding
     * one of these groups hides a whole block without touching each label.
     */
    @NonNull
    public final Group itemsGroup;
    @NonNull
    public final Group feesGroup;
    @NonNull
    public final ConstraintLayout totalLayout;
    /**
     * A Guideline is an invisible positioning anchor inside the ConstraintLayout that other views
     * constrain to; it draws nothing.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final View dividerOne;
    /**
     * Item labels 1 to 10, and fee labels 1 to 8 below, are numbered slots with no array over
     * them, so code that fills them must address each field by name.
     */
    @NonNull
    public final TextView itemLabel1;
    @NonNull
    public final TextView itemLabel2;
    @NonNull
    public final TextView itemLabel3;
    @NonNull
    public final TextView itemLabel4;
    @NonNull
    public final TextView itemLabel5;
    @NonNull
    public final TextView itemLabel6;
    @NonNull
    public final TextView itemLabel7;
    @NonNull
    public final TextView itemLabel8;
    @NonNull
    public final TextView itemLabel9;
    @NonNull
    public final TextView itemLabel10;
    /**
     * The divider views are plain Views kept only as handles; nothing in this class sets them.
     */
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final TextView feeLabel1;
    @NonNull
    public final TextView feeLabel2;
    @NonNull
    public final TextView feeLabel3;
    @NonNull
    public final TextView feeLabel4;
    @NonNull
    public final TextView feeLabel5;
    @NonNull
    public final TextView feeLabel6;
    @NonNull
    public final TextView feeLabel7;
    @NonNull
    public final TextView feeLabel8;
    /**
     * Each amount is shown as a label and value pair of separate TextViews, so updating one leaves
     * its partner unchanged.
     */
    @NonNull
    public final TextView totalLabel;
    @NonNull
    public final TextView totalValue;
    @NonNull
    public final TextView taxLabel;
    @NonNull
    public final TextView taxValue;
    @NonNull
    public final TextView discountLabel;
    @NonNull
    public final TextView discountValue;
    @NonNull
    public final TextView serviceLabel;
    @NonNull
    public final TextView serviceValue;
    @NonNull
    public final TextView grandTotalLabel;
    @NonNull
    public final TextView grandTotalValue;
    @NonNull
    public final TextView noteLabel;
    @NonNull
    public final TextView noteValue;
    @NonNull
    public final TextView footerLabel;
    @NonNull
    public final TextView footerValue;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final View dividerFour;
    @NonNull
    public final View dividerFive;
    /**
     * Stays null until setSummaryDetails runs in the subclass, so the layout must not assume it is
     * present.
     */
    @Bindable
    protected OrderActionHandler summaryDetails;

    @Nullable
    public OrderActionHandler getSummaryDetails() {
      return summaryDetails;
    }
    /**
     * Its getter sits below the constructor but behaves like the others and returns null until
     * setPaymentViewModel is called.
     */
    @Bindable
    protected PaymentViewModel paymentViewModel;

    /**
     * The parameter list mirrors the field order. Because most arguments are TextViews, a subclass
     * that puts two of them in the wrong order still compiles but fills the wrong labels.
     */
    protected PaymentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button payButton, ConstraintLayout summaryLayout,
                                    Group itemsGroup, Group feesGroup, ConstraintLayout totalLayout,
                                    Guideline guideline, ImageView logoImage,
                                    ConstraintLayout headerLayout, ImageView arrowImage,
                                    TextView titleText, RecyclerView itemsList, View dividerOne,
                                    TextView itemLabel1, TextView itemLabel2, TextView itemLabel3,
                                    TextView itemLabel4, TextView itemLabel5, TextView itemLabel6,
                                    TextView itemLabel7, TextView itemLabel8, TextView itemLabel9,
                                    TextView itemLabel10, View dividerTwo, TextView feeLabel1,
                                    TextView feeLabel2, TextView feeLabel3, TextView feeLabel4,
                                    TextView feeLabel5, TextView feeLabel6, TextView feeLabel7,
                                    TextView feeLabel8, TextView totalLabel, TextView totalValue,
                                    TextView taxLabel, TextView taxValue, TextView discountLabel,
                                    TextView discountValue, TextView serviceLabel,
                                    TextView serviceValue, TextView grandTotalLabel,
                                    TextView grandTotalValue, TextView noteLabel,
                                    TextView noteValue, TextView footerLabel, TextView footerValue,
                                    View dividerThree, View dividerFour, View dividerFive) {
        // The base constructor records the root view and sizes the observed-field table from
        // _localFieldCount before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.payButton = payButton;
        this.summaryLayout = summaryLayout;
        this.itemsGroup = itemsGroup;
        this.feesGroup = feesGroup;
        this.totalLayout = totalLayout;
        this.guideline = guideline;
        this.logoImage = logoImage;
        this.headerLayout = headerLayout;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.itemsList = itemsList;
        this.dividerOne = dividerOne;
        this.itemLabel1 = itemLabel1;
        this.itemLabel2 = itemLabel2;
        this.itemLabel3 = itemLabel3;
        this.itemLabel4 = itemLabel4;
        this.itemLabel5 = itemLabel5;
        this.itemLabel6 = itemLabel6;
        this.itemLabel7 = itemLabel7;
        this.itemLabel8 = itemLabel8;
        this.itemLabel9 = itemLabel9;
        this.itemLabel10 = itemLabel10;
        this.dividerTwo = dividerTwo;
        this.feeLabel1 = feeLabel1;
        this.feeLabel2 = feeLabel2;
        this.feeLabel3 = feeLabel3;
        this.feeLabel4 = feeLabel4;
        this.feeLabel5 = feeLabel5;
        this.feeLabel6 = feeLabel6;
        this.feeLabel7 = feeLabel7;
        this.feeLabel8 = feeLabel8;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
        this.taxLabel = taxLabel;
        this.taxValue = taxValue;
        this.discountLabel = discountLabel;
        this.discountValue = discountValue;
        this.serviceLabel = serviceLabel;
        this.serviceValue = serviceValue;
        this.grandTotalLabel = grandTotalLabel;
        this.grandTotalValue = grandTotalValue;
        this.noteLabel = noteLabel;
        this.noteValue = noteValue;
        this.footerLabel = footerLabel;
        this.footerValue = footerValue;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
    }

    @Nullable
    public PaymentViewModel getPaymentViewModel() {
        return paymentViewModel;
    }

    /**
     * Abstract, so the implementing class decides how the new handler is stored and which views
     * refresh.
     */
    public abstract void setSummaryDetails(@Nullable OrderActionHandler SummaryDetails);

    public abstract void setPaymentViewModel(@Nullable PaymentViewModel PaymentViewModel);
}
