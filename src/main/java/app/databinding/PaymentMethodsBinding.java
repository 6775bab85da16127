/*
 * Binds a payment method screen: a radio group of saved payment methods, a check box and an action
 * button, driven by a PaymentMethodsViewModel and a PaymentHandler. The method list and the
 * form-enabled flag are observable fields, while the selection and the check state are LiveData.
 * The radio group and check box write user changes back into that LiveData through two inverse
 * listeners. Setters and observers only set bits in mDirtyFlags, and executeBindings snapshots
 * them, re-reads the affected values and writes the views. Bits: 1 list, 2 selection, 4 check
 * state, 8 enabled flag, 16 cart, 32 view model, 64 full refresh.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.daltafen.ui.payments.PaymentMethod;

import app.databinding2.GSWBindingAdapters;
import app.viewmodel.PaymentMethodsViewModel;
import app.ui.inject.PaymentHandler;

/**
 * Binds the base class's radioGroup along with three views it keeps privately.
 */
public class PaymentMethodsBinding extends RadioGroupBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Attached to the radio group whenever bit 64 is set.
     */
    private InverseBindingListener radioListener;
    /**
     * Attached to the check box whenever bit 64 is set.
     */
    private InverseBindingListener checkListener;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final CheckBox checkBox;
    @NonNull
    private final Button actionButton;
    @Nullable
    private final View.OnClickListener clickListener;
    private long mDirtyFlags;

    static {
        sIncludedLayouts = null;

        sViewsWithIds = null;
    }

    public PaymentMethodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: container at 0, radio group at 1, check box at 2, action button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }

    private PaymentMethodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observable slots 0 to 3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4, (RadioGroup) bindings[1]);
        // Carries the radio group's checked id, or -1 when none is checked, back into the
        // selected method id (the view model's errorResId). With no view model or LiveData the choice is not stored.
        this.radioListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                int selection = PaymentMethodsBinding.this.radioGroup.getCheckedRadioButtonId();
                PaymentMethodsViewModel listViewModel = PaymentMethodsBinding.this.listViewModel;
                if (listViewModel != null) {
                    MutableLiveData<Integer> selectionObj = listViewModel.getErrorResId();
                    if (selectionObj != null) {
                        selectionObj.setValue(selection);
                    }
                }

            }
        };
        // The check box counterpart, writing into canAddCard.
        this.checkListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = PaymentMethodsBinding.this.checkBox.isChecked();
                PaymentMethodsViewModel listViewModel = PaymentMethodsBinding.this.listViewModel;
                if (listViewModel != null) {
                    MutableLiveData<Boolean> checkedVal = listViewModel.getCanAddCard();
                    if (checkedVal != null) {
                        checkedVal.setValue(checked);
                    }
                }

            }
        };
        // invalidateAll below overwrites this with bit 64 alone.
        this.mDirtyFlags = -1L;
        this.radioGroup.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.actionButton = (Button) bindings[3];
        this.actionButton.setTag(null);
        this.setRootTag(root);
        // Taps on the action button reach onClick with id 1.
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    /**
     * Slot 0 is the payment method list; a change to the list arrives with field id 0 and sets bit
     * 1.
     */
    private boolean onChangePaymentMethods(ObservableArrayList<PaymentMethod> value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3 is the form-enabled flag; a change sets bit 8.
     */
    private boolean onChangeEnabled(ObservableBoolean value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2 is the check state LiveData; a change sets bit 4.
     */
    private boolean onChangeChecked(MutableLiveData<Boolean> value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 is the selection LiveData; a change sets bit 2.
     */
    private boolean onChangeSelection(MutableLiveData<Integer> value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Reached through clickListener for action button taps; with no view model the tap does
     * nothing.
     */
    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        PaymentMethodsViewModel listViewModel = this.listViewModel;
        if (listViewModel != null) {
            // Resetting the card events opens card entry on the payment screens.
            listViewModel.resetEvents();
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once so every check below works with the same two objects.
        PaymentHandler cart = this.headerViewModel;
        PaymentMethodsViewModel listViewModel = this.listViewModel;
        boolean checkBoxVisible = false;
        ObservableArrayList<PaymentMethod> paymentMethods = null;
        int selectionInt = 0;
        boolean checked = false;
        boolean enabled = false;
        // 127 covers all seven bits, so any pending change enters the read phase.
        if ((127L & dirtyFlags) != 0L) {
            // 113 = 64|32|16|1. The cart bit is included because setCreditCards below also takes
            // the cart.
            if ((dirtyFlags & 113L) != 0L) {
                if (listViewModel != null) {
                    paymentMethods = listViewModel.getPaymentMethods();
                }

                this.updateRegistration(0, paymentMethods);
            }

            // 98 = 64|32|2: the selection is re-read after a full refresh, a new view model or a
            // selection change.
            if ((dirtyFlags & 98L) != 0L) {
                MutableLiveData<Integer> selection = null;
                if (listViewModel != null) {
                    selection = listViewModel.getErrorResId();
                }

                // LiveData slots deliver changes only once a lifecycle owner is set on the
                // binding.
                this.updateLiveDataRegistration(1, selection);
                // safeUnbox turns a null LiveData or null value into 0.
                selectionInt = ViewDataBinding.safeUnbox(selection != null ? selection.getValue() : null);
            }

            // 100 = 64|32|4; a null check state unboxes to false.
            if ((dirtyFlags & 100L) != 0L) {
                MutableLiveData<Boolean> checkedVal = null;
                if (listViewModel != null) {
                    checkedVal = listViewModel.getCanAddCard();
                }

                this.updateLiveDataRegistration(2, checkedVal);
                checked = ViewDataBinding.safeUnbox(checkedVal != null ? checkedVal.getValue() : null);
            }

            // 105 = 64|32|8|1: a list change is included because the check box visibility depends
            // on the list size.
            if ((dirtyFlags & 105L) != 0L) {
                ObservableBoolean enabledVal = null;
                if (listViewModel != null) {
                    enabledVal = listViewModel.getFormEnabled();
                }

                this.updateRegistration(3, enabledVal);
                enabled = enabledVal != null ? enabledVal.get() : false;
                // Bit 256 marks that the list must be counted below; bit 128 is set otherwise.
                if ((dirtyFlags & 105L) != 0L) {
                    if (enabled) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
            }
        }

        // Stays false unless the form is enabled, so a disabled form never counts the list.
        boolean hasPaymentMethods = false;
        if ((dirtyFlags & 256L) != 0L) {
            if (listViewModel != null) {
                paymentMethods = listViewModel.getPaymentMethods();
            }

            this.updateRegistration(0, paymentMethods);
            // Example: an enabled form with two methods gives count 2 and hasPaymentMethods true;
            // a null list counts as 0.
            int paymentMethodsCount = paymentMethods != null ? paymentMethods.size() : 0;
            hasPaymentMethods = paymentMethodsCount > 0;
        }

        // The check box is shown only when enabled and at least one payment method exists
        if ((dirtyFlags & 105L) != 0L && enabled) {
            checkBoxVisible = hasPaymentMethods;
        }

        // After the user picks a button, radioListener's write-back returns through slot 1 and
        // passes that same id here.
        if ((dirtyFlags & 98L) != 0L) {
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, selectionInt);
        }

        // Rebuilds the radio group's buttons from the current list and cart.
        if ((dirtyFlags & 113L) != 0L) {
            GSWBindingAdapters.setCreditCards(this.radioGroup, paymentMethods, cart);
        }

        // Bit 64 comes only from invalidateAll, so the listeners are attached per full refresh and
        // read the current view model when an event fires.
        if ((dirtyFlags & 64L) != 0L) {
            RadioGroupBindingAdapter.setListeners(this.radioGroup, null, this.radioListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkListener);
            this.actionButton.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 100L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }

        if ((dirtyFlags & 105L) != 0L) {
            this.checkBox.setVisibility(GSWBindingAdapters.booleanToVisibility(checkBoxVisible));
        }

    }

    /**
     * Bit 32 is in every value mask but not the listener block, so a new view model refreshes all
     * values without re-attaching listeners.
     */
    public void setViewModel(@Nullable PaymentMethodsViewModel viewModel) {
        this.listViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Bit 16 appears only in mask 113, so a new cart just rebuilds the radio buttons.
     */
    public void setCart(@Nullable PaymentHandler headerViewModel) {
        this.headerViewModel = headerViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Bit 64 is in every mask, so a full refresh rewrites all views and attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration or updateLiveDataRegistration.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangePaymentMethods((ObservableArrayList)object, fieldId);
            case 1:
                return this.onChangeSelection((MutableLiveData)object, fieldId);
            case 2:
                return this.onChangeChecked((MutableLiveData)object, fieldId);
            case 3:
                return this.onChangeEnabled((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Ids 21 and 12 match the ids that setCart and setViewModel announce.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            this.setCart((PaymentHandler)variable);
        } else if (12 == variableId) {
            this.setViewModel((PaymentMethodsViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
