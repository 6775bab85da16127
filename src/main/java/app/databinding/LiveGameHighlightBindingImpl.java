/*
 * Wraps an inflated highlight layout whose root is a LinearLayout and hands its twelve id-mapped
 * views to the parent constructor as fields. The static table gives each view id its slot in the
 * array that mapBindings fills, with slot 0 kept for the root. A dirty-flag long records pending
 * work. invalidateAll and setVariable set bits and request a rebind. executeBindings only resets
 * the flags to zero and writes no view, so hasPendingBindings reads false after each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.viewmodel.HomeModuleViewModel;
import com.belravel.nba.warriors.R;

/**
 * Binds live_game_highlight: one page of two highlight cards. The views are only looked up by id;
 * the pager adapter fills them, so no expression is bound.
 */
public class LiveGameHighlightBindingImpl extends LiveGameHighlightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 12 follow the order of the parent constructor's parameters below, so changing
        // a slot here means changing the matching cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.highlightCard, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.homeBadge, 5);
        sViewsWithIds.put(R.id.awayBadge, 6);
        sViewsWithIds.put(R.id.teamLogo, 7);
        sViewsWithIds.put(R.id.playerImage, 8);
        sViewsWithIds.put(R.id.titleText, 9);
        sViewsWithIds.put(R.id.subtitleText, 10);
        sViewsWithIds.put(R.id.scoreText, 11);
        sViewsWithIds.put(R.id.timeText, 12);
    }
    @NonNull
    private final LinearLayout rootLayout;

    /** Bit 0x1 is viewModel, 0x2 a full invalidate. */
    private long mDirtyFlags = -1L;

    public LiveGameHighlightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LiveGameHighlightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (CardView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        // The root is kept as a private field, and setRootTag ties this binding to the root view
        // so it can be found from that view later.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2 and schedules the first binding pass.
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
        // 55 is the id for viewModel. Any other id is rejected with false.
        if (55 == variableId) {
            // The cast accepts null, but an object of another type throws ClassCastException
            // before any flag is set.
            this.viewModel = (HomeModuleViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(55);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is all this pass does; viewModel is stored by
            // setVariable but no view reads it here.
            mDirtyFlags = 0;
        }
    }
}
