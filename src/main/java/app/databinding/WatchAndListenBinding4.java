/*
 * Binds a WatchAndListenViewModel layout without writing anything to its views: setViewModel only
 * stores the reference, and executeBindings only clears the dirty flags. The constructor maps four
 * views, three of them found by id, passes them to the base class and calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltafen.ui.viewmodel.WatchAndListenViewModel;
import com.belravel.nba.warriors.R;

public class WatchAndListenBinding4 extends WatchAndListenBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill indexes 1 to 3 of the bindings array. Index 0 is the root, which the
        // constructor passes as the first view.
        sViewsWithIds.put(R.id.cvTitle, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.streaming_options_list, 3);
    }

    /**
     * The initial -1 sets every bit, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;


    public WatchAndListenBinding4(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes,
                        sViewsWithIds));
    }

    private WatchAndListenBinding4(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[1],
                (RecyclerView) bindings[3],
                (TextView) bindings[2]);
        topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is read only by hasPendingBindings, because executeBindings checks no bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 57 is accepted and routed to setViewModel. Other ids return false.
        if (57 == variableId) {
            setViewModel((WatchAndListenViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable WatchAndListenViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, so setting a view model leaves
        // hasPendingBindings unchanged.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }

}
