/*
 * Binds a food order details screen to FoodOrdersViewModel. Ten LiveData properties each own one
 * observer slot, 0 to 9, and one dirty bit, 0x1 to 0x200. Bit 0x400 marks a new view model and bit
 * 0x800 a full refresh; either one makes every section re-read and re-register its LiveData. When
 * a LiveData emits, onFieldChange routes its slot to a handler that sets only that bit and
 * requests a rebind. executeBindings then recomputes just the dirty sections and writes the
 * matching views. Taps on mboundView1 and mboundView6 come back through onClick and call
 * emitPrimary or toggleDetails on the view model.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding2.GSWBindingAdapters;
import app.model.FoodOrderQuoteObject;
import app.model.PurchaseOrder;
import app.ui.StringResource;
import com.daltafen.ui.viewmodel.FoodOrdersViewModel;

import java.util.List;

/**
 * Implements ClickHandler.Listener so that both click handlers created in the constructor route
 * back into onClick with their source id.
 */
public class FoodDetailsBindingImpl extends FoodDetailsBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, placed at array indices 15 to
        // 30, and passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.gsw_toolbar, 15);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.textViewTopBarHeader, 16);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.separator, 17);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.imageLayout, 18);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.orderingFromTextView, 19);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.tvPickupYourOrderLabel, 20);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.tvStepOneLabel, 21);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.tvStepTwoLabel, 22);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.tvStepTwo, 23);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.tvStepThreeLabel, 24);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.tvStepThree, 25);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.clTicket, 26);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.tvMEnuSummaryLabel, 27);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.tvTotalLabel, 28);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.tvSubtotalLabel, 29);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.ivSeparator, 30);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 and mboundView6 are the two click targets. mboundView7 is the container whose
     * visibility follows contentVisibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both listeners are built once in the constructor and attached to their views only during a
     * full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FoodDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are thirty-one slots: indices 0 to 14 hold tagged views with binding expressions,
        // and 15 to 30 hold the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FoodDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observed local fields, one for each LiveData slot 0 to 9 that
        // onFieldChange handles.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            );
        this.heroImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.recyclerView.setTag(null);
        this.standNameText.setTag(null);
        this.subtotalDiscountText.setTag(null);
        this.subtotalDiscountMessageText.setTag(null);
        this.stepOneHeader.setTag(null);
        this.subtotalText.setTag(null);
        this.tax.setTag(null);
        this.taxText.setTag(null);
        this.totalText.setTag(null);
        this.userNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Each handler carries its source id, 1 or 2, which onClick uses to choose the action.
        mCallback2 = new ClickHandler(this, 2);
        // Called last so that the first pass, driven by bit 0x800, also attaches the two listeners
        // created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: earlier bits can be dropped because 0x800 already
                // makes every section run.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including one set by a LiveData handler, means a rebind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 57 sets the view model. Other ids return false.
        if (57 == variableId) {
            setViewModel((FoodOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FoodOrdersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is part of every section mask, so a new view model re-reads and
            // re-registers all ten LiveData properties.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(57);
        // Notifies observers of this binding about property 57 before the rebind runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of the updateLiveDataRegistration calls in
        // executeBindings. Each cast relies on that pairing, so renumbering only one side would
        // hand a handler the wrong LiveData type.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubtotal((LiveData<StringResource>) object, fieldId);
            case 1 :
                return onChangeViewModelFoodOrder((MutableLiveData<PurchaseOrder>) object, fieldId);
            case 2 :
                return onChangeViewModelTotal((LiveData<StringResource>) object, fieldId);
            case 3 :
                return onChangeViewModelContentVisibility((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelStepOne((LiveData<StringResource>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtotalDiscountMessage((LiveData<StringResource>) object, fieldId);
            case 6 :
                return onChangeViewModelUseTakeawaySubtotalDiscount((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelTax((LiveData<StringResource>) object, fieldId);
            case 8 :
                return onChangeViewModelSubtotalDiscount((LiveData<StringResource>) object, fieldId);
            case 9 :
                return onChangeViewModelShowTax((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubtotal(LiveData<StringResource> ViewModelSubtotal, int fieldId) {
        // Only field id 0 is acted on, and it sets bit 0x1, which selects the subtotal section.
        // The handlers below follow the same pattern, each with its own bit from 0x2 up to 0x200.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFoodOrder(MutableLiveData<PurchaseOrder> ViewModelFoodOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotal(LiveData<StringResource> ViewModelTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibility(MutableLiveData<Integer> ViewModelContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepOne(LiveData<StringResource> ViewModelStepOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtotalDiscountMessage(LiveData<StringResource> ViewModelSubtotalDiscountMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives a single boolean that controls the visibility of both discount views.
     */
    private boolean onChangeViewModelUseTakeawaySubtotalDiscount(LiveData<Boolean> ViewModelUseTakeawaySubtotalDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTax(LiveData<StringResource> ViewModelTax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtotalDiscount(LiveData<StringResource> ViewModelSubtotalDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is read through mask 0xe00 (0xc00 plus 0x200) to update both tax views.
     */
    private boolean onChangeViewModelShowTax(LiveData<Boolean> ViewModelShowTax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a LiveData change arriving mid-bind sets a new
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FoodOrdersViewModel viewModel = mViewModel;
        List<FoodOrderQuoteObject.LineItem> purchaseOrderItems = null;
        String stepOneValue = null;
        String subtotalDiscountMessageValue = null;
        int subtotalDiscountVisibility = 0;
        String taxValue = null;
        int taxVisibility = 0;
        String heroImageUrl = null;
        String standName = null;
        String subtotalDiscountValue = null;
        String userName = null;
        int contentVisibility = 0;
        String totalValue = null;
        String subtotalValue = null;

        // 0xfff covers every bit from 0x1 to 0x800, so any pending change enters this block.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Each section mask is 0xc00 plus its own bit. Here that means bit 0x400 (new view
            // model), 0x800 (full refresh) or 0x1 (subtotal changed).
            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData<StringResource> viewModelSubtotal = null;
                if (viewModel != null) {
                    // read viewModel.subtotal
                    viewModelSubtotal = viewModel.getSubtotal();
                }
                // Points slot 0 at the current LiveData and drops the observer on any earlier one;
                // a null argument only clears the slot. Without this call, later subtotal changes
                // would not reach onFieldChange.
                updateLiveDataRegistration(0, viewModelSubtotal);
                StringResource viewModelSubtotalGetValue = null;
                if (viewModelSubtotal != null) {
                    viewModelSubtotalGetValue = viewModelSubtotal.getValue();
                }
                if (viewModelSubtotalGetValue != null) {
                    // A null LiveData or a null value leaves subtotalValue null, so the text view
                    // is cleared rather than left showing an old amount.
                    subtotalValue = viewModelSubtotalGetValue.resolve(getRoot().getContext());
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                MutableLiveData<PurchaseOrder> viewModelFoodOrder = null;
                if (viewModel != null) {
                    // read viewModel.selectedOrder
                    viewModelFoodOrder = viewModel.getSelectedOrder();
                }
                // Slot 1 watches the selected order, so one change refreshes the hero image, stand
                // name, line items and user name together.
                updateLiveDataRegistration(1, viewModelFoodOrder);
                PurchaseOrder purchaseOrder = null;
                if (viewModelFoodOrder != null) {
                    purchaseOrder = viewModelFoodOrder.getValue();
                }
                FoodOrderQuoteObject foodOrder = null;
                PurchaseOrder.Customer customer = null;
                if (purchaseOrder != null) {
                    foodOrder = purchaseOrder.getOrder();
                    customer = purchaseOrder.getCustomer();
                }
                // A null purchase order or a null inner order leaves the image URL, stand name and
                // item list null, and the views are then written with those nulls.
                if (foodOrder != null) {
                    heroImageUrl = foodOrder.getHeroImage();
                    standName = foodOrder.getStandName();
                    purchaseOrderItems = foodOrder.getLineItems();
                }
                String customerFirstName = null;
                String customerLastName = null;
                if (customer != null) {
                    customerFirstName = customer.getFirstName();
                    customerLastName = customer.getLastName();
                }
                // First and last name are joined by a newline: first name A and last name B give
                // A, a line break, then B, which shows on two lines.
                String customerFirstNameLine = customerFirstName + "\n";
                userName = customerFirstNameLine + customerLastName;
            }
            // Slot 2 holds the price LiveData, which is displayed as the total.
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData<StringResource> viewModelTotal = null;
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelTotal = viewModel.getPrice();
                }
                updateLiveDataRegistration(2, viewModelTotal);
                StringResource viewModelTotalGetValue = null;
                if (viewModelTotal != null) {
                    viewModelTotalGetValue = viewModelTotal.getValue();
                }
                if (viewModelTotalGetValue != null) {
                    totalValue = viewModelTotalGetValue.resolve(getRoot().getContext());
                }
            }
            // Slot 3 carries a raw visibility value for mboundView7 instead of a boolean.
            if ((dirtyFlags & 0xc08L) != 0) {
                MutableLiveData<Integer> viewModelContentVisibility = null;
                if (viewModel != null) {
                    // read viewModel.detailsVisibility
                    viewModelContentVisibility = viewModel.getDetailsVisibility();
                }
                updateLiveDataRegistration(3, viewModelContentVisibility);
                // safeUnbox turns a missing Integer into 0, which is View.VISIBLE, so the details
                // container shows until the LiveData provides another value.
                contentVisibility = safeUnbox(viewModelContentVisibility != null ? viewModelContentVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData<StringResource> viewModelStepOne = null;
                if (viewModel != null) {
                    // read viewModel.stepOneText
                    viewModelStepOne = viewModel.getStepOneText();
                }
                updateLiveDataRegistration(4, viewModelStepOne);
                StringResource viewModelStepOneGetValue = null;
                if (viewModelStepOne != null) {
                    viewModelStepOneGetValue = viewModelStepOne.getValue();
                }
                if (viewModelStepOneGetValue != null) {
                    stepOneValue = viewModelStepOneGetValue.resolve(getRoot().getContext());
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData<StringResource> viewModelSubtotalDiscountMessage = null;
                if (viewModel != null) {
                    // read viewModel.discountMessageForPurchase
                    viewModelSubtotalDiscountMessage = viewModel.getDiscountMessageForPurchase();
                }
                updateLiveDataRegistration(5, viewModelSubtotalDiscountMessage);
                StringResource viewModelSubtotalDiscountMessageGetValue = null;
                if (viewModelSubtotalDiscountMessage != null) {
                    viewModelSubtotalDiscountMessageGetValue = viewModelSubtotalDiscountMessage.getValue();
                }
                if (viewModelSubtotalDiscountMessageGetValue != null) {
                    subtotalDiscountMessageValue = viewModelSubtotalDiscountMessageGetValue.resolve(getRoot().getContext());
                }
            }
            // Slot 6 reads getVisibility, a Boolean that decides whether the discount amount and
            // message are shown.
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData<Boolean> viewModelUseTakeawaySubtotalDiscount = null;
                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelUseTakeawaySubtotalDiscount = viewModel.getVisibility();
                }
                updateLiveDataRegistration(6, viewModelUseTakeawaySubtotalDiscount);
                // A missing Boolean unboxes to false, which hides both discount views.
                boolean useTakeawaySubtotalDiscount = safeUnbox(viewModelUseTakeawaySubtotalDiscount != null ? viewModelUseTakeawaySubtotalDiscount.getValue() : null);
                if ((dirtyFlags & 0xc40L) != 0) {
                    dirtyFlags |= useTakeawaySubtotalDiscount ? 0x2000L : 0x1000L;
                }
                // For example, true gives 0 (View.VISIBLE) and false gives 8 (View.GONE).
                subtotalDiscountVisibility = useTakeawaySubtotalDiscount ? 0 : 8;
            }
            // Slot 7 holds the taxes amount, resolved to text in the same way as the subtotal.
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<StringResource> viewModelTax = null;
                if (viewModel != null) {
                    // read viewModel.taxes
                    viewModelTax = viewModel.getTaxes();
                }
                updateLiveDataRegistration(7, viewModelTax);
                StringResource viewModelTaxGetValue = null;
                if (viewModelTax != null) {
                    viewModelTaxGetValue = viewModelTax.getValue();
                }
                if (viewModelTaxGetValue != null) {
                    taxValue = viewModelTaxGetValue.resolve(getRoot().getContext());
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData<StringResource> viewModelSubtotalDiscount = null;
                if (viewModel != null) {
                    // read viewModel.discount
                    viewModelSubtotalDiscount = viewModel.getDiscount();
                }
                // Slot 8 is read under mask 0xd00, that is, 0xc00 plus bit 0x100.
                updateLiveDataRegistration(8, viewModelSubtotalDiscount);
                StringResource viewModelSubtotalDiscountGetValue = null;
                if (viewModelSubtotalDiscount != null) {
                    viewModelSubtotalDiscountGetValue = viewModelSubtotalDiscount.getValue();
                }
                if (viewModelSubtotalDiscountGetValue != null) {
                    subtotalDiscountValue = viewModelSubtotalDiscountGetValue.resolve(getRoot().getContext());
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                LiveData<Boolean> viewModelShowTax = null;
                if (viewModel != null) {
                    // read viewModel.taxesVisibility
                    viewModelShowTax = viewModel.getTaxesVisibility();
                }
                updateLiveDataRegistration(9, viewModelShowTax);
                // Same rule as the discount flag: a missing value means false, and false gives 8
                // (View.GONE) for both tax views.
                boolean showTax = safeUnbox(viewModelShowTax != null ? viewModelShowTax.getValue() : null);
                if ((dirtyFlags & 0xe00L) != 0) {
                    dirtyFlags |= showTax ? 0x8000L : 0x4000L;
                }
                taxVisibility = showTax ? 0 : 8;
            }
        }
        // Each block of view writes repeats its section's mask, so only views whose inputs were
        // recomputed above are touched. Values that were not computed keep their defaults and are
        // never written.
        if ((dirtyFlags & 0xc02L) != 0) {
            GSWBindingAdapters.loadImage(this.heroImage, heroImageUrl, null, false, null, 0.0F);
            // The line items are handed to the RecyclerView through the project's adapter, and a
            // null list is passed on as it is.
            GSWBindingAdapters.setRecyclerViewData(this.recyclerView, purchaseOrderItems);
            TextViewBindingAdapter.setText(this.standNameText, standName);
            TextViewBindingAdapter.setText(this.userNameText, userName);
        }
        // Only a full refresh attaches the listeners. They read mViewModel at tap time, so a later
        // setViewModel does not need to reattach them.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.mboundView7.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // One boolean controls both the discount amount and its message.
            this.subtotalDiscountText.setVisibility(subtotalDiscountVisibility);
            this.subtotalDiscountMessageText.setVisibility(subtotalDiscountVisibility);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.subtotalDiscountText, subtotalDiscountValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.subtotalDiscountMessageText, subtotalDiscountMessageValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // Step one text goes through the HTML adapter rather than plain setText.
            GSWBindingAdapters.setHtmlText(this.stepOneHeader, stepOneValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.subtotalText, subtotalValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.tax, taxValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // The tax amount and its label share one visibility.
            this.tax.setVisibility(taxVisibility);
            this.taxText.setVisibility(taxVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, totalValue);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each ClickHandler was built with: 1 for the handler on mboundView1
        // and 2 for the one on mboundView6.
        switch(sourceId) {
            case 1: {
                // The view model is read when the tap happens, so the current one is used. With no
                // view model set, the tap does nothing.
                FoodOrdersViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.emitPrimary(), which hides the order sheet
                    viewModel.emitPrimary();
                }
                break;
            }
            case 2: {
                FoodOrdersViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.toggleDetails(), which shows or hides the order details
                    viewModel.toggleDetails();
                }
                break;
            }
        }
    }
}
