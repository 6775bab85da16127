/*
 * Concrete binding for a layout whose root ConstraintLayout holds a TabLayout and a ViewPager,
 * with no bound variables. The public constructor has ViewDataBinding.mapBindings collect the
 * three views into an array laid out by viewIdsByIndex, and the private constructor unpacks that
 * array. dirtyFlags records whether a rebind is pending. executeBindings only clears that flag,
 * because no view depends on data.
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

public class TeamTabsBinding extends TeamTabsBindingBase {

    /**
     * Null because this layout has no nested bindings for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps view ids to slots in the array mapBindings returns; slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray viewIdsByIndex = new SparseIntArray();
    /**
     * Starts at -1L, with every bit set, so the binding counts as pending before invalidateAll
     * runs; invalidateAll then sets it to 1L.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // The tab layout goes to slot 1 and the pager to slot 2; the private constructor casts
        // those same slots, so the two must agree.
        viewIdsByIndex.put(R.id.tabLayoutMain, 1);
        viewIdsByIndex.put(R.id.viewPagerTeam, 2);
    }

    public TeamTabsBinding(@Nullable
    DataBindingComponent bindingComponent, @NonNull
    View root) {
        // The count of 3 covers the root plus the two mapped views; a larger array would only hold
        // unused nulls.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsByIndex));
    }

    private TeamTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0, ((TabLayout) (bindings[1])), ((ViewPager) (bindings[2])));
        this.rootLayout = ((ConstraintLayout) (bindings[0]));
        // Clears the tag on the root view that mapBindings used to find it, then setRootTag
        // associates the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so an executeBindings pass is scheduled
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written only inside synchronized(this) after construction, so
        // this method, hasPendingBindings and executeBindings all see a consistent value.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending; there are no child bindings whose state
            // would also need checking.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable
    Object variable) {
        // Returns true for any id and stores nothing, since this class keeps no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the pending flag; no view is written because none depends on a variable.
            dirtyFlags = 0L;
        }
    }
}
