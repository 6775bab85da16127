package app.databinding;


import app.callback.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.nba.warriors.R;

/**
 * Two-way binding between a seat-section input field and SeatSectionViewModel. The field's text
 * and validity flow back into the view model, and two buttons call its back and submit handlers.
 */
public class SeatSectionBinding extends EditTextBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewSeatSectionInputTitle, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener enabledListener = new androidx.databinding.InverseBindingListener() {
        // Runs when inputField reports a validity change and writes the result to
        // mEditState.sectionValid. The value is dropped if mEditState or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of EditTextBindings.setValid(inputField, mEditState.sectionValid)
            boolean enabledGetSelectionValid = app.binding.EditTextBindings.isValid(inputField);
            // mEditState
            app.viewmodel.SeatSectionViewModel editState1 = mEditState;
            // mEditState != null
            boolean editStateJavaLangObjectNull = (editState1) != (null);
            if (editStateJavaLangObjectNull) {
                // mEditState.sectionValid
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> editStateSectionValid = editState1.getSectionValidLiveData();
                if ((editStateSectionValid) != (null)) {
                    // This write fires observed local field 0, so the next pass hands the same
                    // value back to inputField through setValid.
                    editStateSectionValid.setValue(enabledGetSelectionValid);
                }
            }
        }
    };
    /**
     * Same pattern for text: it is written to mEditState.sectionInput, or dropped if either is
     * null. The write marks flag 2, so the next pass sets the text back.
     */
    private androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of EditTextBindings.setTextValue(inputField, mEditState.sectionInput)
            java.lang.String inputFieldTextString = app.binding.EditTextBindings.getTextValue(inputField);
            // mEditState
            app.viewmodel.SeatSectionViewModel editState1 = mEditState;
            // mEditState != null
            boolean editStateJavaLangObjectNull = (editState1) != (null);
            if (editStateJavaLangObjectNull) {
                // mEditState.sectionInput
                androidx.lifecycle.MutableLiveData<java.lang.String> editStateSectionInput = editState1.getSectionInput();
                if ((editStateSectionInput) != (null)) {
                    editStateSectionInput.setValue(inputFieldTextString);
                }
            }
        }
    };

    public SeatSectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 inputField, 2 and 3 the buttons, 4 the title found by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SeatSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (com.daltafen.ui.view.custom.GSWEditTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.firstButton.setTag(null);
        this.inputField.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondButton.setTag(null);
        this.setRootTag(root);
        // listeners
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is in every mask, so one full invalidation attaches all listeners
                // and reads all three fields.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 53 is the only id accepted here; any other returns false.
        if (53 == variableId) {
            setEditState((app.viewmodel.SeatSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 3 is in all three field masks, so a new mEditState re-reads every field and moves all
     * three registrations to it.
     */
    @Override
    public void setEditState(@Nullable app.viewmodel.SeatSectionViewModel EditState) {
        this.mEditState = EditState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration calls in executeBindings: 0 sectionValid, 1
        // selectionValid, 2 sectionInput.
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean sectionValid = false;
        boolean selectionValid = false;
        app.viewmodel.SeatSectionViewModel mEditState = this.mEditState;
        java.lang.String editStateSectionInputGetValue = null;

        // 0x1f is any of flags 0 to 4. Each inner block checks its own field bit plus mEditState
        // (0x8) and invalidate (0x10), e.g. 0x19 = 0x1 | 0x8 | 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> editStateSectionValid = null;

                        if (mEditState != null) {
                            // read mEditState.getSectionValidLiveData()
                            editStateSectionValid = mEditState.getSectionValidLiveData();
                        }
                        // Registering null removes the observer on a previous mEditState's
                        // LiveData. A missing LiveData or null value then unboxes to false, so the
                        // field is bound invalid until sectionValid holds true.
                        updateLiveDataRegistration(0, editStateSectionValid);


                        // read mEditState.getSectionValidLiveData().getValue()
                        sectionValid = safeUnbox(editStateSectionValid != null ? editStateSectionValid.getValue() : null);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        androidx.databinding.ObservableBoolean editStateSelectionValid = null;

                        if (mEditState != null) {
                            // read mEditState.getSelectionValid()
                            editStateSelectionValid = mEditState.getSelectionValid();
                        }
                        updateRegistration(1, editStateSelectionValid);


                        // With no mEditState or no observable, selectionValid stays false and
                        // secondButton is disabled.
                        if (editStateSelectionValid != null) {
                            // read mEditState.getSelectionValid().get()
                            selectionValid = editStateSelectionValid.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> editStateSectionInput = null;

                        if (mEditState != null) {
                            // read mEditState.getSectionInput()
                            editStateSectionInput = mEditState.getSectionInput();
                        }
                        updateLiveDataRegistration(2, editStateSectionInput);


                        if (editStateSectionInput != null) {
                            // read mEditState.getSectionInput().getValue()
                            editStateSectionInputGetValue = editStateSectionInput.getValue();
                        }
                }
        }
        // The validation and text listeners are attached only on a full invalidation, together
        // with the click listeners; field changes never re-attach them.
        if ((dirtyFlags & 0x10L) != 0) {

            // firstButton sends source 1 (onBackClick) and secondButton sends source 2
            // (onSubmitClick).
            this.firstButton.setOnClickListener(firstClickListener);
            this.secondButton.setOnClickListener(secondClickListener);
            app.binding.EditTextBindings.bindValidationListener(this.inputField, enabledListener);
            app.binding.EditTextBindings.bindTextWatcher(this.inputField, textListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.secondButton.setEnabled(selectionValid);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            app.binding.EditTextBindings.setValid(this.inputField, sectionValid);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            app.binding.EditTextBindings.setTextValue(this.inputField, editStateSectionInputGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // A null mEditState makes either click a no-op; it is read at click time, so one set later
        // still receives clicks.
        switch(sourceId)
        {
            case 1: {
                // localize variables for thread safety
                // mEditState != null
                boolean editStateJavaLangObjectNull = false;
                // mEditState
                app.viewmodel.SeatSectionViewModel mEditState = this.mEditState;



                editStateJavaLangObjectNull = (mEditState) != (null);
                if (editStateJavaLangObjectNull) {


                    mEditState.resetSection();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mEditState != null
                boolean editStateJavaLangObjectNull = false;
                // mEditState
                app.viewmodel.SeatSectionViewModel mEditState = this.mEditState;



                editStateJavaLangObjectNull = (mEditState) != (null);
                if (editStateJavaLangObjectNull) {


                    mEditState.saveSection();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mEditState.sectionValid
        flag 1 (0x2L): mEditState.selectionValid
        flag 2 (0x4L): mEditState.sectionInput
        flag 3 (0x8L): mEditState
        flag 4 (0x10L): null
    flag mapping end*/
}
