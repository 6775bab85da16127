/*
 * Binds a payment method picker to a PaymentMethodsViewModel and a PaymentHandler. The picker is a
 * radio group of cards, a save-card checkbox, a submit text and a summary panel. Six observable
 * slots follow the model's selected id, session state, canAddCard, formEnabled, method list and
 * loading flag. Each change handler ORs one bit into dirtyFlags, and the setters and invalidateAll
 * add their own bits. executeBindings copies and clears those bits, then tests them against masks
 * to decide which values to read, which slots to register and which views to write. Two inverse
 * listeners carry checkbox and radio changes back into the model.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daltafen.ui.payments.PaymentMethod;

import app.databinding2.GSWBindingAdapters;
import app.ui.inject.PaymentHandler;
import app.viewmodel.PaymentMethodsViewModel;

public class PaymentOptionsBinding
extends PaymentMethodSelectorBinding
implements ClickHandler.Listener
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout optionsLayout;

    @NonNull
    private final ConstraintLayout summaryLayout;

    @NonNull
    private final CheckBox saveCheckBox;

    @NonNull
    private final TextView submitText;

    /**
     * This is the two-way path from the checkbox into the view model. The change is dropped when
     * the view model or its canAddCard data is null.
     */
    private InverseBindingListener cardCheckedListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            boolean valueData = saveCheckBox.isChecked();
            PaymentMethodsViewModel pm = viewModel;
            boolean viewModelNotNull = (pm != null) ? true : false;
            if (viewModelNotNull) {
                MutableLiveData<Boolean> pmSaveChecked = pm.getCanAddCard();
                boolean pmSaveCheckedNotNull = (pmSaveChecked != null) ? true : false;
                if (pmSaveCheckedNotNull) {
                    // LiveData.setValue must run on the main thread, which the checkbox change
                    // event runs on. The new value comes back through slot 2 as bit 0x4 and
                    // triggers a checkbox refresh.
                    pmSaveChecked.setValue(valueData);
                }
            }
        }
    };

    /**
     * This is the two-way path from the radio group into errorResId, the selected method's id that
     * the payment screens observe. RadioGroup reports -1
     * when nothing is checked, and that -1 is stored as is.
     */
    private InverseBindingListener radioCheckedListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            int valueData = radioGroup.getCheckedRadioButtonId();
            PaymentMethodsViewModel pm = viewModel;
            boolean viewModelNotNull = (pm != null) ? true : false;
            if (viewModelNotNull) {
                MutableLiveData<Integer> pmSelectedId = pm.getErrorResId();
                boolean pmSelectedIdNotNull = (pmSelectedId != null) ? true : false;
                if (pmSelectedIdNotNull) {
                    // Storing the id fires slot 0, which sets bit 0x1 and leads to
                    // setCheckedButton being called with the id the group already shows.
                    pmSelectedId.setValue(valueData);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x20 come from slots 0 to 5, 0x40 from setViewModel, 0x80 from setAdapterItems
     * and 0x100 from invalidateAll. The field starts at -1, so the binding reads as pending until
     * the constructor replaces the value with 0x100.
     */
    private long dirtyFlags = -1L;

    /**
     * Created once in the constructor, and attached to submitText only during a full-invalidate
     * pass.
     */
    @Nullable
    private final View.OnClickListener clickHandler;

    public PaymentOptionsBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PaymentOptionsBinding(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        // Six local field slots back the registration calls numbered 0 to 5 in executeBindings.
        super(
            bindingComponent,
            root,
            6, /* localFieldCount */
            (RadioGroup) bindings[1]);
        this.optionsLayout = (LinearLayout) bindings[0];
        this.optionsLayout.setTag(null);
        this.summaryLayout = (ConstraintLayout) bindings[2];
        this.summaryLayout.setTag(null);
        this.saveCheckBox = (CheckBox) bindings[3];
        this.saveCheckBox.setTag(null);
        this.submitText = (TextView) bindings[4];
        this.submitText.setTag(null);
        this.radioGroup.setTag(null);
        setRootTag(root);
        // onClick never reads the id 1 given here; it behaves the same for any index.
        clickHandler = new ClickHandler(this,
            1);
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks the binding dirty, and any other property id returns false without a
     * rebind. Bit 0x10 is in both the summary mask 0x17a and the card mask 0x1d0, so a list change
     * refreshes both.
     */
    private boolean onMethodsChanged(ObservableArrayList<PaymentMethod> value, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 1 holds the getSessionValidState LiveData. Its bit 0x2 belongs only to mask 0x17a, so
     * it reruns just the summary visibility chain.
     */
    private boolean onSaveChanged(MutableLiveData<Boolean> value, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 5 is the loading flag, and bit 0x20 likewise affects only the summary panel.
     */
    private boolean onLoadingChanged(ObservableBoolean value, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 3 holds getFormEnabled, and bit 0x8 reruns the summary chain from the form check
     * onward.
     */
    private boolean onSelectedChanged(ObservableBoolean value, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 2 holds getCanAddCard. Bit 0x4 is in mask 0x144, so it re-reads canAddCard and updates
     * the checkbox only.
     */
    private boolean onSaveEnabledChanged(MutableLiveData<Boolean> value, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 0 holds getErrorResId. Bit 0x1 is in mask 0x141, so it only re-checks the radio button.
     */
    private boolean onSelectedIdChanged(MutableLiveData<Integer> value, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * The submit click resets the view model's card events, which opens card entry on the payment
     * screens; it is ignored when no view model is set.
     */
    @Override
    public final void onClick(int index,
                              View view) {
        // Reading the field once into a local means the null check and the call use the same model
        // object.
        PaymentMethodsViewModel paymentmethodsviewmodel = viewModel;
        boolean viewModelNotNull = (paymentmethodsviewmodel) != null;
        if (viewModelNotNull) {
            paymentmethodsviewmodel.resetEvents();
        }
    }

    /**
     * Bit 0x40 is in every mask, so a new or null model makes the next pass re-read every value
     * and re-register every slot it reaches. The id 12 is the same one setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable PaymentMethodsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Bit 0x80 is only in 0x1d0. For example, a snapshot of 0x80 skips the selected id, checkbox
     * and summary branches and only re-reads the method list and calls setCreditCards with the new
     * handler.
     */
    @Override
    public void setAdapterItems(@Nullable PaymentHandler paymentHandler) {
        this.paymentHandler = paymentHandler;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        // Copying and clearing the bits in one locked step means a change that arrives during this
        // pass sets new bits and gets its own later pass instead of being lost.
        synchronized(this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        PaymentMethodsViewModel viewModel = this.viewModel;
        PaymentHandler paymentHandler = this.paymentHandler;
        int viewModelSelectedId;
        boolean viewModelSaveChecked;
        boolean viewModelFormValid;
        ObservableArrayList<PaymentMethod> viewModelMethods;

        if ((_dirtyFlags & 0x1ffL) != 0) {
            if ((_dirtyFlags & 0x141L) != 0) {
                LiveData<Integer> viewModelSelectedIdData;
                if (viewModel != null) {
                    viewModelSelectedIdData = viewModel.getErrorResId();
                } else {
                    viewModelSelectedIdData = null;
                }
                // Registering before reading keeps slot 0 on the current model's LiveData; passing
                // null unregisters the slot.
                updateLiveDataRegistration(0, viewModelSelectedIdData);
                viewModelSelectedId = ViewDataBinding.safeUnbox(
                    viewModelSelectedIdData != null ? viewModelSelectedIdData.getValue() : null);
            } else {
                viewModelSelectedId = 0;
            }
            if ((_dirtyFlags & 0x144L) != 0) {
                LiveData<Boolean> viewModelSaveCheckedData;
                if (viewModel != null) {
                    viewModelSaveCheckedData = viewModel.getCanAddCard();
                } else {
                    viewModelSaveCheckedData = null;
                }
                updateLiveDataRegistration(2, viewModelSaveCheckedData);
                // A null or unset canAddCard unboxes to false, so the checkbox ends up unchecked.
                viewModelSaveChecked = ViewDataBinding.safeUnbox(
                    viewModelSaveCheckedData != null ? viewModelSaveCheckedData.getValue() : null);
            } else {
                viewModelSaveChecked = false;
            }
            if ((_dirtyFlags & 0x17aL) != 0) {
                ObservableBoolean viewModelFormValidObservable;
                if (viewModel != null) {
                    viewModelFormValidObservable = viewModel.getFormEnabled();
                } else {
                    viewModelFormValidObservable = null;
                }
                updateRegistration(3, viewModelFormValidObservable);
                if (viewModelFormValidObservable != null) {
                    viewModelFormValid = viewModelFormValidObservable.get();
                } else {
                    viewModelFormValid = false;
                }
                // Bits 0x2000 and 0x4000, and later 0x200, 0x400, 0x800 and 0x1000, are set only
                // in the local copy. They steer the rest of this pass and never reach the
                // dirtyFlags field.
                if (viewModelFormValid) {
                    _dirtyFlags |= 0x4000L;
                }
                else {
                    _dirtyFlags |= 0x2000L;
                }
            } else {
                viewModelFormValid = false;
            }
            if ((_dirtyFlags & 0x1d0L) != 0) {
                if (viewModel != null) {
                    viewModelMethods = viewModel.getPaymentMethods();
                } else {
                    viewModelMethods = null;
                }
                updateRegistration(4, viewModelMethods);
            } else {
                viewModelMethods = null;
            }
        } else {
            viewModelSelectedId = 0;
            viewModelSaveChecked = false;
            viewModelFormValid = false;
            viewModelMethods = null;
        }

        // the summary is shown only when the form is valid, methods exist, nothing is loading and the session is valid
        boolean viewModelHasMethods;
        // The method list is read here only when the form is valid. A null list or a size of 0
        // counts as having no methods.
        if ((_dirtyFlags & 0x4000L) != 0) {
            if (viewModel != null) {
                viewModelMethods = viewModel.getPaymentMethods();
            }
            updateRegistration(4, viewModelMethods);
            viewModelHasMethods = (viewModelMethods != null ? viewModelMethods.size() : 0) > 0;
        } else {
            viewModelHasMethods = false;
        }
        if ((_dirtyFlags & 0x17aL) != 0) {
            if (!viewModelFormValid) {
                viewModelHasMethods = false;
            }
            if (viewModelHasMethods) {
                _dirtyFlags |= 0x400L;
            }
            else {
                _dirtyFlags |= 0x200L;
            }
        } else {
            viewModelHasMethods = false;
        }

        boolean viewModelNotLoading;
        // Slot 5 is registered only on this path. While the form is invalid or the list is empty,
        // the loading flag is not read and the slot keeps whatever it last observed.
        if ((_dirtyFlags & 0x400L) != 0) {
            ObservableBoolean viewModelLoading;
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            } else {
                viewModelLoading = null;
            }
            updateRegistration(5, viewModelLoading);
            viewModelNotLoading = !(viewModelLoading != null && viewModelLoading.get());
        } else {
            viewModelNotLoading = false;
        }
        if ((_dirtyFlags & 0x17aL) != 0) {
            if (!viewModelHasMethods) {
                viewModelNotLoading = false;
            }
            if (viewModelNotLoading) {
                _dirtyFlags |= 0x1000L;
            }
            else {
                _dirtyFlags |= 0x800L;
            }
        } else {
            viewModelNotLoading = false;
        }

        boolean viewModelSummaryVisible;
        // Example: valid form, 2 methods, loading false and a valid session shows the panel.
        // Any false link in that chain hides it.
        if ((_dirtyFlags & 0x1000L) != 0) {
            LiveData<Boolean> viewModelSummaryVisibleData;
            if (viewModel != null) {
                viewModelSummaryVisibleData = viewModel.getSessionValidState();
            } else {
                viewModelSummaryVisibleData = null;
            }
            // Like slot 5, slot 1 is refreshed only after every earlier check passed. A null
            // session value unboxes to false and hides the panel.
            updateLiveDataRegistration(1, viewModelSummaryVisibleData);
            viewModelSummaryVisible = ViewDataBinding.safeUnbox(
                viewModelSummaryVisibleData != null ? viewModelSummaryVisibleData.getValue() : null);
        } else {
            viewModelSummaryVisible = false;
        }
        // When no summary bit is set, the result does not matter because the visibility write is
        // skipped. For example, a snapshot of 0x4 only updates the checkbox.
        if ((_dirtyFlags & 0x17aL) == 0 || !viewModelNotLoading) {
            viewModelSummaryVisible = false;
        }

        if ((_dirtyFlags & 0x17aL) != 0) {
            this.summaryLayout.setVisibility(GSWBindingAdapters.booleanToVisibility(viewModelSummaryVisible));
        }
        if ((_dirtyFlags & 0x144L) != 0) {
            // The adapter calls setChecked only when the state differs, so the write-back from
            // cardCheckedListener ends here without firing another change event.
            CompoundButtonBindingAdapter.setChecked(this.saveCheckBox, viewModelSaveChecked);
        }
        if ((_dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only in a full-invalidate pass, which the constructor
            // triggers, and they stay in place across later partial passes.
            CompoundButtonBindingAdapter.setListeners(this.saveCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, cardCheckedListener);
            this.submitText.setOnClickListener(clickHandler);
            RadioGroupBindingAdapter.setListeners(this.radioGroup, null, radioCheckedListener);
        }
        if ((_dirtyFlags & 0x141L) != 0) {
            // A null or unset errorResId arrives here as 0.
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, viewModelSelectedId);
        }
        if ((_dirtyFlags & 0x1d0L) != 0) {
            // Receives a null list whenever no view model is set, together with the handler stored
            // by setAdapterItems, which may also be null.
            GSWBindingAdapters.setCreditCards(this.radioGroup, viewModelMethods, paymentHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bits are assigned, not ORed, so pending bits are replaced by 0x100. Because
            // 0x100 is inside every mask, nothing is lost and the whole layout is rebound.
            dirtyFlags = 0x100;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ){
        // Slot numbers match the registrations in executeBindings: 0 selected id, 1 summary
        // visible (session valid), 2 save checked (canAddCard), 3 form valid (formEnabled), 4
        // methods, 5 loading.
        switch (localFieldId) {
            case 0 :
                return onSelectedIdChanged((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onSaveChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onSaveEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onMethodsChanged((ObservableArrayList<PaymentMethod>) object, fieldId);
            case 5 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // The ids 12 and 21 are the ones the setters pass to notifyPropertyChanged. Any other id
          // returns false, telling the caller the variable is not part of this layout.
          if (12 == variableId) {
            setViewModel((PaymentMethodsViewModel) variable);
        }
        else if (21 == variableId) {
            setAdapterItems((PaymentHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
