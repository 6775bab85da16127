/*
 * Shows one food-order LineItem as three texts: its name, its quantity and its amount formatted as
 * a dollar price. With no observables, setViewModel (bit 0x1) and invalidateAll (bit 0x2) are the
 * only triggers. executeBindings reads name, quantity and amountFloat, turns the numbers into
 * strings, and sets all three texts under mask 0x3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PriceBinding extends TripleTextBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root at index 0 and the three text views at indexes 1 to 3.
        // No views are mapped by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 replaces the flags outright; together with the view-model bit 0x1 it forms the
            // mask 0x3 that executeBindings checks.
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
        // Only id 26 is accepted. A different id returns false, and a wrong object type throws at
        // the cast.
        if (26 == variableId) {
            setViewModel((app.model.FoodOrderQuoteObject.LineItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.model.FoodOrderQuoteObject.LineItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setViewModel during this pass leaves a bit set
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidViewModelName = null;
        float androidViewModelAmountFloat = 0f;
        int androidViewModelQuantity = 0;
        java.lang.String androidViewModelQuantityViewModelAmountFloatJavaLangString = null;
        java.lang.String androidViewModelQuantityJavaLangString = null;
        app.model.FoodOrderQuoteObject.LineItem viewModel = this.viewModel;

        // Example: quantity 3 and amountFloat 4.5 give "3" and "$4.50". %.2f rounds to two
        // decimals and follows the default locale, so some locales print a comma, as in "$4,50".
        if ((dirtyFlags & 0x3L) != 0) {



                // A null line item still produces texts: the name is null, the quantity becomes
                // "0" and the amount "$0.00".
                if (viewModel != null) {
                    // read viewModel.name
                    androidViewModelName = viewModel.getName();
                    // read viewModel.quantity
                    androidViewModelQuantity = viewModel.getQuantity();
                    // read viewModel.amountFloat
                    androidViewModelAmountFloat = viewModel.getAmountFloat();
                }


                // read String.valueOf(viewModel.quantity)
                androidViewModelQuantityJavaLangString = java.lang.String.valueOf(androidViewModelQuantity);
                // read String.format("$%.2f", viewModel.amountFloat)
                androidViewModelQuantityViewModelAmountFloatJavaLangString = java.lang.String.format("$%.2f", androidViewModelAmountFloat);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, androidViewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, androidViewModelQuantityJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, androidViewModelQuantityViewModelAmountFloatJavaLangString);
        }
    }
}
