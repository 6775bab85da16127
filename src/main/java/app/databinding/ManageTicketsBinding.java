/*
 * Wires two radio buttons to a Pausable option model: pickupButton's callback calls pause and
 * deliveryButton's calls resume. No observables are tracked, so executeBindings only attaches the
 * two callbacks, on the pass that follows invalidateAll (bit 0x2). setOptionModel's bit 0x1
 * triggers a rebind that changes no view, because onClick reads optionModel when the click
 * happens. A null model makes both clicks do nothing.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.storyteller.callbacks.Pausable;
import com.belravel.nba.warriors.R;

public class ManageTicketsBinding extends DeliveryOptionsBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built with id 1, which onClick maps to pause; it is attached to pickupButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Built with id 2, which onClick maps to resume; it is attached to deliveryButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public ManageTicketsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public final void onClick(int viewId, android.view.View callbackArg) {
        Pausable vmVar;
        // viewId carries the id each callback was built with; any value other than 1 or 2 is
        // ignored.
        switch (viewId) {

            case 1: {
                // localize variables for thread safety
                vmVar = this.optionModel;
                if (vmVar != null) {
                    vmVar.pause();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                vmVar = this.optionModel;
                if (vmVar != null) {
                    vmVar.resume();
                }
                break;
            }
        }
    }

    @Override
    public void setOptionModel(@Nullable Pausable OptionModel) {
        this.optionModel = OptionModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 21 matches the only id that setVariable accepts.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidation bit attaches the listeners; a change of optionModel needs no view
        // update.
        if ((dirtyFlags & 0x2L) != 0) {
            this.pickupButton.setOnClickListener(mCallback1);
            this.deliveryButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x2 alone is the only bit executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ManageTicketsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so nothing is registered; bindings[3] and bindings[4] are
        // the views given slots in sViewsWithIds.
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[1]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RadioGroup) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.pickupButton.setTag(null);
        this.deliveryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // invalidate
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so there is never a change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setOptionModel((Pausable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): optionModel
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        sIncludes = null;
        // Views without expressions get slots 3 and 4. This static block runs when the class is
        // initialized, before any constructor reads these fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rg_manage_tickets, 4);
    }
}
