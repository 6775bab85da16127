/*
 * Shows a ModuleDataViewModel's standings list in a RecyclerView, and shows the empty text when
 * that list is missing or empty, while also hosting an included GuidelinesBinding as emptyState.
 * The constructor maps seven view slots, registers the include and calls invalidateAll.
 * setListState sets bit 0x2 and requests a rebind. executeBindings takes and clears the flag word
 * under the lock, and rebinds the list and empty text only when bit 0x2 or 0x4 is set. It then
 * runs the include's own pending bindings on every pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

import app.databinding2.GSWBindingAdapters;

/**
 * Binds item_conference_standings: the column header (item_conference_standings_header, included),
 * the list of standings rows and the refresh button. The rows of listState's standings go to the
 * list's adapter (ConferenceStandingsAdapter, set by NestedListViewHolder) through the "data"
 * adapter; the empty text shows when there are no rows.
 */
public class ItemConferenceStandingsBindingImpl extends ItemConferenceStandingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the 7 given to mapBindings; the include sits under the root (index 0)
        // and lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"item_conference_standings_header"},
            new int[] {5},
            new int[] {R.layout.item_conference_standings_header});
        // Views that carry only an id go here: the button in slot 1, the guideline in slot 2 and
        // the divider in slot 6. Slots 0, 3 and 4 are the views whose tags the constructor clears
        // after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.listGuideline, 2);
        sViewsWithIds.put(R.id.bottomDivider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemConferenceStandingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass parameter order, so each slot index must match its position
     * there: 1 button, 2 guideline, 3 list, 4 empty text, 5 include, 6 divider.
     */
    private ItemConferenceStandingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the included header binding.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (app.databinding.GuidelinesBinding) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.itemList.setTag(null);
        this.emptyText.setTag(null);
        // Registering the include lets its changes reach onFieldChange as local field 0.
        setContainedBinding(this.emptyState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the all-ones starting value. 0x4 lies inside mask 0x6,
                // so the next pass binds the list and empty text even before setListState, with
                // the null list counted as empty.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so it redraws in the same pass.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding still has work when its own flags are clear but the include's are not.
        return emptyState.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The mapper's BR names hold no "listState"; NestedListViewHolder calls setListState.
        return false;
    }

    @Override
    public void setListState(@Nullable app.viewmodel.ModuleDataViewModel ListState) {
        this.mListState = ListState;
        synchronized(this) {
            // This setter sends no notifyPropertyChanged; it only marks bit 0x2, which falls in
            // mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState((app.databinding.GuidelinesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(app.databinding.GuidelinesBinding EmptyState, int fieldId) {
        // Field 0 marks bit 0x1 and returns true, so a rebind is scheduled. 0x1 is outside mask
        // 0x6, so that pass leaves the list alone and only the include's bindings run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel.ModuleDataViewModel listState = mListState;
        java.util.List<app.model.ConferenceStandingsRowObject> listStateDataList = null;
        boolean listStateDataListEmpty = false;

        // Example: after setListState alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // list is read. After only an include change the flags are 0x1, and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // With no listState the list stays null and is treated as empty below.
            if (listState != null) {
                // read listState.data.list
                listStateDataList = listState.getData().getList();
            }
            // listState.data.list.isEmpty(): no list counts as empty
            listStateDataListEmpty = listStateDataList == null || listStateDataList.isEmpty();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The list, null included, goes to the adapter helper in the same step as the
            // visibility computed from the same empty flag, so the two never disagree.
            GSWBindingAdapters.setRecyclerViewData(this.itemList, listStateDataList);
            this.emptyText.setVisibility(GSWBindingAdapters.booleanToVisibility(listStateDataListEmpty));
        }
        // Runs on every pass, whatever the flags.
        executeBindingsOn(emptyState);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyState
        flag 1 (0x2L): listState
        flag 2 (0x4L): null
    flag mapping end*/
}
