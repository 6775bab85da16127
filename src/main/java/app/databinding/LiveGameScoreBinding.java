/*
 * Looks up the twenty-two views of a live game score layout and hands them to BaseLiveGameBinding,
 * but binds no data: setVariable stores nothing, executeBindings only clears the dirty flags, and
 * no view is written here. The dirty flag still follows the usual cycle, set by invalidateAll and
 * cleared by the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

public class LiveGameScoreBinding extends BaseLiveGameBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 21 are all filled by id lookup; only slot 0, the root, comes from a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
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

    public LiveGameScoreBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-two slots: the root plus the twenty-one ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LiveGameScoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BaseLiveGameBinding's parameter order, not slot order: the first is
        // slot 5, and the root, slot 0, is sixteenth. A swap between two TextView slots would
        // still compile.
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
        // Only the root carried a binding tag, so it is the only tag cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag in the mapping below.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value, so a caller cannot tell from the result
        // whether anything was stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, as the constructor passes a local field count of 0.
        return false;
    }


    /**
     * Starts as all ones until the constructor's invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings turns false after it and
        // nothing else changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
