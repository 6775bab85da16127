/*
 * Binds a restaurant order and payment screen's views to four view models and sends its button
 * clicks to a NavigationHandler. Setters and changes from observed LiveData or Observable fields
 * only set bits in mDirtyFlags and lead to a rebind. executeBindings later takes and clears those
 * bits under the object lock, reads only the values whose bits are set, derives text and
 * visibility from them, and writes the result to the views. Each observed source has a local field
 * id from 0 to 29, which links its registration in executeBindings to its bit in onFieldChange.
 * The included loader screen binding is kept in step: invalidation, the lifecycle owner,
 * pending-binding checks and executeBindings are all passed on to it.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.tickets.CartEvents;
import app.ui.QuantityString;
import app.ui.StringResource;
import app.ui.inject.NavigationHandler;
import app.viewmodel.ParkingGarageViewModel;
import app.viewmodel.PaymentMethodsViewModel;
import com.daltafen.domain.model.RestaurantDetailsObject;
import com.daltafen.ui.payments.PaymentMethod;
import com.daltafen.ui.viewmodel.PaymentViewModel;
import com.daltafen.ui.viewmodel.RestaurantDetailsViewModel;
import com.belravel.nba.warriors.R;

import java.util.List;
import model.ListItem;

/**
 * All view fields except the five declared below come from RestaurantDetailsBindingBase, whose
 * constructor receives them in a fixed order. Implementing ClickHandler.Listener lets one onClick
 * method serve all nine click callbacks, which it tells apart by their ids.
 */
public class RestaurantDetailsBinding extends RestaurantDetailsBindingBase implements ClickHandler.Listener {

    /**
     * Describes the one included layout, so mapBindings stores that include's own binding object
     * in its slot instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry no binding expression to their slots, so mapBindings
     * still finds and stores them. Slots 48 to 78 are used this way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 79 is the total slot count, ids 0 to 78. It must match the size the public constructor
        // passes to mapBindings, or a slot index used below would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(79);
        // The loader_screen include sits inside view 22, and its binding is stored in slot 49. The
        // constructor casts slot 49 to LoadingBinding.
        sIncludes.setIncludes(22,
            new String[] {"loader_screen"},
            new int[] {49},
            new int[] {R.layout.loader_screen});
        // Each put pairs a view id with a slot index. Changing an index here needs the same change
        // in the cast list of the private constructor, where for example slot 50 is cast to
        // NestedScrollView.
        sViewsWithIds = new SparseIntArray();
        // Slot 48 is passed to the base class as a plain View, so any view type is accepted for
        // this id.
        sViewsWithIds.put(R.id.top_bar, 48);
        // Slot 50 is cast to NestedScrollView in the private constructor, so the view with this id
        // must be one.
        sViewsWithIds.put(R.id.scrollView2, 50);
        sViewsWithIds.put(R.id.textView3, 51);
        sViewsWithIds.put(R.id.textView90, 52);
        // Slot 53 is cast to ImageView in the private constructor.
        sViewsWithIds.put(R.id.imageView11, 53);
        sViewsWithIds.put(R.id.textView98, 54);
        sViewsWithIds.put(R.id.textView33, 55);
        sViewsWithIds.put(R.id.textView73, 56);
        sViewsWithIds.put(R.id.textView74, 57);
        sViewsWithIds.put(R.id.textView92, 58);
        sViewsWithIds.put(R.id.textView91, 59);
        sViewsWithIds.put(R.id.textView101, 60);
        // This Group only gets a slot. It is not parkingFlowGroup, which lives in slot 7 and is
        // the Group whose visibility executeBindings sets.
        sViewsWithIds.put(R.id.groupParkingFlow, 61);
        sViewsWithIds.put(R.id.textView103, 62);
        // Slot 63 is cast to Group and passed to the base class. No binding expression touches it
        // here.
        sViewsWithIds.put(R.id.groupFoodFlow, 63);
        sViewsWithIds.put(R.id.view20, 64);
        // Slot 65 is cast to ConstraintLayout for the base class.
        sViewsWithIds.put(R.id.gsw_toolbar, 65);
        sViewsWithIds.put(R.id.textViewTopBarHeader, 66);
        sViewsWithIds.put(R.id.separator, 67);
        // Slot 68 is cast to ConstraintLayout for the base class.
        sViewsWithIds.put(R.id.imageLayout, 68);
        sViewsWithIds.put(R.id.orderingFromTextView, 69);
        sViewsWithIds.put(R.id.tvPickup, 70);
        sViewsWithIds.put(R.id.tvOpenMap, 71);
        sViewsWithIds.put(R.id.tvPersonalInformation, 72);
        sViewsWithIds.put(R.id.tvNameLabel, 73);
        sViewsWithIds.put(R.id.tvEmalLabel, 74);
        sViewsWithIds.put(R.id.tvPaymentMethod, 75);
        sViewsWithIds.put(R.id.tvTotalLabel, 76);
        sViewsWithIds.put(R.id.tvSubtotalLabel, 77);
        // Slot 78 is the highest index, one below the total of 79 given to IncludedLayouts and
        // mapBindings.
        sViewsWithIds.put(R.id.ctaLayout, 78);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Slot 1. executeBindings shows it when the signed-in value is false or missing, and hides it
     * otherwise.
     */
    @NonNull
    private final ConstraintLayout paymentContainer;
    /**
     * Slot 22, which also holds the loader include. It is shown only when the signed-in value
     * unboxes to true.
     */
    @NonNull
    private final ConstraintLayout secondaryPaymentContainer;
    /**
     * Slot 23. Its click goes through callback id 3 to onCardSelected.
     */
    @NonNull
    private final ImageView headerImageView;
    /**
     * Slot 7. It is visible only when no order placement is in progress and the payment type is
     * not GOOGLE_PAY.
     */
    @NonNull
    private final Group parkingFlowGroup;
    // variables
    @Nullable
    private final View.OnClickListener mClickCallback3;
    /**
     * Id 6 is attached to editButton and leads to onAddCardRequested.
     */
    @Nullable
    private final View.OnClickListener mClickCallback6;
    /**
     * Id 4 is attached to backArrow and leads to onRetryRequested.
     */
    @Nullable
    private final View.OnClickListener mClickCallback4;
    /**
     * Id 7 is attached to closeIcon and leads to onSummaryDismissed.
     */
    @Nullable
    private final View.OnClickListener mClickCallback7;
    /**
     * Id 1 is attached to backButton and leads to cancel.
     */
    @Nullable
    private final View.OnClickListener mClickCallback1;
    /**
     * Id 2 is attached to cancelButton and leads to onCancelRequested.
     */
    @Nullable
    private final View.OnClickListener mClickCallback2;
    /**
     * Id 5 is attached to menuButton and leads to onPayClicked.
     */
    @Nullable
    private final View.OnClickListener mClickCallback5;
    /**
     * Id 8 is attached to checkoutButton and, like id 1, leads to cancel.
     */
    @Nullable
    private final View.OnClickListener mClickCallback8;
    /**
     * Id 9 is attached to payButton and, like id 2, leads to onCancelRequested.
     */
    @Nullable
    private final View.OnClickListener mClickCallback9;
    // one bit per observed field and variable, plus bits for derived conditions
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills an array of 79 slots, using the binding tags,
     * sIncludes and sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public RestaurantDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * The array must come from mapBindings with the same slot layout. A view of the wrong type in
     * a slot makes its cast throw ClassCastException during construction.
     */
    private RestaurantDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 30 is the number of local observable field ids, 0 to 29, the same ids that onFieldChange
        // switches on. The slot arguments after it follow the parameter order of the base class
        // constructor.
        super(bindingComponent, root, 30
            , (View) bindings[47]
            , (Button) bindings[45]
            , (AppCompatButton) bindings[46]
            , (Button) bindings[20]
            , (Button) bindings[21]
            , (ConstraintLayout) bindings[78]
            , (Group) bindings[63]
            , (Group) bindings[61]
            , (ConstraintLayout) bindings[65]
            , (ImageView) bindings[24]
            , (ConstraintLayout) bindings[68]
            , (ImageView) bindings[53]
            , (ImageView) bindings[2]
            , (ImageView) bindings[32]
            , (LoadingBinding) bindings[49]
            , (TextView) bindings[69]
            , (RecyclerView) bindings[37]
            , (NestedScrollView) bindings[50]
            , (View) bindings[67]
            , (TextView) bindings[5]
            , (TextView) bindings[60]
            , (TextView) bindings[13]
            , (TextView) bindings[62]
            , (TextView) bindings[18]
            , (TextView) bindings[51]
            , (TextView) bindings[55]
            , (TextView) bindings[6]
            , (TextView) bindings[56]
            , (TextView) bindings[57]
            , (TextView) bindings[10]
            , (TextView) bindings[52]
            , (TextView) bindings[59]
            , (TextView) bindings[58]
            , (TextView) bindings[12]
            , (TextView) bindings[54]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[66]
            , (TextView) bindings[25]
            , (View) bindings[48]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[40]
            , (TextView) bindings[39]
            , (TextView) bindings[26]
            , (TextView) bindings[36]
            , (TextView) bindings[31]
            , (TextView) bindings[28]
            , (TextView) bindings[9]
            , (TextView) bindings[74]
            , (TextView) bindings[11]
            , (TextView) bindings[27]
            , (TextView) bindings[44]
            , (TextView) bindings[8]
            , (TextView) bindings[73]
            , (TextView) bindings[71]
            , (TextView) bindings[35]
            , (TextView) bindings[75]
            , (TextView) bindings[34]
            , (TextView) bindings[33]
            , (TextView) bindings[72]
            , (TextView) bindings[70]
            , (TextView) bindings[17]
            , (TextView) bindings[41]
            , (TextView) bindings[77]
            , (TextView) bindings[19]
            , (TextView) bindings[43]
            , (TextView) bindings[42]
            , (TextView) bindings[16]
            , (TextView) bindings[38]
            , (TextView) bindings[76]
            , (TextView) bindings[30]
            , (TextView) bindings[29]
            , (View) bindings[64]
            );
        // Clears the binding tag of each view bound by an expression once mapBindings has found
        // the views, so those tags are free again.
        this.overlayView.setTag(null);
        this.checkoutButton.setTag(null);
        this.payButton.setTag(null);
        this.backButton.setTag(null);
        this.cancelButton.setTag(null);
        this.restaurantLogo.setTag(null);
        this.paymentIcon.setTag(null);
        this.secondaryPaymentIcon.setTag(null);
        // Links the included loader binding to this one, so a rebind the loader requests is
        // handled through this binding.
        setContainedBinding(this.loaderScreen);
        // Slot 0 is the root layout. It and the four views below are kept in this class because
        // the base constructor is not given slots 0, 1, 22, 23 or 7.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.paymentContainer = (ConstraintLayout) bindings[1];
        this.paymentContainer.setTag(null);
        this.secondaryPaymentContainer = (ConstraintLayout) bindings[22];
        this.secondaryPaymentContainer.setTag(null);
        this.headerImageView = (ImageView) bindings[23];
        this.headerImageView.setTag(null);
        // Slot 7 is cast to Group. Its visibility later combines the order-placement state with
        // the payment type.
        this.parkingFlowGroup = (Group) bindings[7];
        this.parkingFlowGroup.setTag(null);
        // The recycler view receives the cart list through GSWBindingAdapters.setRecyclerViewData
        // whenever the cart LiveData or the restaurant model changes.
        this.recyclerView.setTag(null);
        this.promoSection.setTag(null);
        this.tipLabel.setTag(null);
        this.cardFieldOne.setTag(null);
        this.serviceFeeText.setTag(null);
        this.loyaltyBanner.setTag(null);
        this.orderTypeLabel.setTag(null);
        this.subtotalLabel.setTag(null);
        this.subtotalValue.setTag(null);
        this.titleText.setTag(null);
        this.deliveryLabel.setTag(null);
        this.deliveryAddressText.setTag(null);
        this.cartSummary.setTag(null);
        this.serviceFeeRow.setTag(null);
        this.backArrow.setTag(null);
        this.closeIcon.setTag(null);
        this.editButton.setTag(null);
        this.menuButton.setTag(null);
        this.emailLabel.setTag(null);
        this.nameErrorText.setTag(null);
        this.addressText.setTag(null);
        this.orderIdText.setTag(null);
        this.orderTimeText.setTag(null);
        this.bagSummaryText.setTag(null);
        this.paymentMethodText.setTag(null);
        this.serviceFeeValue.setTag(null);
        this.ticketTotalLabel.setTag(null);
        this.ticketTotalValue.setTag(null);
        this.firstNameField.setTag(null);
        this.lastNameField.setTag(null);
        this.emailField.setTag(null);
        this.zipCodeText.setTag(null);
        this.tipValue.setTag(null);
        this.emailValue.setTag(null);
        this.promoCodeText.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that root
        // finds this object.
        setRootTag(root);
        // listeners
        mClickCallback3 = new ClickHandler(this, 3);
        // The nine listeners are final and built once. executeBindings attaches them only on a
        // pass with the invalidate-all bit set, because they never need replacing.
        mClickCallback6 = new ClickHandler(this, 6);
        mClickCallback4 = new ClickHandler(this, 4);
        mClickCallback7 = new ClickHandler(this, 7);
        mClickCallback1 = new ClickHandler(this, 1);
        mClickCallback2 = new ClickHandler(this, 2);
        mClickCallback5 = new ClickHandler(this, 5);
        mClickCallback8 = new ClickHandler(this, 8);
        mClickCallback9 = new ClickHandler(this, 9);
        // Replaces the starting value of -1 with the single invalidate-all bit and schedules the
        // first executeBindings. Every view write there tests a mask that includes this bit, so
        // the first pass fills every bound view.
        invalidateAll();
    }

    /**
     * Forces a full redraw of this binding and of the included loader screen.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, yet no pending work is lost, because every
                // view-write mask includes 0x800000000 (bit 35). Bit layout: bits 0 to 29 are the
                // observed fields by local id, bit 30 the restaurant view model, 31 the navigation
                // handler, 33 the payment view model, 34 the order-state view model and 35
                // invalidate-all. Bits 36 to 43 are set only inside executeBindings, for derived
                // conditions.
                mDirtyFlags = 0x800000000L;
        }
        // Without this the included loader would keep its old values after a full invalidation.
        loaderScreen.invalidateAll();
        // Schedules executeBindings for later rather than running it now, so several changes can
        // be handled in one pass.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included loader has pending
     * bindings. The lock guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends a variable id to its typed setter. A wrong object type makes the cast throw
     * ClassCastException, while null passes through. Unknown ids return false, so the caller can
     * tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setRestaurantDetailsViewModel((RestaurantDetailsViewModel) variable);
        }
        else if (21 == variableId) {
            setNavigationHandler((NavigationHandler) variable);
        }
        else if (35 == variableId) {
            // Id 35 calls setCartViewModel, which takes a ParkingGarageViewModel.
            setCartViewModel((ParkingGarageViewModel) variable);
        }
        else if (37 == variableId) {
            setPaymentViewModel((PaymentViewModel) variable);
        }
        else if (12 == variableId) {
            // Variable id 12 calls setOrderState. This id space differs from the local field ids
            // in onFieldChange, where 12 is the navigation text LiveData.
            setOrderState((PaymentMethodsViewModel) variable);
        }
        else {
            // Any id not matched above ends here, and no state of this binding changes.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 30 (0x40000000) is in the restaurant section mask 0x840d20000 and in each of its four
     * sub-masks. So a new model re-reads all four restaurant values and moves their LiveData
     * registrations onto that model's sources.
     */
    @Override
    public void setRestaurantDetailsViewModel(@Nullable RestaurantDetailsViewModel RestaurantDetailsViewModel) {
        this.restaurantDetailsViewModel = RestaurantDetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        // Notifies observers of this binding's own properties under variable id 40. The views are
        // updated separately by the rebind that follows.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Only stores the reference. It sets no dirty bit, sends no notification and requests no
     * rebind, so this call alone redraws no view.
     */
    @Override
    public void setCartViewModel(@Nullable ParkingGarageViewModel CartViewModel) {
        this.parkingGarageViewModel = CartViewModel;
    }
    /**
     * Bit 33 (0x200000000) is in the payment section mask 0xa3f25feff, in every payment sub-mask
     * and in the order-placement mask. So a new payment model re-reads and re-registers every
     * payment source.
     */
    @Override
    public void setPaymentViewModel(@Nullable PaymentViewModel PaymentViewModel) {
        this.paymentViewModel = PaymentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Bit 31 (0x80000000) is tested by no mask in executeBindings. The click callbacks read
     * navigationHandler when the click happens, so a new handler takes effect on the next click
     * without any view being redrawn.
     */
    @Override
    public void setNavigationHandler(@Nullable NavigationHandler NavigationHandler) {
        this.navigationHandler = NavigationHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 34 (0x400000000) is in the order-placement mask 0xe00000100 only. So the only thing this
     * model affects is the visibility of parkingFlowGroup.
     */
    @Override
    public void setOrderState(@Nullable PaymentMethodsViewModel orderState) {
        this.paymentMethodsViewModel = orderState;
        synchronized(this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included loader, so its LiveData observations follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loaderScreen.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when an observed source changes. A true result makes the base class
     * schedule a rebind. Each case sets bit 1 << localFieldId; for example id 17, the details
     * LiveData, sets 0x20000. Ids with no case return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRestaurantDetailsViewModelPaymentDiscountTextLiveData((MutableLiveData<StringResource>) object, fieldId);
            case 1 :
                return onChangeRestaurantDetailsViewModelPaymentTotalTextLiveData((MutableLiveData<StringResource>) object, fieldId);
            case 2 :
                return onChangeRestaurantDetailsViewModelPaymentDiscountLabelTextLive((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeRestaurantDetailsViewModelPaymentSaveCardSelected((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeRestaurantDetailsViewModelPaymentCardHolderName((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeRestaurantDetailsViewModelPaymentLastName((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeRestaurantDetailsViewModelPaymentTaxTextLiveData((MutableLiveData<StringResource>) object, fieldId);
            case 7 :
                return onChangeRestaurantDetailsViewModelPaymentDiscountAlpha((MutableLiveData<Float>) object, fieldId);
            case 8 :
                return onChangeRestaurantDetailsViewModelPaymentMethodsViewModelOrderPlacementInProgress((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeRestaurantDetailsViewModelPaymentCardHolderName1((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeRestaurantDetailsViewModelPaymentFirstName((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeRestaurantDetailsViewModelPaymentCardErrorLiveData((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeRestaurantDetailsViewModelPaymentNavigationText((MutableLiveData<QuantityString>) object, fieldId);
            case 13 :
                return onChangeRestaurantDetailsViewModelPaymentSelectedPayment((ObservableField<PaymentMethod.PaymentMethodType>) object, fieldId);
            case 14 :
                return onChangeRestaurantDetailsViewModelPaymentCardNumberTextLiveDat((MutableLiveData<StringResource>) object, fieldId);
            case 15 :
                return onChangeRestaurantDetailsViewModelPaymentPromoApplied((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeRestaurantDetailsViewModelPaymentEmail((MutableLiveData<String>) object, fieldId);
            case 17 :
                return onChangeRestaurantDetailsViewModelLocationDetails((MutableLiveData<Resource<RestaurantDetailsObject>>) object, fieldId);
            case 18 :
                return onChangeRestaurantDetailsViewModelPaymentUserSignedIn((MutableLiveData<Boolean>) object, fieldId);
            case 19 :
                return onChangeLoaderScreen((LoadingBinding) object, fieldId);
            case 20 :
                return onChangeRestaurantDetailsViewModelUserData((MutableLiveData<StringResource>) object, fieldId);
            case 21 :
                return onChangeRestaurantDetailsViewModelPaymentZipCode((ObservableField<String>) object, fieldId);
            case 22 :
                return onChangeRestaurantDetailsViewModelCartData((MutableLiveData<List<ListItem>>) object, fieldId);
            case 23 :
                return onChangeRestaurantDetailsViewModelPaymentLocationSelectedLiveD((MutableLiveData<RestaurantDetailsObject.VenueLocation>) object, fieldId);
            case 24 :
                return onChangeRestaurantDetailsViewModelPaymentCardNumber((ObservableField<String>) object, fieldId);
            case 25 :
                return onChangeRestaurantDetailsViewModelPaymentSubtotalTextLiveData((MutableLiveData<StringResource>) object, fieldId);
            case 26 :
                return onChangeRestaurantDetailsViewModelPaymentShowDiscountRow((MutableLiveData<Boolean>) object, fieldId);
            case 27 :
                return onChangeRestaurantDetailsViewModelPaymentServiceFeeTextLiveDa((MutableLiveData<StringResource>) object, fieldId);
            case 28 :
                return onChangeRestaurantDetailsViewModelPaymentPromoDiscountText((MutableLiveData<String>) object, fieldId);
            case 29 :
                return onChangeRestaurantDetailsViewModelPaymentDiscountVisibilityLiv((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id carried by a change of the whole value, marks the source dirty. Any
     * other property id is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeRestaurantDetailsViewModelPaymentDiscountTextLiveData(MutableLiveData<StringResource> RestaurantDetailsViewModelPaymentDiscountTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestaurantDetailsViewModelPaymentTotalTextLiveData(MutableLiveData<StringResource> RestaurantDetailsViewModelPaymentTotalTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestaurantDetailsViewModelPaymentDiscountLabelTextLive(MutableLiveData<String> RestaurantDetailsViewModelPaymentDiscountLabelTextLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in the saved-card mask 0xa00040008 together with the signed-in bit 0x40000,
     * because the saved-card views need both values.
     */
    private boolean onChangeRestaurantDetailsViewModelPaymentSaveCardSelected(MutableLiveData<Boolean> RestaurantDetailsViewModelPaymentSaveCardSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 only redraws promoCodeText with the holder name from this LiveData.
     */
    private boolean onChangeRestaurantDetailsViewModelPaymentCardHolderName(MutableLiveData<String> RestaurantDetailsViewModelPaymentCardHolderName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 shares the mask 0xa00000420 with the first-name bit 0x400, so a change to either
     * name re-reads both names and rebuilds the full name.
     */
    private boolean onChangeRestaurantDetailsViewModelPaymentLastName(MutableLiveData<String> RestaurantDetailsViewModelPaymentLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestaurantDetailsViewModelPaymentTaxTextLiveData(MutableLiveData<StringResource> RestaurantDetailsViewModelPaymentTaxTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 only drives the overlay alpha, through mask 0xa00000080.
     */
    private boolean onChangeRestaurantDetailsViewModelPaymentDiscountAlpha(MutableLiveData<Float> RestaurantDetailsViewModelPaymentDiscountAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is left out of the payment section mask 0xa3f25feff and is in the order-placement
     * mask 0xe00000100 instead, so it only re-evaluates parkingFlowGroup.
     */
    private boolean onChangeRestaurantDetailsViewModelPaymentMethodsViewModelOrderPlacementInProgress(ObservableBoolean RestaurantDetailsViewModelPaymentMethodsViewModelOrderPlacementInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is in both icon masks, 0xa01000200 and 0xa01002200, so a holder-name change
     * redraws both payment icons.
     */
    private boolean onChangeRestaurantDetailsViewModelPaymentCardHolderName1(ObservableField<String> RestaurantDetailsViewModelPaymentCardHolderName1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestaurantDetailsViewModelPaymentFirstName(MutableLiveData<String> RestaurantDetailsViewModelPaymentFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestaurantDetailsViewModelPaymentCardErrorLiveData(MutableLiveData<String> RestaurantDetailsViewModelPaymentCardErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestaurantDetailsViewModelPaymentNavigationText(MutableLiveData<QuantityString> RestaurantDetailsViewModelPaymentNavigationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is in 0xa01002200 but not in 0xa01000200, so a change of the selected method
     * redraws only secondaryPaymentIcon.
     */
    private boolean onChangeRestaurantDetailsViewModelPaymentSelectedPayment(ObservableField<PaymentMethod.PaymentMethodType> RestaurantDetailsViewModelPaymentSelectedPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 redraws deliveryLabel. It also re-reads the payment type through mask
     * 0xa01004200, and so can change serviceFeeValue.
     */
    private boolean onChangeRestaurantDetailsViewModelPaymentCardNumberTextLiveDat(MutableLiveData<StringResource> RestaurantDetailsViewModelPaymentCardNumberTextLiveDat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 updates the visibility of loyaltyBanner and nameErrorText.
     */
    private boolean onChangeRestaurantDetailsViewModelPaymentPromoApplied(ObservableBoolean RestaurantDetailsViewModelPaymentPromoApplied, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestaurantDetailsViewModelPaymentEmail(MutableLiveData<String> RestaurantDetailsViewModelPaymentEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 re-reads the details Resource and redraws restaurantLogo and titleText.
     */
    private boolean onChangeRestaurantDetailsViewModelLocationDetails(MutableLiveData<Resource<RestaurantDetailsObject>> RestaurantDetailsViewModelLocationDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 drives both payment containers. Through mask 0xa00040008 it also re-evaluates
     * the saved-card views.
     */
    private boolean onChangeRestaurantDetailsViewModelPaymentUserSignedIn(MutableLiveData<Boolean> RestaurantDetailsViewModelPaymentUserSignedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 records a change reported by the included loader binding.
     */
    private boolean onChangeLoaderScreen(LoadingBinding LoaderScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestaurantDetailsViewModelUserData(MutableLiveData<StringResource> RestaurantDetailsViewModelUserData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestaurantDetailsViewModelPaymentZipCode(ObservableField<String> RestaurantDetailsViewModelPaymentZipCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 only re-sends the cart list to the recycler view.
     */
    private boolean onChangeRestaurantDetailsViewModelCartData(MutableLiveData<List<ListItem>> RestaurantDetailsViewModelCartData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestaurantDetailsViewModelPaymentLocationSelectedLiveD(MutableLiveData<RestaurantDetailsObject.VenueLocation> RestaurantDetailsViewModelPaymentLocationSelectedLiveD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 redraws both payment icons and deliveryAddressText, and re-reads the payment
     * type, which feeds serviceFeeValue.
     */
    private boolean onChangeRestaurantDetailsViewModelPaymentCardNumber(ObservableField<String> RestaurantDetailsViewModelPaymentCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestaurantDetailsViewModelPaymentSubtotalTextLiveData(MutableLiveData<StringResource> RestaurantDetailsViewModelPaymentSubtotalTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 sets the shared visibility of the four discount-row views.
     */
    private boolean onChangeRestaurantDetailsViewModelPaymentShowDiscountRow(MutableLiveData<Boolean> RestaurantDetailsViewModelPaymentShowDiscountRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestaurantDetailsViewModelPaymentServiceFeeTextLiveDa(MutableLiveData<StringResource> RestaurantDetailsViewModelPaymentServiceFeeTextLiveDa, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestaurantDetailsViewModelPaymentPromoDiscountText(MutableLiveData<String> RestaurantDetailsViewModelPaymentPromoDiscountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000000 only drives the overlay's visibility.
     */
    private boolean onChangeRestaurantDetailsViewModelPaymentDiscountVisibilityLiv(MutableLiveData<Integer> RestaurantDetailsViewModelPaymentDiscountVisibilityLiv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the current values only for set bits, derives the combined values, then writes each
     * view under a mask test. Values skipped for clean bits stay null or false, but the view
     * writes that would use them test the same masks, so those views keep their earlier content.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets a fresh bit and brings another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model fields are read into locals once, so the whole pass works with one set of
        // models even if a setter runs while it is going on.
        RestaurantDetailsViewModel restaurantDetailsViewModel = this.restaurantDetailsViewModel;
        PaymentViewModel paymentViewModel = this.paymentViewModel;
        PaymentMethodsViewModel paymentMethodsViewModel = this.paymentMethodsViewModel;

        // restaurant details
        String title;
        String locationName;
        List cartItems;
        String userDataText;
        String heroImage;
        // Restaurant section: the mask covers invalidate-all, the restaurant model bit 30 and
        // fields 17, 20, 22 and 23. If, for example, only the cart list (field 22) changed, just
        // the 0x840400000 block runs, and title, image, text and location name stay null without
        // being written.
        if ((dirtyFlags & 0x840d20000L) != 0L) {
            if ((dirtyFlags & 0x840020000L) != 0L) {
                // updateLiveDataRegistration moves local id 17's observer onto this LiveData, or
                // drops it when null, so a later change comes back through onFieldChange case 17.
                LiveData locationDetails = restaurantDetailsViewModel != null ? restaurantDetailsViewModel.getDetailsState() : null;
                updateLiveDataRegistration(17, locationDetails);
                Resource locationDetailsValue = locationDetails != null ? (Resource) locationDetails.getValue() : null;
                RestaurantDetailsObject details = locationDetailsValue != null ? (RestaurantDetailsObject) locationDetailsValue.getData() : null;
                // Only the data inside the Resource is used. With no data, both title and
                // heroImage become null and the logo and title are cleared.
                if (details != null) {
                    heroImage = details.getHeroImage();
                    title = details.getTitle();
                } else {
                    title = null;
                    heroImage = null;
                }
            } else {
                title = null;
                heroImage = null;
            }
            if ((dirtyFlags & 0x840100000L) != 0L) {
                // The button text is reached through the cart object. If the model or the cart is
                // missing, the text becomes null and the id 20 registration is dropped.
                CartEvents cartEvents = restaurantDetailsViewModel != null ? restaurantDetailsViewModel.getCart() : null;
                LiveData userData = cartEvents != null ? cartEvents.getButtonText() : null;
                updateLiveDataRegistration(20, userData);
                StringResource userDataValue = userData != null ? (StringResource) userData.getValue() : null;
                // StringResource values are turned into display text with the root view's context.
                // A null value leaves the text null.
                userDataText = userDataValue != null ? userDataValue.resolve(getRoot().getContext()) : null;
            } else {
                userDataText = null;
            }
            if ((dirtyFlags & 0x840400000L) != 0L) {
                LiveData cartData = restaurantDetailsViewModel != null ? restaurantDetailsViewModel.getCartItems() : null;
                updateLiveDataRegistration(22, cartData);
                // The raw list is passed on to the recycler view without being copied or checked.
                cartItems = cartData != null ? (List) cartData.getValue() : null;
            } else {
                cartItems = null;
            }
            if ((dirtyFlags & 0x840800000L) != 0L) {
                LiveData selectedLocationData = restaurantDetailsViewModel != null ? restaurantDetailsViewModel.getSelectedLocation() : null;
                updateLiveDataRegistration(23, selectedLocationData);
                RestaurantDetailsObject.VenueLocation selectedLocation = selectedLocationData != null ? (RestaurantDetailsObject.VenueLocation) selectedLocationData.getValue() : null;
                // The location name later fills addressText. It is null when no location is
                // selected.
                locationName = selectedLocation != null ? selectedLocation.getLocationName() : null;
            } else {
                locationName = null;
            }
        } else {
            title = null;
            locationName = null;
            cartItems = null;
            userDataText = null;
            heroImage = null;
        }

        // payment
        boolean saveCardSelected;
        PaymentMethod.PaymentMethodType paymentType;
        ObservableField<String> cardNumberField;
        boolean notGooglePay;
        LiveData cardNumberTextData;
        StringResource cardNumberTextValue;
        boolean promoApplied;
        boolean userSignedIn;
        boolean userSignedOut;
        LiveData userSignedInData;
        int discountVisibility;
        float discountAlpha;
        String cardHolderName;
        String selectedCardHolderName;
        String cardError;
        String navigationString;
        Boolean userSignedInValue;
        String subtotalString;
        String fullName;
        String promoDiscount;
        boolean isGooglePay;
        String serviceFeeString;
        boolean selectedGooglePay;
        String zipCode;
        String cardNumber;
        String cardNumberString;
        String discountLabel;
        int discountRowVisibility;
        String discountString;
        String email;
        String taxString;
        String totalString;
        // Payment section: the mask covers bits 35 and 33 and payment field ids 0 to 7, 9 to 16,
        // 18, 21 and 24 to 29. It leaves out 8 (order state), 17, 19, 20, 22 and 23, which belong
        // to other sources.
        if ((dirtyFlags & 0xa3f25feffL) != 0L) {
            if ((dirtyFlags & 0xa00000001L) != 0L) {
                LiveData discountTextData = paymentViewModel != null ? paymentViewModel.getDiscountText() : null;
                // Registers local id 0 so a later discount-text change sets bit 0x1 through
                // onFieldChange.
                updateLiveDataRegistration(0, discountTextData);
                discountString = discountTextData != null ? (String) discountTextData.getValue() : null;
            } else {
                discountString = null;
            }
            if ((dirtyFlags & 0xa00000002L) != 0L) {
                LiveData totalTextData = paymentViewModel != null ? paymentViewModel.getTotalText() : null;
                updateLiveDataRegistration(1, totalTextData);
                StringResource totalTextValue = totalTextData != null ? (StringResource) totalTextData.getValue() : null;
                totalString = totalTextValue != null ? totalTextValue.resolve(getRoot().getContext()) : null;
            } else {
                totalString = null;
            }
            if ((dirtyFlags & 0xa00000004L) != 0L) {
                LiveData discountLabelData = paymentViewModel != null ? paymentViewModel.getDiscountLabelText() : null;
                updateLiveDataRegistration(2, discountLabelData);
                discountLabel = discountLabelData != null ? (String) discountLabelData.getValue() : null;
            } else {
                discountLabel = null;
            }
            // This mask covers the save-card field 3 and the signed-in field 18. A true value sets
            // bit 41 (0x20000000000), which makes the derived block re-read the signed-in value. A
            // false value sets bit 40.
            long saveCardFlags = dirtyFlags & 0xa00040008L;
            if (saveCardFlags != 0L) {
                LiveData saveCardData = paymentViewModel != null ? paymentViewModel.getSaveCardSelected() : null;
                updateLiveDataRegistration(3, saveCardData);
                // safeUnbox turns a missing Boolean into false, so a null LiveData or value counts
                // as not selected.
                saveCardSelected = ViewDataBinding.safeUnbox(saveCardData != null ? (Boolean) saveCardData.getValue() : null);
                if (saveCardFlags != 0L) {
                    if (saveCardSelected) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
            } else {
                saveCardSelected = false;
            }
            if ((dirtyFlags & 0xa00000010L) != 0L) {
                LiveData cardHolderNameData = paymentViewModel != null ? paymentViewModel.getCardHolderName() : null;
                updateLiveDataRegistration(4, cardHolderNameData);
                cardHolderName = cardHolderNameData != null ? (String) cardHolderNameData.getValue() : null;
            } else {
                cardHolderName = null;
            }
            // Both names are loaded and registered whenever either name bit or a full-invalidation
            // bit is set.
            if ((dirtyFlags & 0xa00000420L) != 0L) {
                LiveData lastNameData;
                LiveData firstNameData;
                if (paymentViewModel != null) {
                    lastNameData = paymentViewModel.getLastName();
                    firstNameData = paymentViewModel.getFirstName();
                } else {
                    lastNameData = null;
                    firstNameData = null;
                }
                updateLiveDataRegistration(5, lastNameData);
                updateLiveDataRegistration(10, firstNameData);
                String lastName = lastNameData != null ? (String) lastNameData.getValue() : null;
                // Java string concatenation writes a null part as the text null. First name Ana
                // with last name null gives "Ana null", and with both missing the result is "null
                // null".
                String firstNameWithSpace = (firstNameData != null ? (String) firstNameData.getValue() : null) + " ";
                fullName = firstNameWithSpace + lastName;
            } else {
                fullName = null;
            }
            if ((dirtyFlags & 0xa00000040L) != 0L) {
                LiveData taxTextData = paymentViewModel != null ? paymentViewModel.getTaxText() : null;
                updateLiveDataRegistration(6, taxTextData);
                StringResource taxTextValue = taxTextData != null ? (StringResource) taxTextData.getValue() : null;
                taxString = taxTextValue != null ? taxTextValue.resolve(getRoot().getContext()) : null;
            } else {
                taxString = null;
            }
            if ((dirtyFlags & 0xa00000080L) != 0L) {
                LiveData discountAlphaData = paymentViewModel != null ? paymentViewModel.getDiscountAlpha() : null;
                updateLiveDataRegistration(7, discountAlphaData);
                // A missing Float unboxes to 0.0F, which makes the overlay fully transparent when
                // it is written.
                discountAlpha = ViewDataBinding.safeUnbox(discountAlphaData != null ? (Float) discountAlphaData.getValue() : null);
            } else {
                discountAlpha = 0.0F;
            }
            // Reads the holder name, selected method and card number together, because both
            // payment icons use the number and the name.
            if ((dirtyFlags & 0xa01002200L) != 0L) {
                ObservableField<String> cardHolderNameField;
                ObservableField<PaymentMethod.PaymentMethodType> selectedPaymentField;
                if (paymentViewModel != null) {
                    cardHolderNameField = paymentViewModel.getCardHolderNameField();
                    selectedPaymentField = paymentViewModel.getSelectedPaymentMethod();
                    cardNumberField = paymentViewModel.getCardNumber();
                } else {
                    cardHolderNameField = null;
                    cardNumberField = null;
                    selectedPaymentField = null;
                }
                // These three are Observable fields, not LiveData, so updateRegistration is used
                // for local ids 9, 13 and 24.
                updateRegistration(9, cardHolderNameField);
                updateRegistration(13, selectedPaymentField);
                updateRegistration(24, cardNumberField);
                selectedCardHolderName = cardHolderNameField != null ? cardHolderNameField.get() : null;
                PaymentMethod.PaymentMethodType selectedPayment = selectedPaymentField != null ? selectedPaymentField.get() : null;
                cardNumber = cardNumberField != null ? cardNumberField.get() : null;
                // A null selection compares unequal, so it counts as not GOOGLE_PAY.
                selectedGooglePay = selectedPayment == PaymentMethod.PaymentMethodType.GOOGLE_PAY;
            } else {
                cardNumberField = null;
                cardNumber = null;
                selectedCardHolderName = null;
                selectedGooglePay = false;
            }
            if ((dirtyFlags & 0xa00000800L) != 0L) {
                LiveData cardErrorData = paymentViewModel != null ? paymentViewModel.getCardError() : null;
                updateLiveDataRegistration(11, cardErrorData);
                cardError = cardErrorData != null ? (String) cardErrorData.getValue() : null;
            } else {
                cardError = null;
            }
            if ((dirtyFlags & 0xa00001000L) != 0L) {
                LiveData navigationTextData = paymentViewModel != null ? paymentViewModel.getNavigation() : null;
                updateLiveDataRegistration(12, navigationTextData);
                QuantityString navigationTextValue = navigationTextData != null ? (QuantityString) navigationTextData.getValue() : null;
                navigationString = navigationTextValue != null ? navigationTextValue.format(getRoot().getContext()) : null;
            } else {
                navigationString = null;
            }
            if ((dirtyFlags & 0xa01004200L) != 0L) {
                // getPaymentMethod is read directly and never registered, so a change in it is
                // seen only when one of bits 35, 33, 24, 14 or 9 reaches this block.
                paymentType = paymentViewModel != null ? paymentViewModel.getPaymentMethod() : null;
                // notGooglePay is computed here only on invalidate-all or a new payment model.
                // Otherwise it stays false unless the derived block recomputes it under bit 37.
                if ((dirtyFlags & 0xa00000000L) != 0L) {
                    notGooglePay = paymentType != PaymentMethod.PaymentMethodType.GOOGLE_PAY;
                } else {
                    notGooglePay = false;
                }
                isGooglePay = paymentType == PaymentMethod.PaymentMethodType.GOOGLE_PAY;
                // Records which text source the payment-method line needs: bit 39 for GOOGLE_PAY,
                // which uses the card-number text LiveData, and bit 38 otherwise, which uses the
                // card number field. The derived block then re-reads that source even when its own
                // bit was clean. If only bit 9 is set, no derived bit is added.
                if ((dirtyFlags & 0xa01004000L) != 0L) {
                    if (isGooglePay) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
            } else {
                paymentType = null;
                notGooglePay = false;
                isGooglePay = false;
            }
            if ((dirtyFlags & 0xa00004000L) != 0L) {
                // The LiveData and its value are kept in outer variables so the derived block can
                // fall back to them when paymentViewModel is null.
                cardNumberTextData = paymentViewModel != null ? paymentViewModel.getCardNumberText() : null;
                updateLiveDataRegistration(14, cardNumberTextData);
                cardNumberTextValue = cardNumberTextData != null ? (StringResource) cardNumberTextData.getValue() : null;
                cardNumberString = cardNumberTextValue != null ? cardNumberTextValue.resolve(getRoot().getContext()) : null;
            } else {
                cardNumberString = null;
                cardNumberTextValue = null;
                cardNumberTextData = null;
            }
            if ((dirtyFlags & 0xa00008000L) != 0L) {
                ObservableBoolean promoAppliedField = paymentViewModel != null ? paymentViewModel.getPromoApplied() : null;
                updateRegistration(15, promoAppliedField);
                // A missing ObservableBoolean counts as false, which hides loyaltyBanner and
                // nameErrorText when written.
                promoApplied = promoAppliedField != null ? promoAppliedField.get() : false;
            } else {
                promoApplied = false;
            }
            if ((dirtyFlags & 0xa00010000L) != 0L) {
                LiveData emailData = paymentViewModel != null ? paymentViewModel.getEmail() : null;
                updateLiveDataRegistration(16, emailData);
                email = emailData != null ? (String) emailData.getValue() : null;
            } else {
                email = null;
            }
            if ((dirtyFlags & 0xa00040000L) != 0L) {
                userSignedInData = paymentViewModel != null ? paymentViewModel.getUserSignedIn() : null;
                updateLiveDataRegistration(18, userSignedInData);
                userSignedInValue = userSignedInData != null ? (Boolean) userSignedInData.getValue() : null;
                // With no signed-in value, userSignedIn is false and userSignedOut is true. So
                // paymentContainer is shown and secondaryPaymentContainer hidden.
                userSignedIn = ViewDataBinding.safeUnbox(userSignedInValue);
                userSignedOut = ViewDataBinding.safeUnbox(Boolean.valueOf(!userSignedIn));
            } else {
                userSignedInValue = null;
                userSignedInData = null;
                userSignedIn = false;
                userSignedOut = false;
            }
            if ((dirtyFlags & 0xa00200000L) != 0L) {
                // Registers the zip code field under local id 21, so edits through
                // ObservableField.set redraw nameErrorText's text.
                ObservableField<String> zipCodeField = paymentViewModel != null ? paymentViewModel.getZipCode() : null;
                updateRegistration(21, zipCodeField);
                zipCode = zipCodeField != null ? zipCodeField.get() : null;
            } else {
                zipCode = null;
            }
            if ((dirtyFlags & 0xa02000000L) != 0L) {
                LiveData subtotalTextData = paymentViewModel != null ? paymentViewModel.getSubtotalText() : null;
                updateLiveDataRegistration(25, subtotalTextData);
                StringResource subtotalTextValue = subtotalTextData != null ? (StringResource) subtotalTextData.getValue() : null;
                subtotalString = subtotalTextValue != null ? subtotalTextValue.resolve(getRoot().getContext()) : null;
            } else {
                subtotalString = null;
            }
            long discountRowFlags = dirtyFlags & 0xa04000000L;
            if (discountRowFlags != 0L) {
                LiveData showDiscountRowData = paymentViewModel != null ? paymentViewModel.getShowDiscountRow() : null;
                updateLiveDataRegistration(26, showDiscountRowData);
                boolean showDiscountRow = ViewDataBinding.safeUnbox(showDiscountRowData != null ? (Boolean) showDiscountRowData.getValue() : null);
                if (discountRowFlags != 0L) {
                    // Bit 43 records a shown row and bit 42 a hidden one.
                    dirtyFlags |= showDiscountRow ? 0x80000000000L : 0x40000000000L;
                }
                // A hidden row uses GONE rather than INVISIBLE, so the four views give up their
                // layout space.
                discountRowVisibility = showDiscountRow ? View.VISIBLE : View.GONE;
            } else {
                discountRowVisibility = 0;
            }
            if ((dirtyFlags & 0xa08000000L) != 0L) {
                LiveData serviceFeeTextData = paymentViewModel != null ? paymentViewModel.getServiceFeeText() : null;
                updateLiveDataRegistration(27, serviceFeeTextData);
                StringResource serviceFeeTextValue = serviceFeeTextData != null ? (StringResource) serviceFeeTextData.getValue() : null;
                serviceFeeString = serviceFeeTextValue != null ? serviceFeeTextValue.resolve(getRoot().getContext()) : null;
            } else {
                serviceFeeString = null;
            }
            if ((dirtyFlags & 0xa10000000L) != 0L) {
                LiveData promoDiscountData = paymentViewModel != null ? paymentViewModel.getPromoDiscountText() : null;
                updateLiveDataRegistration(28, promoDiscountData);
                promoDiscount = promoDiscountData != null ? (String) promoDiscountData.getValue() : null;
            } else {
                promoDiscount = null;
            }
            if ((dirtyFlags & 0xa20000000L) != 0L) {
                LiveData discountVisibilityData = paymentViewModel != null ? paymentViewModel.getDiscountVisibility() : null;
                updateLiveDataRegistration(29, discountVisibilityData);
                // The LiveData holds a View visibility constant directly. A null value unboxes to
                // 0, which is View.VISIBLE.
                discountVisibility = ViewDataBinding.safeUnbox(discountVisibilityData != null ? (Integer) discountVisibilityData.getValue() : null);
            } else {
                discountVisibility = 0;
            }
        } else {
            discountString = null;
            subtotalString = null;
            cardError = null;
            selectedCardHolderName = null;
            serviceFeeString = null;
            discountLabel = null;
            userSignedInValue = null;
            fullName = null;
            promoDiscount = null;
            zipCode = null;
            cardNumber = null;
            email = null;
            paymentType = null;
            cardNumberField = null;
            cardNumberString = null;
            cardNumberTextData = null;
            cardNumberTextValue = null;
            userSignedInData = null;
            navigationString = null;
            cardHolderName = null;
            totalString = null;
            taxString = null;
            discountAlpha = 0.0F;
            discountVisibility = 0;
            isGooglePay = false;
            selectedGooglePay = false;
            discountRowVisibility = 0;
            saveCardSelected = false;
            notGooglePay = false;
            promoApplied = false;
            userSignedIn = false;
            userSignedOut = false;
        }

        // order placement state
        long orderFlags = dirtyFlags & 0xe00000100L;
        boolean notPlacingOrder;
        if (orderFlags != 0L) {
            ObservableBoolean orderPlacementInProgress = paymentMethodsViewModel != null ? paymentMethodsViewModel.getLoading() : null;
            updateRegistration(8, orderPlacementInProgress);
            // notPlacingOrder is true when getLoading is false or when the model or field is
            // missing. True sets bit 37 (0x2000000000) and false sets bit 36.
            notPlacingOrder = !(orderPlacementInProgress != null ? orderPlacementInProgress.get() : false);
            if (orderFlags != 0L) {
                if (notPlacingOrder) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
        } else {
            notPlacingOrder = false;
        }

        // values needed only by the derived conditions above
        if ((dirtyFlags & 0x2e000000000L) != 0L) {
            if ((dirtyFlags & 0x2000000000L) != 0L) {
                // Example: only field 8 changes from true to false. The payment section is
                // skipped, so notGooglePay is still false. Bit 37 is set, this line reads the
                // current type, and for a non-GOOGLE_PAY type notGooglePay becomes true, so the
                // group is shown.
                notGooglePay = (paymentViewModel != null ? paymentViewModel.getPaymentMethod() : paymentType) != PaymentMethod.PaymentMethodType.GOOGLE_PAY;
            }
            if ((dirtyFlags & 0x8000000000L) != 0L) {
                // Re-registers local id 14 for the GOOGLE_PAY case. A null StringResource leaves
                // cardNumberString as it was.
                LiveData textData = paymentViewModel != null ? paymentViewModel.getCardNumberText() : cardNumberTextData;
                updateLiveDataRegistration(14, textData);
                StringResource textValue = textData != null ? (StringResource) textData.getValue() : cardNumberTextValue;
                if (textValue != null) {
                    cardNumberString = textValue.resolve(getRoot().getContext());
                }
            }
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                LiveData signedInData = paymentViewModel != null ? paymentViewModel.getUserSignedIn() : userSignedInData;
                updateLiveDataRegistration(18, signedInData);
                // With a saved card selected, the signed-in value is re-read, so showSavedCard
                // uses the current state even when only field 3 changed.
                userSignedIn = ViewDataBinding.safeUnbox(signedInData != null ? (Boolean) signedInData.getValue() : userSignedInValue);
            }
            if ((dirtyFlags & 0x4000000000L) != 0L) {
                // For a non-GOOGLE_PAY type, the card number field is re-read and re-registered
                // under id 24 before it is shown as the payment-method text.
                ObservableField<String> numberField = paymentViewModel != null ? paymentViewModel.getCardNumber() : cardNumberField;
                updateRegistration(24, numberField);
                if (numberField != null) {
                    cardNumber = numberField.get();
                }
            }
        }
        long parkingFlowFlags = dirtyFlags & 0xe00000100L;
        // True only when the order mask is dirty, no placement is in progress and the type is not
        // GOOGLE_PAY. For example, loading true gives false whatever the type.
        boolean showParkingFlow = (parkingFlowFlags != 0L && notPlacingOrder) ? notGooglePay : false;
        long paymentMethodFlags = dirtyFlags & 0xa01004000L;
        // GOOGLE_PAY shows the resolved card-number text, and any other type shows the raw card
        // number. With a clean mask the value is null and is not written.
        String paymentMethodString = paymentMethodFlags != 0L ? (isGooglePay ? cardNumberString : cardNumber) : null;
        long savedCardFlags = dirtyFlags & 0xa00040008L;
        // Both conditions must hold. For example, a selected saved card while signed out gives
        // false, and the four views are hidden.
        boolean showSavedCard = (savedCardFlags != 0L && saveCardSelected) ? userSignedIn : false;

        // View.setAlpha exists only from API level 11, so the call is skipped on older platforms.
        if ((dirtyFlags & 0xa00000080L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.overlayView.setAlpha(discountAlpha);
        }
        if ((dirtyFlags & 0xa20000000L) != 0L) {
            this.overlayView.setVisibility(discountVisibility);
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            this.checkoutButton.setOnClickListener(mClickCallback8);
            this.payButton.setOnClickListener(mClickCallback9);
            this.backButton.setOnClickListener(mClickCallback1);
            this.cancelButton.setOnClickListener(mClickCallback2);
            this.headerImageView.setOnClickListener(mClickCallback3);
            this.backArrow.setOnClickListener(mClickCallback4);
            this.closeIcon.setOnClickListener(mClickCallback7);
            this.editButton.setOnClickListener(mClickCallback6);
            this.menuButton.setOnClickListener(mClickCallback5);
        }
        if ((dirtyFlags & 0x840020000L) != 0L) {
            // The hero image URL drives the logo. The other loadImage arguments are fixed for this
            // view, and a null URL is passed through as it is.
            GSWBindingAdapters.loadImage(this.restaurantLogo, heroImage, null, false, null, 0.0F);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xa01000200L) != 0L) {
            // Both icons get the same number and holder name. This one takes its flag from
            // getPaymentMethod, while the secondary icon takes it from the observable selected
            // method, so the two can differ.
            GSWBindingAdapters.setPaymentImage(this.paymentIcon, cardNumber, isGooglePay, selectedCardHolderName);
        }
        if ((dirtyFlags & 0xa01002200L) != 0L) {
            GSWBindingAdapters.setPaymentImage(this.secondaryPaymentIcon, cardNumber, selectedGooglePay, selectedCardHolderName);
        }
        if ((dirtyFlags & 0xa00040000L) != 0L) {
            // When written, the two containers are shown one at a time: signed out shows
            // paymentContainer, signed in shows the secondary one.
            this.paymentContainer.setVisibility(GSWBindingAdapters.booleanToVisibility(userSignedOut));
            this.secondaryPaymentContainer.setVisibility(GSWBindingAdapters.booleanToVisibility(userSignedIn));
        }
        if (parkingFlowFlags != 0L) {
            // Written only when the order mask is dirty. A payment-type change alone does not
            // reach this line unless bit 33 or 35 is also set.
            this.parkingFlowGroup.setVisibility(GSWBindingAdapters.booleanToVisibility(showParkingFlow));
        }
        if ((dirtyFlags & 0x840400000L) != 0L) {
            GSWBindingAdapters.setRecyclerViewData(this.recyclerView, cartItems);
        }
        if ((dirtyFlags & 0xa00000000L) != 0L) {
            // Both views follow the payment type, but only on invalidate-all or a new payment
            // model.
            this.promoSection.setVisibility(GSWBindingAdapters.booleanToVisibility(notGooglePay));
            this.serviceFeeText.setVisibility(GSWBindingAdapters.booleanToVisibility(notGooglePay));
        }
        if ((dirtyFlags & 0xa02000000L) != 0L) {
            // The same subtotal text fills both views.
            TextViewBindingAdapter.setText(this.tipLabel, subtotalString);
            TextViewBindingAdapter.setText(this.tipValue, subtotalString);
        }
        if (savedCardFlags != 0L) {
            // All four views share one visibility, worked out from the saved-card choice and the
            // sign-in state.
            this.cardFieldOne.setVisibility(GSWBindingAdapters.booleanToVisibility(showSavedCard));
            this.firstNameField.setVisibility(GSWBindingAdapters.booleanToVisibility(showSavedCard));
            this.lastNameField.setVisibility(GSWBindingAdapters.booleanToVisibility(showSavedCard));
            this.emailField.setVisibility(GSWBindingAdapters.booleanToVisibility(showSavedCard));
        }
        if ((dirtyFlags & 0xa08000000L) != 0L) {
            // serviceFeeText also gets its visibility from the payment type above, so its text and
            // its visibility change on different bits.
            TextViewBindingAdapter.setText(this.serviceFeeText, serviceFeeString);
            TextViewBindingAdapter.setText(this.paymentMethodText, serviceFeeString);
        }
        if ((dirtyFlags & 0xa00008000L) != 0L) {
            this.loyaltyBanner.setVisibility(GSWBindingAdapters.booleanToVisibility(promoApplied));
            // nameErrorText takes its visibility from promoApplied here and its text from the zip
            // code further down.
            this.nameErrorText.setVisibility(GSWBindingAdapters.booleanToVisibility(promoApplied));
        }
        if ((dirtyFlags & 0xa00000800L) != 0L) {
            // The card error text, null when absent, is shown in orderTypeLabel.
            TextViewBindingAdapter.setText(this.orderTypeLabel, cardError);
        }
        if ((dirtyFlags & 0xa00000004L) != 0L) {
            TextViewBindingAdapter.setText(this.subtotalLabel, discountLabel);
            // subtotalLabel and serviceFeeRow get both this label text and the discount-row
            // visibility below.
            TextViewBindingAdapter.setText(this.serviceFeeRow, discountLabel);
        }
        if ((dirtyFlags & 0xa04000000L) != 0L) {
            // A hidden discount row gives GONE to all four views at once.
            this.subtotalLabel.setVisibility(discountRowVisibility);
            this.subtotalValue.setVisibility(discountRowVisibility);
            this.cartSummary.setVisibility(discountRowVisibility);
            this.serviceFeeRow.setVisibility(discountRowVisibility);
        }
        if ((dirtyFlags & 0xa00000001L) != 0L) {
            // Both views show the same discount text from field 0.
            TextViewBindingAdapter.setText(this.subtotalValue, discountString);
            TextViewBindingAdapter.setText(this.cartSummary, discountString);
        }
        if ((dirtyFlags & 0xa00004000L) != 0L) {
            // deliveryLabel shows the resolved card-number text whenever field 14 changes,
            // whatever the payment type.
            TextViewBindingAdapter.setText(this.deliveryLabel, cardNumberString);
        }
        if ((dirtyFlags & 0xa01000000L) != 0L) {
            TextViewBindingAdapter.setText(this.deliveryAddressText, cardNumber);
        }
        if ((dirtyFlags & 0xa00010000L) != 0L) {
            TextViewBindingAdapter.setText(this.emailLabel, email);
            TextViewBindingAdapter.setText(this.emailValue, email);
        }
        if ((dirtyFlags & 0xa00200000L) != 0L) {
            // Only the text is set here. Visibility comes from promoApplied.
            TextViewBindingAdapter.setText(this.nameErrorText, zipCode);
        }
        if ((dirtyFlags & 0x840800000L) != 0L) {
            TextViewBindingAdapter.setText(this.addressText, locationName);
        }
        if ((dirtyFlags & 0xa10000000L) != 0L) {
            TextViewBindingAdapter.setText(this.orderIdText, promoDiscount);
        }
        if ((dirtyFlags & 0xa00000420L) != 0L) {
            // Shows the joined first and last name built in the payment section.
            TextViewBindingAdapter.setText(this.orderTimeText, fullName);
        }
        if ((dirtyFlags & 0x840100000L) != 0L) {
            TextViewBindingAdapter.setText(this.bagSummaryText, userDataText);
        }
        if (paymentMethodFlags != 0L) {
            // serviceFeeValue gets the payment-method string chosen by the payment type.
            TextViewBindingAdapter.setText(this.serviceFeeValue, paymentMethodString);
        }
        if ((dirtyFlags & 0xa00000040L) != 0L) {
            TextViewBindingAdapter.setText(this.ticketTotalLabel, taxString);
            TextViewBindingAdapter.setText(this.ticketTotalValue, taxString);
        }
        if ((dirtyFlags & 0xa00000002L) != 0L) {
            // Both views show the same resolved total text.
            TextViewBindingAdapter.setText(this.firstNameField, totalString);
            TextViewBindingAdapter.setText(this.lastNameField, totalString);
        }
        if ((dirtyFlags & 0xa00001000L) != 0L) {
            // The navigation QuantityString is formatted with the root context before it is shown.
            TextViewBindingAdapter.setText(this.zipCodeText, navigationString);
        }
        if ((dirtyFlags & 0xa00000010L) != 0L) {
            TextViewBindingAdapter.setText(this.promoCodeText, cardHolderName);
        }
        // Runs the included loader's pending bindings in the same pass, after this binding's views
        // have been written.
        ViewDataBinding.executeBindingsOn(loaderScreen);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View view) {
        // The ids match the ClickHandler instances built in the constructor. Ids 1 and 8 both
        // cancel, and ids 2 and 9 both ask to cancel, so two views lead to each action.
        switch(sourceId) {
            // Id 1 comes from backButton.
            case 1: {
                // Reading the field once into a local means a setNavigationHandler call on another
                // thread cannot change it between the null check and the call. A null handler
                // makes the click do nothing.
                NavigationHandler handler = navigationHandler;
                if (handler != null) {
                    handler.cancel();
                }
                break;
            }
            // Id 2 comes from cancelButton.
            case 2: {
                NavigationHandler handler = navigationHandler;
                if (handler != null) {
                    handler.onCancelRequested();
                }
                break;
            }
            // Id 3 comes from headerImageView.
            case 3: {
                NavigationHandler handler = navigationHandler;
                if (handler != null) {
                    handler.onCardSelected();
                }
                break;
            }
            // Id 4 comes from backArrow.
            case 4: {
                NavigationHandler handler = navigationHandler;
                if (handler != null) {
                    handler.onRetryRequested();
                }
                break;
            }
            // Id 5 comes from menuButton.
            case 5: {
                NavigationHandler handler = navigationHandler;
                if (handler != null) {
                    handler.onPayClicked();
                }
                break;
            }
            // Id 6 comes from editButton.
            case 6: {
                NavigationHandler handler = navigationHandler;
                if (handler != null) {
                    handler.onAddCardRequested();
                }
                break;
            }
            // Id 7 comes from closeIcon.
            case 7: {
                NavigationHandler handler = navigationHandler;
                if (handler != null) {
                    handler.onSummaryDismissed();
                }
                break;
            }
            // Id 8 comes from checkoutButton.
            case 8: {
                NavigationHandler handler = navigationHandler;
                if (handler != null) {
                    handler.cancel();
                }
                break;
            }
            // Id 9 comes from payButton.
            case 9: {
                NavigationHandler handler = navigationHandler;
                if (handler != null) {
                    handler.onCancelRequested();
                }
                break;
            }
            // Ids outside 1 to 9 are ignored, because no callback built in the constructor uses
            // them.
            default:
                break;
        }
    }
}
