/*
 * Binds a tabbed layout with an included tray to two variables, a PrideStepsViewModel and a
 * BottomSheetToggler, and passes both straight on to the tray binding. Each setter stores its
 * value, sets a dirtyFlags bit and requests a rebind. executeBindings forwards whichever value
 * changed, then runs the tray's own bindings. Invalidation, pending checks and the lifecycle owner
 * are propagated to the tray so the two bindings stay consistent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belravel.nba.warriors.R;

public class PrideBinding extends TabbedContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        // The tray layout is included inside slot 2, the content FrameLayout, and lands in slot 4.
        // The other four views are found by id, giving 8 slots in all.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(2
            , new String[] {"fragment_pride_tray"}
            , new int[] {4}
            , new int[] {R.layout.fragment_pride_tray});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.topBar, 3);
        viewIds.put(R.id.bg, 5);
        viewIds.put(R.id.prideTabLayout, 6);
        viewIds.put(R.id.pridePager, 7);
    }

    /**
     * Bits of pending work: 0x1 for a tray change, 0x2 for tabState, 0x4 for tabItems and 0x8 for
     * a full invalidation. The constructor's invalidateAll replaces the initial -1 with 0x8.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    private final android.widget.LinearLayout tabContainer;

    public PrideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private PrideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local slot, the tray binding, which onFieldChange receives as field 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (com.daltafen.ui.view.custom.GSWContentViewPager) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (DonationTrayBindingBase) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.tabContainer = (android.widget.LinearLayout) bindings[1];
        this.tabContainer.setTag(null);
        setContainedBinding(this.tabPanel);
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        tabPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The tray's pending work counts too, since executeBindings finishes by running it.
        if (tabPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 57 and 21 pick the two setters; any other id returns false.
        if (57 == variableId) {
            setTabState((app.viewmodel.PrideStepsViewModel) variable);
        }
        else if (21 == variableId) {
            setTabItems((app.ui.inject.BottomSheetToggler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.tabPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTrayChanged((DonationTrayBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onTrayChanged(DonationTrayBindingBase TabPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTabItems(@Nullable app.ui.inject.BottomSheetToggler TabItems) {
        this.tabItems = TabItems;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setTabState(@Nullable app.viewmodel.PrideStepsViewModel TabState) {
        this.tabState = TabState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.viewmodel.PrideStepsViewModel tabState = this.tabState;
        app.ui.inject.BottomSheetToggler tabItems = this.tabItems;

        // 0xc means tabItems or a full invalidation, and 0xa means tabState or a full
        // invalidation. Example: setting only tabState gives 0x2, so only setViewModel runs on the
        // tray.
        if ((dirtyFlags & 0xcL) != 0) {

            this.tabPanel.setItem(tabItems);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.tabPanel.setViewModel(tabState);
        }
        // This runs every pass, so the tray applies the values just set, plus any pending changes
        // of its own, right away.
        executeBindingsOn(tabPanel);
    }
}
