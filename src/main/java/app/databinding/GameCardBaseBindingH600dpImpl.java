/*
 * Fills a game card from one EventButtonViewModel held in mItem. setItem stores the model and sets
 * dirty bit 0x1, invalidateAll sets 0x2, and each asks the base binding for a rebind.
 * executeBindings later copies and clears the flags under the lock and, if either bit was set,
 * reads the item, its game and both teams, then writes every value to the views in one pass. The
 * dirty flags are the only state the setters and executeBindings share, and synchronized (this)
 * guards them. Left-team values go to leftIcon, titleText and valueText; right-team values go to
 * rightIcon, scoreText and footerText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.GSWBindingAdapters;
import app.menu.EventButtonViewModel;
import app.model.ChaseEventGameObject;
import com.belravel.nba.warriors.R;

/**
 * Binds one EventButtonViewModel (variable "mItem") to a game card: team icons, records, scores,
 * quarter, a name and a home/visitor label, plus the visibility of the name and both buttons.
 */
public class GameCardBaseBindingH600dpImpl extends GameCardBaseBinding {

    /**
     * There are no included layouts, so mapBindings builds no nested bindings for this card.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots 12 to 19 for views that have fields in the base class
     * but no bound value. Slots 0 to 11 are not in this table, so mapBindings finds them by their
     * binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.liveGameCardView, 12);
        sViewsWithIds.put(R.id.liveGameLayout, 13);
        sViewsWithIds.put(R.id.gameDateText, 14);
        sViewsWithIds.put(R.id.awayScoreText, 15);
        sViewsWithIds.put(R.id.nbaLabel, 16);
        sViewsWithIds.put(R.id.homeScoreText, 17);
        sViewsWithIds.put(R.id.detailButton, 18);
        sViewsWithIds.put(R.id.marginBotView, 19);
    }

    /**
     * Starts at -1 so hasPendingBindings reports true from construction until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootView;

    /**
     * mapBindings walks the inflated root once and fills a 20-slot array, indices 0 to 19, which
     * the private constructor then casts into typed view fields.
     */
    public GameCardBaseBindingH600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20,
                sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view type at that slot, or a ClassCastException is thrown here. The
     * 0 passed to the base class means no observable fields are tracked, which is why
     * onFieldChange returns false.
     */
    private GameCardBaseBindingH600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[8]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[15]
                , (TextView) bindings[1]
                , (AppCompatButton) bindings[18]
                , (TextView) bindings[14]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[17]
                , (AppCompatButton) bindings[11]
                , (CardView) bindings[12]
                , (ConstraintLayout) bindings[13]
                , (View) bindings[19]
                , (AppCompatTextView) bindings[16]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (AppCompatButton) bindings[10]
        );
        // Clears the binding tags that were used only to locate these views; setRootTag then
        // stores this binding on the root.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.scoreText.setTag(null);
        this.secondaryButton.setTag(null);
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        this.valueText.setTag(null);
        this.primaryButton.setTag(null);
        // invalidateAll runs last so the first rebind sees every field already assigned; it
        // schedules the initial fill of the card.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means rebind everything and 0x1 marks a new mItem. executeBindings tests 0x3, so
            // either bit refreshes every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending; there are no child bindings to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 53 is the id of the "mItem" variable. For any other id nothing is stored and false is
        // returned.
        if (53 == variableId) {
            setItem((app.menu.EventButtonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the flag is set. Bit 0x1 plus requestRebind defers the view
     * update, and notifyPropertyChanged(53) tells listeners on this binding that mItem changed.
     */
    @Override
    public void setItem(@Nullable EventButtonViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Returns false for every field because the constructor registered no observable fields.
     * Changes inside mItem reach the views only through setItem or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a setItem that arrives during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value stays null or 0 when the mItem, its game or a team is null, so views are
        // cleared rather than left stale. A visibility of 0 is View.VISIBLE, so a null mItem shows
        // the name and both buttons.
        String leftIconGameSpaceUtilsGetLogoUrlLeftIcon = null;
        String rightIconGameSpaceUtilsGetLogoUrlRightIcon = null;
        int dateTextVisibilityAndroidViewViewGONEDateTextVi = 0;
        String gameLeftRecord = null;
        String quarterRightObjectGamequarterQuarter = null;
        String dateTextEventButtonViewModelGetTruncatedNameDate = null;
        java.lang.String timeTextEventButtonViewModelGetHomeVisitorLabelTe = null;
        int primaryButtonVisibilityAndroidViewViewGONE = 0;
        String gameRightRecord = null;
        // mItem is read once into a local, so every view in this pass comes from the same model
        // even if setItem runs meanwhile.
        app.menu.EventButtonViewModel Item = this.mItem;
        String leftScore = null;
        String rightScore = null;
        app.model.ChaseEventGameObject.Team GameItemGetGameRightTeam = null;
        app.model.ChaseEventGameObject.Team GameItemGetGameLeftTeam = null;
        app.model.ChaseEventGameObject GameItemGame = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (Item != null) {
                // read mItem.homeVisitorLabel(getRoot().getContext)
                timeTextEventButtonViewModelGetHomeVisitorLabelTe = Item.getHomeVisitorLabel(getRoot().getContext());
                // read mItem.truncatedName
                dateTextEventButtonViewModelGetTruncatedNameDate = Item.getTruncatedName();
                // read mItem.watchAncListenVisibility
                primaryButtonVisibilityAndroidViewViewGONE = Item.getWatchAncListenVisibility();
                // read mItem.game
                GameItemGame = Item.getGame();
                // read mItem.nameVisibility
                dateTextVisibilityAndroidViewViewGONEDateTextVi = Item.getNameVisibility();
            }

            // Each step checks the one before it: item, then game, then each team. A missing right
            // team still lets the left team's record, score and logo show.
            if (GameItemGame != null) {
                // read mItem.game.rightTeam
                GameItemGetGameRightTeam = GameItemGame.getRightTeam();
                // read mItem.game.quarter
                quarterRightObjectGamequarterQuarter = GameItemGame.getQuarterLabel();
                // read mItem.game.leftTeam
                GameItemGetGameLeftTeam = GameItemGame.getLeftTeam();
            }

            if (GameItemGetGameRightTeam != null) {
                // read mItem.game.rightTeam.record
                gameRightRecord = GameItemGetGameRightTeam.getRecord();
                // read mItem.game.rightTeam.score
                rightScore = GameItemGetGameRightTeam.getScore();
                // read mItem.game.rightTeam.teamIcon
                rightIconGameSpaceUtilsGetLogoUrlRightIcon = GameItemGetGameRightTeam.getLogo();
            }
            if (GameItemGetGameLeftTeam != null) {
                // read mItem.game.leftTeam.record
                gameLeftRecord = GameItemGetGameLeftTeam.getRecord();
                // read mItem.game.leftTeam.teamIcon
                leftIconGameSpaceUtilsGetLogoUrlLeftIcon = GameItemGetGameLeftTeam.getLogo();
                // read mItem.game.leftTeam.score
                leftScore = GameItemGetGameLeftTeam.getScore();
            }
        }
        // Uses the same mask as the read block, so every view is written whenever anything was
        // dirty; there is no per-field update.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each icon gets the logo URL string, which is null when that team is missing; the
            // trailing null, false, null and 0.0f are the same for both icons.
            app.databinding2.GSWBindingAdapters.loadImage(this.leftIcon, leftIconGameSpaceUtilsGetLogoUrlLeftIcon, null, false, null, 0.0f);
            app.databinding2.GSWBindingAdapters.loadImage(this.rightIcon, rightIconGameSpaceUtilsGetLogoUrlRightIcon, null, false, null, 0.0f);
            // The records go straight to setText on titleText (left) and scoreText (right). The
            // other texts go through TextViewBindingAdapter.setText, which skips the call when the
            // text is unchanged.
            this.titleText.setText(gameLeftRecord);
            // Visibility and text come from separate getters, so the name can be hidden while its
            // text is still set.
            this.dateText.setVisibility(dateTextVisibilityAndroidViewViewGONEDateTextVi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateTextEventButtonViewModelGetTruncatedNameDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextEventButtonViewModelGetHomeVisitorLabelTe);
            this.scoreText.setText(gameRightRecord);
            // Both buttons take the same getWatchAncListenVisibility value, so they are shown or
            // hidden together.
            this.secondaryButton.setVisibility(primaryButtonVisibilityAndroidViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, quarterRightObjectGamequarterQuarter);
            // footerText shows the right score and valueText the left score, matching the sides of
            // the records above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, rightScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, leftScore);
            this.primaryButton.setVisibility(primaryButtonVisibilityAndroidViewViewGONE);
        }
    }

}
