/*
 * Connects a promo-code form to a payment view model and a payment handler in both directions. The
 * view model's observables feed several views: the error text, its color and its visibility, the
 * code input and its valid state, the discount radio group, and the cancel button. A change to any
 * of these observables arrives through onFieldChange, sets one dirty bit, and the next
 * executeBindings pass rereads only the branches whose masks include that bit. Text and validity
 * edits flow back into the view model through two inverse listeners, and both buttons route clicks
 * through onClick to the handler.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.binding.EditTextBindings;
import app.databinding2.GSWBindingAdapters;
import app.ui.inject.PaymentHandler;
import com.daltafen.ui.view.custom.GSWEditTextView;
import com.daltafen.ui.viewmodel.PaymentViewModel;
import com.belravel.nba.warriors.R;
import app.model.Discount;

public class PaymentDiscountCodeBindingImpl extends PaymentDiscountCodeBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are mapped by id alone, so the table is null and mapBindings relies on the
        // views' tags.
        sViewsWithIds = null;
    }


    /**
     * Both click listeners are ClickHandler instances that call back into onClick with their
     * number: 1 for the submit button and 2 for the cancel button.
     */
    @Nullable
    private final View.OnClickListener submitClickListener;
    @Nullable
    private final View.OnClickListener cancelClickListener;
    /**
     * Inverse binding for the input text. It reads the current text and stores it in the view
     * model's promo code field, and does nothing when the view model or that field is null.
     * Because the field is also watched as local field 2, the write marks bit 0x4 and triggers a
     * rebind of the input.
     */
    private InverseBindingListener cardNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into the view model's promo code field
            String buyWithValue = EditTextBindings.getTextValue(cardNumberInput);
            PaymentViewModel includeViewDiscount = paymentViewModel;
            boolean discountJavaLangObjectNotNull = false;
            discountJavaLangObjectNotNull = (includeViewDiscount) != (null);
            if (discountJavaLangObjectNotNull) {
                ObservableField<String> discountBuyWith = includeViewDiscount.getPromoCodeField();
                discountJavaLangObjectNotNull = (discountBuyWith) != (null);
                if (discountJavaLangObjectNotNull) {


                    discountBuyWith.set(buyWithValue);
                }
            }
        }
    };
    /**
     * Inverse binding for the validity state. It copies EditTextBindings.isValid of the input into
     * the view model's promo-code-applied flag, and is skipped when either the view model or the
     * flag is null.
     */
    private InverseBindingListener toggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the view's applied state back into the view model
            boolean selectedValue = EditTextBindings.isValid(cardNumberInput);
            PaymentViewModel includeViewDiscount = paymentViewModel;
            boolean discountJavaLangObjectNotNull = false;
            discountJavaLangObjectNotNull = (includeViewDiscount) != (null);
            if (discountJavaLangObjectNotNull) {
                ObservableBoolean discountSelected = includeViewDiscount.getPromoCodeApplied();
                discountJavaLangObjectNotNull = (discountSelected) != (null);
                if (discountJavaLangObjectNotNull) {


                    discountSelected.set(selectedValue);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 error text, 0x2 discount applied, 0x4 promo code field, 0x8 promo list, 0x10
     * loading, 0x20 applied flag, 0x40 empty flag, 0x80 view model, 0x100 handler, 0x200 full
     * rebind. Starting at -1 marks all of them for the first pass.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public PaymentDiscountCodeBindingImpl(@Nullable DataBindingComponent root, @NonNull View bindings) {
        // mapBindings returns six views: index 0 is kept as the root layout, and indexes 1 to 5
        // are cast for the superclass.
        this(root, bindings, mapBindings(root, bindings, 6, sIncludes, sViewsWithIds));
    }

    private PaymentDiscountCodeBindingImpl(DataBindingComponent root, View bindings, Object[] paymentForm) {
        // 7 is the number of observables this binding can watch, which are local field ids 0 to 6
        // in onFieldChange.
        super(root, bindings, 7
                , (TextView) paymentForm[5]
                , (GSWEditTextView) paymentForm[4]
                , (RadioGroup) paymentForm[1]
                , (TextView) paymentForm[2]
                , (TextView) paymentForm[3]
        );
        this.cancelButton.setTag(null);
        this.cardNumberInput.setTag(null);
        this.rootLayout = (LinearLayout) paymentForm[0];
        this.rootLayout.setTag(null);
        this.discountGroup.setTag(null);
        this.submitButton.setTag(null);
        this.errorText.setTag(null);
        setRootTag(bindings);
        // The listeners are created before invalidateAll, so they exist when the first full rebind
        // attaches them.
        this.submitClickListener = new ClickHandler(this, 1);
        this.cancelClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set. Every branch mask in executeBindings contains
            // 0x200, so a full rebind refreshes all views and attaches the listeners.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branchId) {
        // Local field ids match the registration slots used in executeBindings. For example, slot
        // 4 holds getPromoCodeLoading, so a change there sets 0x10 and only the error text's
        // visibility is rebound.
        switch (localFieldId) {
            case 0:
                return onErrorTextChanged((MutableLiveData<String>) object, branchId);
            case 1:
                return onErrorVisibleChanged((MutableLiveData<Boolean>) object, branchId);
            case 2:
                return onCardNumberChanged((ObservableField<String>) object, branchId);
            case 3:
                return onOptionsChanged((ObservableArrayList<Discount>) object, branchId);
            case 4:
                return onLoadingChanged((MutableLiveData<Boolean>) object, branchId);
            case 5:
                return onSaveEnabledChanged((ObservableBoolean) object, branchId);
            case 6:
                return onEnabledChanged((ObservableBoolean) object, branchId);
        }
        return false;
    }

    /**
     * Empty flag. Bit 0x40 recolors the cancel button and sets whether it is enabled.
     */
    private boolean onEnabledChanged(ObservableBoolean discount, int branchId) {
        // Field id 0 means the whole observable changed. Other property ids return false, so no
        // rebind is requested.
        if (branchId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Promo code field. Bit 0x4 rewrites the input's text.
     */
    private boolean onCardNumberChanged(ObservableField<String> buyWith, int branchId) {
        if (branchId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The discount-applied value. Bit 0x2 recolors the error text.
     */
    private boolean onErrorVisibleChanged(MutableLiveData<Boolean> paymentLoading, int branchId) {
        if (branchId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Error message. Bit 0x1 rewrites the error text.
     */
    private boolean onErrorTextChanged(MutableLiveData<String> paymentLoading, int branchId) {
        if (branchId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Loading flag. Bit 0x10 toggles the error text's visibility.
     */
    private boolean onLoadingChanged(MutableLiveData<Boolean> paymentLoading, int branchId) {
        if (branchId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applied flag. Bit 0x20 rewrites the input's valid state.
     */
    private boolean onSaveEnabledChanged(ObservableBoolean discount, int branchId) {
        if (branchId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * List change. Bit 0x8 rebuilds the discount group.
     */
    private boolean onOptionsChanged(ObservableArrayList<Discount> options, int branchId) {
        if (branchId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 37 selects the view model and 21 the handler. Any other id changes nothing and returns
        // false.
        if (37 == variableId) {
            setPaymentViewModel((PaymentViewModel) variable);
        } else if (21 == variableId) {
            setPaymentForm((PaymentHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPaymentForm(@Nullable PaymentHandler paymentForm) {
        // Bit 0x100 only reaches the discount group, because setDiscounts is the one binding that
        // receives the handler. The click callbacks read this field when a click arrives.
        this.paymentForm = paymentForm;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel) {
        // Bit 0x80 appears in every view-model branch mask, so each branch rereads its observable
        // and re-registers it. This replaces observation of the previous view model's objects.
        this.paymentViewModel = paymentViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceLevel, View callbackArg_0) {
        switch (sourceLevel) {
            case 1: {
                boolean paymentFormJavaLangObjectNull = false;
                PaymentHandler paymentForm = this.paymentForm;


                paymentFormJavaLangObjectNull = (paymentForm) != (null);
                if (paymentFormJavaLangObjectNull) {
                    paymentForm.showPaymentForm();
                }
                break;
            }
            case 2: {
                boolean paymentFormJavaLangObjectNull_1 = false;
                PaymentHandler paymentForm_1 = this.paymentForm;
                boolean paymentFormCardNumberInputJavaLangObjectNull = false;
                GSWEditTextView paymentFormCardNumberInput = cardNumberInput;


                paymentFormJavaLangObjectNull_1 = (paymentForm_1) != (null);
                if (paymentFormJavaLangObjectNull_1) {


                    paymentFormCardNumberInputJavaLangObjectNull = (paymentFormCardNumberInput) != (null);
                    if (paymentFormCardNumberInputJavaLangObjectNull) {


                        paymentFormCardNumberInput.getTextData();
                        String paymentFormCardNumberInputTextData = cardNumberInput.getTextData();
                        paymentForm_1.onPromoCodeEntered(paymentFormCardNumberInputTextData);
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentViewModel viewModel = this.paymentViewModel;
        int viewModelDiscountCodeOptionsViewModelMGoneViewModelMSelectedTrueColorHighLightColorColorErrorRedColorViewDataBindingSafeUnboxDiscountCodeOptionsViewModelMSelectedViewModelMDiscountCodeOptionsViewModelMSelected0 = 0;
        PaymentHandler paymentForm = this.paymentForm;
        boolean promoCodeEmptyGet = false;
        int promoCodeLoadingViewVISIBLEViewGONE = 0;
        String promoCodeTextPromoCodeInputValue = null;
        MutableLiveData<String> promoCodeText = null;
        MutableLiveData<Boolean> promoCodeLoading = null;
        int promoCodeEmptyColorButton_background_colorColorDarkGray = 0;
        ObservableArrayList<Discount> discountList = null;
        boolean promoCodeAppliedGet = false;
        MutableLiveData<Boolean> discountApplied = null;
        Boolean promoCodeLoadingValueinternalInsideSyntheticDefaultContextPromoCodeLoadingAny = null;
        String promoCodeInput = null;
        ObservableField<String> promoCodeInput1 = null;
        ObservableBoolean promoCodeEmpty = null;
        ObservableBoolean promoCodeApplied = null;
        Boolean discountAppliedValueinternalInsideSyntheticDefaultContextDiscountAppliedAnyNullContext = null;


        // 0x3ff is the union of the ten state bits, so any pending change enters this block.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x281 rereads the error text when its observable, the view model or everything
            // changed. With a null view model, promoCodeText stays null and slot 0 is registered
            // with null.
            if ((dirtyFlags & 0x281L) != 0) {

                if (viewModel != null) {
                    promoCodeText = viewModel.getPromoCodeText();
                }
                updateLiveDataRegistration(0, promoCodeText);


                if (promoCodeText != null) {
                    promoCodeTextPromoCodeInputValue = promoCodeText.getValue();
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {


                if (viewModel != null) {
                    discountApplied = viewModel.getDiscountApplied();
                }
                updateLiveDataRegistration(1, discountApplied);


                if (discountApplied != null) {
                    discountAppliedValueinternalInsideSyntheticDefaultContextDiscountAppliedAnyNullContext = discountApplied.getValue();
                }
                // safeUnbox turns a null Boolean into false. A missing or false value gives
                // highLightColor, and true gives errorRedColor.
                boolean discountAppliedSafeUnbox = ViewDataBinding.safeUnbox(discountAppliedValueinternalInsideSyntheticDefaultContextDiscountAppliedAnyNullContext);
                dirtyFlags |= discountAppliedSafeUnbox ? 0x8000L : 0x4000L;


                viewModelDiscountCodeOptionsViewModelMGoneViewModelMSelectedTrueColorHighLightColorColorErrorRedColorViewDataBindingSafeUnboxDiscountCodeOptionsViewModelMSelectedViewModelMDiscountCodeOptionsViewModelMSelected0 = discountAppliedSafeUnbox ? getColorFromResource(errorText, R.color.errorRedColor) : getColorFromResource(errorText, R.color.highLightColor);
            }
            if ((dirtyFlags & 0x284L) != 0) {

                if (viewModel != null) {
                    // The code field is an ObservableField, so it uses updateRegistration instead
                    // of the LiveData variant.
                    promoCodeInput1 = viewModel.getPromoCodeField();
                }
                updateRegistration(2, promoCodeInput1);


                if (promoCodeInput1 != null) {
                    promoCodeInput = promoCodeInput1.get();
                }
            }
            // Mask 0x388 also includes 0x100, because the discount list is bound together with the
            // handler.
            if ((dirtyFlags & 0x388L) != 0) {

                if (viewModel != null) {
                    discountList = viewModel.getPromoList();
                }
                updateRegistration(3, discountList);
            }
            if ((dirtyFlags & 0x290L) != 0) {

                if (viewModel != null) {
                    promoCodeLoading = viewModel.getPromoCodeLoading();
                }
                updateLiveDataRegistration(4, promoCodeLoading);


                if (promoCodeLoading != null) {
                    promoCodeLoadingValueinternalInsideSyntheticDefaultContextPromoCodeLoadingAny = promoCodeLoading.getValue();
                }
                // A missing loading value unboxes to false, which makes the error text GONE. True
                // makes it VISIBLE.
                boolean promoCodeLoadingSafeUnbox = ViewDataBinding.safeUnbox(promoCodeLoadingValueinternalInsideSyntheticDefaultContextPromoCodeLoadingAny);
                dirtyFlags |= promoCodeLoadingSafeUnbox ? 0x2000L : 0x1000L;
                promoCodeLoadingViewVISIBLEViewGONE = (promoCodeLoadingSafeUnbox) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                if (viewModel != null) {
                    promoCodeApplied = viewModel.getPromoCodeApplied();
                }
                updateRegistration(5, promoCodeApplied);


                if (promoCodeApplied != null) {
                    promoCodeAppliedGet = promoCodeApplied.get();
                }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                if (viewModel != null) {
                    promoCodeEmpty = viewModel.getPromoCodeEmpty();
                }
                updateRegistration(6, promoCodeEmpty);


                if (promoCodeEmpty != null) {
                    promoCodeEmptyGet = promoCodeEmpty.get();
                }
                // For example, an empty flag of true gives darkGray and setEnabled(true) on the
                // cancel button. False, including a null flag, gives button_background_color and
                // setEnabled(false).
                dirtyFlags |= promoCodeEmptyGet ? 0x800L : 0x400L;
                promoCodeEmptyColorButton_background_colorColorDarkGray = (promoCodeEmptyGet) ? getColorFromResource(cancelButton, R.color.darkGray) : getColorFromResource(cancelButton, R.color.button_background_color);
            }
        }
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x2c0L) != 0) {

                // setBackgroundTintList exists only from API 21, so older devices get the enabled
                // state without the tint.
                if (getBuildSdkInt() >= 21) { this.cancelButton.setBackgroundTintList(Converters.convertColorToColorStateList(promoCodeEmptyColorButton_background_colorColorDarkGray));}
                this.cancelButton.setEnabled(promoCodeEmptyGet);
            }
            // Listeners and text watchers are attached only on a full rebind. The constructor
            // triggers one through invalidateAll, and later partial passes do not reattach them.
            if ((dirtyFlags & 0x200L) != 0) {

                this.cancelButton.setOnClickListener(this.cancelClickListener);
                EditTextBindings.bindTextWatcher(this.cardNumberInput, this.cardNumberListener);
                EditTextBindings.bindValidationListener(this.cardNumberInput, this.toggleListener);
                this.submitButton.setOnClickListener(this.submitClickListener);
            }
            if ((dirtyFlags & 0x284L) != 0) {

                EditTextBindings.setTextValue(this.cardNumberInput, promoCodeInput);
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                EditTextBindings.setValid(this.cardNumberInput, promoCodeAppliedGet);
            }
            // setDiscounts gets the current list and handler together, either of which may be null
            // when the view model or handler is unset.
            if ((dirtyFlags & 0x388L) != 0) {

                GSWBindingAdapters.setDiscounts(this.discountGroup, discountList, paymentForm);
            }
            if ((dirtyFlags & 0x281L) != 0) {

                TextViewBindingAdapter.setText(this.errorText, promoCodeTextPromoCodeInputValue);
            }
            if ((dirtyFlags & 0x282L) != 0) {

                this.errorText.setTextColor(viewModelDiscountCodeOptionsViewModelMGoneViewModelMSelectedTrueColorHighLightColorColorErrorRedColorViewDataBindingSafeUnboxDiscountCodeOptionsViewModelMSelectedViewModelMDiscountCodeOptionsViewModelMSelected0);
            }
            if ((dirtyFlags & 0x290L) != 0) {

                this.errorText.setVisibility(promoCodeLoadingViewVISIBLEViewGONE);
            }
        }
    }
}
