/*
 * Concrete data binding that wires a continue button and a title TextView to a SignUpUiState, and
 * fills a RecyclerView from the interestItems ObservableField of a CompleteSignUpViewModel.
 * Setters and field-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates just the views the
 * set bits cover. Click listeners are built once as ClickHandler objects that carry this listener
 * and the ids 1 and 2, and onClick switches on those ids.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GSWBindingAdapters;
import app.ui.inject.SignUpUiState;
import app.viewmodel.ItemPickerViewModel;

import com.daltafen.ui.viewmodel.CompleteSignUpViewModel;
import com.google.android.material.button.MaterialButton;
import com.belravel.nba.warriors.R;

import java.util.List;

public class FragmentSetInterestsBindingImpl extends FragmentSetInterestsBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids that have no binding expression to their slots in the bindings array, 4 to 7.
     * The root sits at slot 0 and the bound views at slots 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frame, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_description, 6);
        sViewsWithIds.put(R.id.ll_buttons, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and reused. Id 1 is attached to continueButton and id 2 to
     * titleText in executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    // pending-change bits; bit 3 (0x8) requests a full rebind
    private long mDirtyFlags = -1L;

    public FragmentSetInterestsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an 8-slot array, using sViewsWithIds for the
        // id-only views. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentSetInterestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[3], (MaterialButton) bindings[2]
                , (FrameLayout) bindings[4], (ConstraintLayout) bindings[7]
                , (RecyclerView) bindings[1], (TextView) bindings[6]
                , (TextView) bindings[5]);
        // The bound views and the root have their tags cleared before setRootTag attaches this
        // binding to the root.
        this.titleText.setTag(null);
        this.continueButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Runs last, after both listeners exist, so the first executeBindings can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR, so any earlier bits are replaced by 0x8 alone.
                // That bit falls inside both executeBindings masks, so every view is refreshed.
                mDirtyFlags = 0x8L;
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
        // Any id other than 21 and 57 leaves the binding untouched and returns false.
        if (21 == variableId) {
            setUiState((SignUpUiState) variable);
        }
        else if (57 == variableId) {
            setViewModel((CompleteSignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the interestItems ObservableField registered in
                // executeBindings. The unchecked cast relies on only that object being registered
                // in that slot.
                return onFieldChanged((ObservableField<List<ItemPickerViewModel>>) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChanged(ObservableField<List<ItemPickerViewModel>> ObservableField, int fieldId) {
        // Only fieldId 0 marks the list dirty (bit 0x1). Any other fieldId returns false and
        // records nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setUiState(@Nullable SignUpUiState uiState) {
        // Sets bit 0x2, which neither executeBindings mask includes, so a new uiState alone
        // changes no view. onClick reads uiState at click time instead.
        this.uiState = uiState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CompleteSignUpViewModel viewModel) {
        // Bit 0x4 lies inside the 0xd mask, so the next executeBindings re-reads interestItems
        // from the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so changes that arrive while views update
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<ItemPickerViewModel> viewModelInterestItems = null;
        CompleteSignUpViewModel viewModel = this.viewModel;
        ObservableField<List<ItemPickerViewModel>> viewModelInterestItems1 = null;

        // Mask 0xd is bits 0x1, 0x4 and 0x8: the list changed, the model was replaced, or a full
        // rebind was asked for. For example, after setViewModel on a clean binding the flags are
        // 0x4, and 0x4 & 0xd = 0x4, so this block runs. After only setUiState, 0x2 & 0xd = 0 and
        // the block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.interestItems
                    viewModelInterestItems1 = viewModel.getInterestItems();
                }
                // Runs even when viewModel is null and passes null in that case. This keeps slot 0
                // on the current model's field rather than on one from an earlier model.
                updateRegistration(0, viewModelInterestItems1);


                if (viewModelInterestItems1 != null) {
                    // read viewModel.interestItems.get()
                    viewModelInterestItems = viewModelInterestItems1.get();
                }
        }
        // Listeners and edit mode depend on no variable, so they are set only on a full rebind,
        // which the constructor triggers.
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleText.setOnClickListener(mCallback2);
            this.continueButton.setOnClickListener(mCallback1);
            GSWBindingAdapters.setEditMode(this.recyclerView, ViewDataBinding.safeUnbox(true));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when viewModel or its interestItems field is null, so
            // GSWBindingAdapters.setRecyclerViewData is called with null in that case.
            GSWBindingAdapters.setRecyclerViewData(this.recyclerView, viewModelInterestItems);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // uiState is read once into a local, so the null check and the call use the same object
        // even if setUiState runs in between.
        SignUpUiState uiState = this.uiState;
        // uiState != null
        boolean uiStateJavaLangObjectNull = false;



        // Ids match the ClickHandler ids from the constructor: 1 is continueButton and 2 is
        // titleText. A null uiState makes the click do nothing, and an unknown id is ignored.
        switch(sourceId) {
            case 1: {
                // uiState != null
                uiStateJavaLangObjectNull = (uiState) != (null);
                if (uiStateJavaLangObjectNull) {



                    uiState.onContinueClicked();
                }

                break;
            }
            case 2: {
                // uiState != null
                uiStateJavaLangObjectNull = (uiState) != (null);
                if (uiStateJavaLangObjectNull) {



                    uiState.onSecondaryActionClicked();
                }

                break;
            }
        }
    }
}
