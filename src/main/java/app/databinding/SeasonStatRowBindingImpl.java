/*
 * Binds three plain String variables to the three text views of a stat row, with no observable
 * fields. Each setter stores its value, sets its own dirty bit and asks for a rebind.
 * executeBindings then writes each text view whose source bit or the full-refresh bit 8 is set.
 * Which variable feeds which view is fixed in executeBindings rather than by matching names.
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

public class SeasonStatRowBindingImpl extends SeasonStatRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludedLayouts = null;

        sViewsWithIds = null;
    }

    public SeasonStatRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }

    private SeasonStatRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so the row changes only through its setters or invalidateAll.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        // invalidateAll below overwrites this with bit 8 alone.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets bit 1; this value is written to subtitleView.
     */
    @Override
    public void setTitleValue(@Nullable String valueText) {
        this.mTitleValue = valueText;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Sets bit 2; this value is written to valueView.
     */
    @Override
    public void setSubtitleValue(@Nullable String subtitleValue) {
        this.mSubtitleValue = subtitleValue;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(51);
        super.requestRebind();
    }

    /**
     * Sets bit 4; this value is written to titleView.
     */
    @Override
    public void setValueText(@Nullable String titleValue) {
        this.mValueText = titleValue;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Example: after setTitleValue("12.4") alone the bits are 1, so only the 9 = 8|1 check
        // passes and just subtitleView receives "12.4".
        String valueText = this.mTitleValue;
        String subtitleValue = this.mSubtitleValue;
        String titleValue = this.mValueText;
        // 12 = 8|4: the full refresh or a new value text.
        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, (CharSequence)titleValue);
        }

        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, (CharSequence)valueText);
        }

        if ((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(this.valueView, (CharSequence)subtitleValue);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Bit 8 is in all three masks, so a full refresh writes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    /**
     * Returns false because nothing is registered for observation.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Ids 9, 51 and 52 map to the three setters; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            this.setTitleValue((String)variable);
        } else if (51 == variableId) {
            this.setSubtitleValue((String)variable);
        } else if (52 == variableId) {
            this.setValueText((String)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
