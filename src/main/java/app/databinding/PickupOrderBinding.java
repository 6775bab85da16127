/*
 * Binds a pickup-order payment summary screen to a PaymentViewModel and an OrderActionHandler, and
 * routes taps on three buttons back to them. The constructor maps the layout's views into a
 * 56-entry array, hands most of them to the superclass, keeps eight itself, wires three click
 * listeners and forces a full first rebind. Every LiveData change and every setter only sets a bit
 * in dirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * recomputes only the values whose mask overlaps them, re-registers their LiveData and writes only
 * the matching views. dirtyFlags is the one piece of shared state, and every read or write of it
 * is made while holding the lock on this.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.model.FoodOrderQuoteObject;
import app.model.PurchaseOrder;
import app.ui.QuantityString;
import app.ui.StringResource;
import app.ui.inject.OrderActionHandler;
import com.daltafen.ui.viewmodel.PaymentViewModel;
import com.belravel.nba.warriors.R;
import java.util.List;

/**
 * Implements ClickHandler.Listener so that each ClickHandler built in the constructor reports its
 * tap back to onClick, together with the integer id it was created with.
 */
public class PickupOrderBinding extends PaymentSummaryBinding implements ClickHandler.Listener {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 25 to 55 of the bindings array. The constructor passes 56
     * slots to mapBindings, so index 55 is the last slot that fits.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 25);
        sViewsWithIds.put(R.id.textView3, 26);
        sViewsWithIds.put(R.id.textView4, 27);
        sViewsWithIds.put(R.id.textView10, 28);
        sViewsWithIds.put(R.id.viewPass, 29);
        sViewsWithIds.put(R.id.tvTitle, 30);
        sViewsWithIds.put(R.id.view21, 31);
        sViewsWithIds.put(R.id.textView33, 32);
        sViewsWithIds.put(R.id.textView72, 33);
        sViewsWithIds.put(R.id.textView73, 34);
        sViewsWithIds.put(R.id.textView92, 35);
        sViewsWithIds.put(R.id.groupFoodFlow, 36);
        sViewsWithIds.put(R.id.groupParkingFlow, 37);
        sViewsWithIds.put(R.id.guideline17, 38);
        sViewsWithIds.put(R.id.view20, 39);
        sViewsWithIds.put(R.id.gsw_toolbar, 40);
        sViewsWithIds.put(R.id.textViewTopBarHeader, 41);
        sViewsWithIds.put(R.id.separator, 42);
        sViewsWithIds.put(R.id.imageLayout, 43);
        sViewsWithIds.put(R.id.orderingFromTextView, 44);
        sViewsWithIds.put(R.id.tvPickupYourOrderLabel, 45);
        sViewsWithIds.put(R.id.tvStepOneLabel, 46);
        sViewsWithIds.put(R.id.tvStepTwoLabel, 47);
        sViewsWithIds.put(R.id.tvStepTwo, 48);
        sViewsWithIds.put(R.id.tvStepThreeLabel, 49);
        sViewsWithIds.put(R.id.tvStepThree, 50);
        sViewsWithIds.put(R.id.clTicket, 51);
        sViewsWithIds.put(R.id.tvMEnuSummaryLabel, 52);
        sViewsWithIds.put(R.id.tvTotalLabel, 53);
        sViewsWithIds.put(R.id.tvSubtotalLabel, 54);
        sViewsWithIds.put(R.id.ivSeparator, 55);
    }

    /**
     * Built as ClickHandler id 1 and attached to payButton in executeBindings.
     */
    @Nullable
    private final View.OnClickListener primaryClickListener;
    /**
     * Built as ClickHandler id 3 and attached to helpButton, so it reaches the view model's help
     * action in onClick.
     */
    @Nullable
    private final View.OnClickListener paymentClickListener;
    /**
     * Built as ClickHandler id 2 and attached to backButton.
     */
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    /**
     * Bits 0 to 20 mark the LiveData slots registered in executeBindings. Bit 21 marks
     * summaryDetails, bit 22 marks paymentViewModel and bit 23 asks for a full rebind. Bits 24 to
     * 27 are only ever set on the local copy inside executeBindings. The starting value of -1 is
     * replaced by invalidateAll before the constructor returns.
     */
    private long dirtyFlags = -1L;
    /**
     * This view and the seven fields after it are taken from slots 0, 1, 10, 11, 16, 17, 6 and 7,
     * which the superclass constructor call does not receive.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ConstraintLayout emptyStateLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final ImageView helpButton;
    @NonNull
    private final ConstraintLayout totalLayout2;
    @NonNull
    private final TextView titleText2;
    @NonNull
    private final TextView subtitleText;

    /**
     * mapBindings walks the root view and fills a 56-entry array, with id-only views placed by
     * sViewsWithIds. The private constructor then takes each view from its index.
     */
    public PickupOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    /**
     * Each array index here must match the layout the array was mapped from, or the casts fail.
     * The 21 passed to super is the number of LiveData slots, 0 to 20, that onFieldChange and
     * updateLiveDataRegistration use.
     */
    private PickupOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 21
                , (Button) bindings[9]
                , (ConstraintLayout) bindings[51]
                , (Group) bindings[36]
                , (Group) bindings[37]
                , (ConstraintLayout) bindings[40]
                , (Guideline) bindings[38]
                , (ImageView) bindings[12]
                , (ConstraintLayout) bindings[43]
                , (ImageView) bindings[55]
                , (TextView) bindings[44]
                , (RecyclerView) bindings[18]
                , (View) bindings[42]
                , (TextView) bindings[28]
                , (TextView) bindings[26]
                , (TextView) bindings[32]
                , (TextView) bindings[27]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[8]
                , (TextView) bindings[41]
                , (TextView) bindings[13]
                , (View) bindings[25]
                , (TextView) bindings[2]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[52]
                , (TextView) bindings[5]
                , (TextView) bindings[45]
                , (TextView) bindings[14]
                , (TextView) bindings[46]
                , (TextView) bindings[50]
                , (TextView) bindings[49]
                , (TextView) bindings[48]
                , (TextView) bindings[47]
                , (TextView) bindings[22]
                , (TextView) bindings[54]
                , (TextView) bindings[24]
                , (TextView) bindings[23]
                , (TextView) bindings[30]
                , (TextView) bindings[19]
                , (TextView) bindings[53]
                , (TextView) bindings[15]
                , (View) bindings[39]
                , (View) bindings[31]
                , (View) bindings[29]
        );
        // Clearing the tags removes the markers mapBindings used to find these views. setRootTag
        // then stores this binding on the root view.
        this.payButton.setTag(null);
        this.logoImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyStateLayout = (ConstraintLayout) bindings[1];
        this.emptyStateLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[10];
        this.contentLayout.setTag(null);
        this.backButton = (ImageView) bindings[11];
        this.backButton.setTag(null);
        this.helpButton = (ImageView) bindings[16];
        this.helpButton.setTag(null);
        this.totalLayout2 = (ConstraintLayout) bindings[17];
        this.totalLayout2.setTag(null);
        this.titleText2 = (TextView) bindings[6];
        this.titleText2.setTag(null);
        this.subtitleText = (TextView) bindings[7];
        this.subtitleText.setTag(null);
        this.itemsList.setTag(null);
        this.itemLabel6.setTag(null);
        this.itemLabel10.setTag(null);
        this.feeLabel1.setTag(null);
        this.feeLabel2.setTag(null);
        this.feeLabel3.setTag(null);
        this.feeLabel4.setTag(null);
        this.feeLabel5.setTag(null);
        this.feeLabel7.setTag(null);
        this.totalLabel.setTag(null);
        this.serviceLabel.setTag(null);
        this.grandTotalLabel.setTag(null);
        this.grandTotalValue.setTag(null);
        this.noteValue.setTag(null);
        this.footerValue.setTag(null);
        setRootTag(root);
        // The ids 1, 3 and 2 given here are the sourceId values onClick switches on. The listeners
        // only take effect once executeBindings attaches them.
        this.primaryClickListener = new ClickHandler(this, 1);
        this.paymentClickListener = new ClickHandler(this, 3);
        this.secondaryClickListener = new ClickHandler(this, 2);
        // Called last, after every view and listener field is assigned. It sets bit 23, so the
        // first pass attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Ids 1 and 2 both call onOrderPlaced(), so payButton and backButton behave the same. Id 3
        // forwards the help button to the view model.
        switch (sourceId) {
            case 1: {
                // The handler is read at tap time, so one set after the last rebind is still used.
                // If it is null, the tap does nothing.
                OrderActionHandler handler = this.summaryDetails;
                if ((handler != null)) {
                    handler.onOrderPlaced();
                }
                break;
            }
            case 2: {
                OrderActionHandler handler1 = this.summaryDetails;
                if ((handler1 != null)) {
                    handler1.onOrderPlaced();
                }
                break;
            }
            case 3: {
                // A null view model makes the help tap a no-op.
                PaymentViewModel viewModel = this.paymentViewModel;
                if ((viewModel != null)) {
                    viewModel.onHelpClicked();
                }
                break;
            }
        }
    }

    /**
     * Reports pending work while any dirty bit is set, including the view-model and handler bits
     * that setters raise before the scheduled pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x800000 rather than OR-ing it in. Every mask checked in executeBindings contains
     * this bit, so the next pass recomputes every value and reattaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8388608L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings passed to updateLiveDataRegistration.
     * For example, slot 16 holds the content-shown LiveData and lands in onChangeLoading, which
     * sets bit 0x10000. The generic casts are unchecked, so they cannot fail at runtime.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderTime((MutableLiveData<StringResource>) object, fieldId);
            case 1:
                return onChangeFoodName((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeCartTotal((MutableLiveData<StringResource>) object, fieldId);
            case 3:
                return onChangeStepTwoLabel((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeStepOneText((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeExpanded((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangePickupLabel((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeHeaderText((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeSubtotal((MutableLiveData<StringResource>) object, fieldId);
            case 9:
                return onChangeOrderResult((MutableLiveData<Resource<PurchaseOrder>>) object, fieldId);
            case 10:
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 11:
                return onChangeOrderNumber((MutableLiveData<String>) object, fieldId);
            case 12:
                return onChangeSummaryItem((MutableLiveData<QuantityString>) object, fieldId);
            case 13:
                return onChangeTotal((MutableLiveData<StringResource>) object, fieldId);
            case 14:
                return onChangeTotalLabel((MutableLiveData<String>) object, fieldId);
            case 15:
                return onChangeVisibility((MutableLiveData<Integer>) object, fieldId);
            case 16:
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 17:
                return onChangeItems((LiveData<List<FoodOrderQuoteObject.LineItem>>) object, fieldId);
            case 18:
                return onChangeFoodTime((LiveData<StringResource>) object, fieldId);
            case 19:
                return onChangeParkingTime((MutableLiveData<StringResource>) object, fieldId);
            case 20:
                return onChangeActive((MutableLiveData<Boolean>) object, fieldId);
        }
        // A slot outside 0 to 20 is not one this binding registered, so it reports no change and
        // no rebind follows.
        return false;
    }

    /**
     * Each handler below follows one pattern. For fieldId 0 it ORs in 1 shifted left by its slot
     * number, here slot 0 and bit 0x1, and returns true. Any other fieldId returns false, which
     * means no rebind.
     */
    private boolean onChangeOrderTime(MutableLiveData<StringResource> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFoodName(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartTotal(MutableLiveData<StringResource> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStepTwoLabel(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStepOneText(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds the grand-total-shown flag. Its bit 0x20 is part of mask 0xc10020, which
     * controls the grand total visibility.
     */
    private boolean onChangeExpanded(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePickupLabel(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is the title suffix. It shares mask 0xc00480 with slot 10, so a change to either part
     * rebuilds the whole title.
     */
    private boolean onChangeHeaderText(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtotal(MutableLiveData<StringResource> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 is the order result, whose order id is shown in itemLabel10.
     */
    private boolean onChangeOrderResult(MutableLiveData<Resource<PurchaseOrder>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderNumber(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSummaryItem(MutableLiveData<QuantityString> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTotal(MutableLiveData<StringResource> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTotalLabel(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibility(MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 is the content-shown flag. Bit 0x10000 drives both the empty and content layouts and
     * is also part of the grand total mask 0xc10020.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItems(LiveData<List<FoodOrderQuoteObject.LineItem>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFoodTime(LiveData<StringResource> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeParkingTime(MutableLiveData<StringResource> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20 is the fees-shown flag. Bit 0x100000 is covered only by mask 0xd00000, which sets
     * the visibility of feeLabel2 and feeLabel3.
     */
    private boolean onChangeActive(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200000 appears in no mask inside executeBindings, so this rebind writes no view. The
     * new handler takes effect only because onClick reads the field at tap time. Property id 21 is
     * the same id that setVariable routes here.
     */
    @Override
    public void setSummaryDetails(@Nullable OrderActionHandler summaryDetails) {
        this.summaryDetails = summaryDetails;
        synchronized (this) {
            this.dirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 0x400000 is part of every value mask, so the next pass re-reads every LiveData from this
     * view model and moves all 21 registrations onto it. With null, every slot is registered with
     * null and the views get null text and default visibilities.
     */
    @Override
    public void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel) {
        this.paymentViewModel = paymentViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Returns false for any id other than 21 or 37, which tells the caller that this layout has no
     * such variable. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (21 == variableId) {
            setSummaryDetails((OrderActionHandler) variable);
        } else {
            if (37 != variableId) {
                return false;
            }
            setPaymentViewModel((PaymentViewModel) variable);
        }
        return true;
    }

    /**
     * Each block's mask is 0xc00000, meaning the view model changed or a full rebind was asked
     * for, combined with the bits of the slots it reads. Computing and writing are split, so a
     * view is touched only when its own mask overlaps the flags taken here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A LiveData change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentViewModel viewModel = this.paymentViewModel;
        LiveData<Boolean> contentShownData = null;
        String logoUrl;
        boolean grandTotalShown;
        boolean contentShown;
        boolean contentHidden;
        Boolean contentShownValue;
        String footerText;
        String title;
        String grandTotalText;
        String serviceText;
        String feeLabel5Text;
        String feeLabel7Text;
        String subtitle;
        int totalLayoutVisibility;
        String itemLabel6Text;
        List<FoodOrderQuoteObject.LineItem> lineItems;
        String totalLabelHtml;
        String noteText;
        String feeLabel4Text;
        String feeLabel3Text;
        String feeLabel2Text;
        String feeLabel1Text;
        String referenceNumber;
        int feesVisibility;

        // 0xdfffff covers bits 0 to 23 except bit 21. When only the handler bit is set, the else
        // branch supplies defaults, and none of the guarded writes below fire.
        if ((dirtyFlags & 0xdfffffL) != 0L) {
            if ((dirtyFlags & 0xc00001L) != 0L) {
                LiveData<StringResource> feeLabel2Data = null;
                if (viewModel != null) {
                    feeLabel2Data = viewModel.getFeeLabel2Text();
                }
                // Points slot 0 at this LiveData, or at nothing when it is null. Its later changes
                // then come back through onFieldChange to onChangeOrderTime.
                updateLiveDataRegistration(0, feeLabel2Data);
                StringResource feeLabel2Value = feeLabel2Data != null ? feeLabel2Data.getValue() : null;
                // A StringResource becomes text only against the root view's context, so it is
                // resolved here rather than in the view model.
                feeLabel2Text = feeLabel2Value != null ? feeLabel2Value.resolve(getRoot().getContext()) : null;
            } else {
                feeLabel2Text = null;
            }
            if ((dirtyFlags & 0xc00002L) != 0L) {
                LiveData<String> feeLabel4Data = null;
                if (viewModel != null) {
                    feeLabel4Data = viewModel.getFeeLabel4Text();
                }
                updateLiveDataRegistration(1, feeLabel4Data);
                feeLabel4Text = feeLabel4Data != null ? feeLabel4Data.getValue() : null;
            } else {
                feeLabel4Text = null;
            }
            if ((dirtyFlags & 0xc00004L) != 0L) {
                LiveData<StringResource> grandTotalData = null;
                if (viewModel != null) {
                    grandTotalData = viewModel.getGrandTotalLabelText();
                }
                updateLiveDataRegistration(2, grandTotalData);
                StringResource grandTotalValue = grandTotalData != null ? grandTotalData.getValue() : null;
                grandTotalText = grandTotalValue != null ? grandTotalValue.resolve(getRoot().getContext()) : null;
            } else {
                grandTotalText = null;
            }
            if ((dirtyFlags & 0xc00008L) != 0L) {
                LiveData<String> logoData = null;
                if (viewModel != null) {
                    logoData = viewModel.getLogoUrl();
                }
                updateLiveDataRegistration(3, logoData);
                logoUrl = logoData != null ? logoData.getValue() : null;
            } else {
                logoUrl = null;
            }
            if ((dirtyFlags & 0xc00010L) != 0L) {
                LiveData<String> feeLabel3Data = null;
                if (viewModel != null) {
                    feeLabel3Data = viewModel.getFeeLabel3Text();
                }
                updateLiveDataRegistration(4, feeLabel3Data);
                feeLabel3Text = feeLabel3Data != null ? feeLabel3Data.getValue() : null;
            } else {
                feeLabel3Text = null;
            }
            // Recomputed when slot 5 (shown flag) or slot 16 (content flag) changes, or when the
            // view model changes or a full rebind is asked for.
            long grandTotalFlags = dirtyFlags & 0xc10020L;
            if (grandTotalFlags != 0L) {
                LiveData<Boolean> grandTotalShownData = null;
                if (viewModel != null) {
                    grandTotalShownData = viewModel.getGrandTotalShown();
                }
                updateLiveDataRegistration(5, grandTotalShownData);
                // safeUnbox turns a null Boolean into false, so a missing LiveData or an unset
                // value hides the grand total.
                grandTotalShown = ViewDataBinding.safeUnbox(grandTotalShownData != null ? grandTotalShownData.getValue() : null);
                if (grandTotalFlags != 0L) {
                    // Bit 0x2000000 exists only on the local copy. It tells the step after this
                    // block to read the content flag, since the grand total is shown only when
                    // both flags are true.
                    if (grandTotalShown) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                grandTotalShown = false;
            }
            if ((dirtyFlags & 0xc00040L) != 0L) {
                LiveData<String> footerData = null;
                if (viewModel != null) {
                    footerData = viewModel.getFooterText();
                }
                updateLiveDataRegistration(6, footerData);
                String footerValue = footerData != null ? footerData.getValue() : null;
                // Only the first space becomes a line break, so "A B C" turns into "A", a line
                // break, then "B C". Text with no space, including an empty string, is unchanged.
                footerText = footerValue != null ? footerValue.replaceFirst(" ", "\n") : null;
            } else {
                footerText = null;
            }
            // The title comes from two LiveData, slot 7 for the suffix and slot 10 for the prefix,
            // and both are registered on every pass through this block.
            if ((dirtyFlags & 0xc00480L) != 0L) {
                LiveData<String> titleSuffixData = null;
                LiveData<String> titlePrefixData = null;
                if (viewModel != null) {
                    titleSuffixData = viewModel.getTitleSuffix();
                    titlePrefixData = viewModel.getTitlePrefix();
                }
                updateLiveDataRegistration(7, titleSuffixData);
                updateLiveDataRegistration(10, titlePrefixData);
                String titleSuffix = titleSuffixData != null ? titleSuffixData.getValue() : null;
                // String concatenation turns a null prefix or suffix into the letters null, so the
                // title is never null here. A prefix of "Order" and a suffix of "42" give "Order
                // 42".
                String titlePrefix = (titlePrefixData != null ? titlePrefixData.getValue() : null) + " ";
                title = titlePrefix + titleSuffix;
            } else {
                title = null;
            }
            if ((dirtyFlags & 0xc00100L) != 0L) {
                LiveData<StringResource> serviceData = null;
                if (viewModel != null) {
                    serviceData = viewModel.getServiceLabelText();
                }
                updateLiveDataRegistration(8, serviceData);
                StringResource serviceValue = serviceData != null ? serviceData.getValue() : null;
                serviceText = serviceValue != null ? serviceValue.resolve(getRoot().getContext()) : null;
            } else {
                serviceText = null;
            }
            if ((dirtyFlags & 0xc00200L) != 0L) {
                LiveData<Resource<PurchaseOrder>> orderResult = null;
                if (viewModel != null) {
                    orderResult = viewModel.getOrderResult();
                }
                updateLiveDataRegistration(9, orderResult);
                Resource<PurchaseOrder> orderResource = orderResult != null ? orderResult.getValue() : null;
                // Each step of the chain falls back to null, so a result with no data, no order or
                // no id leaves itemLabel10 with null text.
                PurchaseOrder order = orderResource != null ? orderResource.getData() : null;
                FoodOrderQuoteObject quote = order != null ? order.getOrder() : null;
                referenceNumber = quote != null ? quote.getOrderId() : null;
            } else {
                referenceNumber = null;
            }
            if ((dirtyFlags & 0xc00800L) != 0L) {
                LiveData<String> itemLabel6Data = null;
                if (viewModel != null) {
                    itemLabel6Data = viewModel.getItemLabel6Text();
                }
                updateLiveDataRegistration(11, itemLabel6Data);
                itemLabel6Text = itemLabel6Data != null ? itemLabel6Data.getValue() : null;
            } else {
                itemLabel6Text = null;
            }
            // Slot 12 carries a QuantityString, which is formatted against the root context before
            // it is shown in feeLabel5.
            if ((dirtyFlags & 0xc01000L) != 0L) {
                LiveData<QuantityString> feeLabel5Data = null;
                if (viewModel != null) {
                    feeLabel5Data = viewModel.getNavigation();
                }
                updateLiveDataRegistration(12, feeLabel5Data);
                QuantityString feeLabel5Value = feeLabel5Data != null ? feeLabel5Data.getValue() : null;
                feeLabel5Text = feeLabel5Value != null ? feeLabel5Value.format(getRoot().getContext()) : null;
            } else {
                feeLabel5Text = null;
            }
            // This value is a plain StringResource with no LiveData behind it. It is refreshed
            // only when the view model changes or a full rebind is asked for.
            if ((dirtyFlags & 0xc00000L) != 0L) {
                StringResource feeLabel1Value = null;
                if (viewModel != null) {
                    feeLabel1Value = viewModel.getFeeLabel1Text();
                }
                feeLabel1Text = feeLabel1Value != null ? feeLabel1Value.resolve(getRoot().getContext()) : null;
            } else {
                feeLabel1Text = null;
            }
            if ((dirtyFlags & 0xc02000L) != 0L) {
                LiveData<StringResource> feeLabel7Data = null;
                if (viewModel != null) {
                    feeLabel7Data = viewModel.getFeeLabel7Text();
                }
                updateLiveDataRegistration(13, feeLabel7Data);
                StringResource feeLabel7Value = feeLabel7Data != null ? feeLabel7Data.getValue() : null;
                feeLabel7Text = feeLabel7Value != null ? feeLabel7Value.resolve(getRoot().getContext()) : null;
            } else {
                feeLabel7Text = null;
            }
            if ((dirtyFlags & 0xc04000L) != 0L) {
                LiveData<String> subtitleData = null;
                if (viewModel != null) {
                    subtitleData = viewModel.getSubtitleText();
                }
                updateLiveDataRegistration(14, subtitleData);
                subtitle = subtitleData != null ? subtitleData.getValue() : null;
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0xc08000L) != 0L) {
                LiveData<Integer> totalLayoutVisibilityData = null;
                if (viewModel != null) {
                    totalLayoutVisibilityData = viewModel.getTotalLayoutVisibility();
                }
                updateLiveDataRegistration(15, totalLayoutVisibilityData);
                // A null Integer unboxes to 0, which equals View.VISIBLE, so totalLayout2 stays
                // visible when the visibility LiveData has no value.
                totalLayoutVisibility = ViewDataBinding.safeUnbox(totalLayoutVisibilityData != null ? totalLayoutVisibilityData.getValue() : null);
            } else {
                totalLayoutVisibility = 0;
            }
            // contentShownData and contentShownValue are kept past this block so the grand-total
            // step below can fall back on them.
            if ((dirtyFlags & 0xc10000L) != 0L) {
                if (viewModel != null) {
                    contentShownData = viewModel.getContentShown();
                } else {
                    contentShownData = null;
                }
                updateLiveDataRegistration(16, contentShownData);
                contentShownValue = contentShownData != null ? contentShownData.getValue() : null;
                contentShown = ViewDataBinding.safeUnbox(contentShownValue);
                // Holds the opposite of contentShown, so exactly one of the empty-state and
                // content layouts is visible after each write.
                contentHidden = !contentShown;
            } else {
                contentShownValue = null;
                contentShownData = null;
                contentShown = false;
                contentHidden = false;
            }
            if ((dirtyFlags & 0xc20000L) != 0L) {
                LiveData<List<FoodOrderQuoteObject.LineItem>> lineItemsData = null;
                if (viewModel != null) {
                    lineItemsData = viewModel.getLineItems();
                }
                updateLiveDataRegistration(17, lineItemsData);
                lineItems = lineItemsData != null ? lineItemsData.getValue() : null;
            } else {
                lineItems = null;
            }
            if ((dirtyFlags & 0xc40000L) != 0L) {
                LiveData<StringResource> totalLabelData = null;
                if (viewModel != null) {
                    totalLabelData = viewModel.getTotalLabelHtml();
                }
                updateLiveDataRegistration(18, totalLabelData);
                StringResource totalLabelValue = totalLabelData != null ? totalLabelData.getValue() : null;
                totalLabelHtml = totalLabelValue != null ? totalLabelValue.resolve(getRoot().getContext()) : null;
            } else {
                totalLabelHtml = null;
            }
            if ((dirtyFlags & 0xc80000L) != 0L) {
                LiveData<StringResource> noteData = null;
                if (viewModel != null) {
                    noteData = viewModel.getOrderNameText();
                }
                updateLiveDataRegistration(19, noteData);
                StringResource noteResource = noteData != null ? noteData.getValue() : null;
                noteText = noteResource != null ? noteResource.resolve(getRoot().getContext()) : null;
            } else {
                noteText = null;
            }
            // Covers slot 20, the view model bit and the full-rebind bit, the same mask as the
            // visibility write for feeLabel2 and feeLabel3.
            long feesFlags = dirtyFlags & 0xd00000L;
            if (feesFlags != 0L) {
                LiveData<Boolean> feesShownData = null;
                if (viewModel != null) {
                    feesShownData = viewModel.getFeesShown();
                }
                updateLiveDataRegistration(20, feesShownData);
                boolean feesShown = ViewDataBinding.safeUnbox(feesShownData != null ? feesShownData.getValue() : null);
                if (feesFlags != 0L) {
                    dirtyFlags |= feesShown ? 0x8000000L : 0x4000000L;
                }
                // Fees hidden means GONE, not INVISIBLE, so the two labels take up no layout
                // space.
                feesVisibility = feesShown ? View.VISIBLE : View.GONE;
            } else {
                feesVisibility = 0;
            }
        } else {
            // Reached only when no bit other than 21 is set. These defaults are never written,
            // because every view write below needs a bit inside 0xdfffff.
            title = null;
            subtitle = null;
            feeLabel4Text = null;
            logoUrl = null;
            feeLabel3Text = null;
            feeLabel2Text = null;
            feeLabel1Text = null;
            referenceNumber = null;
            lineItems = null;
            itemLabel6Text = null;
            contentShownValue = null;
            feeLabel5Text = null;
            feeLabel7Text = null;
            totalLabelHtml = null;
            serviceText = null;
            grandTotalText = null;
            noteText = null;
            footerText = null;
            totalLayoutVisibility = 0;
            grandTotalShown = false;
            contentShown = false;
            contentHidden = false;
            feesVisibility = 0;
        }
        // the grand total visibility also depends on the content flag, so read it when needed
        if ((dirtyFlags & 0x2000000L) != 0L) {
            // When only slot 5 changed, the content-flag block above was skipped and contentShown
            // is still false. Reading it here gives the real value. Registering slot 16 again
            // keeps its observer in place.
            LiveData<Boolean> contentShownLiveData = viewModel != null ? viewModel.getContentShown() : contentShownData;
            updateLiveDataRegistration(16, contentShownLiveData);
            contentShown = ViewDataBinding.safeUnbox(contentShownLiveData != null ? contentShownLiveData.getValue() : contentShownValue);
        }
        // This uses the same mask as the grand-total block, so visibility is rewritten exactly
        // when that block ran.
        boolean grandTotalDirty = (dirtyFlags & 0xc10020L) != 0L;
        boolean grandTotalVisible;
        // This works out to shownFlag AND contentFlag. For example, shown true with content false
        // gives false, so both grand total views are hidden.
        if (grandTotalDirty && grandTotalShown) {
            grandTotalVisible = contentShown;
        } else {
            grandTotalVisible = false;
        }
        // Listeners are attached only when bit 23 is set, that is after invalidateAll. They read
        // summaryDetails and paymentViewModel at tap time, so a new view model does not need them
        // reattached.
        if ((dirtyFlags & 0x800000L) != 0L) {
            this.payButton.setOnClickListener(this.primaryClickListener);
            this.backButton.setOnClickListener(this.secondaryClickListener);
            this.helpButton.setOnClickListener(this.paymentClickListener);
        }
        if ((dirtyFlags & 0xc00008L) != 0L) {
            // Runs whenever the logo URL may have changed. A null URL is passed through to the
            // adapter unchanged.
            GSWBindingAdapters.loadImage(this.logoImage, logoUrl, null, false, null, 0.0F);
        }
        if ((dirtyFlags & 0xc10000L) != 0L) {
            // The empty-state layout shows the inverse of the content layout. A missing content
            // flag shows the empty state.
            this.emptyStateLayout.setVisibility(GSWBindingAdapters.booleanToVisibility(contentHidden));
            this.contentLayout.setVisibility(GSWBindingAdapters.booleanToVisibility(contentShown));
        }
        if ((dirtyFlags & 0xc08000L) != 0L) {
            // The integer from the view model is applied directly as a View visibility constant.
            this.totalLayout2.setVisibility(totalLayoutVisibility);
        }
        if ((dirtyFlags & 0xc00480L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText2, title);
        }
        if ((dirtyFlags & 0xc04000L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0xc20000L) != 0L) {
            // Hands the current line item list, possibly null, to the shared RecyclerView adapter
            // helper.
            GSWBindingAdapters.setRecyclerViewData(this.itemsList, lineItems);
        }
        if ((dirtyFlags & 0xc00800L) != 0L) {
            TextViewBindingAdapter.setText(this.itemLabel6, itemLabel6Text);
        }
        if ((dirtyFlags & 0xc00200L) != 0L) {
            // Shows the order id taken from the order result, or null while no order data is
            // present.
            TextViewBindingAdapter.setText(this.itemLabel10, referenceNumber);
        }
        if ((dirtyFlags & 0xc00000L) != 0L) {
            TextViewBindingAdapter.setText(this.feeLabel1, feeLabel1Text);
        }
        if ((dirtyFlags & 0xc00001L) != 0L) {
            TextViewBindingAdapter.setText(this.feeLabel2, feeLabel2Text);
        }
        if ((dirtyFlags & 0xd00000L) != 0L) {
            // feeLabel2 and feeLabel3 share one visibility taken from slot 20. Their texts are
            // written separately under their own masks.
            this.feeLabel2.setVisibility(feesVisibility);
            this.feeLabel3.setVisibility(feesVisibility);
        }
        if ((dirtyFlags & 0xc00010L) != 0L) {
            TextViewBindingAdapter.setText(this.feeLabel3, feeLabel3Text);
        }
        if ((dirtyFlags & 0xc00002L) != 0L) {
            TextViewBindingAdapter.setText(this.feeLabel4, feeLabel4Text);
        }
        if ((dirtyFlags & 0xc01000L) != 0L) {
            TextViewBindingAdapter.setText(this.feeLabel5, feeLabel5Text);
        }
        if ((dirtyFlags & 0xc02000L) != 0L) {
            TextViewBindingAdapter.setText(this.feeLabel7, feeLabel7Text);
        }
        if ((dirtyFlags & 0xc40000L) != 0L) {
            // This text is passed to the HTML helper rather than set as plain text.
            GSWBindingAdapters.setHtmlText(this.totalLabel, totalLabelHtml);
        }
        if ((dirtyFlags & 0xc00100L) != 0L) {
            TextViewBindingAdapter.setText(this.serviceLabel, serviceText);
        }
        if ((dirtyFlags & 0xc00004L) != 0L) {
            TextViewBindingAdapter.setText(this.grandTotalLabel, grandTotalText);
        }
        if (grandTotalDirty) {
            // Label and value always get the same visibility, computed once above from both flags.
            this.grandTotalLabel.setVisibility(GSWBindingAdapters.booleanToVisibility(grandTotalVisible));
            this.grandTotalValue.setVisibility(GSWBindingAdapters.booleanToVisibility(grandTotalVisible));
        }
        if ((dirtyFlags & 0xc80000L) != 0L) {
            TextViewBindingAdapter.setText(this.noteValue, noteText);
        }
        if ((dirtyFlags & 0xc00040L) != 0L) {
            // Uses the footer text with its first space already replaced by a line break.
            TextViewBindingAdapter.setText(this.footerValue, footerText);
        }
    }
}
