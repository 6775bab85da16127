/*
 * Binds a GameStatisticsViewModel, set through setMatchup, to a team-comparison layout made of two
 * header texts, a divider and fourteen included item_game_tracker_team_stats_item rows, each held
 * as an ItemDetailBinding. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and refreshes only the sections whose
 * mask they hit. The statistics section hands one TeamStat plus both team short names to every
 * row, the upcoming section hides five views when the matchup is upcoming, and the resource
 * section sets fixed row labels. Every pass ends by flushing the fourteen row bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belravel.nba.warriors.R;

import app.model.GameStatistics;
import app.model.GameStatistics.TeamStat;
import app.model.TeamData;
import app.viewmodel2.GameStatisticsViewModel;

import kotlin.Pair;

public class ItemGameTrackerTeamStatsBinding extends ItemGameTrackerTeamStatsBindingBase {

    /**
     * Describes the included layouts for mapBindings: the view in slot 0 (the root) contains
     * fourteen copies of item_game_tracker_team_stats_item, placed in binding slots 4 through 17
     * in array order.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // 20 is the total number of binding slots and matches the count passed to mapBindings in
        // the public constructor. Slots 0 to 3 are the root and its tagged views, 4 to 17 are the
        // included rows, and 18 and 19 are the id-only views below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        INCLUDES.setIncludes(0,
                new String[]{"item_game_tracker_team_stats_item", "item_game_tracker_team_stats_item",
                        "item_game_tracker_team_stats_item", "item_game_tracker_team_stats_item",
                        "item_game_tracker_team_stats_item", "item_game_tracker_team_stats_item",
                        "item_game_tracker_team_stats_item", "item_game_tracker_team_stats_item",
                        "item_game_tracker_team_stats_item", "item_game_tracker_team_stats_item",
                        "item_game_tracker_team_stats_item", "item_game_tracker_team_stats_item",
                        "item_game_tracker_team_stats_item", "item_game_tracker_team_stats_item"},
                new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17},
                new int[]{R.layout.item_game_tracker_team_stats_item, R.layout.item_game_tracker_team_stats_item,
                        R.layout.item_game_tracker_team_stats_item, R.layout.item_game_tracker_team_stats_item,
                        R.layout.item_game_tracker_team_stats_item, R.layout.item_game_tracker_team_stats_item,
                        R.layout.item_game_tracker_team_stats_item, R.layout.item_game_tracker_team_stats_item,
                        R.layout.item_game_tracker_team_stats_item, R.layout.item_game_tracker_team_stats_item,
                        R.layout.item_game_tracker_team_stats_item, R.layout.item_game_tracker_team_stats_item,
                        R.layout.item_game_tracker_team_stats_item, R.layout.item_game_tracker_team_stats_item});
        // Views with no binding expression are found by resource id rather than by tag:
        // section_header goes to slot 18 and divider_header to slot 19, which the constructor
        // passes on as a TextView and a View.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.section_header, 18);
        VIEWS_WITH_IDS.put(R.id.divider_header, 19);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final View divider15;
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x20000.
     * Bits 0x1 to 0x8000 stand for local field ids 0 to 15 (bit = 1 << id), 0x10000 for a new
     * matchup, and 0x20000 for a full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the 20 slots of the inflated root once and hands the resulting array to the private
     * constructor.
     */
    public ItemGameTrackerTeamStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Casts each slot to its view or row binding type and passes 16, the number of local field ids
     * that onFieldChange dispatches, to the base class. A slot holding an unexpected type fails
     * here with ClassCastException.
     */
    private ItemGameTrackerTeamStatsBinding(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        super(bindingComponent, root, 16, (ItemDetailBinding) bindings[11], (TextView) bindings[1],
                (ItemDetailBinding) bindings[16], (ItemDetailBinding) bindings[13],
                (View) bindings[19], (ItemDetailBinding) bindings[15],
                (ItemDetailBinding) bindings[5], (ItemDetailBinding) bindings[8],
                (ItemDetailBinding) bindings[10], (TextView) bindings[2],
                (ItemDetailBinding) bindings[17], (ItemDetailBinding) bindings[4],
                (ItemDetailBinding) bindings[14], (ItemDetailBinding) bindings[6],
                (TextView) bindings[18], (ItemDetailBinding) bindings[12],
                (ItemDetailBinding) bindings[9], (ItemDetailBinding) bindings[7]);
        // Each included row is attached as a contained binding so it is tied to this binding as
        // its parent. titleText, valueText, the root and divider15 instead have their mapping tags
        // cleared.
        setContainedBinding(this.primaryItem);
        this.titleText.setTag(null);
        setContainedBinding(this.secondaryItem);
        setContainedBinding(this.tertiaryItem);
        setContainedBinding(this.quaternaryItem);
        setContainedBinding(this.quinaryItem);
        setContainedBinding(this.senaryItem);
        setContainedBinding(this.septenaryItem);
        this.valueText.setTag(null);
        setContainedBinding(this.octonaryItem);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // divider15 is kept because executeBindings toggles its visibility together with four of
        // the rows.
        this.divider15 = (View) bindings[3];
        this.divider15.setTag(null);
        setContainedBinding(this.nonaryItem);
        setContainedBinding(this.denaryItem);
        setContainedBinding(this.undenaryItem);
        setContainedBinding(this.duodenaryItem);
        setContainedBinding(this.tredenaryItem);
        setContainedBinding(this.quattuordenaryItem);
        // setRootTag lets the binding be looked up from its root view. invalidateAll then
        // schedules the first full pass, so every section binds once, with null values, even
        // before a matchup is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding has any dirty bit or any of the fourteen rows still has
        // pending work. The own flags are read under the same lock that every writer of
        // mDirtyFlags holds.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nonaryItem.hasPendingBindings()) {
            return true;
        }
        if (quinaryItem.hasPendingBindings()) {
            return true;
        }
        if (undenaryItem.hasPendingBindings()) {
            return true;
        }
        if (quattuordenaryItem.hasPendingBindings()) {
            return true;
        }
        if (senaryItem.hasPendingBindings()) {
            return true;
        }
        if (tredenaryItem.hasPendingBindings()) {
            return true;
        }
        if (septenaryItem.hasPendingBindings()) {
            return true;
        }
        if (primaryItem.hasPendingBindings()) {
            return true;
        }
        if (duodenaryItem.hasPendingBindings()) {
            return true;
        }
        if (tertiaryItem.hasPendingBindings()) {
            return true;
        }
        if (denaryItem.hasPendingBindings()) {
            return true;
        }
        if (quaternaryItem.hasPendingBindings()) {
            return true;
        }
        if (secondaryItem.hasPendingBindings()) {
            return true;
        }
        if (octonaryItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: earlier bits are dropped because 0x20000 alone
            // satisfies all three section masks in executeBindings (0x32000, 0x30400 and 0x20000).
            mDirtyFlags = 0x20000L;
        }
        // The rows are invalidated too, so their own next pass also rebinds in full. requestRebind
        // then schedules this binding's pass.
        nonaryItem.invalidateAll();
        quinaryItem.invalidateAll();
        undenaryItem.invalidateAll();
        quattuordenaryItem.invalidateAll();
        senaryItem.invalidateAll();
        tredenaryItem.invalidateAll();
        septenaryItem.invalidateAll();
        primaryItem.invalidateAll();
        duodenaryItem.invalidateAll();
        tertiaryItem.invalidateAll();
        denaryItem.invalidateAll();
        quaternaryItem.invalidateAll();
        secondaryItem.invalidateAll();
        octonaryItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification from a registered observable to the handler for its local
        // field id, and any id outside 0 to 15 returns false. Each handler casts object to the
        // type expected for that slot.
        switch (localFieldId) {
            case 0:
                return onItem0Changed((ItemDetailBinding) object, fieldId);
            case 1:
                return onItem1Changed((ItemDetailBinding) object, fieldId);
            case 2:
                return onItem2Changed((ItemDetailBinding) object, fieldId);
            case 3:
                return onItem3Changed((ItemDetailBinding) object, fieldId);
            case 4:
                return onItem4Changed((ItemDetailBinding) object, fieldId);
            case 5:
                return onItem5Changed((ItemDetailBinding) object, fieldId);
            case 6:
                return onItem6Changed((ItemDetailBinding) object, fieldId);
            case 7:
                return onItem7Changed((ItemDetailBinding) object, fieldId);
            case 8:
                return onItem8Changed((ItemDetailBinding) object, fieldId);
            case 9:
                return onItem9Changed((ItemDetailBinding) object, fieldId);
            case 10:
                return onItem10Changed((ObservableBoolean) object, fieldId);
            case 11:
                return onItem11Changed((ItemDetailBinding) object, fieldId);
            case 12:
                return onItem12Changed((ItemDetailBinding) object, fieldId);
            case 13:
                return onItem13Changed((ObservableField<GameStatistics>) object, fieldId);
            case 14:
                return onItem14Changed((ItemDetailBinding) object, fieldId);
            case 15:
                return onItem15Changed((ItemDetailBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1 only for fieldId 0, a change to the whole object. Any other property id returns
     * false, so no rebind is requested. The handlers below follow the same pattern with bit 1 <<
     * localFieldId.
     */
    private boolean onItem0Changed(ItemDetailBinding Item0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem1Changed(ItemDetailBinding Item1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem2Changed(ItemDetailBinding Item2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem3Changed(ItemDetailBinding Item3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem4Changed(ItemDetailBinding Item4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem5Changed(ItemDetailBinding Item5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem6Changed(ItemDetailBinding Item6, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem7Changed(ItemDetailBinding Item7, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem8Changed(ItemDetailBinding Item8, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem9Changed(ItemDetailBinding Item9, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 10 is the registration made for matchup.getUpcoming(). Its bit 0x400 lies inside
     * mask 0x30400, so toggling the boolean reruns only the visibility section.
     */
    private boolean onItem10Changed(ObservableBoolean upcoming, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem11Changed(ItemDetailBinding Item11, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem12Changed(ItemDetailBinding Item12, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 13 is the registration made for matchup.getGameStatisticsField(). Bit 0x2000 lies
     * inside mask 0x32000, so setting a new GameStatistics re-reads every stat and team name
     * without touching the row labels.
     */
    private boolean onItem13Changed(ObservableField<GameStatistics> gameStatisticsField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem14Changed(ItemDetailBinding Item14, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem15Changed(ItemDetailBinding Item15, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // After the base call, the owner is passed to all fourteen rows so each row uses the same
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        nonaryItem.setLifecycleOwner(lifecycleOwner);
        quinaryItem.setLifecycleOwner(lifecycleOwner);
        undenaryItem.setLifecycleOwner(lifecycleOwner);
        quattuordenaryItem.setLifecycleOwner(lifecycleOwner);
        senaryItem.setLifecycleOwner(lifecycleOwner);
        tredenaryItem.setLifecycleOwner(lifecycleOwner);
        septenaryItem.setLifecycleOwner(lifecycleOwner);
        primaryItem.setLifecycleOwner(lifecycleOwner);
        duodenaryItem.setLifecycleOwner(lifecycleOwner);
        tertiaryItem.setLifecycleOwner(lifecycleOwner);
        denaryItem.setLifecycleOwner(lifecycleOwner);
        quaternaryItem.setLifecycleOwner(lifecycleOwner);
        secondaryItem.setLifecycleOwner(lifecycleOwner);
        octonaryItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears mDirtyFlags under the lock, so bits set by callbacks while the views
        // are being updated are kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when any link in the chain is null. They give
        // null stats and names, and a visibility of 0, which equals View.VISIBLE.
        int matchupUpcomingViewVISIBLEGONE = 0;
        java.lang.String stringValueOfMatchupGameStatisticsFieldGetTeamsSecondGetFullName = null;
        java.lang.String matchupGameStatisticsFieldGetTeamsSecondGetShortName = null;
        TeamStat matchupGameStatisticsFieldGetFieldGoalsThree = null;
        java.lang.String stringValueOfMatchupGameStatisticsFieldGetTeamsFirstGetFullName = null;
        java.lang.String matchupGameStatisticsFieldGetTeamsFirstGetShortName = null;
        app.viewmodel2.GameStatisticsViewModel matchup = this.matchup;
        TeamStat matchupGameStatisticsFieldGetBlock = null;
        TeamStat matchupGameStatisticsFieldGetPoints = null;
        TeamStat matchupGameStatisticsFieldGetSteals = null;
        ObservableField<GameStatistics> matchupGameStatisticsField = null;
        app.model.GameStatistics matchupGameStatisticsFieldGetValue = null;
        TeamStat matchupGameStatisticsFieldGetTurnOvers = null;
        TeamStat matchupGameStatisticsFieldGetRebounds = null;
        TeamStat matchupGameStatisticsFieldGetFastBreakPoints = null;
        TeamStat matchupGameStatisticsFieldGetFreeThrows = null;
        TeamStat matchupGameStatisticsFieldGetAssits = null;
        TeamStat matchupGameStatisticsFieldGetLargestLead = null;
        TeamStat matchupGameStatisticsFieldGetFouls = null;
        TeamStat matchupGameStatisticsFieldGetBenchPoints = null;
        TeamStat matchupGameStatisticsFieldGetFieldGoals = null;
        TeamStat matchupGameStatisticsFieldGetPip = null;
        Pair<TeamData, TeamData> matchupGameStatisticsFieldGetTeams = null;
        TeamData matchupGameStatisticsFieldGetTeamsFirst = null;
        TeamData matchupGameStatisticsFieldGetTeamsSecond = null;
        boolean upcoming = false;
        androidx.databinding.ObservableBoolean upcoming1 = null;

        // Mask 0x32000 combines full rebind (0x20000), new matchup (0x10000) and statistics field
        // changed (0x2000).
        if ((dirtyFlags & 0x32000) != 0) {

            if (matchup != null) {
                // read matchup.gameStatisticsField
                matchupGameStatisticsField = matchup.getGameStatisticsField();
            }
            // Re-registers slot 13 on the current field even when it is null. A replaced or
            // cleared ObservableField then stops driving onItem13Changed, and the new one starts.
            updateRegistration(13, matchupGameStatisticsField);


            if (matchupGameStatisticsField != null) {
                // read matchup.gameStatisticsField.get()
                matchupGameStatisticsFieldGetValue = matchupGameStatisticsField.get();
            }


            // Each getter is read once from the same GameStatistics object and shared with its
            // row. If the value is null, all fourteen TeamStat locals and the team pair stay null.
            if (matchupGameStatisticsFieldGetValue != null) {
                // read matchup.gameStatisticsField.getAssits()
                matchupGameStatisticsFieldGetAssits = matchupGameStatisticsFieldGetValue.getAssits();
                // read matchup.gameStatisticsField.getBenchPoints()
                matchupGameStatisticsFieldGetBenchPoints = matchupGameStatisticsFieldGetValue.getBenchPoints();
                // read matchup.gameStatisticsField.getBlock()
                matchupGameStatisticsFieldGetBlock = matchupGameStatisticsFieldGetValue.getBlock();
                // read matchup.gameStatisticsField.getFastBreakPoints()
                matchupGameStatisticsFieldGetFastBreakPoints = matchupGameStatisticsFieldGetValue.getFastBreakPoints();
                // read matchup.gameStatisticsField.getFieldGoals()
                matchupGameStatisticsFieldGetFieldGoals = matchupGameStatisticsFieldGetValue.getFieldGoals();
                // read matchup.gameStatisticsField.getFieldGoalsThree()
                matchupGameStatisticsFieldGetFieldGoalsThree = matchupGameStatisticsFieldGetValue.getFieldGoalsThree();
                // read matchup.gameStatisticsField.getFouls()
                matchupGameStatisticsFieldGetFouls = matchupGameStatisticsFieldGetValue.getFouls();
                // read matchup.gameStatisticsField.getFreeThrows()
                matchupGameStatisticsFieldGetFreeThrows = matchupGameStatisticsFieldGetValue.getFreeThrows();
                // read matchup.gameStatisticsField.getLargestLead()
                matchupGameStatisticsFieldGetLargestLead = matchupGameStatisticsFieldGetValue.getLargestLead();
                // read matchup.gameStatisticsField.getPip()
                matchupGameStatisticsFieldGetPip = matchupGameStatisticsFieldGetValue.getPip();
                // read matchup.gameStatisticsField.getPoints()
                matchupGameStatisticsFieldGetPoints = matchupGameStatisticsFieldGetValue.getPoints();
                // read matchup.gameStatisticsField.getRebounds()
                matchupGameStatisticsFieldGetRebounds = matchupGameStatisticsFieldGetValue.getRebounds();
                // read matchup.gameStatisticsField.getSteals()
                matchupGameStatisticsFieldGetSteals = matchupGameStatisticsFieldGetValue.getSteals();
                // read matchup.gameStatisticsField.getTeams()
                matchupGameStatisticsFieldGetTeams = matchupGameStatisticsFieldGetValue.getTeams();
                // read matchup.gameStatisticsField.getTurnOvers()
                matchupGameStatisticsFieldGetTurnOvers = matchupGameStatisticsFieldGetValue.getTurnOvers();
            }


            // Pair.first supplies the team shown in titleText and as every row title. Pair.second
            // supplies the team shown in valueText and as every row description.
            if (matchupGameStatisticsFieldGetTeams != null) {
                // read matchup.gameStatisticsField.getTeams().getFirst()
                matchupGameStatisticsFieldGetTeamsFirst = matchupGameStatisticsFieldGetTeams.getFirst();
                // read matchup.gameStatisticsField.getTeams().getSecond()
                matchupGameStatisticsFieldGetTeamsSecond = matchupGameStatisticsFieldGetTeams.getSecond();
            }


            // Full names feed the two header texts, and the short names from getName() feed the
            // rows. A null team leaves both of its strings null, so its header and all row labels
            // for that side receive null.
            if (matchupGameStatisticsFieldGetTeamsFirst != null) {
                // read matchup.gameStatisticsField.getTeams().getFirst().getFullName()
                stringValueOfMatchupGameStatisticsFieldGetTeamsFirstGetFullName = matchupGameStatisticsFieldGetTeamsFirst.getFullName();
                // read matchup.gameStatisticsField.getTeams().getFirst().getName()
                matchupGameStatisticsFieldGetTeamsFirstGetShortName = matchupGameStatisticsFieldGetTeamsFirst.getName();
            }
            if (matchupGameStatisticsFieldGetTeamsSecond != null) {
                // read matchup.gameStatisticsField.getTeams().getSecond().getFullName()
                stringValueOfMatchupGameStatisticsFieldGetTeamsSecondGetFullName = matchupGameStatisticsFieldGetTeamsSecond.getFullName();
                // read matchup.gameStatisticsField.getTeams().getSecond().getName()
                matchupGameStatisticsFieldGetTeamsSecondGetShortName = matchupGameStatisticsFieldGetTeamsSecond.getName();
            }

        }
        // Mask 0x30400 combines full rebind (0x20000), new matchup (0x10000) and upcoming flag
        // changed (0x400).
        if ((dirtyFlags & 0x30400) != 0) {

            if (matchup != null) {
                // read matchup.upcoming
                upcoming1 = matchup.getUpcoming();
            }
            // Like slot 13, slot 10 follows whichever ObservableBoolean the current matchup
            // returns, or none when matchup is null.
            updateRegistration(10, upcoming1);


            // When matchup or its flag is null, upcoming stays false, so the affected views
            // default to VISIBLE.
            if (upcoming1 != null) {
                // read matchup.upcoming.get()
                upcoming = upcoming1.get();
            }
            if ((dirtyFlags & 0x30400) != 0) {
                if (upcoming) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }

            // read matchup.upcoming.get() ? View.GONE : View.VISIBLE
            matchupUpcomingViewVISIBLEGONE = ((upcoming) ? (View.GONE) : (View.VISIBLE));
        }
        // Each row gets one TeamStat as its item, the first team's short name as its title and the
        // second team's as its description. For example, nonaryItem receives getPoints() with
        // title teams.first.getName() and description teams.second.getName().
        if ((dirtyFlags & 0x32000) != 0) {

            this.primaryItem.setItem(matchupGameStatisticsFieldGetAssits);
            this.primaryItem.setDescription(matchupGameStatisticsFieldGetTeamsSecondGetShortName);
            this.primaryItem.setTitle(matchupGameStatisticsFieldGetTeamsFirstGetShortName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringValueOfMatchupGameStatisticsFieldGetTeamsFirstGetFullName);
            this.secondaryItem.setItem(matchupGameStatisticsFieldGetBenchPoints);
            this.secondaryItem.setDescription(matchupGameStatisticsFieldGetTeamsSecondGetShortName);
            this.secondaryItem.setTitle(matchupGameStatisticsFieldGetTeamsFirstGetShortName);
            this.tertiaryItem.setItem(matchupGameStatisticsFieldGetBlock);
            this.tertiaryItem.setDescription(matchupGameStatisticsFieldGetTeamsSecondGetShortName);
            this.tertiaryItem.setTitle(matchupGameStatisticsFieldGetTeamsFirstGetShortName);
            this.quaternaryItem.setItem(matchupGameStatisticsFieldGetFastBreakPoints);
            this.quaternaryItem.setDescription(matchupGameStatisticsFieldGetTeamsSecondGetShortName);
            this.quaternaryItem.setTitle(matchupGameStatisticsFieldGetTeamsFirstGetShortName);
            this.quinaryItem.setItem(matchupGameStatisticsFieldGetFieldGoals);
            this.quinaryItem.setDescription(matchupGameStatisticsFieldGetTeamsSecondGetShortName);
            this.quinaryItem.setTitle(matchupGameStatisticsFieldGetTeamsFirstGetShortName);
            this.senaryItem.setItem(matchupGameStatisticsFieldGetFouls);
            this.senaryItem.setDescription(matchupGameStatisticsFieldGetTeamsSecondGetShortName);
            this.senaryItem.setTitle(matchupGameStatisticsFieldGetTeamsFirstGetShortName);
            this.septenaryItem.setItem(matchupGameStatisticsFieldGetFreeThrows);
            this.septenaryItem.setDescription(matchupGameStatisticsFieldGetTeamsSecondGetShortName);
            this.septenaryItem.setTitle(matchupGameStatisticsFieldGetTeamsFirstGetShortName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, stringValueOfMatchupGameStatisticsFieldGetTeamsSecondGetFullName);
            this.octonaryItem.setItem(matchupGameStatisticsFieldGetLargestLead);
            this.octonaryItem.setDescription(matchupGameStatisticsFieldGetTeamsSecondGetShortName);
            this.octonaryItem.setTitle(matchupGameStatisticsFieldGetTeamsFirstGetShortName);
            this.nonaryItem.setItem(matchupGameStatisticsFieldGetPoints);
            this.nonaryItem.setDescription(matchupGameStatisticsFieldGetTeamsSecondGetShortName);
            this.nonaryItem.setTitle(matchupGameStatisticsFieldGetTeamsFirstGetShortName);
            this.denaryItem.setItem(matchupGameStatisticsFieldGetPip);
            this.denaryItem.setDescription(matchupGameStatisticsFieldGetTeamsSecondGetShortName);
            this.denaryItem.setTitle(matchupGameStatisticsFieldGetTeamsFirstGetShortName);
            this.undenaryItem.setItem(matchupGameStatisticsFieldGetRebounds);
            this.undenaryItem.setDescription(matchupGameStatisticsFieldGetTeamsSecondGetShortName);
            this.undenaryItem.setTitle(matchupGameStatisticsFieldGetTeamsFirstGetShortName);
            this.duodenaryItem.setItem(matchupGameStatisticsFieldGetSteals);
            this.duodenaryItem.setDescription(matchupGameStatisticsFieldGetTeamsSecondGetShortName);
            this.duodenaryItem.setTitle(matchupGameStatisticsFieldGetTeamsFirstGetShortName);
            this.tredenaryItem.setItem(matchupGameStatisticsFieldGetFieldGoalsThree);
            this.tredenaryItem.setDescription(matchupGameStatisticsFieldGetTeamsSecondGetShortName);
            this.tredenaryItem.setTitle(matchupGameStatisticsFieldGetTeamsFirstGetShortName);
            this.quattuordenaryItem.setItem(matchupGameStatisticsFieldGetTurnOvers);
            this.quattuordenaryItem.setDescription(matchupGameStatisticsFieldGetTeamsSecondGetShortName);
            this.quattuordenaryItem.setTitle(matchupGameStatisticsFieldGetTeamsFirstGetShortName);
        }
        // Only a full rebind sets the row labels, because they come from string resources and
        // depend on no variable. A new matchup alone (0x10000) does not reach this block.
        if ((dirtyFlags & 0x20000) != 0) {

            this.primaryItem.setSubtitle(getRoot().getResources().getString(R.string.assists));
            this.secondaryItem.setSubtitle(getRoot().getResources().getString(R.string.bench_points));
            this.tertiaryItem.setSubtitle(getRoot().getResources().getString(R.string.blocks));
            this.quaternaryItem.setSubtitle(getRoot().getResources().getString(R.string.fast_break_points));
            this.quinaryItem.setSubtitle(getRoot().getResources().getString(R.string.field_goals));
            this.senaryItem.setSubtitle(getRoot().getResources().getString(R.string.fouls));
            this.septenaryItem.setSubtitle(getRoot().getResources().getString(R.string.free_throws));
            this.octonaryItem.setSubtitle(getRoot().getResources().getString(R.string.largest_lead));
            this.nonaryItem.setSubtitle(getRoot().getResources().getString(R.string.points));
            this.denaryItem.setSubtitle(getRoot().getResources().getString(R.string.points_in_paint));
            this.undenaryItem.setSubtitle(getRoot().getResources().getString(R.string.rebounds));
            this.duodenaryItem.setSubtitle(getRoot().getResources().getString(R.string.steals));
            this.tredenaryItem.setSubtitle(getRoot().getResources().getString(R.string._3pt_field_goals));
            this.quattuordenaryItem.setSubtitle(getRoot().getResources().getString(R.string.turnovers));
        }
        // Five views share the one visibility value: the rows fed bench points, fast break points,
        // largest lead and points in paint, plus divider15. GONE removes them from the layout
        // while upcoming is true.
        if ((dirtyFlags & 0x30400) != 0) {

            this.secondaryItem.getRoot().setVisibility(matchupUpcomingViewVISIBLEGONE);
            this.quaternaryItem.getRoot().setVisibility(matchupUpcomingViewVISIBLEGONE);
            this.octonaryItem.getRoot().setVisibility(matchupUpcomingViewVISIBLEGONE);
            this.divider15.setVisibility(matchupUpcomingViewVISIBLEGONE);
            this.denaryItem.getRoot().setVisibility(matchupUpcomingViewVISIBLEGONE);
        }
        // Flushes each row right away, so the item, title, description and subtitle set above
        // reach its views in this same pass instead of waiting for its own scheduled rebind.
        executeBindingsOn(nonaryItem);
        executeBindingsOn(quinaryItem);
        executeBindingsOn(undenaryItem);
        executeBindingsOn(quattuordenaryItem);
        executeBindingsOn(senaryItem);
        executeBindingsOn(tredenaryItem);
        executeBindingsOn(septenaryItem);
        executeBindingsOn(primaryItem);
        executeBindingsOn(duodenaryItem);
        executeBindingsOn(tertiaryItem);
        executeBindingsOn(denaryItem);
        executeBindingsOn(quaternaryItem);
        executeBindingsOn(secondaryItem);
        executeBindingsOn(octonaryItem);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 57 is the variable id for matchup. Any other id is rejected with false so the caller
        // knows this layout has no such variable.
        if (57 == variableId) {
            setMatchup((app.viewmodel2.GameStatisticsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMatchup(@Nullable GameStatisticsViewModel matchup) {
        // Sets bit 0x10000, which lies in both the 0x32000 and 0x30400 masks, so a new matchup
        // re-reads the statistics and the upcoming flag and moves both registrations.
        // notifyPropertyChanged(57) reports the change to listeners on this binding before the
        // rebind is scheduled.
        this.matchup = matchup;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

}
