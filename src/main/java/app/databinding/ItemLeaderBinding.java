/*
 * Binds a QuarterItem to a row of three text views: labelText shows the quarter number, valueText
 * the left score and unitText the right score. setStatItem or setVariable stores the item, sets
 * dirty bit 0x1 and asks for a rebind, while invalidateAll sets 0x2. executeBindings then reads
 * the three getters in one pass and writes all three texts whenever either bit is set, with
 * mDirtyFlags guarded by the instance lock.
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

import app.model.QuarterScoreObject;

public class ItemLeaderBinding extends StatLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x2,
     * so the first pass binds every view.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: the root layout at index 0 and the three tagged text views
        // at 1 to 3, which go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS));
    }

    private ItemLeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[3]);
        rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate that view.
        this.rootLayout.setTag(null);
        super.labelText.setTag(null);
        super.valueText.setTag(null);
        super.unitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, so a pending 0x1 is folded in; both bits pass the same
            // 0x3 mask anyway.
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
        // Id 39 maps to mStatItem. A value of another type throws ClassCastException.
        if (39 == variableId) {
            setStatItem((QuarterScoreObject.QuarterItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatItem(@Nullable QuarterScoreObject.QuarterItem mStatItem) {
        this.mStatItem = mStatItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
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
            // Copying and clearing the flags under the lock means a setter called during the pass
            // raises a fresh bit and a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String labelTextTitle = null;
        String valueTextLeftScore = null;
        String unitTextRightScore = null;
        QuarterScoreObject.QuarterItem mStatItem = this.mStatItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves all three strings null, so every text view is cleared rather
                // than keeping the old score.
                if (mStatItem != null) {
                    // read mStatItem.rightScore
                    labelTextTitle = mStatItem.getRightScore();
                    // read mStatItem.quarterNumber
                    unitTextRightScore = mStatItem.getQuarterNumber();
                    // read mStatItem.leftScore
                    valueTextLeftScore = mStatItem.getLeftScore();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // labelText takes the quarter number held in unitTextRightScore, and unitText takes
            // the right score held in labelTextTitle.
            TextViewBindingAdapter.setText(this.labelText, unitTextRightScore);
            TextViewBindingAdapter.setText(this.valueText, valueTextLeftScore);
            TextViewBindingAdapter.setText(this.unitText, labelTextTitle);
        }
    }
}
