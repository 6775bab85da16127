/*
 * Binds a collapsed account card to a CardFlipFragment view model, and its only effect on the
 * views is the card's click listener, which calls expand(). setAccountViewModel sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the lock and sets
 * the listener again when either bit is set. The constructor ends with invalidateAll, so the first
 * pass runs even with no view model, and the card then gets no listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CardFlipFragment;

/**
 * Binds item_account_manager_scene_a, the collapsed account manager card: a tap on the card
 * expands it through the view model, as the expanded scene's name tap collapses it.
 */
public class AccountManagerSceneBindingImpl extends AccountManagerSceneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AccountManagerSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8: the root FrameLayout is at 0 and the other eight views fill the
        // rest; both tables are null, so the layout has no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AccountManagerSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed. The base takes the views in its own parameter
        // order (6, 2, 1, 4, 3, 5, 7, 8), not in slot order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings found each view by its tag; once the view is held in a field, its tag is
        // cleared.
        this.mboundView0.setTag(null);
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dividerView.setTag(null);
        this.actionLayout.setTag(null);
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is replaced by 0x2; nothing
                // is lost, because executeBindings tests both bits with the one mask 0x3.
                mDirtyFlags = 0x2L;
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
        // No BR id is accepted, so generic callers get false, and the view model can only be set
        // through setAccountViewModel.
        return false;
    }

    @Override
    public void setAccountViewModel(@Nullable CardFlipFragment AccountViewModel) {
        this.mAccountViewModel = AccountViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a bit set while the views are
            // being bound waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardFlipFragment accountViewModel = mAccountViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // The lambda captures the local copy, so a later setAccountViewModel has no effect on
            // clicks until the next pass replaces the listener. Example: after invalidateAll with
            // no model, 0x2 & 0x3 is nonzero and the listener becomes null.
            this.cardView.setOnClickListener(accountViewModel == null ? null : v -> accountViewModel.expand());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
