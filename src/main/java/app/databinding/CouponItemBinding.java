/*
 * Binds one discount-history row: the single bound variable, a DiscountHistoryObject, supplies the
 * name shown in firstLabel. setTextState (directly or through setVariable) stores the object and
 * sets bit 1 of mDirtyFlags, invalidateAll sets bit 2, and executeBindings later reads and clears
 * the flags and writes the text. The date, redeemed and separator views are found by id and only
 * handed to the superclass.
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

import app.model.DiscountHistoryObject;
import com.belravel.nba.warriors.R;

public class CouponItemBinding extends SimpleInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set so the first executeBindings pass treats everything as changed;
     * bit 1 marks a new text state and bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id maps to its slot in the array that mapBindings fills; slots 2, 3 and 4 are
        // passed to the superclass as the date, redeemed and separator views.
        sparseIntArray.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.tvReedemed, 3);
        sViewsWithIds.put(R.id.vSeparator, 4);
    }

    public CouponItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 17 is accepted; any other id returns false so the caller can tell this
        // binding has no such variable.
        if (17 != variableId) {
            return false;
        }
        setTextState((DiscountHistoryObject) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered here, so field changes never mark this binding dirty.
        return false;
    }

    private CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
              (View) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTextState(@Nullable DiscountHistoryObject TextState) {
        this.textState = TextState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String _textStateName;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DiscountHistoryObject discountItem = this.textState;
        // Mask 3 covers both bits, and a null item still clears the label: after
        // setTextState(null) the flags hold 1, so firstLabel gets null text.
        if ((dirtyFlags & 3) == 0 || discountItem == null) {
            _textStateName = null;
        } else {
            _textStateName = discountItem.getName();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, _textStateName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops a pending bit 1, but bit 2 still passes the
            // mask 3 check, so the text is rewritten anyway.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
