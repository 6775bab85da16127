/*
 * Binds a payment layout of five views to a PaymentViewModel and a PaymentHandler, and keeps the
 * edit text in two-way sync with the view model. Each observable the view model exposes sits in
 * one of four registration slots. A change in a slot sets that slot's bit in dirtyFlags, and the
 * two setters set bits for the two variables. executeBindings later takes and clears those bits
 * and refreshes only the views whose masks match. Edits and validity changes flow back from the
 * edit text through the two InverseBindingListener fields, and the action button's click reaches
 * the handler through onClick.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.binding.EditTextBindings;
import app.databinding2.GSWBindingAdapters;
import app.ui.inject.PaymentHandler;

import com.daltafen.ui.view.custom.GSWEditTextView;
import com.daltafen.ui.viewmodel.PaymentViewModel;

/**
 * Implements ClickHandler.Listener so that the ClickHandler wrapping this binding routes the
 * action button's click to onClick with source id 1.
 */
public class BasePaymentBindingImpl extends BasePaymentBinding implements ClickHandler.Listener {

    /**
     * Null map, so mapBindings finds all five views through their binding tags alone. Index 0 is
     * the root LinearLayout, and indices 1 to 4 follow in the order of the constructor's casts.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView label;
    @NonNull
    private final TextView subtitle;
    @NonNull
    private final GSWEditTextView editText;
    @NonNull
    private final TextView actionButton;
    @Nullable
    private final View.OnClickListener actionClickListener;
    /**
     * Bit set of pending work. 0x1 to 0x8 mark the four observable slots (street address, promo
     * code, save-card flag, confirmation message), 0x10 marks a new view model, 0x20 a new handler
     * and 0x40 a full rebind. It starts as all ones, and the constructor's invalidateAll narrows
     * it to 0x40; it is guarded by this.
     */
    private long dirtyFlags = -1;

    public BasePaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five bound views and uses no included layouts and no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private BasePaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, one for each observable slot handled in onFieldChange.
        super(bindingComponent, root, 4);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been found, since the tag served
        // only to locate it.
        this.rootLayout.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);
        this.editText = (GSWEditTextView) bindings[3];
        this.editText.setTag(null);
        this.actionButton = (TextView) bindings[4];
        this.actionButton.setTag(null);
        setRootTag(root);
        // Source id 1 is what onClick receives; onClick does not check it, because this is the
        // only click listener here.
        this.actionClickListener = new ClickHandler(this, 1);
        // Sets 0x40 so that the first executeBindings fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings uses to take and clear the bits.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them. 0x40 is in every mask tested in
            // executeBindings, so one pass rebuilds everything, including the listeners that are
            // attached only under 0x40.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return this.onObservableTextChanged((ObservableField<String>) object, fieldId);
            case 1:
                return this.onLiveVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return this.onLiveFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return this.onLiveTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onObservableTextChanged(ObservableField<String> observableField, int fieldId) {
        // Only a fieldId of 0 marks slot 0 dirty; any other id returns false and leaves the views
        // as they are.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveVisibilityChanged(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        // Bit 2 drives the visibility block for the label and the edit text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveFlagChanged(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        // Bit 4 makes executeBindings re-read saveCardSelected and push it into the edit text's
        // valid state.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveTextChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        // Bit 8 refreshes only the subtitle text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable PaymentHandler handler) {
        // The handler is read only at click time, so 0x20 is in no mask in executeBindings and
        // setting it changes no view.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // 21 is the same id that setVariable maps to the handler.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PaymentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in all four view-model masks, so a new view model re-reads and re-registers
            // every observable. The edit text listeners stay as they were bound under 0x40.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 37 or 21, telling the caller that the variable is
        // not part of this layout.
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
     * Carries user edits back into the view model by storing the edit text's value in
     * viewModel.streetAddress. The edit is dropped when either the view model or that field is
     * null. When the field notifies, slot 0 sets bit 1 and requests a rebind that writes the value
     * back into the edit text.
     */
    private InverseBindingListener textChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.streetAddress.get()
            String textViewStreetAddressGet = EditTextBindings.getTextValue(editText);
            PaymentViewModel viewModel = BasePaymentBindingImpl.this.viewModel;
            ObservableField<String> viewModelStreetAddress = null;
            boolean viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {

                viewModelStreetAddress = viewModel.getStreetAddress();
            }
            boolean viewModelStreetAddressJavaLangObjectNull = (viewModelStreetAddress != null);
            if (viewModelStreetAddressJavaLangObjectNull) {
                viewModelStreetAddress.set(textViewStreetAddressGet);
            }
        }
    };
    /**
     * Carries the edit text's validity into viewModel.saveCardSelected, the same LiveData that
     * executeBindings reads for setValid, so the two stay in step. Nothing is stored when the view
     * model or that LiveData is null.
     */
    private InverseBindingListener checkedChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of EditTextBindings.isValid(editText)
            boolean valid = EditTextBindings.isValid(editText);
            PaymentViewModel viewModel = BasePaymentBindingImpl.this.viewModel;
            MutableLiveData<Boolean> viewModelSaveCardSelected = null;
            boolean viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {

                viewModelSaveCardSelected = viewModel.getSaveCardSelected();
            }
            boolean viewModelSaveCardSelectedJavaLangObjectNull = (viewModelSaveCardSelected != null);
            if (viewModelSaveCardSelectedJavaLangObjectNull) {
                viewModelSaveCardSelected.setValue(valid);
            }
        }
    };

    @Override
    protected void executeBindings() {
        // Copies the bits and zeroes the field under the lock. A change that arrives mid-pass then
        // sets fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A block that does not run leaves these at false or null. Each value is applied to a view
        // only under the same mask that computes it, so a skipped default never reaches a view.
        boolean isPromo = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelSaveCardSelectedGetValue = false;
        PaymentViewModel viewModel = this.viewModel;
        String textViewStreetAddressGet = null;
        String textViewSubtitleJavaLangStringViewmodelConfirmationMessage = null;

        // 0x5f covers every bit except 0x20. For example, a promo-code change leaves dirtyFlags at
        // 0x2, so only the 0x52 block below runs and only the visibility of the label and edit
        // text is touched.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    // viewModel.streetAddress
                    ObservableField<String> viewModelStreetAddress = null;
                    boolean viewModelJavaLangObjectNull = (viewModel != null);
                    if (viewModelJavaLangObjectNull) {

                        viewModelStreetAddress = viewModel.getStreetAddress();
                    }

                    // Registering moves slot 0 from any earlier field to this one, or clears it
                    // when the field is null, so later changes reach onObservableTextChanged.
                    updateRegistration(0, viewModelStreetAddress);


                    boolean viewModelStreetAddressJavaLangObjectNull = (viewModelStreetAddress != null);
                    if (viewModelStreetAddressJavaLangObjectNull) {


                        textViewStreetAddressGet = viewModelStreetAddress.get();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    // viewModel.promoCode
                    MutableLiveData<Boolean> viewModelPromoCode = null;
                    boolean viewModelJavaLangObjectNull = (viewModel != null);
                    if (viewModelJavaLangObjectNull) {

                        viewModelPromoCode = viewModel.getPromoCode();
                    }

                    updateLiveDataRegistration(1, viewModelPromoCode);


                    // isPromo = !safeUnbox(viewModel.promoCode.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelPromoCodeGetValue = false;
                    Boolean androidJavaLangBooleanViewModelPromoCodeGetValue = null;
                    boolean viewModelPromoCodeJavaLangObjectNull = (viewModelPromoCode != null);
                    if (viewModelPromoCodeJavaLangObjectNull) {


                        androidJavaLangBooleanViewModelPromoCodeGetValue = viewModelPromoCode.getValue();
                    }

                    // safeUnbox turns a null value into false, so a missing view model or promo
                    // code gives isPromo true.
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelPromoCodeGetValue = ViewDataBinding.safeUnbox(androidJavaLangBooleanViewModelPromoCodeGetValue);
                    // The value passed on to the visibility adapter below is the negation of
                    // promoCode.
                    isPromo = !androidxDatabindingViewDataBindingSafeUnboxViewmodelPromoCodeGetValue;
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    // viewModel.saveCardSelected
                    MutableLiveData<Boolean> viewModelSaveCardSelected = null;
                    boolean viewModelJavaLangObjectNull = (viewModel != null);
                    if (viewModelJavaLangObjectNull) {

                        viewModelSaveCardSelected = viewModel.getSaveCardSelected();
                    }

                    updateLiveDataRegistration(2, viewModelSaveCardSelected);


                    boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelSaveCardSelectedGetValue1 = false;
                    Boolean androidJavaLangBooleanViewModelSaveCardSelectedGetValue = null;
                    boolean viewModelSaveCardSelectedJavaLangObjectNull = (viewModelSaveCardSelected != null);
                    if (viewModelSaveCardSelectedJavaLangObjectNull) {


                        androidJavaLangBooleanViewModelSaveCardSelectedGetValue = viewModelSaveCardSelected.getValue();
                    }

                    // A null save-card value becomes false before it reaches setValid.
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelSaveCardSelectedGetValue1 = ViewDataBinding.safeUnbox(androidJavaLangBooleanViewModelSaveCardSelectedGetValue);
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelSaveCardSelectedGetValue = androidxDatabindingViewDataBindingSafeUnboxViewmodelSaveCardSelectedGetValue1;
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    // viewModel.confirmationMessageText
                    MutableLiveData<String> viewModelConfirmationMessage = null;
                    boolean viewModelJavaLangObjectNull = (viewModel != null);
                    if (viewModelJavaLangObjectNull) {

                        viewModelConfirmationMessage = viewModel.getConfirmationMessageText();
                    }

                    updateLiveDataRegistration(3, viewModelConfirmationMessage);


                        boolean viewModelConfirmationMessageJavaLangObjectNull = (viewModelConfirmationMessage != null);
                        if (viewModelConfirmationMessageJavaLangObjectNull) {

                            // Stays null when the view model or the LiveData is missing, and the
                            // subtitle then receives null as its text.
                            textViewSubtitleJavaLangStringViewmodelConfirmationMessage = viewModelConfirmationMessage.getValue();
                        }
            }
        }

        if ((dirtyFlags & 0x52L) != 0) {


            this.label.setVisibility(GSWBindingAdapters.booleanToVisibility(isPromo));
            this.editText.setVisibility(GSWBindingAdapters.booleanToVisibility(isPromo));
        }
        if ((dirtyFlags & 0x58L) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, textViewSubtitleJavaLangStringViewmodelConfirmationMessage);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            EditTextBindings.setTextValue(this.editText, textViewStreetAddressGet);
        }
        // The watcher, validation listener and click listener are attached only under 0x40
        // (invalidateAll), so a new view model reuses them. This works because they read
        // this.viewModel and this.handler at call time.
        if ((dirtyFlags & 0x40L) != 0) {

            EditTextBindings.bindTextWatcher(this.editText, textChangedListener);
            EditTextBindings.bindValidationListener(this.editText, checkedChangedListener);

            this.actionButton.setOnClickListener(this.actionClickListener);
        }

        if ((dirtyFlags & 0x54L) != 0) {
                EditTextBindings.setValid(this.editText, androidxDatabindingViewDataBindingSafeUnboxViewmodelSaveCardSelectedGetValue);

        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        PaymentHandler handler = this.handler;
        boolean handlerJavaLangObjectNull = (handler != null);
        if (handlerJavaLangObjectNull) {

            handler.showPriceBreakdown();
        }
    }

    /**
     * No included layouts; this is passed to mapBindings together with the null viewIdMap.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

}
