/*
 * Concrete binding for a row layout that finds the root, a TextView and a button, and hands the
 * last two to ButtonTextBinding. It accepts a ResourceViewModel under variable id 53, but
 * executeBindings writes nothing to the views. The flags therefore only track whether the first
 * pass has happened.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.menu.ResourceViewModel;
import com.belravel.nba.warriors.R;

public class ScheduleRowBinding extends ButtonTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are the TextView and the AppCompatButton found by id; slot 0 is the root
        // layout found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewRowScheduledFutureDate, 1);
        sViewsWithIds.put(R.id.viewDaltaFenEvents, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ScheduleRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ScheduleRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag used here; it marks the binding as needing its first
                // pass.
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
        boolean variableSet = true;
        // Any other id returns false; a value under id 53 that is not a ResourceViewModel throws
        // ClassCastException.
        if (53 == variableId) {
            setButtonData((ResourceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonData(@Nullable ResourceViewModel ButtonData) {
        // Only stores the value: no dirty bit, property notification or rebind follows.
        this.buttonData = ButtonData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
