/*
 * Binds one title TextView to the sectionTitle of a SectionViewModel. setTextModel, called
 * directly or through setVariable id 53, stores the model, sets dirty bit 1 and requests a rebind,
 * while invalidateAll sets bit 2. executeBindings takes and clears the bits under the instance
 * lock, and either bit makes it read the title again and write it.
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

import app.viewmodel.SectionViewModel;

public class TextItemBinding extends TextItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll narrows the value to
     * 2.
     */
    private long dirtyFlags = -1L;

    public TextItemBinding(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextItemBinding(DataBindingComponent bindingComponent,
                            View root,
                            Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTextModel(@Nullable SectionViewModel textModel) {
        this.textModel = textModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtySnapshot;
        synchronized(this) {
            dirtySnapshot = dirtyFlags;
            dirtyFlags = 0;
        }
        SectionViewModel textModel = this.textModel;
        String textModelSectionTitle = null;

    // Mask 3 covers both bits. A new model gives 1 & 3 = 1 and a full invalidate gives 2 & 3 = 2,
    // so either path rewrites the title.
    if ((dirtySnapshot & 3L) != 0) {


        // With no model, the title view receives null.
        if (textModel != null) {
            // read textModel.sectionTitle
            textModelSectionTitle = textModel.getSectionTitle();
        }
            TextViewBindingAdapter.setText(titleView, textModelSectionTitle);
     }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bits are assigned, not ORed, but bit 2 is inside mask 3, so a pending model
            // change is still applied in the same pass.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (53 == variableId) {
            setTextModel((SectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as observable, so a later change inside the same model reaches the
        // view only after another setTextModel or invalidateAll.
        return false;
    }

}
