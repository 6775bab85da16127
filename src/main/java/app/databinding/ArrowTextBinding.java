/*
 * Shows a RestaurantViewModel in a row with one image and three text views. setItemData stores the
 * model, sets bit 0x1 in dirtyFlags and requests a rebind. executeBindings later reads the address
 * text and the restaurant's title, category and logo, then pushes them into the views. dirtyFlags
 * is the state shared by the setter, invalidateAll, hasPendingBindings and executeBindings, and
 * each of them touches it inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

public class ArrowTextBinding extends LogoImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 5 of the bindings array holds the iv_arrow view, which has no expression of its
        // own. The constructor hands slot 5 to the superclass; the ivArrow field here gets slot 1
        // instead.
        sViewsWithIds.put(R.id.iv_arrow, 5);
    }
    // views
    @NonNull
    private final android.widget.ImageView ivArrow;
    @NonNull
    private final android.widget.TextView textPrimary;
    @NonNull
    private final android.widget.TextView textSecondary;
    @NonNull
    private final android.widget.TextView textTertiary;

    /**
     * Bit 0x1 means itemData changed and 0x2 means a full rebind. Starting at -1 sets every bit,
     * so the first executeBindings refreshes all views even before invalidateAll assigns it.
     */
    private long dirtyFlags = -1;


    public ArrowTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six slots, 0 to 5, which the private constructor casts to view
        // types. A view of another type in a slot throws ClassCastException there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ArrowTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            );
        this.container.setTag(null);
        this.ivArrow = (android.widget.ImageView) bindings[1];
        this.ivArrow.setTag(null);
        this.textPrimary = (android.widget.TextView) bindings[2];
        this.textPrimary.setTag(null);
        this.textSecondary = (android.widget.TextView) bindings[3];
        this.textSecondary.setTag(null);
        this.textTertiary = (android.widget.TextView) bindings[4];
        this.textTertiary.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views are filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits with 0x2. That is still enough, because
                // executeBindings tests the mask 0x3.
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
        // Only variable id 53 is accepted; any other id returns false. The cast throws
        // ClassCastException if the object is not a RestaurantViewModel.
        if (53 == variableId) {
            setItemData((app.menu.RestaurantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable app.menu.RestaurantViewModel itemData) {
        this.itemData = itemData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the property changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so no observable is registered and no
        // callback reaches here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock before any view work. A setItemData call
        // made meanwhile sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence itemDataAddressText = null;
        String itemDataDataTitle = null;
        String itemDataDataCategory = null;
        String itemDataDataLogo = null;
        app.model.RestaurantsObject.Restaurant itemDataData = null;
        app.menu.RestaurantViewModel itemData = this.itemData;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so every value is
        // read and every view updated.
        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null itemData, or a null data object, every value stays null, so the
                    // texts are set to null and loadImage gets a null logo.
                    if (itemData != null) {
                        // read itemData.addressText
                        itemDataAddressText = itemData.getAddressText();
                        // read itemData.data
                        itemDataData = itemData.getData();
                    }


                    if (itemDataData != null) {
                        // read itemData.data.title
                        itemDataDataTitle = itemDataData.getTitle();
                        // read itemData.data.category
                        itemDataDataCategory = itemDataData.getCategory();
                        // read itemData.data.logo
                        itemDataDataLogo = itemDataData.getLogo();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo goes into ivArrow, with the other loadImage arguments fixed. The category
            // fills textPrimary and the title fills textSecondary.
            app.databinding2.GSWBindingAdapters.loadImage(this.ivArrow, itemDataDataLogo, null, false, null, 0.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrimary, itemDataDataCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondary, itemDataDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTertiary, itemDataAddressText);
        }
    }
    /**
     * flag mapping
     *   flag 0 (0x1L): itemData
     *   flag 1 (0x2L): null
     * flag mapping end*/
}
