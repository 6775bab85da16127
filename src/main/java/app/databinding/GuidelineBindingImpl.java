/*
 * Binds one conference standings row from an IndexedView passed to setGuidelineData. That setter
 * and invalidateAll each set a dirty bit and request a rebind. executeBindings then takes and
 * clears the bits under the lock. It reads the position label and the
 * ConferenceStandingsRowObject, and refreshes all six bound views together. No observable is
 * registered, so a change inside the row appears only after setGuidelineData or invalidateAll runs
 * again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

import app.databinding2.GSWBindingAdapters;

/**
 * Binds item_conference_standings_row: the rank (label, one-based position), the team's logo and
 * name, and its won, lost and games-behind columns from guidelineData's row.
 */
public class GuidelineBindingImpl extends GuidelineBinding  {

    /**
     * No layouts are included, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The guidelines have ids but no expressions. They take slots 7 to 9 so that mapBindings
        // can find them, while slots 0 to 6 hold the root, the label and the bound views.
        sViewsWithIds.put(R.id.leftGuideline, 7);
        sViewsWithIds.put(R.id.rightGuideline, 8);
        sViewsWithIds.put(R.id.bottomGuideline, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public GuidelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, which covers slot 9, the highest one in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GuidelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero registration slots means nothing is observed, which is why onFieldChange returns
        // false. Slot 1, the label, goes to the superclass, and slots 0 and 2 to 6 are kept in
        // this class.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tag that mapBindings used to locate each view.
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones value with 0x2, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate. Any nonzero value makes hasPendingBindings return
                // true.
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
        // The mapper's BR names hold no "guidelineData"; GuidelineViewHolder calls setGuidelineData.
        return false;
    }

    @Override
    public void setGuidelineData(@Nullable app.viewmodel.IndexedView GuidelineData) {
        this.guidelineData = GuidelineData;
        synchronized(this) {
            // OR keeps a pending 0x2. For example, 0x2 | 0x1 gives 0x3, and both bits are handled
            // in one pass.
            mDirtyFlags |= 0x1L;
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
        // The flags are copied and cleared under the lock. A setter that runs during the pass
        // therefore sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel.IndexedView guidelineData = this.guidelineData;
        java.lang.String positionLabel = null;
        app.model.ConferenceStandingsRowObject row = null;
        java.lang.String teamLogo = null;
        java.lang.String teamName = null;
        java.lang.String won = null;
        java.lang.String lost = null;
        java.lang.String gamesBehind = null;

        // 0x3 is 0x1 | 0x2, meaning new data or a full invalidate, and both lead to the same work.
        if ((dirtyFlags & 0x3L) != 0) {
            if (guidelineData != null) {
                // read guidelineData.positionLabel
                positionLabel = guidelineData.getPositionLabel();
                // read guidelineData.view
                row = guidelineData.getView();
            }
            // When guidelineData or its row is null, every string stays null and each view
            // receives null.
            if (row != null) {
                teamLogo = row.getTeamLogo();
                teamName = row.getTeamName();
                won = row.getWon();
                lost = row.getLost();
                gamesBehind = row.getGamesBehind();
            }
        }
        // Uses the same mask as the read step, so the views are written only when their values
        // were just read.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, positionLabel);
            // teamLogo may be null here, and the remaining arguments are fixed.
            GSWBindingAdapters.loadImage(this.mboundView2, teamLogo, null, false, null, 0.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, teamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, won);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, lost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, gamesBehind);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guidelineData
        flag 1 (0x2L): null
    flag mapping end*/
}
