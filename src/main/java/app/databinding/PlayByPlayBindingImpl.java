/*
 * Binds a list of play-by-play events to a RecyclerView; a radio group and a separator are only
 * located by id. setViewModel and changes to the view model's play-items LiveData set dirty bits
 * and ask for a rebind. executeBindings then re-reads the current list and hands it, null
 * included, to GSWBindingAdapters.setRecyclerViewData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GSWBindingAdapters;
import app.viewmodel.PlayByPlayListViewModel;

import com.belravel.nba.warriors.R;

public class PlayByPlayBindingImpl extends FilterListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the id-only radio group in slot 2 and the separator in slot 3; slot 1 is the bound
     * list.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.radioQuarters, 2);
        sViewsWithIds.put(R.id.viewSeparator, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout quartersContainer;
    private long mDirtyFlags = -1L;

    public PlayByPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0, the list at 1, the radio group at 2 and the
        // separator at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlayByPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots; only slot 0, the play-items LiveData, is watched.
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.quartersContainer = (android.widget.LinearLayout) bindings[0];
        // The separator and radio group keep their tags because they carry no bound expressions.
        this.quartersContainer.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // flag 0x4 makes every binding run again
                mDirtyFlags = 0x4L;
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
            // Accepts only variable id 53; a value that is not a PlayByPlayListViewModel throws
            // ClassCastException at the cast.
            if (53 == variableId) {
                setViewModel((PlayByPlayListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayByPlayListViewModel ViewModel) {
        // Stores the view model in mState, the field that executeBindings reads.
        this.mState = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPlayByPlayChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.daltafen.domain.model.PlayByPlayObject.Event>>) object, fieldId);
        }
        return false;
    }
    private boolean onPlayByPlayChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.daltafen.domain.model.PlayByPlayObject.Event>> LiveData, int fieldId) {
        // Sets bit 0x1 only for fieldId 0, a change of the whole value; other ids return false and
        // cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step, so updates that arrive mid-pass are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.daltafen.domain.model.PlayByPlayObject.Event> viewModelDataLiveDataValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.daltafen.domain.model.PlayByPlayObject.Event>> viewModelDataLiveData = null;
        PlayByPlayListViewModel mState = this.mState;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read mState.dataLiveData
                    viewModelDataLiveData = mState != null ? mState.getPlayItems() : null;
                    // Moves the slot 0 observer from the previous view model's LiveData to the
                    // current one, or drops it when mState is null.
                    updateLiveDataRegistration(0, viewModelDataLiveData);


                    // read mState.dataLiveData.getValue()
                    viewModelDataLiveDataValue = viewModelDataLiveData != null ? viewModelDataLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no view model, no LiveData or no posted value.
            GSWBindingAdapters.setRecyclerViewData(this.list, viewModelDataLiveDataValue);
        }
    }
    // Total Flags: 3
}
