/*
 * Binds one payment screen's views to four variables: a PaymentViewModel, a
 * PaymentMethodsViewModel, an enabled flag and a PaymentHandler. Each observable read from the
 * view model is registered in a numbered slot, and a change in that slot sets one bit in a shared
 * dirty mask. executeBindings takes and clears that mask, then recomputes and reapplies only the
 * views whose masks overlap it. Inverse listeners carry user edits and checkbox toggles back into
 * the view model. ClickHandler instances route taps to the PaymentHandler by id. Lifecycle,
 * invalidation and binding passes are forwarded to the four included layout bindings.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.EditTextBindings;
import app.databinding2.GSWBindingAdapters;
import app.ui.inject.PaymentHandler;
import app.viewmodel.PaymentMethodsViewModel;

import com.daltafen.ui.view.custom.GSWEditTextView;
import com.daltafen.ui.viewmodel.PaymentViewModel;
import com.google.android.material.button.MaterialButton;
import com.belravel.nba.warriors.R;

/**
 * Implements ClickHandler.Listener so that the four ClickHandler callbacks built in the
 * constructor can call back into onClick with their ids.
 */
public class PaymentScreenBinding extends PaymentDetailsBinding implements ClickHandler.Listener {
    /**
     * Describes which layouts are included inside which views and where their bindings land in the
     * array built by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to fixed slots 18–26 of the bindings
     * array, so the constructor can pick them out by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The four click callbacks are built once in the constructor and attached only in the
     * full-invalidation pass of executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback18;
    /**
     * The three input fields are bound both ways: executeBindings writes text and validity into
     * them, and the inverse listeners read both back into the view model.
     */
    @NonNull
    private final GSWEditTextView cardNumberInput;
    @NonNull
    private final GSWEditTextView expiryInput;
    @NonNull
    private final GSWEditTextView zipInput;
    /**
     * Tapping this image reaches onClick with id 1, which calls back() on the PaymentHandler.
     */
    @NonNull
    private final ImageView fogImage;
    /**
     * Receives the PaymentHandler as adapter items and the PaymentMethodsViewModel in
     * executeBindings.
     */
    @Nullable
    private final PaymentMethodSelectorBinding selectPaymentMethod;
    /**
     * Each inverse listener is created in the constructor and hooked to its view in the bit-19
     * pass of executeBindings. Each pushes the view's current state into the matching view-model
     * field and does nothing while no PaymentViewModel is set.
     */
    private InverseBindingListener termsCheckBoxandroidCheckedAttrChanged;
    private InverseBindingListener cardNumberInputandroidTextAttrChanged;
    private InverseBindingListener cardNumberInputValidAttrChanged;
    private InverseBindingListener expiryInputandroidTextAttrChanged;
    private InverseBindingListener expiryInputValidAttrChanged;
    private InverseBindingListener zipInputandroidTextAttrChanged;
    private InverseBindingListener zipInputValidAttrChanged;
    /**
     * Bits 0–14 belong to observable slots 0–14. Bits 15–18 belong to the variables
     * paymentViewModel, paymentState, enabled and paymentSummary. Bit 19 means full invalidation,
     * and every test mask in executeBindings includes it. The initial -1 is replaced by bit 19
     * alone when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    /**
     * Root of the layout, and the host of the included loader_screen layout.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Its background becomes the gradient_fog_chase drawable when enabled is true and is cleared
     * when it is false.
     */
    @NonNull
    private final ConstraintLayout mboundView2;
    /**
     * Hosts the three included layouts placed at binding slots 14, 15 and 16.
     */
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * Shown or hidden together with zipInput, both driven by getZipCodeVisible().
     */
    @NonNull
    private final TextView mboundView7;
    /**
     * Its visibility follows isDiscountVisible(), which is read only when the view model is set or
     * on full invalidation.
     */
    @NonNull
    private final ConstraintLayout mboundView9;

    static {
        // Sized to 27, the same total view count passed to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(27);
        sIncludes = includedLayouts;
        // loader_screen is included in view 0 (the root), and its binding is stored at slot 17.
        includedLayouts.setIncludes(0, new String[]{"loader_screen"}, new int[]{17}, new int[]{R.layout.loader_screen});
        // The three layouts are included in view 4, and their bindings land in slots 14, 15 and 16
        // in the order listed.
        includedLayouts.setIncludes(4, new String[]{"payment_method_selector_redesign", "payment_discount_code", "payment_chase_discount_redesign"}, new int[]{14, 15, 16}, new int[]{R.layout.payment_method_selector_redesign, R.layout.payment_discount_code, R.layout.payment_chase_discount_redesign});
        // Slots 18–26 hold views that are reached only by index. Several of them are passed to the
        // superclass constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 18);
        sparseIntArray.put(R.id.gsw_toolbar, 19);
        sparseIntArray.put(R.id.textViewTopBarHeader, 20);
        sparseIntArray.put(R.id.separator, 21);
        sparseIntArray.put(R.id.purchase_details_scroll, 22);
        sparseIntArray.put(R.id.textViewAcceptTermsAndConditionsLabel, 23);
        sparseIntArray.put(R.id.view20, 24);
        sparseIntArray.put(R.id.bottomButtonsLayout, 25);
        sparseIntArray.put(R.id.whiteButtonAreaView, 26);
    }

    /**
     * Builds the 27-slot bindings array from the inflated root, then hands it to the private
     * constructor, which casts each slot to its view or included binding.
     */
    public PaymentScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private PaymentScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of observable slots this binding registers, matching localFieldIds
        // 0–14 in onFieldChange.
        super(bindingComponent, root, 15, (BasePaymentBinding) bindings[16], (View) bindings[1], (LinearLayout) bindings[25], (TextView) bindings[13], (MaterialButton) bindings[12], (CheckBox) bindings[10], (PaymentDiscountCodeBinding) bindings[15], (ConstraintLayout) bindings[19], (LoadingBinding) bindings[17], (NestedScrollView) bindings[22], (View) bindings[21], (AppCompatTextView) bindings[23], (TextView) bindings[11], (TextView) bindings[20], (LinearLayout) bindings[18], (View) bindings[24], (View) bindings[26]);
        this.termsCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                boolean isChecked = PaymentScreenBinding.this.termsCheckBox.isChecked();
                PaymentViewModel pvm = PaymentScreenBinding.this.paymentViewModel;
                if (pvm != null) {
                    ObservableBoolean formReady = pvm.getFormReady();
                    if (formReady != null) {
                        formReady.set(isChecked);
                    }
                }
            }
        };
        // The card number field's text is written into getFullName(), not a field with a
        // card-number name. The expiry and zip listeners below likewise feed getEmail() and
        // getZipCode().
        this.cardNumberInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                String cardNumberInputandroidText = EditTextBindings.getTextValue(PaymentScreenBinding.this.cardNumberInput);
                PaymentViewModel pvm = PaymentScreenBinding.this.paymentViewModel;
                if (pvm != null) {
                    MutableLiveData<String> fullName = pvm.getFullName();
                    if (fullName != null) {
                        fullName.setValue(cardNumberInputandroidText);
                    }
                }
            }
        };
        // Copies the card number field's validity into getPaymentFullNameValid(). executeBindings
        // feeds that same flag back into the field with setValid.
        this.cardNumberInputValidAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                boolean cardNumberInputValid = EditTextBindings.isValid(PaymentScreenBinding.this.cardNumberInput);
                PaymentViewModel pvm = PaymentScreenBinding.this.paymentViewModel;
                if (pvm != null) {
                    ObservableBoolean fullNameValid = pvm.getPaymentFullNameValid();
                    if (fullNameValid != null) {
                        fullNameValid.set(cardNumberInputValid);
                    }
                }
            }
        };
        this.expiryInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                String expiryInputandroidText = EditTextBindings.getTextValue(PaymentScreenBinding.this.expiryInput);
                PaymentViewModel pvm = PaymentScreenBinding.this.paymentViewModel;
                if (pvm != null) {
                    MutableLiveData<String> email = pvm.getEmail();
                    if (email != null) {
                        email.setValue(expiryInputandroidText);
                    }
                }
            }
        };
        // Copies the expiry field's validity into isDiscountEnabled(). That flag in turn drives
        // the expiry field's setValid in executeBindings.
        this.expiryInputValidAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                boolean expiryInputValid = EditTextBindings.isValid(PaymentScreenBinding.this.expiryInput);
                PaymentViewModel pvm = PaymentScreenBinding.this.paymentViewModel;
                if (pvm != null) {
                    ObservableBoolean discountEnabled = pvm.isDiscountEnabled();
                    if (discountEnabled != null) {
                        discountEnabled.set(expiryInputValid);
                    }
                }
            }
        };
        this.zipInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                String zipInputandroidText = EditTextBindings.getTextValue(PaymentScreenBinding.this.zipInput);
                PaymentViewModel pvm = PaymentScreenBinding.this.paymentViewModel;
                if (pvm != null) {
                    ObservableField<String> zipCode = pvm.getZipCode();
                    if (zipCode != null) {
                        zipCode.set(zipInputandroidText);
                    }
                }
            }
        };
        // Copies the zip field's validity into getTermsAccepted(). executeBindings then applies
        // that flag to the zip field with setValid.
        this.zipInputValidAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                boolean zipInputValid = EditTextBindings.isValid(PaymentScreenBinding.this.zipInput);
                PaymentViewModel pvm = PaymentScreenBinding.this.paymentViewModel;
                if (pvm != null) {
                    ObservableBoolean termsAccepted = pvm.getTermsAccepted();
                    if (termsAccepted != null) {
                        termsAccepted.set(zipInputValid);
                    }
                }
            }
        };
        // Registering the included bindings as contained lets this binding treat them as children
        // when it invalidates, sets a lifecycle owner and executes.
        setContainedBinding(this.header);
        // Clears the tag that mapBindings used to find each bound view at its index, once the view
        // is stored.
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        this.termsCheckBox.setTag(null);
        setContainedBinding(this.footer);
        setContainedBinding(this.cardSection);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.fogImage = (ImageView) bindings[3];
        this.fogImage.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.selectPaymentMethod = (PaymentMethodSelectorBinding) bindings[14];
        setContainedBinding(this.selectPaymentMethod);
        this.cardNumberInput = (GSWEditTextView) bindings[5];
        this.cardNumberInput.setTag(null);
        this.expiryInput = (GSWEditTextView) bindings[6];
        this.expiryInput.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.zipInput = (GSWEditTextView) bindings[8];
        this.zipInput.setTag(null);
        this.mboundView9 = (ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.priceText.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Each ClickHandler carries an id that onCallbackClick switches on. The ids are 1 for
        // fogImage, 2 for priceText, 3 for submitButton and 4 for titleText.
        this.mCallback16 = new ClickHandler(this, 2);
        this.mCallback17 = new ClickHandler(this, 3);
        this.mCallback18 = new ClickHandler(this, 4);
        this.mCallback15 = new ClickHandler(this, 1);
        // Schedules the first full binding pass. Without it, nothing would be bound until a
        // variable was set.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask rather than OR-ing into it. Bit 19 alone is enough because every
            // mask tested in executeBindings contains it.
            this.mDirtyFlags = 524288L;
        }
        this.selectPaymentMethod.invalidateAll();
        this.footer.invalidateAll();
        this.header.invalidateAll();
        this.cardSection.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true at the first sign of pending work: first in this binding's own mask, then in
     * the included bindings in turn.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.selectPaymentMethod.hasPendingBindings() || this.footer.hasPendingBindings() || this.header.hasPendingBindings() || this.cardSection.hasPendingBindings();
    }

    /**
     * The LiveData registrations (slots 2, 7, 8, 10 and 14) observe through the lifecycle owner.
     * Passing the owner on lets the included layouts observe their own LiveData too.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.selectPaymentMethod.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.cardSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes, with localFieldId being the slot given to
     * updateRegistration or updateLiveDataRegistration. Slots 1, 5 and 6 set bits 2, 32 and 64,
     * which lie outside the 0x8ff9d mask in executeBindings, so they trigger no view-model reads.
     * Ids outside 0–14 return false and request no rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldPrimary((ObservableBoolean) object, fieldId);
            case 1:
                return onFieldDiscountCode((PaymentDiscountCodeBinding) object, fieldId);
            case 2:
                return onFieldDiscountError((MutableLiveData) object, fieldId);
            case 3:
                return onFieldDiscountChecked((ObservableBoolean) object, fieldId);
            case 4:
                return onFieldDiscountEnabled((ObservableBoolean) object, fieldId);
            case 5:
                return onFieldChaseDiscount((BasePaymentBinding) object, fieldId);
            case 6:
                return onFieldLoader((LoadingBinding) object, fieldId);
            case 7:
                return onFieldPaymentTaxes((MutableLiveData) object, fieldId);
            case 8:
                return onFieldDiscountStatus((MutableLiveData) object, fieldId);
            case 9:
                return onFieldPaymentZipCode((ObservableField) object, fieldId);
            case 10:
                return onFieldShow((MutableLiveData) object, fieldId);
            case 11:
                return onFieldDiscountFocused((ObservableBoolean) object, fieldId);
            case 12:
                return onFieldDiscountVisible((ObservableBoolean) object, fieldId);
            case 13:
                return onFieldChaseVisible((ObservableBoolean) object, fieldId);
            case 14:
                return onFieldTaxVisibility((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 0 is registered to getZipCodeVisible() in executeBindings. Only fieldId 0, the
     * whole-object change id, marks bit 1 (value 1). Any other fieldId returns false.
     */
    private boolean onFieldPrimary(ObservableBoolean Primary, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 1 marks bit value 2 for a whole-object change of the discount-code binding.
     */
    private boolean onFieldDiscountCode(PaymentDiscountCodeBinding DiscountCode, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2 is registered to getEmail(), and the expiry field's text is taken from it.
     */
    private boolean onFieldDiscountError(MutableLiveData<String> DiscountError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 3 is registered to isDiscountApplied(), which drives titleText's tint and enabled
     * state.
     */
    private boolean onFieldDiscountChecked(ObservableBoolean DiscountChecked, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 4 is registered to isDiscountEnabled(), which drives the expiry field's validity.
     */
    private boolean onFieldDiscountEnabled(ObservableBoolean DiscountEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 5 marks bit value 32 for a whole-object change of the BasePaymentBinding.
     */
    private boolean onFieldChaseDiscount(BasePaymentBinding ChaseDiscount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 6 marks bit value 64 for a whole-object change of the LoadingBinding.
     */
    private boolean onFieldLoader(LoadingBinding Loader, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 7 is registered to getPaymentSelected(), whose value becomes the divider's alpha.
     */
    private boolean onFieldPaymentTaxes(MutableLiveData<Float> PaymentTaxes, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 8 is registered to getFullName(), which fills the card number field.
     */
    private boolean onFieldDiscountStatus(MutableLiveData<String> DiscountStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Slot 9 is registered to getZipCode(), which fills the zip field.
     */
    private boolean onFieldPaymentZipCode(ObservableField<String> PaymentZipCode, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Slot 10 is registered to isShow(), which decides whether the footer is visible or gone.
     */
    private boolean onFieldShow(MutableLiveData<Boolean> Show, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Slot 11 is registered to getTermsAccepted(), which drives the zip field's validity.
     */
    private boolean onFieldDiscountFocused(ObservableBoolean DiscountFocused, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Slot 12 is registered to getPaymentFullNameValid(), which drives the card number field's
     * validity.
     */
    private boolean onFieldDiscountVisible(ObservableBoolean DiscountVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Slot 13 is registered to getFormReady(), which sets the terms checkbox state.
     */
    private boolean onFieldChaseVisible(ObservableBoolean ChaseVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    /**
     * Slot 14 is registered to getShowTaxes(), whose integer becomes the divider's visibility.
     */
    private boolean onFieldTaxVisibility(MutableLiveData<Integer> TaxVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    /**
     * Setting the view model raises bit 15, and every view-model mask (0x88xxx) contains that bit.
     * So every observable is fetched and registered again against the new instance, or
     * unregistered if the argument is null.
     */
    @Override // app.databinding.PaymentDetailsBinding
    public void setPaymentViewModel(@Nullable PaymentViewModel PaymentViewModel) {
        this.paymentViewModel = PaymentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Raises bit 16, which only reaches selectPaymentMethod.setViewModel in executeBindings.
     */
    @Override // app.databinding.PaymentDetailsBinding
    public void setPaymentState(@Nullable PaymentMethodsViewModel PaymentState) {
        this.paymentState = PaymentState;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Raises bit 17, which recomputes the background of mboundView2.
     */
    @Override // app.databinding.PaymentDetailsBinding
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Raises bit 18, which hands the handler to the included header, footer and method selector.
     * onClick reads the field directly at tap time, so clicks use the new handler even before the
     * rebind runs.
     */
    @Override // app.databinding.PaymentDetailsBinding
    public void setPaymentSummary(@Nullable PaymentHandler PaymentSummary) {
        this.paymentSummary = PaymentSummary;
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Routes a variable id to its typed setter and returns false for any other id. For id 25 the
     * variable is unboxed, so it must be a non-null Boolean.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (37 == variableId) {
            setPaymentViewModel((PaymentViewModel) variable);
        } else if (12 == variableId) {
            setPaymentState((PaymentMethodsViewModel) variable);
        } else if (25 == variableId) {
            setEnabled(((Boolean) variable).booleanValue());
        } else if (21 != variableId) {
            return false;
        } else {
            setPaymentSummary((PaymentHandler) variable);
        }
        return true;
    }

    /**
     * Recomputes and applies only the bindings whose dirty bits are set. Example: if only the zip
     * ObservableField changes, bit 512 is set, 512 & 0x8ff9d is not zero, and of the inner blocks
     * only the one with mask 0x88200 runs. The zip text is then written. The other locals keep
     * their defaults, but their apply blocks are skipped too.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the mask and clears it under the lock. A change that arrives during
        // this pass sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reads each variable once into a local so the whole pass works on one consistent set of
        // values.
        PaymentViewModel paymentViewModel = this.paymentViewModel;
        PaymentMethodsViewModel paymentMethodsViewModel = this.paymentState;
        boolean enabled = this.enabled;
        PaymentHandler paymentHandler = this.paymentSummary;
        boolean discountAppliedGet;
        int nextButtonColor;
        int footerVisibility;
        boolean discountEnabledGet;
        boolean zipCodeVisibleGet;
        boolean termsAcceptedGet;
        float paymentSelectedGetValue;
        String paymentZipCodeGet;
        boolean formReadyGet;
        String paymentEmailGetValue;
        String paymentFullNameGetValue;
        boolean discountVisible;
        int showTaxesGetValue;
        boolean fullNameValidGet;
        // 0x8ff9d covers bit 19, bit 15 and the view-model slot bits 0, 2–4 and 7–14. If none of
        // these are set, every computed value takes its default in the else branch below.
        if ((dirtyFlags & 0x8ff9dL) != 0L) {
            // For each observable, a null view model yields a null source. Registering null drops
            // the old listener for that slot, and the value falls back to false, null or zero.
            if ((dirtyFlags & 0x88001L) != 0L) {
                ObservableBoolean zipCodeVisible;
                if (paymentViewModel != null) {
                    zipCodeVisible = paymentViewModel.getZipCodeVisible();
                } else {
                    zipCodeVisible = null;
                }
                // Rebinds slot 0 to the current ObservableBoolean, so later set() calls on it
                // reach onFieldPrimary.
                updateRegistration(0, zipCodeVisible);
                if (zipCodeVisible != null) {
                    zipCodeVisibleGet = zipCodeVisible.get();
                } else {
                    zipCodeVisibleGet = false;
                }
            } else {
                zipCodeVisibleGet = false;
            }
            // The email LiveData is read here, and its value becomes the expiry field's text.
            if ((dirtyFlags & 0x88004L) != 0L) {
                LiveData<String> paymentEmail;
                if (paymentViewModel != null) {
                    paymentEmail = paymentViewModel.getEmail();
                } else {
                    paymentEmail = null;
                }
                updateLiveDataRegistration(2, paymentEmail);
                if (paymentEmail != null) {
                    paymentEmailGetValue = paymentEmail.getValue();
                } else {
                    paymentEmailGetValue = null;
                }
            } else {
                paymentEmailGetValue = null;
            }
            // titleText is enabled only when a discount is applied. Its tint is darkGray when
            // applied and button_background_color otherwise.
            long discountAppliedFlags = dirtyFlags & 0x88008L;
            if (discountAppliedFlags != 0L) {
                ObservableBoolean discountApplied;
                if (paymentViewModel != null) {
                    discountApplied = paymentViewModel.isDiscountApplied();
                } else {
                    discountApplied = null;
                }
                updateRegistration(3, discountApplied);
                if (discountApplied != null) {
                    discountAppliedGet = discountApplied.get();
                } else {
                    discountAppliedGet = false;
                }
                if (discountAppliedFlags != 0L) {
                    dirtyFlags |= discountAppliedGet ? 33554432L : 16777216L;
                }
                // Resolves the color resource against titleText's context, giving an ARGB int for
                // the tint list built later.
                nextButtonColor = ViewDataBinding.getColorFromResource(this.titleText,
                        discountAppliedGet ? R.color.darkGray : R.color.button_background_color);
            } else {
                discountAppliedGet = false;
                nextButtonColor = 0;
            }
            if ((dirtyFlags & 0x88010L) != 0L) {
                ObservableBoolean discountEnabled;
                if (paymentViewModel != null) {
                    discountEnabled = paymentViewModel.isDiscountEnabled();
                } else {
                    discountEnabled = null;
                }
                updateRegistration(4, discountEnabled);
                if (discountEnabled != null) {
                    discountEnabledGet = discountEnabled.get();
                } else {
                    discountEnabledGet = false;
                }
            } else {
                discountEnabledGet = false;
            }
            // The selected-payment Float feeds the divider's alpha.
            if ((dirtyFlags & 0x88080L) != 0L) {
                LiveData<Float> paymentSelected;
                if (paymentViewModel != null) {
                    paymentSelected = paymentViewModel.getPaymentSelected();
                } else {
                    paymentSelected = null;
                }
                updateLiveDataRegistration(7, paymentSelected);
                // safeUnbox turns a missing or null Float into 0.0f, which leaves the divider
                // fully transparent.
                paymentSelectedGetValue = ViewDataBinding.safeUnbox(paymentSelected != null ? paymentSelected.getValue() : null);
            } else {
                paymentSelectedGetValue = 0.0f;
            }
            if ((dirtyFlags & 0x88100L) != 0L) {
                LiveData<String> paymentFullName;
                if (paymentViewModel != null) {
                    paymentFullName = paymentViewModel.getFullName();
                } else {
                    paymentFullName = null;
                }
                updateLiveDataRegistration(8, paymentFullName);
                if (paymentFullName != null) {
                    paymentFullNameGetValue = paymentFullName.getValue();
                } else {
                    paymentFullNameGetValue = null;
                }
            } else {
                paymentFullNameGetValue = null;
            }
            if ((dirtyFlags & 0x88200L) != 0L) {
                ObservableField<String> paymentZipCode;
                if (paymentViewModel != null) {
                    paymentZipCode = paymentViewModel.getZipCode();
                } else {
                    paymentZipCode = null;
                }
                updateRegistration(9, paymentZipCode);
                if (paymentZipCode != null) {
                    paymentZipCodeGet = paymentZipCode.get();
                } else {
                    paymentZipCodeGet = null;
                }
            } else {
                paymentZipCodeGet = null;
            }
            // Decides the footer's visibility from the isShow() LiveData.
            long showFlags = dirtyFlags & 0x88400L;
            if (showFlags != 0L) {
                LiveData<Boolean> show;
                if (paymentViewModel != null) {
                    show = paymentViewModel.isShow();
                } else {
                    show = null;
                }
                updateLiveDataRegistration(10, show);
                boolean showGetValue = ViewDataBinding.safeUnbox(show != null ? show.getValue() : null);
                if (showFlags != 0L) {
                    dirtyFlags |= showGetValue ? 2097152L : 1048576L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE. A null or false isShow() value therefore
                // hides the footer.
                footerVisibility = showGetValue ? 0 : 8;
            } else {
                footerVisibility = 0;
            }
            if ((dirtyFlags & 0x88800L) != 0L) {
                ObservableBoolean termsAccepted;
                if (paymentViewModel != null) {
                    termsAccepted = paymentViewModel.getTermsAccepted();
                } else {
                    termsAccepted = null;
                }
                updateRegistration(11, termsAccepted);
                if (termsAccepted != null) {
                    termsAcceptedGet = termsAccepted.get();
                } else {
                    termsAcceptedGet = false;
                }
            } else {
                termsAcceptedGet = false;
            }
            if ((dirtyFlags & 0x89000L) != 0L) {
                ObservableBoolean fullNameValid;
                if (paymentViewModel != null) {
                    fullNameValid = paymentViewModel.getPaymentFullNameValid();
                } else {
                    fullNameValid = null;
                }
                updateRegistration(12, fullNameValid);
                if (fullNameValid != null) {
                    fullNameValidGet = fullNameValid.get();
                } else {
                    fullNameValidGet = false;
                }
            } else {
                fullNameValidGet = false;
            }
            if ((dirtyFlags & 0x8a000L) != 0L) {
                ObservableBoolean formReady;
                if (paymentViewModel != null) {
                    formReady = paymentViewModel.getFormReady();
                } else {
                    formReady = null;
                }
                updateRegistration(13, formReady);
                if (formReady != null) {
                    formReadyGet = formReady.get();
                } else {
                    formReadyGet = false;
                }
            } else {
                formReadyGet = false;
            }
            // isDiscountVisible() returns a plain boolean, not an observable. mboundView9 is
            // refreshed only when the view model is set or everything is invalidated, not when
            // that value changes inside the view model.
            if ((dirtyFlags & 0x88000L) != 0L && paymentViewModel != null) {
                discountVisible = paymentViewModel.isDiscountVisible();
            } else {
                discountVisible = false;
            }
            // The Integer from getShowTaxes() is used directly as a visibility constant. A null
            // value unboxes to 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x8c000L) != 0L) {
                LiveData<Integer> showTaxes;
                if (paymentViewModel != null) {
                    showTaxes = paymentViewModel.getShowTaxes();
                } else {
                    showTaxes = null;
                }
                updateLiveDataRegistration(14, showTaxes);
                showTaxesGetValue = ViewDataBinding.safeUnbox(showTaxes != null ? showTaxes.getValue() : null);
            } else {
                showTaxesGetValue = 0;
            }
        } else {
            paymentFullNameGetValue = null;
            showTaxesGetValue = 0;
            paymentSelectedGetValue = 0.0f;
            formReadyGet = false;
            discountAppliedGet = false;
            nextButtonColor = 0;
            discountVisible = false;
            fullNameValidGet = false;
            footerVisibility = 0;
            paymentZipCodeGet = null;
            paymentEmailGetValue = null;
            zipCodeVisibleGet = false;
            discountEnabledGet = false;
            termsAcceptedGet = false;
        }
        // Only the enabled flag or full invalidation (0xa0000) recomputes the background. A false
        // value yields a null drawable, which removes the background.
        long enabledFlags = dirtyFlags & 0xa0000L;
        Drawable backgroundDrawable;
        if (enabledFlags != 0L) {
            if (enabledFlags != 0L) {
                dirtyFlags |= enabled ? 8388608L : 4194304L;
            }
            if (enabled) {
                backgroundDrawable = AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.gradient_fog_chase);
            } else {
                backgroundDrawable = null;
            }
        } else {
            backgroundDrawable = null;
        }
        // A new PaymentHandler is shared with three included bindings: the header gets it as a
        // handler, the footer as the payment form, and the selector as adapter items.
        if ((dirtyFlags & 0xc0000L) != 0L) {
            this.header.setHandler(paymentHandler);
            this.footer.setPaymentForm(paymentHandler);
            this.selectPaymentMethod.setAdapterItems(paymentHandler);
        }
        // Runs when the view model is replaced or on full invalidation. It passes the view model
        // into the header and footer and updates the discount row's visibility.
        if ((dirtyFlags & 0x88000L) != 0L) {
            this.header.setViewModel(paymentViewModel);
            this.footer.setPaymentViewModel(paymentViewModel);
            this.mboundView9.setVisibility(GSWBindingAdapters.booleanToVisibility(discountVisible));
        }
        // View.setAlpha exists from API 11, so older builds skip it.
        if ((dirtyFlags & 0x88080L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.divider.setAlpha(paymentSelectedGetValue);
        }
        if ((dirtyFlags & 0x8c000L) != 0L) {
            // Uses the tax Integer as the visibility constant for the divider.
            this.divider.setVisibility(showTaxesGetValue);
        }
        // setBackgroundTintList on a View needs API 21. Below that level only the enabled state is
        // applied.
        if ((dirtyFlags & 0x88008L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.titleText.setBackgroundTintList(Converters.convertColorToColorStateList(nextButtonColor));
            }
            this.titleText.setEnabled(discountAppliedGet);
        }
        // Bit 19 is set only by invalidateAll, so listeners and watchers are attached on full
        // passes, first of all the one scheduled by the constructor. Ordinary variable or
        // observable changes do not attach them again.
        if ((dirtyFlags & 0x80000L) != 0L) {
            this.titleText.setOnClickListener(this.mCallback18);
            this.submitButton.setOnClickListener(this.mCallback17);
            CheckBox checkBox = this.termsCheckBox;
            // Gives the checkbox separate accessibility descriptions for its checked and unchecked
            // states, read from string resources.
            GSWBindingAdapters.setCheckBoxContentDescriptions(checkBox, checkBox.getResources().getString(R.string.accessibility_radio_on), this.termsCheckBox.getResources().getString(R.string.accessibility_radio_off));
            // Passes null for the user checked-change listener and supplies only the inverse
            // listener, which carries toggles into formReady.
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, this.termsCheckBoxandroidCheckedAttrChanged);
            this.fogImage.setOnClickListener(this.mCallback15);
            EditTextBindings.bindTextWatcher(this.cardNumberInput, this.cardNumberInputandroidTextAttrChanged);
            EditTextBindings.bindValidationListener(this.cardNumberInput, this.cardNumberInputValidAttrChanged);
            EditTextBindings.bindTextWatcher(this.expiryInput, this.expiryInputandroidTextAttrChanged);
            EditTextBindings.bindValidationListener(this.expiryInput, this.expiryInputValidAttrChanged);
            EditTextBindings.bindTextWatcher(this.zipInput, this.zipInputandroidTextAttrChanged);
            EditTextBindings.bindValidationListener(this.zipInput, this.zipInputValidAttrChanged);
            this.priceText.setOnClickListener(this.mCallback16);
        }
        // Runs when formReady changes, the view model is replaced, or the binding is fully
        // invalidated.
        if ((dirtyFlags & 0x8a000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, formReadyGet);
        }
        // Shows or hides the included footer's root view, using the VISIBLE or GONE value computed
        // above.
        if ((dirtyFlags & 0x88400L) != 0L) {
            this.footer.getRoot().setVisibility(footerVisibility);
        }
        // Applies the drawable computed from enabled. A null drawable clears any background the
        // view had.
        if ((dirtyFlags & 0xa0000L) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView2, backgroundDrawable);
        }
        // Only the method selector consumes the PaymentMethodsViewModel.
        if ((dirtyFlags & 0x90000L) != 0L) {
            this.selectPaymentMethod.setViewModel(paymentMethodsViewModel);
        }
        // Writes the full-name LiveData value into the card number field, the reverse direction of
        // cardNumberInputandroidTextAttrChanged.
        if ((dirtyFlags & 0x88100L) != 0L) {
            EditTextBindings.setTextValue(this.cardNumberInput, paymentFullNameGetValue);
        }
        // Marks the card number field valid or invalid from getPaymentFullNameValid(). A null view
        // model gives false.
        if ((dirtyFlags & 0x89000L) != 0L) {
            EditTextBindings.setValid(this.cardNumberInput, fullNameValidGet);
        }
        if ((dirtyFlags & 0x88004L) != 0L) {
            EditTextBindings.setTextValue(this.expiryInput, paymentEmailGetValue);
        }
        if ((dirtyFlags & 0x88010L) != 0L) {
            EditTextBindings.setValid(this.expiryInput, discountEnabledGet);
        }
        // One flag controls both the zip label view and the zip input, so they always appear and
        // disappear together.
        if ((dirtyFlags & 0x88001L) != 0L) {
            this.mboundView7.setVisibility(GSWBindingAdapters.booleanToVisibility(zipCodeVisibleGet));
            this.zipInput.setVisibility(GSWBindingAdapters.booleanToVisibility(zipCodeVisibleGet));
        }
        if ((dirtyFlags & 0x88200L) != 0L) {
            EditTextBindings.setTextValue(this.zipInput, paymentZipCodeGet);
        }
        if ((dirtyFlags & 0x88800L) != 0L) {
            EditTextBindings.setValid(this.zipInput, termsAcceptedGet);
        }
        // Runs each included binding's pending work right away, so the handler and view model set
        // above are applied in the same frame.
        executeBindingsOn(this.selectPaymentMethod);
        executeBindingsOn(this.footer);
        executeBindingsOn(this.header);
        executeBindingsOn(this.cardSection);
    }

    /**
     * Called by the ClickHandler callbacks with the id given at construction. Ids 1–4 call back(),
     * onTermsClicked(), cancel() and next() on the current PaymentHandler. A tap does nothing when
     * no handler is set or the id is not one of the four.
     */
    @Override // ClickHandler.Listener
    public final void onClick(int sourceId, View callbackArg_0) {
        if (sourceId == 1) {
            PaymentHandler paymentSummary = this.paymentSummary;
            if (paymentSummary != null) {
                paymentSummary.back();
            }
        } else if (sourceId == 2) {
            PaymentHandler paymentSummary2 = this.paymentSummary;
            if (paymentSummary2 != null) {
                paymentSummary2.onTermsClicked();
            }
        } else if (sourceId == 3) {
            PaymentHandler paymentSummary3 = this.paymentSummary;
            if (paymentSummary3 != null) {
                paymentSummary3.cancel();
            }
        } else if (sourceId == 4) {
            PaymentHandler paymentSummary4 = this.paymentSummary;
            if (paymentSummary4 != null) {
                paymentSummary4.next();
            }
        }
    }
}
