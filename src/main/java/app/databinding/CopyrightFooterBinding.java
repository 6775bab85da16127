/*
 * Binds a footer layout to a label string and the current year, and keeps pending work in a bit
 * set so that each pass writes only the views whose inputs changed. The constructor resolves four
 * views through mapBindings, passes three of them to the base class, and ends with invalidateAll,
 * so the first pass writes both texts. setLabel, called directly or through setVariable id 9, sets
 * bit 1 and requests a rebind. executeBindings then takes and clears the bits under the instance
 * lock before it writes any text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belravel.nba.warriors.R;

import java.time.Year;

public class CopyrightFooterBinding extends FooterBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 3 of the bindings array comes from this id lookup, which is why mapBindings is
        // asked for four slots.
        sViewsWithIds.put(R.id.textView20, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Every bit starts set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows the value to 8.
     */
    private long dirtyFlags = -1L;

    public CopyrightFooterBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CopyrightFooterBinding(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (TextView) bindings[2],
            (TextView) bindings[1],
            (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.yearText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtySnapshot;
        synchronized(this) {
            dirtySnapshot = dirtyFlags;
            dirtyFlags = 0;
        }
        String label = this.label;

        // Only invalidateAll sets bit 8, so the year is read from the system clock on a full
        // rebind and is not refreshed by a later label change.
        if ((dirtySnapshot & 8L) != 0) {
            TextViewBindingAdapter.setText(yearText, Year.now().toString());
        }
        // Mask 9 covers bits 1 and 8. After setLabel the snapshot is 1, and 1 & 9 = 1, so only the
        // label is written. After invalidateAll it is 8, and 8 & 9 = 8, so both views are written.
        if ((dirtySnapshot & 9L) != 0) {
            TextViewBindingAdapter.setText(labelText, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (9 == variableId) {
            setLabel((String) value);
        }
        else if (51 == variableId) {
            setSubtitle((String) value);
        }
        else if (52 == variableId) {
            setCaption((String) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * This setter and setCaption only store the value: they set no dirty bit, request no rebind,
     * and executeBindings never reads either field.
     */
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void setCaption(@Nullable String caption) {
        this.caption = caption;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and there is no field
        // change to handle.
        return false;
    }
}
