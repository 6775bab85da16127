/*
 * Connects a payment layout to a view model and a click handler. It reads four observable values
 * from the view model, one String field and three LiveData values, and pushes them into text views
 * and one input view. It also writes the input's text and validity back into the view model. Each
 * change sets a bit in mDirtyFlags; executeBindings then snapshots and clears the bits and updates
 * only the views whose masks match. A button click calls the handler, which is read at click time.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.EditTextBindings;
import app.databinding2.GSWBindingAdapters;
import app.ui.inject.PaymentHandler;
import com.daltafen.ui.view.custom.GSWEditTextView;
import com.daltafen.ui.viewmodel.PaymentViewModel;

public class PaymentBindingImpl extends PaymentBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is collected by id alone; all six slots come from views that carry
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final TextView mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public PaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a six-slot array: slot 0 is the root LinearLayout, slot 4 is the
        // input view, and slots 1, 2, 3 and 5 are the private views below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed values, matching local field ids 0 to 3 used by the
        // registrations and by onFieldChange.
        super(bindingComponent, root, 4
                , (LinearLayout) bindings[0]
                , (GSWEditTextView) bindings[4]
                );
        this.containerLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.amountInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Starting from the full-invalidation bit makes the first pass set every bound view and
        // install the listeners.
        invalidateAll();
    }

    /**
     * Bits are 0x1 street address, 0x2 promo code, 0x4 save-card flag, 0x8 confirmation text, 0x10
     * view model, 0x20 handler and 0x40 everything. Assigning 0x40 instead of OR-ing it drops
     * pending bits, and that is enough because 0x40 is part of every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps variable ids 37 and 21 to the typed setters. Any other id returns false so the caller
     * learns this layout has no such variable, and an object of the wrong type for a known id
     * fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((PaymentViewModel) variable);
        }
        else if (21 == variableId) {
            setHandler((PaymentHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every data mask, so a new view model makes the next pass re-read and
     * re-register all four observed values against the new object.
     */
    public void setViewModel(@Nullable PaymentViewModel ViewModel) {
        this.paymentViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * The handler's bit 0x20 is in none of the masks in executeBindings, so setting the handler
     * changes no view; onClick picks it up on the next click.
     */
    public void setHandler(@Nullable PaymentHandler Handler) {
        this.paymentState = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration, and a
     * true result tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePaymentViewModelStreetAddress((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangePaymentViewModelPromoCode((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangePaymentViewModelSaveCardSelected((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangePaymentViewModelConfirmationMessageText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentViewModelStreetAddress(ObservableField<String> PaymentViewModelStreetAddress, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the bit; any other id returns false
        // and causes no rebind. The three handlers below follow the same rule with 0x2, 0x4 and
        // 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentViewModelPromoCode(MutableLiveData<Boolean> PaymentViewModelPromoCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentViewModelSaveCardSelected(MutableLiveData<Boolean> PaymentViewModelSaveCardSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentViewModelConfirmationMessageText(MutableLiveData<String> PaymentViewModelConfirmationMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and triggers another pass. For example, a promo code change alone
        // leaves 0x2: only the 0x52 read and the three visibility updates run, and the input text
        // is left untouched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentViewModel viewModel = paymentViewModel;
        String paymentViewModelConfirmationMessageTextGetValue = null;
        boolean settingCardExisting;
        boolean viewModelPromoCodeG;
        String paymentViewModelStreetAddressGet;

        if ((dirtyFlags & 0x5fL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                        // read viewModel.streetAddress
                        ObservableField<String> paymentViewModelStreetAddress = (viewModel != null) ? (viewModel.getStreetAddress()) : (null);
                        updateRegistration(0, paymentViewModelStreetAddress);
                        paymentViewModelStreetAddressGet = (paymentViewModelStreetAddress != null) ? (paymentViewModelStreetAddress.get()) : (null);
            } else {
                        paymentViewModelStreetAddressGet = null;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                        // read viewModel.promoCode
                        LiveData<Boolean> paymentViewModelPromoCode = (viewModel != null) ? (viewModel.getPromoCode()) : (null);
                        // A missing view model, a missing LiveData or a null value unboxes to
                        // false, so the negation yields true and the three views are shown.
                        updateLiveDataRegistration(1, paymentViewModelPromoCode);
                        // visible while the promo code value is not true
                        viewModelPromoCodeG = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(paymentViewModelPromoCode != null ? paymentViewModelPromoCode.getValue() : null));
            } else {
                        viewModelPromoCodeG = false;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                        // read viewModel.saveCardSelected
                        LiveData<Boolean> paymentViewModelSaveCardSelected = (viewModel != null) ? (viewModel.getSaveCardSelected()) : (null);
                        updateLiveDataRegistration(2, paymentViewModelSaveCardSelected);
                        settingCardExisting = ViewDataBinding.safeUnbox(paymentViewModelSaveCardSelected != null ? paymentViewModelSaveCardSelected.getValue() : null);
            } else {
                        settingCardExisting = false;
            }
            // There is no else branch here because the text keeps its initial null, and the text
            // is applied only under the same 0x58 mask.
            if ((dirtyFlags & 0x58L) != 0) {
                        // read viewModel.confirmationMessageText
                        LiveData<String> paymentViewModelConfirmationMessageText = (viewModel != null) ? (viewModel.getConfirmationMessageText()) : (null);
                        updateLiveDataRegistration(3, paymentViewModelConfirmationMessageText);
                        if (paymentViewModelConfirmationMessageText != null) {
                            paymentViewModelConfirmationMessageTextGetValue = paymentViewModelConfirmationMessageText.getValue();
                        }
            }
        } else {
            // These placeholders never reach a view, because every apply step below is gated by a
            // mask contained in 0x5f.
            paymentViewModelConfirmationMessageTextGetValue = null;
            paymentViewModelStreetAddressGet = null;
            settingCardExisting = false;
            viewModelPromoCodeG = false;
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // A single promo-code result drives mboundView1, mboundView5 and the input, so the
            // three get the same visibility on each pass.
            this.mboundView1.setVisibility(GSWBindingAdapters.booleanToVisibility(viewModelPromoCodeG));
            this.mboundView5.setVisibility(GSWBindingAdapters.booleanToVisibility(viewModelPromoCodeG));
            this.amountInput.setVisibility(GSWBindingAdapters.booleanToVisibility(viewModelPromoCodeG));
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, paymentViewModelConfirmationMessageTextGetValue);
        }
        // The click listener and the two input watchers do not change between passes, so they are
        // installed only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            EditTextBindings.bindTextWatcher(this.amountInput, amountInputandroidTextAttrChanged);
            EditTextBindings.bindValidationListener(this.amountInput, amountInputandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The view model's street address goes into amountInput, and the text watcher
            // installed above writes edits back to the same field, which makes a two-way binding.
            EditTextBindings.setTextValue(this.amountInput, paymentViewModelStreetAddressGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            EditTextBindings.setValid(this.amountInput, settingCardExisting);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        PaymentHandler paymentState = this.paymentState;

        // With no handler set, the click is ignored; sourceId is not checked because this layout
        // has only one click callback.
        if (paymentState != null) {
            paymentState.showPriceBreakdown();
        }
    }

  /**
   * Runs when the input's text changes: it reads the text and stores it in the view model's street
   * address field, doing nothing if the view model or the field is null. If the stored value
   * changes, the observer in slot 0 marks 0x1 and the next pass writes that value back into the
   * input.
   */
  private InverseBindingListener amountInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of EditTextBindings.getTextValue(amountInput)
      String paymentViewModelStreetAddressGetValue = EditTextBindings.getTextValue(amountInput);
      PaymentViewModel paymentViewModel = PaymentBindingImpl.this.paymentViewModel;

      if (paymentViewModel != null) {
        ObservableField<String> paymentViewModelStreetAddress = paymentViewModel.getStreetAddress();
        if (paymentViewModelStreetAddress != null) {
            paymentViewModelStreetAddress.set(paymentViewModelStreetAddressGetValue);
        }
      }
    }
  };
  /**
   * Validity follows the same pattern: the input's isValid result is written into
   * saveCardSelected, whose observer in slot 2 marks 0x4 and feeds setValid on the next pass.
   */
  private InverseBindingListener amountInputandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of EditTextBindings.isValid(amountInput)
      boolean callbackArgJavaLangBooleanTmp = EditTextBindings.isValid(amountInput);
      PaymentViewModel paymentViewModel = PaymentBindingImpl.this.paymentViewModel;

      if (paymentViewModel != null) {
        MutableLiveData<Boolean> paymentViewModelSaveCardSelected = paymentViewModel.getSaveCardSelected();
        if (paymentViewModelSaveCardSelected != null) {
            paymentViewModelSaveCardSelected.setValue(callbackArgJavaLangBooleanTmp);
        }
      }
    }
  };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
