/*
 * Shows one image-and-text item from a view model. setViewModel stores the model and marks bit
 * 0x1, and the next executeBindings walks from model to item to the item's src, caption and
 * formatted date, then pushes them into the image view and two text views. Bit 0x2 stands for
 * invalidateAll, which the constructor sets so the first pass binds even without a model. Flags
 * are read and cleared under the object's lock, so a change that arrives mid-pass is kept for the
 * next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GSWBindingAdapters;
import app.model.ImageModule;
import app.viewmodel.SubtitledItemViewModel;

public class ImageTextBindingImpl extends ImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleText;

    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // There are no includes and no id-only views, so all four slots of the bindings array come
        // from the layout's binding tags.
        sViewsWithIds = null;
    }

    public ImageTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes imageView and slot 2 becomes textView in the parent, while slot 3, the
        // caption view, is kept here as titleText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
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
        // Only variable id 53 is accepted, and any other id returns false so the caller knows this
        // layout lacks it.
        if (53 == variableId) {
            setViewModel((SubtitledItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SubtitledItemViewModel viewModel) {
        this.detailModel = viewModel;
        synchronized(this) {
            // ORing keeps any bit already pending, such as 0x2 from invalidateAll, so a model set
            // before the first pass does not lose the full rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubtitledItemViewModel viewModel = this.detailModel;
        java.lang.String itemGetFormattedDate = null;
        java.lang.String itemGetSrc = null;
        java.lang.String itemGetCaption = null;
        ImageModule item = null;

        // Mask 0x3 covers both the model bit and the invalidate bit. With a null model or a null
        // item, all three strings stay null and the views are handed null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.item
                    item = viewModel.getItem();
                }


                if (item != null) {
                    // read viewModel.item.formattedDate
                    itemGetFormattedDate = item.getFormattedDate();
                    // read viewModel.item.src
                    itemGetSrc = item.getSrc();
                    // read viewModel.item.caption
                    itemGetCaption = item.getCaption();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The caption goes to titleText and the formatted date to textView, and the image
                // source is passed with the remaining adapter options left null, false and 0.
                GSWBindingAdapters.loadImage(this.imageView, itemGetSrc, null, false, null, 0.0f);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemGetCaption);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemGetFormattedDate);
        }
    }
}
