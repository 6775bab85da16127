/*
 * Binds a layout that has no variables or expressions. The constructor finds the tab layout,
 * spacer view and pager by id, passes them up with zero observed fields, and schedules one bind.
 * executeBindings only clears the dirty flag, and onFieldChange always reports no change because
 * nothing is registered.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belravel.nba.warriors.R;

public class TeamsPagerBinding extends TeamsPagerBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; the three id-only views go to slots 1 to 3, and slot 0 is
        // the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.teamsSpace_tab_layout, 1);
        sViewsWithIds.put(androidx.biometric.R.id.spacer, 2);
        sViewsWithIds.put(R.id.teams_pager, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    // long required to pack all possible states into a single value for dirty flags
    private long mDirtyFlags = -1L;
    public TeamsPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Nothing is bound, so a pass only resets the flag that hasPendingBindings reads.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private TeamsPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2], (ViewPager) bindings[3]
            , (TabLayout) bindings[1]
            );
        // Clearing the root's tag removes the binding tag the mapper used. invalidateAll sets bit
        // 0x1, so hasPendingBindings stays true until the first pass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    /**
     * Sets the single bit 0x1 and requests a rebind; the pass that follows does nothing but clear
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
