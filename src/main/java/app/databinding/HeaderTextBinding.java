/*
 * Writes the text that a ResourceViewModel's StringResource resolves to, using the root view's
 * context, into a single label. setItem sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits and, when either is set, reads item.getData(),
 * resolves it and sets the label. The layout has no observables, so nothing outside the two
 * setters triggers a rebind.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.menu.ResourceViewModel;
import app.ui.StringResource;

public class HeaderTextBinding extends LabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No views are reached by id; both array slots (0 for the root, 1 for the label) come from
     * binding tags, hence the size 2 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public HeaderTextBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    private HeaderTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.labelText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 53 routes to setItem, matching the id it sends to notifyPropertyChanged; any other id
        // reports false.
        if (53 == variableId) {
            setItem((ResourceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ResourceViewModel Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemDataResolveRootContext = null;
        ResourceViewModel item = this.item;
        StringResource itemData = null;


        // Both bits fall in 0x3, so either a new item or a full invalidation re-resolves the text.
        if((dirtyFlags & 0x3L) != 0) {



                if(item != null) {
                        // read item.getData()
                        itemData = item.getData();
                }


                // A null item or null data leaves the string null, and that null is what the label
                // receives.
                if(itemData != null) {
                        // read item.getData().resolve(getRoot().getContext())
                        itemDataResolveRootContext = itemData.resolve(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, itemDataResolveRootContext);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
