/*
 * Binds a TransportationList.Transportation.Cta item onto a layout with a logo image and a title.
 * setItem stores the item, marks bit 0x1 and schedules a rebind; executeBindings later reads the
 * item's fields and pushes the image and the title into the views. The dirty bits in mDirtyFlags,
 * guarded by synchronizing on this, are the state the setters and the binding pass share.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.GSWBindingAdapters;
import app.model.TransportationList;
import com.belravel.nba.warriors.R;

public class GameBroadcastBinding extends TextLayoutBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only R.id.transitCtaApp is found by id, into slot 3; slots 0 to 2 come from binding tags in
     * the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transitCtaApp, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final ImageView logoImage;

    public GameBroadcastBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root RelativeLayout, 1 the logo, 2 the title, 3 the view found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GameBroadcastBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the binding tags once mapping is done leaves each view's tag free for other
        // uses.
        this.mboundView0.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the full-rebind bit, which executeBindings treats the same as an
                // item change.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 15 is accepted; any other id returns false, and a value that is not a Cta fails
        // the cast.
        if (15 == variableId) {
                setItem((TransportationList.Transportation.Cta) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, as the constructor passes a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset the bits under the lock, so a setItem arriving during this pass sets
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransportationList.Transportation.Cta item = this.mItem;
        TransportationList.Transportation.Cta.CtaFields itemFields = null;
        String FieldsCtaImage = null;
        String FieldsTitle = null;

        // Worked case: construction leaves 0x2, and a setItem before the pass ORs in 0x1, giving
        // 0x3; 0x3 & 0x3 is nonzero, so both views are written. With a null item or null fields,
        // the image and the title are written with null.
        long dirtyFlagsAnd = dirtyFlags & 0x3L;
        if (dirtyFlagsAnd != 0) {

                if (item != null) {
                    // read [item].[Fields]
                    itemFields = item.getFields();
                }

                if (itemFields != null) {
                    // read [Fields].[CtaImage]
                    FieldsCtaImage = itemFields.getCtaImage();

                    // read [Fields].[Title]
                    FieldsTitle = itemFields.getTitle();
                }

        }
        if (dirtyFlagsAnd != 0) {
           GSWBindingAdapters.loadImage(this.logoImage, FieldsCtaImage, null, false, null, 0.0f);
            TextViewBindingAdapter.setText(this.titleView, FieldsTitle);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setItem(@Nullable TransportationList.Transportation.Cta Item) {
        mItem = Item;
        synchronized (this) {
            // ORs rather than assigns, so a pending full rebind (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 15 that setVariable accepts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
}
