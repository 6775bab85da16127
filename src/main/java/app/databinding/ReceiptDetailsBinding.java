/*
 * Fills a receipt header from a PurchaseOrder. setHeaderData stores the order and sets bit 0x1,
 * and executeBindings reads the order's logo and stand name. It loads the logo into awayLogo and
 * writes the stand name into statusText. No observable slots are used, so changes inside the
 * PurchaseOrder appear only after setHeaderData or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GSWBindingAdapters;
import app.model.FoodOrderQuoteObject;
import app.model.PurchaseOrder;

import com.belravel.nba.warriors.R;

public class ReceiptDetailsBinding extends GameHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id go into slots 3 to 7 of the array that mapBindings builds. Slots 0 to
        // 2 hold the views read from binding tags, so the array size is 8.
        sViewsWithIds.put(R.id.tvDate, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.tvOrderDetails, 5);
        sViewsWithIds.put(R.id.ivReceipt, 6);
        sViewsWithIds.put(R.id.vSeparator, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public ReceiptDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReceiptDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable slots. The views reach the parent in the order of the
        // parent constructor, not in slot order: slot 6 (ivReceipt) comes first and slot 1 second.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[7]
        );
        // Only the root and the two views this class writes to have their tags cleared; the views
        // mapped by id keep their tags.
        this.awayLogo.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate bit, and assigning it replaces the all-ones start value.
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
        // Only variable id 33 is handled, the same id that setHeaderData announces through
        // notifyPropertyChanged.
        if (33 == variableId) {
            setHeaderData((PurchaseOrder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderData(@Nullable PurchaseOrder HeaderData) {
        this.headerData = HeaderData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor reserves no observable slots.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        FoodOrderQuoteObject headerDataOrder = null;
        java.lang.String headerDataOrderLogo = null;
        java.lang.String headerDataOrderStandName = null;
        app.model.PurchaseOrder headerData = this.headerData;

        // Bit 0x1 (header data) or bit 0x2 (full invalidate) starts the same work, and the image
        // and the text are always written together.
        if ((dirtyFlags & 0x3L) != 0) {



                if (headerData != null) {
                    // read HeaderData.order
                    headerDataOrder = headerData.getOrder();
                }


                // A null PurchaseOrder or a null order leaves both strings null, and those nulls
                // are still passed to both setters below.
                if (headerDataOrder != null) {
                    // read HeaderData.order.logo
                    headerDataOrderLogo = headerDataOrder.getLogo();
                    // read HeaderData.order.standName
                    headerDataOrderStandName = headerDataOrder.getStandName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the URL changes between passes; the other loadImage arguments are fixed at
            // null, false, null and 0f.
            GSWBindingAdapters.loadImage(this.awayLogo, headerDataOrderLogo, null, false, null, 0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, headerDataOrderStandName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): HeaderData
        flag 1 (0x2L): null
    flag mapping end*/
}
