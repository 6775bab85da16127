/*
 * Maps an events tab layout of a root LinearLayout, a tab layout, a spacer and a view pager, and
 * hands those views to the base class. It has no variables or observed fields, so binding only
 * clears its single dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.nba.warriors.R;

public class EventsTabBinding extends app.databinding.TabPagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by these ids fill slots 1 to 3; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chaseEvent_tab_layout, 1);
        sViewsWithIds.put(androidx.biometric.R.id.spacer, 2);
        sViewsWithIds.put(R.id.events_pager, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public EventsTabBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EventsTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as tab layout (1), pager (3), then spacer (2), not in slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound; clearing the flags only makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
