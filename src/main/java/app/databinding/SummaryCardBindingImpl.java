/*
 * Fills a card from one AppStreamingOption, sending its icon URL to the image loader, its
 * description to titleView and its title to title. setSummary stores the option, marks it dirty
 * and requests a rebind. executeBindings then reads the three values and writes all three views
 * together.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

import app.model.StreamingOptionsObject.StreamingOption.AppStreamingOption;

/**
 * Binds one AppStreamingOption to an image and two text views. Bit 0x1 means the mSummary was
 * replaced and bit 0x2 means everything must be rebound; the 0x3 check reacts to either.
 */
public class SummaryCardBindingImpl extends SummaryCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;


    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;


    // views
    @NonNull
    private final android.widget.ImageView imageView;

    @NonNull
    private final android.widget.TextView titleView;

    static {
        includes = null;
        viewIds = new android.util.SparseIntArray();
        // The icon id maps to slot 4, which the constructor passes on as a CardView.
        viewIds.put(R.id.icon, 4);
    }


    public SummaryCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: 0 to 3 are the container and the three views, and 4 is listed
        // in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }


    @Override
    public void setSummary(@Nullable AppStreamingOption Summary) {
        this.mSummary = Summary;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 29 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // summaryNumber holds the description, and it is shown in titleView.
        java.lang.String summaryNumber = null;
        java.lang.String summaryImageUrl = null;
        java.lang.String summaryTitle = null;
        AppStreamingOption mSummary = this.mSummary;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null mSummary leaves all three values null, which clears the image and both texts.
            if (mSummary != null) {
                summaryTitle = mSummary.getTitle();
                summaryImageUrl = mSummary.getIcon();
                summaryNumber = mSummary.getDescription();
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {
            // The image URL may be null; the remaining arguments are fixed values passed to the
            // shared loader.
            app.databinding2.GSWBindingAdapters.loadImage(this.imageView, summaryImageUrl, null, false, null, 0.0f);
            // The description goes to titleView from slot 3, and the title goes to the title view
            // from slot 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, summaryNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, summaryTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private SummaryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super means no LiveData fields are observed, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // initialize views
        this.container.setTag(null);
        // Slot 1 holds the image, and slot 3 holds the description text.
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 29 is refused by returning false.
        if (29 == variableId) {
            setSummary((AppStreamingOption) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
