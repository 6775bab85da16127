/*
 * Binds a GameItemViewModel to a two-line row: the title comes from the view model's ByLine data
 * and the subtitle from its formatted text. A setter marks bit 0x1 and invalidateAll sets 0x2, and
 * executeBindings rebinds every view when either bit is set, reading the view model once per pass.
 * The title view's visibility is derived from the title string and passed through
 * GSWBindingAdapters.booleanToVisibility.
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

import com.belravel.nba.warriors.R;

import app.databinding2.GSWBindingAdapters;
import app.model.ArticleContent;
import app.viewmodel.GameItemViewModel;

public class ItemSeparatorBinding extends TwoLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS;
    static {
        VIEWS = new SparseIntArray();
        // The separator has no binding expression, so it is found by its id rather than a tag and
        // lands at index 3, which the constructor hands to the superclass as a plain View.
        VIEWS.put(R.id.view_separator, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSeparatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the title and subtitle at 1 and 2, and the separator at 3
        // from VIEWS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS));
    }

    private ItemSeparatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2], (View) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        super.titleText.setTag(null);
        super.subtitleText.setTag(null);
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
        // Id 53 maps to mLineViewModel. Any other id returns false, and a value of another type
        // under id 53 throws ClassCastException.
        if (53 == variableId) {
            setLineViewModel((GameItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLineViewModel(@Nullable GameItemViewModel mLineViewModel) {
        this.mLineViewModel = mLineViewModel;
        synchronized(this) {
            // ORs in 0x1 so a pending full invalidate (0x2) is kept; either bit passes the 0x3
            // mask.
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
            // Taking and clearing the flags under the lock means a setter called during binding
            // raises a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        CharSequence subtitleTextPromotionSubtitle = null;
        boolean titleTextVisibility = false;
        String titleTextPromotionTitle = null;
        GameItemViewModel mLineViewModel = this.mLineViewModel;
        ArticleContent.ByLine lineViewModelData = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the subtitle and the ByLine both stay null, which in turn
                // leaves the title null.
                if (mLineViewModel != null) {
                    // read mLineViewModel.formattedText
                    subtitleTextPromotionSubtitle = mLineViewModel.getFormattedText();
                    // read mLineViewModel.data
                    lineViewModelData = mLineViewModel.getData();
                }


                if (lineViewModelData != null) {
                    // read mLineViewModel.data.title
                    titleTextPromotionTitle = lineViewModelData.getTitle();
                }


                // A null title skips equals and leaves the flag false, so the XOR below turns it
                // true, the same result as a non-empty title. Only an empty title ends false.
                // Example: title "Recap" gives equals false, which becomes true after the XOR.
                if (titleTextPromotionTitle != null) {
                    // read mLineViewModel.data.title.equals("")
                    titleTextVisibility = titleTextPromotionTitle.equals("");
                }
                // the title is shown unless it is empty
                titleTextVisibility ^= true;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextPromotionTitle);
            // The text and the visibility are set together, so a null title passes true to
            // booleanToVisibility while the text is cleared.
            this.titleText.setVisibility(GSWBindingAdapters.booleanToVisibility(titleTextVisibility));
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextPromotionSubtitle);
        }
    }
}
