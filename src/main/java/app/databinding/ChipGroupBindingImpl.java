/*
 * Binds an InterestCategoryViewModel to a title text and a chip group in both directions. The view
 * model's data supplies the title and the chip list, its expanded observable sets the group's
 * visibility, editMode enables it, and selectedField holds the selected chips. Those three
 * observables are registered as local fields 0, 1 and 2, and their change callbacks set dirty bits
 * 0x1, 0x2 and 0x4. Bit 0x8 marks a new view model and 0x10 a full rebind. executeBindings tests
 * masks that join each bit with 0x8 and 0x10, so a change touches only the affected views, while
 * chipsListener writes the user's choice back into selectedField.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.binding.ChipBindingAdapters;

import java.util.List;

public class ChipGroupBindingImpl extends ChipGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Writes the chips selected in chipGroup back into filterData's selected field
    private InverseBindingListener chipsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            List<java.lang.String> filterDataItems = null;
            // Reads the selection currently shown in the chip group, not the view model's copy.
            filterDataItems = ChipBindingAdapters.getSelectedChips(chipGroup);
            boolean filterDataItemsJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.util.List<java.lang.String>> filterDataItems1 = null;
            app.viewmodel.InterestCategoryViewModel filterData = ChipGroupBindingImpl.this.filterData;
            boolean filterDataJavaLangObjectNull = false;

            // If filterData or its selectedField is null, the user's selection is dropped without
            // error.
            filterDataJavaLangObjectNull = (filterData) != (null);
            if (filterDataJavaLangObjectNull) {

                filterDataItems1 = filterData.getSelectedField();

                filterDataItemsJavaLangObjectNull = (filterDataItems1) != (null);
                if (filterDataItemsJavaLangObjectNull) {

                    // Setting the field notifies the registration for local field 2, so a rebind
                    // can follow that passes the list back to setSelectedChips.
                    filterDataItems1.set(filterDataItems);
                }
            }
        }
    };

    /**
     * The bit meanings are in the flag mapping below. Starting at -1 sets every bit, so the first
     * pass refreshes all views and binds the listener.
     */
    private long dirtyFlags = -1;


    public ChipGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root at 0, titleText at 1 and the chip group at 2. No id-only
        // views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChipGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 3 sizes the registrations used by updateRegistration(0..2) in
        // executeBindings.
        super(bindingComponent, root, 3
            , (com.daltafen.ui.view.custom.GSWChipGroup) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.chipGroup.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone satisfies the last check in executeBindings, so chipsListener is
                // attached only after invalidateAll or at first bind. It also falls inside every
                // other mask, so all values are refreshed too.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setFilterData((app.viewmodel.InterestCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterData(@Nullable app.viewmodel.InterestCategoryViewModel filterData) {
        this.filterData = filterData;
        synchronized(this) {
            // 0x8 is part of the masks 0x19, 0x18, 0x1a and 0x1c, so a new view model refreshes
            // every view. It is not part of 0x10, so the listener is not bound again.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 is expanded, 1 is editMode and
        // 2 is selectedField. The casts depend on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibilityState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEnabledState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemsState((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibilityState(androidx.databinding.ObservableBoolean VisibilityState, int fieldId) {
        // Only fieldId 0 counts as a change and returns true. Any other id leaves the flags alone
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledState(androidx.databinding.ObservableBoolean EnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemsState(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ItemsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int enabledStateAndroidDatabindingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> filterDataItems = null;
        java.lang.String filterDataTitle = null;
        boolean filterDataEnabledStateBoolean = false;
        androidx.databinding.ObservableBoolean filterDataEnabledState = null;
        androidx.databinding.ObservableBoolean filterDataVisibilityState = null;
        java.util.List<java.lang.String> filterDataItems1 = null;
        java.util.List<app.model.InterestsObject2.Interest> androidDatabindingCollectionsDynamicListItems1 = null;
        app.model.InterestsObject2.Category2 filterData = null;
        boolean filterDataVisibilityStateBoolean = false;
        app.viewmodel.InterestCategoryViewModel filterData1 = this.filterData;

        // 0x1f covers all five bits; with no bit set, nothing is read and nothing is written.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is expanded, view model or full. Example: toggling expanded gives flags 0x1,
            // and 0x1 & 0x19 is nonzero while 0x1 & 0x18 is 0, so only visibility is recomputed
            // and the chips are not rebuilt.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (filterData1 != null) {
                        // read filterData.expanded
                        filterDataVisibilityState = filterData1.getExpanded();
                    }
                    // Registration follows the current observable, or clears it when null, so an
                    // observable from a replaced view model no longer marks this binding dirty.
                    updateRegistration(0, filterDataVisibilityState);


                    // A null observable leaves the flag false before it goes to
                    // booleanToVisibility.
                    if (filterDataVisibilityState != null) {
                        // read filterData.expanded.get()
                        filterDataVisibilityStateBoolean = filterDataVisibilityState.get();
                    }


                    // read GSWBindingAdapters.booleanToVisibility(filterData.expanded.get())
                    enabledStateAndroidDatabindingViewVISIBLEViewGONE = app.databinding2.GSWBindingAdapters.booleanToVisibility(filterDataVisibilityStateBoolean);
            }
            // The interests and the label are plain values, not observables, so they refresh only
            // for a new view model or a full rebind (0x18).
            if ((dirtyFlags & 0x18L) != 0) {


                    if (filterData1 != null) {
                        // read filterData.data
                        filterData = filterData1.getData();
                    }


                    if (filterData != null) {
                        // read filterData.data.interests
                        androidDatabindingCollectionsDynamicListItems1 = filterData.getInterests();
                        // read filterData.data.label
                        filterDataTitle = filterData.getLabel();
                    }
            }
            // 0x1a joins the editMode bit 0x2 with the view model and full bits. A null editMode
            // leaves the group disabled with false.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (filterData1 != null) {
                        // read filterData.editMode
                        filterDataEnabledState = filterData1.isEditMode();
                    }
                    updateRegistration(1, filterDataEnabledState);


                    if (filterDataEnabledState != null) {
                        // read filterData.editMode.get()
                        filterDataEnabledStateBoolean = filterDataEnabledState.get();
                    }
            }
            // 0x1c joins the selectedField bit 0x4 with the view model and full bits.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (filterData1 != null) {
                        // read filterData.selectedField
                        filterDataItems = filterData1.getSelectedField();
                    }
                    updateRegistration(2, filterDataItems);


                    if (filterDataItems != null) {
                        // read filterData.selectedField.get()
                        filterDataItems1 = filterDataItems.get();
                    }
            }
    }
        if ((dirtyFlags & 0x19L) != 0) {

            this.chipGroup.setVisibility(enabledStateAndroidDatabindingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // When both masks hit in one pass, setChips runs before setSelectedChips, so the
            // selection is applied to the chips just created.
            app.binding.ChipBindingAdapters.setChips(this.chipGroup, androidDatabindingCollectionsDynamicListItems1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, filterDataTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.chipGroup.setGroupEnabled(filterDataEnabledStateBoolean);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            app.binding.ChipBindingAdapters.setSelectedChips(this.chipGroup, filterDataItems1);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is bound only when the full-rebind bit is set, not each time a value
            // changes.
            app.binding.ChipBindingAdapters.bindSelectedChipsListener(this.chipGroup, chipsListener);
        }
    }
    /**
     * flag mapping
     *   flag 0 (0x1L): filterData.expanded
     *   flag 1 (0x2L): filterData.editMode
     *   flag 2 (0x4L): filterData.selectedField
     *   flag 3 (0x8L): filterData
     *   flag 4 (0x10L): null
     * flag mapping end*/
}
