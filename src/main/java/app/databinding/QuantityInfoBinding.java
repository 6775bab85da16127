/*
 * Shows a price summary by filling four text labels from the Summary object that the bound
 * MenuItemModel returns. setSummary sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes and clears the flags under the lock, reads the description, price, quantity and title, and
 * writes them to labelOne through labelFour. The constructor ends with invalidateAll, so the
 * labels are written once even before any summary is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.QuantityInfo;
import app.viewmodel.MenuItemModel;
import com.belravel.nba.warriors.R;

public class QuantityInfoBinding extends PriceBreakdownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views are located by id rather than by binding tags: the divider at index 5 and
        // the two guidelines at 6 and 7.
        sViewsWithIds.put(R.id.viewDivider, 5);
        sViewsWithIds.put(R.id.guideline8, 6);
        sViewsWithIds.put(R.id.guideline16, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    public QuantityInfoBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSummary(@Nullable MenuItemModel summary) {
        this.summary = summary;
        synchronized (this) {
            // OR-ing keeps any pending 0x2 from invalidateAll instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String summaryDescription = null;
        String summaryPrice = null;
        String summaryTitle = null;
        String summaryQuantity = null;
        String summaryQuantityLabel = null;
        MenuItemModel summary = this.summary;

        // Mask 0x3 joins bit 0x1 from setSummary and bit 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            QuantityInfo.Summary summaryInfo = null;
            if (summary != null) {
                summaryInfo = summary.getSummary();
            }

            // A null model or a null Summary leaves all four strings null. They are still written
            // below, which blanks the labels.
            if (summaryInfo != null) {
                summaryDescription = summaryInfo.getDescription();
                summaryQuantity = summaryInfo.getQuantity();
                summaryTitle = summaryInfo.getTitle();
                summaryPrice = summaryInfo.getPrice();
            }
            // This is plain string concatenation: a quantity of "12" gives "/12", and a null
            // quantity gives "/null" instead of an empty label.
            summaryQuantityLabel = "/" + summaryQuantity;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelOne, summaryDescription);
            TextViewBindingAdapter.setText(this.labelTwo, summaryPrice);
            TextViewBindingAdapter.setText(this.labelThree, summaryQuantityLabel);
            TextViewBindingAdapter.setText(this.labelFour, summaryTitle);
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
            // This assigns rather than ORs, and 0x2 alone passes the 0x3 test, so every label is
            // refreshed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private QuantityInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order comes from mapBindings: 1 to 4 are the four labels, 5 is the divider, and 6
        // and 7 are the guidelines.
        super(bindingComponent, root, 0
                , (Guideline) bindings[7]
                , (Guideline) bindings[6]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (View) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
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
        if (53 == variableId) {
            setSummary((MenuItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
