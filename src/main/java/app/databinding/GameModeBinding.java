/*
 * Binds a GameModeViewModel to a paginated recycler view. Setting the view model, or a change in
 * its widgets LiveData, raises bits in mDirtyFlags and requests a rebind. executeBindings then
 * reads the LiveData's current value and passes that value's data list to
 * GSWBindingAdapters.setRecyclerViewData. The LiveData is watched through observable slot 0, so
 * either trigger leads to the same full pass. Every read and write of mDirtyFlags happens under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.tickets.MelmeTixWidgetHolder;

import com.daltafen.ui.view.custom.PaginatedRecyclerView;
import com.daltafen.ui.viewmodel.GameModeViewModel;
import com.melmetix.engagementsdk.MelmeTixWidget;

import java.util.List;

public class GameModeBinding extends GameModeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    public GameModeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a two-slot array from the views' binding tags: slot 0 is the root
        // ConstraintLayout and slot 1 is the PaginatedRecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GameModeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (PaginatedRecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so the all-ones start value becomes only the
            // full-invalidate bit 0x4, which still falls inside the 0x7 mask used by
            // executeBindings.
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
        // Only variable id 57 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (57 == variableId) {
            setGameModeViewModel((GameModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameModeViewModel(@Nullable GameModeViewModel GameModeViewModel) {
        this.gameModeViewModel = GameModeViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as changed, so the next pass reads widgets again
            // and renews the slot 0 registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((MutableLiveData<Resource<List<MelmeTixWidgetHolder<MelmeTixWidget>>>>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(MutableLiveData<Resource<List<MelmeTixWidgetHolder<MelmeTixWidget>>>> LiveDataObject, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the widgets bit 0x1, and returning true tells the base class a
            // rebind is needed; any other field id is ignored.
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
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a change that arrives during
            // this pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Resource<List<MelmeTixWidgetHolder<MelmeTixWidget>>> liveDataObjectData = null;

        androidx.lifecycle.LiveData<Resource<List<MelmeTixWidgetHolder<MelmeTixWidget>>>> x = null;
        List<MelmeTixWidgetHolder<MelmeTixWidget>> data1 = null;
        GameModeViewModel GameModeViewModel = this.gameModeViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (GameModeViewModel != null) {
                    // read GameModeViewModel.widgets
                    x = GameModeViewModel.getWidgets();
                }
                // Runs even when x is null, so a missing view model also replaces whatever
                // LiveData was registered in slot 0 before.
                updateLiveDataRegistration(0, x);


                if (x != null) {
                    // read GameModeViewModel.widgets.getValue()
                    liveDataObjectData = x.getValue();
                }


            if (liveDataObjectData != null) {
                // read LiveDataObject.data
                data1 = liveDataObjectData.getData();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // data1 stays null when the view model, its LiveData, that LiveData's current value or
            // the value's data is null, and the adapter then receives null.
            GSWBindingAdapters.setRecyclerViewData(this.recyclerView, data1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): GameModeViewModel.widgets
        flag 1 (0x2L): GameModeViewModel
        flag 2 (0x4L): null
    flag mapping end*/


}
