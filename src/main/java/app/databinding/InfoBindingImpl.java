/*
 * Fills a play-by-play row from a PlayByPlayViewModel. setInfoData stores the model, sets dirty
 * bit 0x1 and asks for a rebind. executeBindings later copies the play text, the clock and the
 * matchup into the title, subtitle and detail views. The dirty mask, guarded by the binding's own
 * lock, is the state shared by the setter, invalidateAll and the rebind pass. Bit 0x2 means a full
 * refresh; the constructor sets it so the views are filled once before any model arrives.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PlayByPlayViewModel;

/**
 * Binds item_row_play_by_play_content, one play of the play-by-play list: the play's text, its
 * game clock and the score after it. PlayByPlayViewHolder loads the team logo into the icon.
 */
public class InfoBindingImpl extends InfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: the root ConstraintLayout in slot 0, then the icon, title,
        // subtitle and detail views in slots 1 to 4, in the order the superclass constructor takes
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.detail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because bit 0x2 alone already matches
                // the 0x3 mask in executeBindings.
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
        // Returns false for every id, so the model can only be stored through setInfoData.
        return false;
    }

    @Override
    public void setInfoData(@Nullable PlayByPlayViewModel InfoData) {
        this.infoData = InfoData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and clearing under the lock means a setInfoData call during this pass sets
            // its bit again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayByPlayViewModel infoData = this.infoData;
        java.lang.String infoDataViewPlay = null;
        java.lang.String infoDataViewTime = null;
        java.lang.String infoDataMatchup = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the three strings stay null, so the text views are cleared instead
            // of keeping the last play.
            if (infoData != null) {
                infoDataViewPlay = infoData.getView().getPlay();
                infoDataViewTime = infoData.getView().getTime();
                infoDataMatchup = infoData.getMatchup();
            }
            // Example: a setInfoData call gives mask 0x1, and 0x1 & 0x3 is nonzero, so all three
            // texts are rewritten together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, infoDataViewPlay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, infoDataViewTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail, infoDataMatchup);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoData
        flag 1 (0x2L): null
    flag mapping end*/
}
