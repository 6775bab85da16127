/*
 * Shows one statistics cell: three strings go into three text views and a nullable highlighted
 * flag picks the background and text colours. Each setter stores its value, ORs its own bit into
 * mDirtyFlags under the object lock and requests a rebind. executeBindings takes and clears the
 * bits and runs only the blocks whose masks they hit.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belravel.nba.warriors.R;

/**
 * Binding of item_row_statistics, one row of the team statistics grid: titleView shows the stat's
 * label (tertiary text), valueView its value (primary text), subtitleView its league rank
 * (secondary text); a highlighted row gets the stats cell background, the others the primary colour,
 * each with its words in the other's colour.
 */
public class ItemRowStatisticsBinding extends ItemRowStatisticsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    // 0x1 primary, 0x2 secondary, 0x4 tertiary, 0x8 highlighted, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public ItemRowStatisticsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the LinearLayout root at index 0 and three text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemRowStatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes titleView, [2] subtitleView and [3] valueView, in the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x10, so the first pass runs every block,
        // colours included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so values reach this binding only through the typed setters.
        return false;
    }

    @Override
    public void setPrimaryText(@Nullable String primaryText) {
        this.primaryText = primaryText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable String secondaryText) {
        this.secondaryText = secondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setTertiaryText(@Nullable String tertiaryText) {
        this.tertiaryText = tertiaryText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setHighlighted(@Nullable Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x11 is the primary bit 0x1 plus the full-rebind bit 0x10. After only
        // setHighlighted, dirtyFlags is 0x8, so the three text blocks are skipped and only the
        // colour block runs.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, primaryText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, secondaryText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, tertiaryText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null flag unboxes to false, so the row gets the primary colour. The words take the
            // other band's colour, so they read on their own.
            boolean light = safeUnbox(highlighted);
            // Example: TRUE gives a backGroundCellStats background with gswPrimaryColor words;
            // FALSE swaps them.
            int color = getColorFromResource(this.mboundView0, light ? R.color.backGroundCellStats : R.color.gswPrimaryColor);
            // The colour is wrapped as a drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(color));
            int textColor = getColorFromResource(this.mboundView0, light ? R.color.gswPrimaryColor : R.color.backGroundCellStats);
            // All three text views get the same colour, so the words of a row change colour
            // together.
            this.titleView.setTextColor(textColor);
            this.valueView.setTextColor(textColor);
            this.subtitleView.setTextColor(textColor);
        }
    }
}
