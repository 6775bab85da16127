/*
 * Fills one comparison row's five text views from four inputs: subtitle, title, a
 * GameStatistics.TeamStat item and description. Each setter stores its value, ORs in one dirty bit
 * and requests a rebind. executeBindings takes the flags and writes only the views whose inputs
 * changed, while bit 0x10 from invalidateAll reaches every view. The two value views depend on
 * both title and item, because the title picks which side of the stat is shown first. Nothing is
 * observed, so onFieldChange returns false for every change.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.GameStatistics;

/**
 * Binds item_game_tracker_team_stats_item, one row of the game tracker's team comparison: the
 * stat's label (subtitle), the first team's name (title) and value, the second team's value and
 * name (description). The stat holds home and away values; the side whose abbreviation is the
 * title's is shown beside the title.
 */
public class ItemDetailBindingImpl extends ItemDetailBinding  {

    /**
     * There are no included layouts, and no views listed by id alone. mapBindings fills six slots:
     * the root in slot 0 and the text views in slots 1 to 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since the row watches no observable.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask used below (0x11, 0x13, 0x14, 0x18), so the first pass
                // writes all five views.
                mDirtyFlags = 0x10L;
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
        // Ids 47, 26 and 45 route to title, item and subtitle. Description has no id here, so
        // setVariable returns false for it and only setDescription can set it.
        if (47 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setItem((GameStatistics.TeamStat) variable);
        }
        else if (45 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable GameStatistics.TeamStat Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        // Unlike the other three setters, this one sends no notifyPropertyChanged; it only marks
        // bit 0x8.
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        GameStatistics.TeamStat item = mItem;
        java.lang.String subtitle = mSubtitle;
        java.lang.String description = mDescription;
        // Both values stay null when item is null, and setText then clears the two value views.
        java.lang.String titleValue = null;
        java.lang.String descriptionValue = null;

        // Mask 0x13 covers title, item or a full rebind, since both inputs decide the values.
        if ((dirtyFlags & 0x13L) != 0) {
            if (item != null) {
                // read title.equals(item.awayTeam) ? item.awayValue : item.homeValue, and the
                // other side for the description
                boolean titleIsAway = title != null && title.equals(item.getAwayTeam());
                // Example: title "AAA" with an item whose awayTeam is "AAA", awayValue "112" and
                // homeValue "104" gives titleIsAway true, so "112" goes beside the title and "104"
                // to the other side. A null or non-matching title puts the home value beside the
                // title.
                titleValue = titleIsAway ? item.getAwayValue() : item.getHomeValue();
                descriptionValue = titleIsAway ? item.getHomeValue() : item.getAwayValue();
            }
        }
        // Subtitle (0x4) or full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, subtitle);
        }
        // Title (0x1) or full rebind; the title also feeds the value views above.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, titleValue);
            TextViewBindingAdapter.setText(this.mboundView4, descriptionValue);
        }
        // Description (0x8) or full rebind; the description plays no part in choosing the values.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, description);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): item
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): description
        flag 4 (0x10L): null
    flag mapping end*/
}
