package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.GSWBindingAdapters;
import app.menu.DateViewModel;
import app.model.SearchObject;

/**
 * Binds a DateViewModel to a header row with a title, a hero image and a date. Dirty bit 0x1 marks
 * a new mTimelineItem and 0x2 a full invalidate. Either bit alone passes the 0x3 mask in
 * executeBindings.
 */
public class ItemTeamHeaderBinding extends TimelineItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTeamHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: slot 0 is the root layout, 1 the icon, 2 the title and 3 the
        // time text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS));
    }

    private ItemTeamHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of index order: title is slot 2, icon slot 1, time slot 3.
        super(bindingComponent, root, 0, (TextView)bindings[2], (ImageView)bindings[1], (TextView)bindings[3]);
        super.titleText.setTag(null);
        super.icon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        super.timeText.setTag(null);
        setRootTag(root);
        // Queues the first bind, so hasPendingBindings is true until executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless because
            // 0x2 alone still passes the 0x3 mask.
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
        // Id 53 maps to mTimelineItem. Any other id returns false. A non-DateViewModel under id 53
        // throws ClassCastException.
        if (53 == variableId) {
            setTimelineItem((DateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTimelineItem(@Nullable DateViewModel mTimelineItem) {
        this.mTimelineItem = mTimelineItem;
        synchronized(this) {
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
            // Flags are read and cleared under the lock. A setter that runs during binding sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        String imageUrl = null;
        String formattedDateTimeText = null;
        String titleTextText = null;
        SearchObject.ArticleSearchObjectItem articleItem = null;

        DateViewModel mTimelineItem = this.mTimelineItem;

        // A null mTimelineItem leaves articleItem null, and a null articleItem leaves image and
        // title null. All three views are then set to null rather than keeping their old content.
        if ((dirtyFlags & 0x3L) != 0) {
            // if mTimelineItem != null
            if (mTimelineItem != null) {
                formattedDateTimeText = mTimelineItem.getFormattedDate();
                articleItem = mTimelineItem.getData();
            }
            // if articleItem != null
            if (articleItem != null) {
                imageUrl = articleItem.getHeroImage();
                titleTextText = articleItem.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextText);
            GSWBindingAdapters.loadImage(this.icon, imageUrl, null, false, null, 0.0F);
            TextViewBindingAdapter.setText(this.timeText, formattedDateTimeText);
        }
    }
}
