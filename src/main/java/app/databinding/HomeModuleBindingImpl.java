/*
 * Binds a home module layout that holds two variables but pushes no values into its views. Four
 * view slots are located by id: the app bar, the account manager card container and the recycler
 * go to the superclass, and the coordinator root stays here. Setters only store references without
 * marking anything dirty, and executeBindings just clears dirtyFlags. The binding is therefore
 * pending only between an invalidateAll and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CardFlipFragment;

import com.daltafen.ui.view.custom.VideoRecyclerView;
import com.daltafen.ui.viewmodel.HomeModuleViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.belravel.nba.warriors.R;

public class HomeModuleBindingImpl extends HomeModuleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViewIds;
    static {
        // There are no includes; slots 1 to 3 are found by view id and slot 0 is the root.
        includedLayouts = null;
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.app_bar, 1);
        sparseViewIds.put(R.id.account_manager_card_container, 2);
        sparseViewIds.put(R.id.home_module_recycler, 3);
    }
    @NonNull
    private final CoordinatorLayout rootLayout;

    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This bit is the only one ever set, and only invalidateAll sets it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setAccountManager((CardFlipFragment) variable);
        }
        else if (53 == variableId) {
            setHomeModuleViewModel((HomeModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public HomeModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseViewIds));
    }
    private HomeModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2]
                , (AppBarLayout) bindings[1]
                , (VideoRecyclerView) bindings[3]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void setAccountManager(@Nullable CardFlipFragment AccountManager) {
        // The CardFlipFragment is stored in the inherited field mModuleViewModel, and no rebind is
        // requested.
        this.mModuleViewModel = AccountManager;
    }
    @Override
    public void setHomeModuleViewModel(@Nullable HomeModuleViewModel HomeModuleViewModel) {
        // Only the reference is stored; no flag is set and executeBindings does not read it.
        this.mHomeModuleViewModel = HomeModuleViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing reads the flags; clearing them is what makes hasPendingBindings return false
            // after a pass.
            dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
