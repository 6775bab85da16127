/*
 * Shows an ArticleContent.ByLine as two texts. The body goes through
 * GSWBindingAdapters.setHtmlText into primaryText, and the title goes into secondaryText, which is
 * hidden through booleanToVisibility when the title is exactly empty. setTextModel stores the
 * model, sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings reads
 * the model once and updates both views when either bit is set.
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

import app.databinding2.GSWBindingAdapters;
import app.model.ArticleContent;

public class TitleSubtitleBinding extends TwoLineTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id: the root in slot 0 and the two texts in slots 1 and 2 are all
     * found by tag, matching the 3 slots given to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootView;

    public TitleSubtitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 15 is the id for this model; other ids return false and leave mModel unchanged.
        if (15 == variableId) {
            setTextModel((app.model.ArticleContent.ByLine) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is set first, then bit 0x1 under the lock, then the property notification and the
     * rebind request.
     */
    public void setTextModel(@Nullable ArticleContent.ByLine TextModel) {
        this.mModel = TextModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textModelTitle = null;
        String textModelBody = null;
        // Only the exact empty string counts as empty. A null title gives false, so the view stays
        // visible with no text, and a title of spaces is still shown.
        boolean textModelTitleEmpty = false;
        app.model.ArticleContent.ByLine TextModel = this.mModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null mModel leaves title and body null, so both text views are cleared.
            if (TextModel != null) {
                // read textModel.title
                textModelTitle = TextModel.getTitle();
                // read textModel.body
                textModelBody = TextModel.getBody();
            }


            // read textModel.title != null ? textModel.title.equals("") : false
            textModelTitleEmpty = ((textModelTitle != null) ? (textModelTitle.equals("")) : (false));
        }
        // Same mask as the read block, so any dirty bit rewrites both texts and the visibility
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            GSWBindingAdapters.setHtmlText(this.primaryText, textModelBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, textModelTitle);
            // The adapter gets the inverse of the empty check: a title of "" passes false, while
            // null or "Hi" passes true.
            this.secondaryText.setVisibility(GSWBindingAdapters.booleanToVisibility(!textModelTitleEmpty));
        }
    }

}
