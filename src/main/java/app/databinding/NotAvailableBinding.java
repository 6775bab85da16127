/*
 * Shows or hides one container according to a single Boolean variable. setSelected or
 * invalidateAll sets a bit and requests a rebind. executeBindings then converts the value to a
 * visibility through the shared adapter. Nothing is observed, so onFieldChange never marks
 * anything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GSWBindingAdapters;
import com.belravel.nba.warriors.R;

public class NotAvailableBinding extends SelectableRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;


    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;


    public NotAvailableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    static {
        includes = null;
        viewIds = new android.util.SparseIntArray();
        // Slots 1 to 3 receive the icon, title and retry button; slot 0 is the root container.
        viewIds.put(R.id.not_available_icon, 1);
        viewIds.put(R.id.not_available_title, 2);
        viewIds.put(R.id.button_try_again_base, 3);
    }


    @Override
    public void setSelected(@Nullable Boolean mSelected) {
        // mSelected is declared in the superclass.
        this.mSelected = mSelected;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 18 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(18);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean mSelected = this.mSelected;

        // 0x3 joins the setSelected bit 0x1 with the full-rebind bit 0x2; a null mSelected unboxes
        // to false before it is converted to a visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setVisibility(GSWBindingAdapters.booleanToVisibility(ViewDataBinding.safeUnbox(mSelected)));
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
            // 0x2 lies inside the 0x3 check, so a full rebind rewrites the visibility.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private NotAvailableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super means no LiveData fields are observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        // initialize views
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 18 is refused by returning false.
        if (18 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
