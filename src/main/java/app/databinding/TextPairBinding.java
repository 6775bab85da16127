/*
 * Shows two texts from a DataModuleViewModel: titleText gets the title of the object returned by
 * getData(), and primaryText gets the string form of its numeric id. setTicket stores the model
 * and sets bit 0x1, invalidateAll sets 0x2, and executeBindings rebinds both texts when either bit
 * is set. Nothing is observed, so changes inside the model appear only after setTicket or
 * invalidateAll is called again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.DataModuleViewModel;

public class TextPairBinding extends TextPairBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    private final android.widget.TextView primaryText;

    public TextPairBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the titleText held by the base class and
        // 2 primaryText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 matches the absence of observed fields; onFieldChange accordingly always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.primaryText = (android.widget.TextView) bindings[2];
        this.primaryText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 in place of the all-ones initializer, so the first pass binds both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 53 is stored, via setTicket; any other id returns false.
        if (53 == variableId) {
            setTicket((DataModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicket(@Nullable DataModuleViewModel Ticket) {
        this.ticket = Ticket;
        synchronized(this) {
            // Bit 0x1 is inside the 0x3 mask, so a new model rebinds both texts on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock, so a setTicket arriving during the pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.ArticleContent.Twitter dataModuleViewModelData = null;
        java.lang.String twitterEmbedTitle = null;
        app.viewmodel.DataModuleViewModel ticket = this.ticket;
        java.lang.Number twitterEmbedTwitterId = null;
        java.lang.String twitterIdToString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each step is guarded: a null model or null data leaves title and id null, and
                // both views are then bound to null.
                if (ticket != null) {
                    // read ticket.getData()
                    dataModuleViewModelData = ticket.getData();
                }


                if (dataModuleViewModelData != null) {
                    // read ticket.getData().getTitle()
                    twitterEmbedTitle = dataModuleViewModelData.getTitle();
                    // read ticket.getData().getTwitterId()
                    twitterEmbedTwitterId = dataModuleViewModelData.getTwitterId();
                }


                // The id is a Number, so its own toString decides the text. Example: an Integer 42
                // gives "42", and a Double 42.0 gives "42.0".
                if (twitterEmbedTwitterId != null) {
                    // read ticket.getData().getTwitterId().toString()
                    twitterIdToString = twitterEmbedTwitterId.toString();
                }
        }
        // Both texts depend on the same two bits, so they are always written together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, twitterIdToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, twitterEmbedTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


}
