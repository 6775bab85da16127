/*
 * Binds one roster player to a two-image layout. The player's getNumber() value is passed to
 * loadImage for staticImage, while the SequenceImageView found by id is handed to the superclass
 * and receives nothing here. With no observable fields, setItem (bit 0x1) and invalidateAll (bit
 * 0x2) are the only change sources, and either one makes executeBindings refresh staticImage.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.TeamRosterObject;
import com.daltafen.ui.view.custom.SequenceImageView;
import com.belravel.nba.warriors.R;

public class SequenceImageBindingImpl extends SequenceImageBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        // There are no included layouts. player_head_shot has no binding tag and is found by id
        // into slot 2 of 3.
        sIncludes = null;
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.player_head_shot, 2);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public SequenceImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private SequenceImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observables, so onFieldChange never has anything to handle and always returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (SequenceImageView) bindings[2]
        );
        this.staticImage.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 and setItem's 0x1 together form the 0x3 mask in executeBindings, so either one
            // triggers the image refresh.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 38 matches the id setItem notifies with. Other ids return false.
        if (38 == variableId) {
            setItem((TeamRosterObject.Player2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TeamRosterObject.Player2 Item) {
        this.sequenceItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setItem during the pass leaves a bit for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.TeamRosterObject.Player2 item = sequenceItem;
        java.lang.String sequenceItemGetNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the value null, and null is what loadImage then receives.
                if (item != null) {
                    // read sequenceItem.number
                    sequenceItemGetNumber = item.getNumber();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            app.databinding2.GSWBindingAdapters.loadImage(this.staticImage, sequenceItemGetNumber, null, false, null, 0.0f);
        }
    }
}
