/*
 * Binds a layout of three TextViews with no variables and no observed fields. Its only state is
 * the dirty mask: invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears
 * it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

public class TextRowBinding extends TripTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;


    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1L;


    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // The three text views go to slots 1 to 3, and slot 0 is the root layout.
        viewIds.put(R.id.textView108, 1);
        viewIds.put(R.id.textView109, 2);
        viewIds.put(R.id.textView110, 3);
    }


    public TextRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: the root layout plus the three listed text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }


    @Override
    protected void executeBindings() {
        // With no variables, a pass only clears the mask, so hasPendingBindings returns false
        // afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This bit exists only so that hasPendingBindings reports a pass as due.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private TextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super means no LiveData fields are observed.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // initialize views
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }
}
