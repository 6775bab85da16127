/*
 * Binds a sign-up fragment layout to a CompleteSignUpViewModel and a CompleteSignUpState. It fills
 * a chip group from the data inside the view model's cardDetailsState LiveData, and keeps the chip
 * selection synced both ways with the savedInterests ObservableField. A click on the submit button
 * calls state.onSkip(). Setters and observer callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears those bits, re-reads just the sources whose
 * bits are set, and pushes the values into the chip group. The chip listener and click listener
 * are attached only on a full invalidation, which the constructor triggers.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daltafen.ui.view.custom.GSWChipGroup;
import com.daltafen.ui.viewmodel.CompleteSignUpViewModel;
import com.google.android.material.button.MaterialButton;
import com.belravel.nba.warriors.R;
import app.data2.Resource;
import app.model.PlayersObject;
import app.binding.ChipBindingAdapters;
import app.ui.inject.CompleteSignUpState;

import java.util.List;

public class FragmentFavoritePlayerBindingImpl extends FragmentFavoritePlayerBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no expressions to their slots (3 to 8) in the bindings
        // array. Slots 0 to 2 are the root, chip group and submit button, which mapBindings finds
        // by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
        sViewsWithIds.put(R.id.content_background, 6);
        sViewsWithIds.put(R.id.playersContainer, 7);
        sViewsWithIds.put(R.id.buttonContinue, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final View.OnClickListener mCallback2;
    // listeners
    private InverseBindingListener tagsListener = new InverseBindingListener() {
        // Runs when the chip group reports a selection change and copies the selected chips into
        // savedInterests. The write triggers onFieldChange for local field 1, which sets flag 0x2
        // and rebinds setSelectedChips with that same list. If viewModel or savedInterests is
        // null, the change is dropped without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSavedInterests().get()
            //         is viewModel.getSavedInterests().set((java.util.List<java.lang.String>) data)
            List<String> data = ChipBindingAdapters.getSelectedChips(chipGroup);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CompleteSignUpViewModel viewModel = FragmentFavoritePlayerBindingImpl.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.getSavedInterests() != null
                boolean viewModelSavedInterestsJavaLangObjectNull = false;
                // viewModel.getSavedInterests()
                ObservableField<List<String>> viewModelSavedInterests = viewModel.getSavedInterests();


                viewModelSavedInterestsJavaLangObjectNull = (viewModelSavedInterests) != (null);
                if (viewModelSavedInterestsJavaLangObjectNull) {




                    viewModelSavedInterests.set(data);
                }
            }
        }
    };

    public FragmentFavoritePlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFavoritePlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of locally observed fields, ids 0 and 1 in onFieldChange. The casts pick
        // slots in the order the superclass constructor expects, so reordering them swaps views.
        super(bindingComponent, root, 2
            , (TextView) bindings[8]
            , (GSWChipGroup) bindings[1]
            , (View) bindings[6]
            , (FrameLayout) bindings[3]
            , (NestedScrollView) bindings[7]
            , (MaterialButton) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the lookup tags that mapBindings used to locate these views, leaving the tags
        // free for other use.
        this.chipGroup.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        // Sets the full-invalidation bit so the first executeBindings pass attaches both listeners
        // and reads every source.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone still passes the masks 0x1b, 0x19 and 0x1a
                // (for example 0x10 & 0x19 = 0x10), so every source is re-read.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included child bindings, so pending work is only whatever the dirty
            // flags record.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones passed to notifyPropertyChanged in the setters. Any other id
        // returns false so the caller knows this layout lacks that variable.
        if (21 == variableId) {
            setState((CompleteSignUpState) variable);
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
    public void setState(@Nullable CompleteSignUpState State) {
        // Flag 0x4 is outside every mask in executeBindings, so a new state updates no views.
        // onClick reads stateHolder at click time, so the change takes effect on the next click.
        this.stateHolder = State;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CompleteSignUpViewModel ViewModel) {
        // Flag 0x8 is inside both 0x19 and 0x1a, so a new view model re-reads and re-registers
        // both cardDetailsState and savedInterests.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration or
        // updateRegistration. Only fieldId 0, a change of the whole value, marks a flag; any other
        // id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardDetailsState((MutableLiveData<Resource<PlayersObject>>) object, fieldId);
            case 1 :
                return onChangeViewModelSavedInterests((ObservableField<List<String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardDetailsState(MutableLiveData<Resource<PlayersObject>> ViewModelCardDetailsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSavedInterests(ObservableField<List<String>> ViewModelSavedInterests, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A change arriving mid-pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            PlayersObject viewModelCardDetailsStateData = null;
            Resource<PlayersObject> viewModelCardDetailsStateValue = null;
            List<String> viewModelSavedInterestsGet = null;
            CompleteSignUpViewModel viewModel = this.viewModel;

        // 0x1b covers bits 0, 1, 3 and 4, meaning at least one source must be re-read.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is cardDetailsState (0x1), viewModel (0x8) or full (0x10). If only
            // savedInterests changed, 0x2 & 0x19 = 0 and the player chips are left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Resource<PlayersObject>> viewModelCardDetailsState = null;

                    if (viewModel != null) {
                        // read viewModel.getCardDetailsState()
                        viewModelCardDetailsState = viewModel.getCardDetailsState();
                    }

                // Registering null drops any earlier observer in slot 0, so switching view models
                // moves observation to the new LiveData.
                updateLiveDataRegistration(0, viewModelCardDetailsState);

                if (viewModelCardDetailsState != null) {
                    // read viewModel.getCardDetailsState().getValue()
                    viewModelCardDetailsStateValue = viewModelCardDetailsState.getValue();
                }

                // A null LiveData, value or Resource leaves the data null, and null is what
                // setPlayerChips receives.
                if (viewModelCardDetailsStateValue != null) {
                    // read viewModel.getCardDetailsState().getValue().getData()
                    viewModelCardDetailsStateData = viewModelCardDetailsStateValue.getData();
                }
            }


            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<List<String>> viewModelSavedInterests = null;

                    if (viewModel != null) {
                        // read viewModel.getSavedInterests()
                        viewModelSavedInterests = viewModel.getSavedInterests();
                    }

                // Observes savedInterests in slot 1, so its changes arrive as localFieldId 1.
                updateRegistration(1, viewModelSavedInterests);

                if (viewModelSavedInterests != null) {
                    // read viewModel.getSavedInterests().get()
                    viewModelSavedInterestsGet = viewModelSavedInterests.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            ChipBindingAdapters.setPlayerChips(this.chipGroup, viewModelCardDetailsStateData);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ChipBindingAdapters.setSelectedChips(this.chipGroup, viewModelSavedInterestsGet);
        }
        // Only full invalidation, from the constructor or invalidateAll, re-attaches the
        // listeners.
        if ((dirtyFlags & 0x10L) != 0) {

            ChipBindingAdapters.bindSelectedChipsListener(this.chipGroup, tagsListener);
            this.submitButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state
        CompleteSignUpState state = this.stateHolder;


        // With no state set, the button click is ignored.
        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {


            state.onSkip();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cardDetailsState
        flag 1 (0x2L): viewModel.savedInterests
        flag 2 (0x4L): state
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
