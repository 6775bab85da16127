/*
 * Binds an ItemPickerViewModel both ways to a chip group and a text label. The model's data
 * supplies the chip list and the label text, and two ObservableBooleans drive the group's
 * visibility and enabled state. An ObservableField of strings both selects chips and receives the
 * user's picks back through an inverse listener. Setters, observable callbacks and invalidateAll
 * set bits in mDirtyFlags. executeBindings takes a snapshot, re-registers the three observables
 * under local ids 0 to 2, and writes only the view groups whose mask hits a set bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class ItemOnboardingInterestsBindingImpl extends ItemOnboardingInterestsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener chipsListener = new InverseBindingListener() {
        // Runs when the chip group reports a selection change. It reads the selected strings from
        // the group and stores them in chipModel.getSelected(), and drops the picks if the model
        // or that field is null. Because the field is registered under id 2, the set can raise bit
        // 0x4, which pushes the list back into the group on the next rebind.
        @Override
        public void onChange() {
            // Inverse of chipModel.selected
            //         is chipModel.selected.set(selectedChips)
            java.util.List<java.lang.String> selectedChips = app.binding.ChipBindingAdapters.getSelectedChips(chipGroup);
            // localize variables for thread safety
            // chipModel
            app.viewmodel.ItemPickerViewModel chipModel = ItemOnboardingInterestsBindingImpl.this.chipModel;
            // chipModel.selected
            androidx.databinding.ObservableField<java.util.List<java.lang.String>> chipModelSelectedData = null;

            if (chipModel != null) {
                // read chipModel.selected
                chipModelSelectedData = chipModel.getSelected();
                if (chipModelSelectedData != null) {
                    chipModelSelectedData.set(selectedChips);
                }
            }
        }
    };
    // Estimated long of field flags.
    private long mDirtyFlags = -1L;

    public ItemOnboardingInterestsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOnboardingInterestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count: one slot each for the visibility, enabled and
        // selected observables registered under ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.daltafen.ui.view.custom.GSWChipGroup) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.chipGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts at -1, so every bit is pending until this first call replaces
                // it with 0x10. Every mask in executeBindings includes 0x10, so a full invalidate
                // refreshes all views. It is also the only bit that reattaches the selection
                // listener.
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
        // Only id 53 is accepted; any other id returns false with nothing stored.
        if (53 == variableId) {
            setChipModel((app.viewmodel.ItemPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChipModel(@Nullable app.viewmodel.ItemPickerViewModel ChipModel) {
        this.chipModel = ChipModel;
        synchronized(this) {
            // Bit 0x8 is part of the visibility, data, enabled and selected masks, so a new model
            // refreshes all four groups but does not reattach the listener. For example, flags of
            // 0x8 give 0x8 & 0x19 = 0x8 but 0x8 & 0x10 = 0.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local id used in updateRegistration to a dirty bit: 0 to 0x1, 1 to 0x2 and 2
        // to 0x4. An unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeChipModelVisibilityData0((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeChipModelEnabledData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeChipModelSelectedData1((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChipModelVisibilityData0(androidx.databinding.ObservableBoolean ChipModelVisibilityData0, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id from the observable returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChipModelEnabledData(androidx.databinding.ObservableBoolean ChipModelEnabledData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChipModelSelectedData1(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ChipModelSelectedData1, int fieldId) {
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
        // localize variables for thread safety
        // chipModel
        app.viewmodel.ItemPickerViewModel chipModel = this.chipModel;
        // chipModelVisibilityDataGet
        boolean chipModelVisibilityDataGet = false;
        // chipModelEnabledDataGet
        boolean chipModelEnabledDataGet = false;
        // chipModelVisibility
        androidx.databinding.ObservableBoolean chipModelVisibility = null;
        // chipModel.source
        app.model.InterestsObject2.Category2 chipModelSource = null;
        // chipModelSelectedDataGet
        java.util.List<java.lang.String> chipModelSelectedDataGet = null;
        // chipModelEnabled
        androidx.databinding.ObservableBoolean chipModelEnabled = null;
        // chipModelSource.interests
        java.util.List<app.model.InterestsObject2.Interest> chipModelSourceInterests = null;
        // chipModelSource.label
        java.lang.String chipModelSourceLabel = null;
        // chipModelSelectedData
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> chipModelSelectedData = null;

        // 0x1f is the union of all five bits, so any pending work enters this read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Visibility is re-read when its observable changes (0x1), when the model is replaced
            // (0x8) or on a full invalidate (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    if (chipModel != null) {
                        // read chipModel.visibility
                        chipModelVisibility = chipModel.getActive();
                    }
                    // Registers the current observable under id 0, replacing any earlier one, so
                    // an old model's observable stops reaching this binding. A null here leaves
                    // nothing registered.
                    updateRegistration(0, chipModelVisibility);


                    if (chipModelVisibility != null) {
                        // read chipModel.visibility.get()
                        chipModelVisibilityDataGet = chipModelVisibility.get();
                    }
            }
            // The chip list and label are not observable. They are re-read only when the model is
            // replaced or on a full invalidate (mask 0x18), so new data inside the same model
            // needs setChipModel or invalidateAll to show.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (chipModel != null) {
                        // read chipModel.source
                        chipModelSource = chipModel.getData();
                    }


                    if (chipModelSource != null) {
                        // read chipModel.source.interests
                        chipModelSourceInterests = chipModelSource.getInterests();
                        // read chipModel.source.label
                        chipModelSourceLabel = chipModelSource.getLabel();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (chipModel != null) {
                        // read chipModel.enabled
                        chipModelEnabled = chipModel.getEditMode();
                    }
                    updateRegistration(1, chipModelEnabled);


                    if (chipModelEnabled != null) {
                        // read chipModel.enabled.get()
                        chipModelEnabledDataGet = chipModelEnabled.get();
                    }
            }
            // The selection mask 0x1c also fires on 0x4, which the inverse listener can cause when
            // it writes the field.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (chipModel != null) {
                        // read chipModel.selected
                        chipModelSelectedData = chipModel.getSelected();
                    }
                    updateRegistration(2, chipModelSelectedData);


                    if (chipModelSelectedData != null) {
                        // read chipModel.selected.get()
                        chipModelSelectedDataGet = chipModelSelectedData.get();
                    }
            }
        }
        // Each write block repeats its read mask. A change of only the enabled observable (flags
        // 0x2) therefore runs just setGroupEnabled, since 0x2 & 0x1a is 2 while 0x2 & 0x19, 0x18
        // and 0x1c are all 0.
        if ((dirtyFlags & 0x19L) != 0) {

            this.chipGroup.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(chipModelVisibilityDataGet));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Chips are rebuilt here before the selection block below runs, so when both fire in
            // one pass the selection is applied to the new chips.
            app.binding.ChipBindingAdapters.setChips(this.chipGroup, chipModelSourceInterests);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel, chipModelSourceLabel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.chipGroup.setGroupEnabled(chipModelEnabledDataGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            app.binding.ChipBindingAdapters.setSelectedChips(this.chipGroup, chipModelSelectedDataGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on bit 0x10, which comes from invalidateAll, including
            // the call in the constructor. It is therefore bound again on each full invalidate,
            // not on every change.
            app.binding.ChipBindingAdapters.bindSelectedChipsListener(this.chipGroup, chipsListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): chipModel.visibility
        flag 1 (0x2L): chipModel.enabled
        flag 2 (0x4L): chipModel.selected
        flag 3 (0x8L): chipModel
        flag 4 (0x10L): null
    flag mapping end*/
}
