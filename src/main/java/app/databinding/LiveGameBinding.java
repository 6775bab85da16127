/*
 * Wires up a live-game layout of twenty-two views that carries no binding variables. The root is
 * at slot 0, and sViewsWithIds maps every other view id to slots 1 to 21. The constructor casts
 * each slot and passes it to the superclass in the order that constructor takes. setVariable
 * accepts any id without storing anything, and executeBindings only clears bit 0x1, so the views
 * are reached only through the superclass fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

public class LiveGameBinding extends BaseLiveGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id is mapped to the slot read by the matching cast in the constructor. A changed
        // slot number must change in both places, or the wrong view reaches a field.
        sViewsWithIds.put(R.id.liveGameIndicator, 1);
        sViewsWithIds.put(R.id.homeLiveText, 2);
        sViewsWithIds.put(R.id.awayTeamLogo, 3);
        sViewsWithIds.put(R.id.textHomeScore, 4);
        sViewsWithIds.put(R.id.awayNameText, 5);
        sViewsWithIds.put(R.id.awaySeasonRecordText, 6);
        sViewsWithIds.put(R.id.textQuarter, 7);
        sViewsWithIds.put(R.id.homeGameType, 8);
        sViewsWithIds.put(R.id.textAwayScore, 9);
        sViewsWithIds.put(R.id.homeTeamLogo, 10);
        sViewsWithIds.put(R.id.homeNameText, 11);
        sViewsWithIds.put(R.id.homeSeasonRecordText, 12);
        sViewsWithIds.put(R.id.previousGameButtonsLayout, 13);
        sViewsWithIds.put(R.id.viewGameRecapButton, 14);
        sViewsWithIds.put(R.id.upcomingLiveGameButtonsLayout, 15);
        sViewsWithIds.put(R.id.gamePreviewButton, 16);
        sViewsWithIds.put(R.id.buyTicketsOrFlyButton, 17);
        sViewsWithIds.put(R.id.liveGameButtonsLayout, 18);
        sViewsWithIds.put(R.id.homeListenButton, 19);
        sViewsWithIds.put(R.id.homeWatchButton, 20);
        sViewsWithIds.put(R.id.homeDetailsButton, 21);
    }

    /**
     * Only bit 0x1 exists. -1 marks it set until the first executeBindings.
     */
    private long dirtyFlags = -1;


    public LiveGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root at 0 plus the 21 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LiveGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot whose view is not of the casted type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, so assigning it marks the whole layout
                // for rebinding.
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
        // Every id returns true, and the value is neither stored nor cast.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared and no view is written, so hasPendingBindings turns false after this
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * flag mapping
     *   flag 0 (0x1L): null
     * flag mapping end*/
}
