/*
 * Binds one cause entry to a card: its title goes to the title text and its Android image URL is
 * passed to loadImage for the icon, while the checkbox is only located. setItem or invalidateAll
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the lock and writes the views. The private constructor receives the views that
 * mapBindings found and ends with invalidateAll, so the first pass always writes both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.GSWBindingAdapters;
import app.model.MarchCauses;
import com.belravel.nba.warriors.R;

public class CheckableCardBindingImpl extends CheckableCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // causeChecked is located by its id rather than by a binding tag, and lands at index 3 of
        // the bindings array.
        sViewsWithIds.put(R.id.causeChecked, 3);
    }
    @NonNull
    private final TextView titleText;
    /**
     * Every bit is set at construction, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1;
    public CheckableCardBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public void setItem(@Nullable MarchCauses.Cause item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 15 is the same id that setVariable routes to setItem.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarchCauses.Cause item = this.item;
        // Mask 0x3 covers 0x1 from setItem and 0x2 from invalidateAll, so either one refreshes
        // both views.
        long itemDirty = dirtyFlags & 0x3L;
        String itemTitle = null;
        String logoUrl = null;
        if (itemDirty != 0 && item != null) {
            itemTitle = item.getCause();
            logoUrl = item.getAndroidCauseURL();
        }
        // A null item still reaches this branch, so null is passed for both the title and the URL
        // instead of keeping the previous cause's values.
        if (itemDirty != 0) {
            GSWBindingAdapters.loadImage(this.icon, logoUrl, null, false, null, 0.0F);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * The indexes follow mapBindings: 0 is the card, 1 the icon, 2 the title and 3 the checkbox.
     * Clearing the tags drops the layout markers used for that lookup.
     */
    private CheckableCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (CheckBox) bindings[3]
            , (ImageView) bindings[1]
        );
        this.card.setTag(null);
        this.icon.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setItem((MarchCauses.Cause) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
