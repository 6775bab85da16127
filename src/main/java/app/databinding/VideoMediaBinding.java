/*
 * Wires a highlights pager item layout that has no data. All eleven child views are found by id
 * and handed to the HighlightsPagerItemBinding superclass, and the binding declares no variables
 * or observables. invalidateAll and executeBindings only set and clear a single dirty bit, so a
 * rebind pass writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

public class VideoMediaBinding extends HighlightsPagerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each child is found by its id and given a slot from 1 to 11; slot 0 is the layout root,
        // for 12 slots in total.
        sViewsWithIds.put(R.id.guide50percent, 1);
        sViewsWithIds.put(R.id.imageMedia, 2);
        sViewsWithIds.put(R.id.img_hero, 3);
        sViewsWithIds.put(R.id.imageMediaIcon, 4);
        sViewsWithIds.put(R.id.textVideoPublishedTime, 5);
        sViewsWithIds.put(R.id.textVideoDescription, 6);
        sViewsWithIds.put(R.id.imageMedia2, 7);
        sViewsWithIds.put(R.id.img_hero2, 8);
        sViewsWithIds.put(R.id.imageMediaIcon2, 9);
        sViewsWithIds.put(R.id.textVideoPublishedTime2, 10);
        sViewsWithIds.put(R.id.textVideoDescription2, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private long mDirtyFlags = -1L;

    public VideoMediaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VideoMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because every child was found by id.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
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
            // Returns true for every id without storing the value, since there is no variable to
            // hold it.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does, because no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
