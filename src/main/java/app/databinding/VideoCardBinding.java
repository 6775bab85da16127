/*
 * Wraps a layout of two CardViews with their image views and description texts without binding any
 * data: no variables are declared, and executeBindings only clears the dirty bits. Every child
 * view is found by id through viewIds and handed to the superclass, while the root sits in slot 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

public class VideoCardBinding extends RelatedArticleContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1–8 are all reached by id and slot 0 is the root, which gives the 9 passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.imageMedia, 1);
        viewIds.put(R.id.img_hero, 2);
        viewIds.put(R.id.imageMediaIcon, 3);
        viewIds.put(R.id.textVideoDescription, 4);
        viewIds.put(R.id.imageMedia2, 5);
        viewIds.put(R.id.img_hero2, 6);
        viewIds.put(R.id.imageMediaIcon2, 7);
        viewIds.put(R.id.textVideoDescription2, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public VideoCardBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    private VideoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (CardView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared here; the other views are found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 only keeps hasPendingBindings true until the next pass clears it; no view
                // depends on it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass just resets the flags and hasPendingBindings then
            // returns false.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
