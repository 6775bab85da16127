/*
 * Binds a player statistics screen to a PlayerStatsViewModel through the data binding library,
 * using one chart view model, eleven observables read from it and nine included table-row
 * bindings. Each observable owns one bit of mDirtyFlags, and a change callback sets that bit.
 * executeBindings later takes and clears the whole mask, recomputes only the blocks whose masks
 * intersect it, and pushes the results into the line chart, four recycler views, labels and row
 * bindings. Bit 11 marks a replaced view model and bit 12 a full refresh, so either one reruns
 * every block. The included rows get their values first and run their own bindings at the end of
 * each pass.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.model.PlayerProfile;
import app.model.PlayerProfile.Averages;
import app.model.PlayerProfile.GameLog;
import app.ui.adapter.BaseStatsTableAdapter;
import app.viewmodel.PlayerStatsViewModel;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

import java.util.List;

/**
 * Fills the view fields of StatsChartBinding through its constructor and keeps the scroll root,
 * inner layout, nine row bindings and two extra radio buttons as its own private fields.
 */
public class PlayerStatsBindingImpl extends StatsChartBinding  {

    /**
     * Describes the layouts included inside the view at binding slot 2: the header row goes to
     * slot 15 and eight stat rows to slots 16 through 23, and mapBindings creates a child binding
     * for each of them in those slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 24 to 30 for views that have an id but no binding expression, so
     * mapBindings still places them in the array handed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 is the size of the bindings array, slots 0 to 30, and matches the count passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(2, 
            new String[] {"item_row_player_stats_season_header", "item_row_player_stats_season", "item_row_player_stats_season", "item_row_player_stats_season", "item_row_player_stats_season", "item_row_player_stats_season", "item_row_player_stats_season", "item_row_player_stats_season", "item_row_player_stats_season"},
            new int[] {15, 16, 17, 18, 19, 20, 21, 22, 23},
            new int[] {R.layout.item_row_player_stats_season_header, R.layout.item_row_player_stats_season, R.layout.item_row_player_stats_season, R.layout.item_row_player_stats_season, R.layout.item_row_player_stats_season, R.layout.item_row_player_stats_season, R.layout.item_row_player_stats_season, R.layout.item_row_player_stats_season, R.layout.item_row_player_stats_season});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvLatestStatistics, 24);
        sViewsWithIds.put(R.id.rvRecentGames, 25);
        sViewsWithIds.put(R.id.imageRecentGamesHeader, 26);
        sViewsWithIds.put(R.id.rvSeasonGames, 27);
        sViewsWithIds.put(R.id.imageSeasonGamesHeader, 28);
        sViewsWithIds.put(R.id.radioGroup, 29);
        sViewsWithIds.put(R.id.imageCareerStatsHeader, 30);
    }
    // views
    @NonNull
    private final NestedScrollView scrollView;
    /**
     * Layout at slot 1 whose visibility follows the state of the stats resource.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Header row at slot 15; like the eight rows below, it is a child binding whose values are set
     * here and applied later by executeBindingsOn.
     */
    @Nullable
    private final ItemRowPlayerStatsSeasonHeaderBinding seasonHeader;
    @Nullable
    private final ItemRowPlayerStatsSeasonBinding pointsRow;
    @Nullable
    private final ItemRowPlayerStatsSeasonBinding fieldGoalRow;
    @Nullable
    private final ItemRowPlayerStatsSeasonBinding threePointRow;
    @Nullable
    private final ItemRowPlayerStatsSeasonBinding freeThrowRow;
    @Nullable
    private final ItemRowPlayerStatsSeasonBinding reboundsRow;
    @Nullable
    private final ItemRowPlayerStatsSeasonBinding assistsRow;
    @Nullable
    private final ItemRowPlayerStatsSeasonBinding stealsRow;
    @Nullable
    private final ItemRowPlayerStatsSeasonBinding blocksRow;
    /**
     * Radio buttons at slots 6 and 7; together with the inherited radioButton at slot 5 they
     * receive mode click listeners 2, 3 and 1 respectively.
     */
    @NonNull
    private final RadioButton radioPerGame;
    @NonNull
    private final RadioButton radioTotals;

    /**
     * mapBindings walks the root view and returns a 31-slot array of views and included bindings,
     * found by tag, by id through sViewsWithIds and by the sIncludes table, which the private
     * constructor then unpacks.
     */
    public PlayerStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private PlayerStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed local fields, ids 0 to 10, matching the cases of
        // onFieldChange; each cast relies on the layout putting that view type at that slot, and a
        // mismatch fails here with ClassCastException.
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (com.github.mikephil.charting.charts.LineChart) bindings[12]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            );
        // Clearing these tags removes the markers mapBindings used to find the bound views.
        this.containerLayout.setTag(null);
        this.lineChart.setTag(null);
        this.radioButton.setTag(null);
        // Slots 0 and 1 hold the scroll root and the inner layout, which the superclass does not
        // take, so they are stored here.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.firstLabel.setTag(null);
        this.firstRecyclerView.setTag(null);
        this.fourthLabel.setTag(null);
        this.fourthRecyclerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.secondLabel.setTag(null);
        this.secondRecyclerView.setTag(null);
        this.thirdLabel.setTag(null);
        this.thirdRecyclerView.setTag(null);
        this.seasonHeader = (app.databinding.ItemRowPlayerStatsSeasonHeaderBinding) bindings[15];
        // Registering each row as a contained binding ties it to this binding's rebind cycle; this
        // must happen before invalidateAll, which dereferences every row.
        setContainedBinding(this.seasonHeader);
        this.pointsRow = (app.databinding.ItemRowPlayerStatsSeasonBinding) bindings[16];
        setContainedBinding(this.pointsRow);
        this.fieldGoalRow = (app.databinding.ItemRowPlayerStatsSeasonBinding) bindings[17];
        setContainedBinding(this.fieldGoalRow);
        this.threePointRow = (app.databinding.ItemRowPlayerStatsSeasonBinding) bindings[18];
        setContainedBinding(this.threePointRow);
        this.freeThrowRow = (app.databinding.ItemRowPlayerStatsSeasonBinding) bindings[19];
        setContainedBinding(this.freeThrowRow);
        this.reboundsRow = (app.databinding.ItemRowPlayerStatsSeasonBinding) bindings[20];
        setContainedBinding(this.reboundsRow);
        this.assistsRow = (app.databinding.ItemRowPlayerStatsSeasonBinding) bindings[21];
        setContainedBinding(this.assistsRow);
        this.stealsRow = (app.databinding.ItemRowPlayerStatsSeasonBinding) bindings[22];
        setContainedBinding(this.stealsRow);
        this.blocksRow = (app.databinding.ItemRowPlayerStatsSeasonBinding) bindings[23];
        setContainedBinding(this.blocksRow);
        this.radioPerGame = (android.widget.RadioButton) bindings[6];
        this.radioPerGame.setTag(null);
        this.radioTotals = (android.widget.RadioButton) bindings[7];
        this.radioTotals.setTag(null);
        // Tags the root with this binding so it can be found from the view; invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks a full refresh with bit 12 alone, which every block mask in executeBindings includes,
     * so all values are recomputed and the one-time labels are set; the rows are invalidated as
     * well before a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending bits, since bit 12 already covers
                // all of them.
                mDirtyFlags = 0x1000L;
        }
        seasonHeader.invalidateAll();
        pointsRow.invalidateAll();
        fieldGoalRow.invalidateAll();
        threePointRow.invalidateAll();
        freeThrowRow.invalidateAll();
        reboundsRow.invalidateAll();
        assistsRow.invalidateAll();
        stealsRow.invalidateAll();
        blocksRow.invalidateAll();
        // Schedules the pass instead of running it, so several invalidations before the next frame
        // collapse into one executeBindings call.
        requestRebind();
    }

    /**
     * Returns true if this binding or any row still has work, checking its own flags under the
     * lock first and then each row in order, stopping at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (seasonHeader.hasPendingBindings()) {
            return true;
        }
        if (pointsRow.hasPendingBindings()) {
            return true;
        }
        if (fieldGoalRow.hasPendingBindings()) {
            return true;
        }
        if (threePointRow.hasPendingBindings()) {
            return true;
        }
        if (freeThrowRow.hasPendingBindings()) {
            return true;
        }
        if (reboundsRow.hasPendingBindings()) {
            return true;
        }
        if (assistsRow.hasPendingBindings()) {
            return true;
        }
        if (stealsRow.hasPendingBindings()) {
            return true;
        }
        if (blocksRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by the framework; id 57 is the only variable this layout accepts, and
     * any other id returns false so the caller knows nothing was applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setChartViewModel((app.viewmodel.PlayerStatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model and sets bit 11, which every value block and the listener block test,
     * so the next pass rereads all observables from the new model and moves each registration off
     * the old one.
     */
    @Override
    public void setChartViewModel(@Nullable app.viewmodel.PlayerStatsViewModel chartViewModel) {
        this.chartViewModel = chartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of the binding itself; the views do not change yet, because
        // requestRebind only schedules the pass.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Forwards the owner to every row so LiveData registrations here and in the rows all observe
     * with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        seasonHeader.setLifecycleOwner(lifecycleOwner);
        pointsRow.setLifecycleOwner(lifecycleOwner);
        fieldGoalRow.setLifecycleOwner(lifecycleOwner);
        threePointRow.setLifecycleOwner(lifecycleOwner);
        freeThrowRow.setLifecycleOwner(lifecycleOwner);
        reboundsRow.setLifecycleOwner(lifecycleOwner);
        assistsRow.setLifecycleOwner(lifecycleOwner);
        stealsRow.setLifecycleOwner(lifecycleOwner);
        blocksRow.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes; localFieldId is the slot given to
     * updateRegistration or updateLiveDataRegistration in executeBindings, and case N sets dirty
     * bit 1 << N, so a change in slot 8, statsResource, sets 0x100. Returning true asks the
     * framework to schedule a rebind, and an unknown slot returns false.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeasonStatRows((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeGameInfoRows((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeSeasonInfoRows((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 3 :
                return onChangeSelectedGame((androidx.lifecycle.MutableLiveData<app.model.PlayerProfile.GameLog>) object, fieldId);
            case 4 :
                return onChangePrimaryStatText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeStatMode((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeGameStatRows((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 7 :
                return onChangeSecondaryStatText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeStatsResource((androidx.lifecycle.MutableLiveData<app.data2.Resource<app.model.PlayerProfile>>) object, fieldId);
            case 9 :
                return onChangeRowCount((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeStatItems((androidx.databinding.ObservableArrayList<app.model.PlayerProfile.GameLog>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, marks the bit; any other property id is ignored
     * and returns false so no rebind is requested. The ten handlers below follow the same rule
     * with their own bit.
     */
    private boolean onChangeSeasonStatRows(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> seasonStatRows, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGameInfoRows(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> gameInfoRows, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeasonInfoRows(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> seasonInfoRows, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedGame(androidx.lifecycle.MutableLiveData<app.model.PlayerProfile.GameLog> selectedGame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryStatText(androidx.databinding.ObservableField<java.lang.String> primaryStatText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatMode(androidx.databinding.ObservableInt statMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGameStatRows(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> gameStatRows, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryStatText(androidx.databinding.ObservableField<java.lang.String> secondaryStatText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsResource(androidx.lifecycle.MutableLiveData<app.data2.Resource<app.model.PlayerProfile>> statsResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowCount(androidx.databinding.ObservableInt rowCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatItems(androidx.databinding.ObservableArrayList<app.model.PlayerProfile.GameLog> statItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes the values whose bits are dirty, then writes them to views, so the order of reads
     * and writes below can change without changing results.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block uses the same model during the pass; when it is
        // null every value below stays null, 0 or false and those defaults are pushed to the
        // views.
        PlayerStatsViewModel chartViewModel = this.chartViewModel;
        List<String> seasonStatRowsGetValue = null;
        List<String> gameInfoRowsGetValue = null;
        List<String> seasonInfoRowsGetValue = null;
        List<String> gameStatRowsGetValue = null;
        OnChartValueSelectedListener chartViewModelCreateChartListener = null;
        View.OnClickListener createModeClickListener1 = null;
        View.OnClickListener createModeClickListener2 = null;
        View.OnClickListener createModeClickListener3 = null;
        BaseStatsTableAdapter.SortListener createSeasonSortListener = null;
        BaseStatsTableAdapter.SortListener createGameSortListener = null;
        String selectedGameDate = null;
        String selectedGameOpponent = null;
        String primaryStatTextGet = null;
        String secondaryStatTextGet = null;
        ObservableInt statMode = null;
        ObservableArrayList<GameLog> statItems = null;
        boolean statsResourceStateNotIdle = false;
        String seasonPoints = null;
        String seasonFieldGoals = null;
        String seasonThreePointers = null;
        String seasonFreeThrows = null;
        String seasonRebounds = null;
        String seasonAssists = null;
        String seasonSteals = null;
        String seasonBlocks = null;
        String careerPoints = null;
        String careerFieldGoals = null;
        String careerThreePointers = null;
        String careerFreeThrows = null;
        String careerRebounds = null;
        String careerAssists = null;
        String careerSteals = null;
        String careerBlocks = null;
        int rowCountGet = 0;

        // 0x1fff covers bits 0 to 12; each inner block tests its own bit plus 0x800 and 0x1000, so
        // a new model or a full refresh reruns all of them. Example: after only statsResource
        // changes, dirtyFlags is 0x100, so only the 0x1900 block matches and every other block is
        // skipped.
        if ((dirtyFlags & 0x1fffL) != 0) {

            if ((dirtyFlags & 0x1801L) != 0) {
                LiveData<List<String>> chartViewModelSeasonStatRows = null;
                if (chartViewModel != null) {
                    // read chartViewModel.seasonStatRows
                    chartViewModelSeasonStatRows = chartViewModel.getSeasonStatRows();
                }
                // Re-registers slot 0 on the current LiveData, replacing any earlier one; with a
                // null model the slot ends up observing nothing.
                updateLiveDataRegistration(0, chartViewModelSeasonStatRows);

                if (chartViewModelSeasonStatRows != null) {
                    // read chartViewModel.seasonStatRows.getValue()
                    seasonStatRowsGetValue = chartViewModelSeasonStatRows.getValue();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                LiveData<List<String>> chartViewModelGameInfoRows = null;
                if (chartViewModel != null) {
                    // read chartViewModel.gameInfoRows
                    chartViewModelGameInfoRows = chartViewModel.getGameInfoRows();
                }
                updateLiveDataRegistration(1, chartViewModelGameInfoRows);

                if (chartViewModelGameInfoRows != null) {
                    // read chartViewModel.gameInfoRows.getValue()
                    gameInfoRowsGetValue = chartViewModelGameInfoRows.getValue();
                }
            }
            // Listeners depend only on the model, so they are rebuilt only when the model is
            // replaced or on a full refresh.
            if ((dirtyFlags & 0x1800L) != 0) {
                if (chartViewModel != null) {
                    // read chartViewModel.createChartListener()
                    chartViewModelCreateChartListener = chartViewModel.createChartListener();
                    // read chartViewModel.createModeClickListener(3)
                    createModeClickListener3 = chartViewModel.createModeClickListener(3);
                    // read chartViewModel.createModeClickListener(1)
                    createModeClickListener1 = chartViewModel.createModeClickListener(1);
                    // read chartViewModel.createGameSortListener()
                    createGameSortListener = chartViewModel.createGameSortListener();
                    // read chartViewModel.createSeasonSortListener()
                    createSeasonSortListener = chartViewModel.createSeasonSortListener();
                    // read chartViewModel.createModeClickListener(2)
                    createModeClickListener2 = chartViewModel.createModeClickListener(2);
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData<List<String>> chartViewModelSeasonInfoRows = null;
                if (chartViewModel != null) {
                    // read chartViewModel.seasonInfoRows
                    chartViewModelSeasonInfoRows = chartViewModel.getSeasonInfoRows();
                }
                updateLiveDataRegistration(2, chartViewModelSeasonInfoRows);

                if (chartViewModelSeasonInfoRows != null) {
                    // read chartViewModel.seasonInfoRows.getValue()
                    seasonInfoRowsGetValue = chartViewModelSeasonInfoRows.getValue();
                }
            }
            // A missing model, LiveData or game leaves date and opponent null, which clears both
            // labels later.
            if ((dirtyFlags & 0x1808L) != 0) {
                LiveData<GameLog> chartViewModelSelectedGame = null;
                GameLog selectedGame = null;
                if (chartViewModel != null) {
                    // read chartViewModel.selectedGame
                    chartViewModelSelectedGame = chartViewModel.getSelectedGame();
                }
                updateLiveDataRegistration(3, chartViewModelSelectedGame);

                if (chartViewModelSelectedGame != null) {
                    // read chartViewModel.selectedGame.getValue()
                    selectedGame = chartViewModelSelectedGame.getValue();
                }

                if (selectedGame != null) {
                    // read chartViewModel.selectedGame.getValue().date
                    selectedGameDate = selectedGame.getGameDate();
                    // read chartViewModel.selectedGame.getValue().opponent
                    selectedGameOpponent = selectedGame.getMatchup();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableField<String> chartViewModelPrimaryStatText = null;
                if (chartViewModel != null) {
                    // read chartViewModel.primaryStatText
                    chartViewModelPrimaryStatText = chartViewModel.getPrimaryStatText();
                }
                updateRegistration(4, chartViewModelPrimaryStatText);

                if (chartViewModelPrimaryStatText != null) {
                    // read chartViewModel.primaryStatText.get()
                    primaryStatTextGet = chartViewModelPrimaryStatText.get();
                }
            }
            // statMode and statItems share one block because the chart needs both: either bit,
            // 0x20 or 0x400, rereads and re-registers both and redraws the chart with the pair.
            if ((dirtyFlags & 0x1c20L) != 0) {
                if (chartViewModel != null) {
                    // read chartViewModel.statMode
                    statMode = chartViewModel.getStatMode();
                    // read chartViewModel.statItems
                    statItems = chartViewModel.getGames();
                }
                updateRegistration(5, statMode);
                updateRegistration(10, statItems);

                if ((dirtyFlags & 0x1820L) != 0 && statMode != null) {
                    // read chartViewModel.statMode.get()
                    statMode.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                LiveData<List<String>> chartViewModelGameStatRows = null;
                if (chartViewModel != null) {
                    // read chartViewModel.gameStatRows
                    chartViewModelGameStatRows = chartViewModel.getGameStatRows();
                }
                updateLiveDataRegistration(6, chartViewModelGameStatRows);

                if (chartViewModelGameStatRows != null) {
                    // read chartViewModel.gameStatRows.getValue()
                    gameStatRowsGetValue = chartViewModelGameStatRows.getValue();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableField<String> chartViewModelSecondaryStatText = null;
                if (chartViewModel != null) {
                    // read chartViewModel.secondaryStatText
                    chartViewModelSecondaryStatText = chartViewModel.getSecondaryStatText();
                }
                updateRegistration(7, chartViewModelSecondaryStatText);

                if (chartViewModelSecondaryStatText != null) {
                    // read chartViewModel.secondaryStatText.get()
                    secondaryStatTextGet = chartViewModelSecondaryStatText.get();
                }
            }
            // Derives the layout visibility and sixteen average strings from one Resource; each
            // missing step, whether LiveData, value, data or averages, leaves every later string
            // null.
            if ((dirtyFlags & 0x1900L) != 0) {
                LiveData<Resource<PlayerProfile>> chartViewModelStatsResource = null;
                Resource<PlayerProfile> statsResourceGetValue = null;
                PlayerProfile playerProfile = null;
                ResourceState statsResourceState = null;
                Averages seasonAverages = null;
                Averages careerAverages = null;
                if (chartViewModel != null) {
                    // read chartViewModel.statsResource
                    chartViewModelStatsResource = chartViewModel.getStatsResource();
                }
                // Slot 8 is observed even when the value is null, so a later emission sets bit
                // 0x100 and reruns this block.
                updateLiveDataRegistration(8, chartViewModelStatsResource);

                if (chartViewModelStatsResource != null) {
                    // read chartViewModel.statsResource.getValue()
                    statsResourceGetValue = chartViewModelStatsResource.getValue();
                }

                if (statsResourceGetValue != null) {
                    // read chartViewModel.statsResource.getValue().data
                    playerProfile = statsResourceGetValue.getData();
                    // read chartViewModel.statsResource.getValue().state
                    statsResourceState = statsResourceGetValue.getStatus();
                }

                // Averages come only from a present profile; the state flag computed next still
                // runs with a null state, and because null != IDLE it becomes true when no
                // resource is present.
                if (playerProfile != null) {
                    seasonAverages = playerProfile.getSeasonAverages();
                    careerAverages = playerProfile.getCareerAverages();
                }

                // read chartViewModel.statsResource.getValue().state != ResourceState.IDLE
                statsResourceStateNotIdle = statsResourceState != ResourceState.IDLE;

                if (seasonAverages != null) {
                    seasonFieldGoals = seasonAverages.getFieldGoalPct();
                    seasonAssists = seasonAverages.getAssists();
                    seasonPoints = seasonAverages.getPoints();
                    seasonThreePointers = seasonAverages.getThreePointsPct();
                    seasonBlocks = seasonAverages.getBlocks();
                    seasonSteals = seasonAverages.getSteals();
                    seasonFreeThrows = seasonAverages.getFreeThrowPct();
                    seasonRebounds = seasonAverages.getRebounds();
                }
                if (careerAverages != null) {
                    careerFreeThrows = careerAverages.getFreeThrowPct();
                    careerAssists = careerAverages.getAssists();
                    careerRebounds = careerAverages.getRebounds();
                    careerSteals = careerAverages.getSteals();
                    careerFieldGoals = careerAverages.getFieldGoalPct();
                    careerPoints = careerAverages.getPoints();
                    careerBlocks = careerAverages.getBlocks();
                    careerThreePointers = careerAverages.getThreePointsPct();
                }
            }
            // A missing model or rowCount leaves rowCountGet at 0, which is passed on as the span
            // count.
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableInt chartViewModelRowCount = null;
                if (chartViewModel != null) {
                    // read chartViewModel.rowCount
                    chartViewModelRowCount = chartViewModel.getRowCount();
                }
                updateRegistration(9, chartViewModelRowCount);

                if (chartViewModelRowCount != null) {
                    // read chartViewModel.rowCount.get()
                    rowCountGet = chartViewModelRowCount.get();
                }
            }
        }
        // The first and second recycler views share the season sort listener and the third and
        // fourth the game sort listener; a null model passes null listeners.
        if ((dirtyFlags & 0x1800L) != 0) {
            GSWBindingAdapters.setLineChartListener(this.lineChart, chartViewModelCreateChartListener);
            this.radioPerGame.setOnClickListener(createModeClickListener2);
            this.radioTotals.setOnClickListener(createModeClickListener3);
            this.radioButton.setOnClickListener(createModeClickListener1);
            GSWBindingAdapters.setColumnSelectedListener(this.firstRecyclerView, createSeasonSortListener);
            GSWBindingAdapters.setColumnSelectedListener(this.secondRecyclerView, createSeasonSortListener);
            GSWBindingAdapters.setColumnSelectedListener(this.thirdRecyclerView, createGameSortListener);
            GSWBindingAdapters.setColumnSelectedListener(this.fourthRecyclerView, createGameSortListener);
        }
        // Uses the same mask as the block that read statMode and statItems, so the chart only
        // redraws when one of them or the model changed.
        if ((dirtyFlags & 0x1c20L) != 0) {
            GSWBindingAdapters.setLineChartData(this.lineChart, statItems, statMode);
        }
        // Row setters only store values in the child bindings and mark them dirty; their views
        // change when executeBindingsOn runs at the end of this pass. The header row receives the
        // points values as well.
        if ((dirtyFlags & 0x1900L) != 0) {
            this.rootLayout.setVisibility(GSWBindingAdapters.booleanToVisibility(statsResourceStateNotIdle));
            this.seasonHeader.setSeasonValue(seasonPoints);
            this.seasonHeader.setCareerValue(careerPoints);
            this.pointsRow.setSeasonValue(seasonPoints);
            this.pointsRow.setCareerValue(careerPoints);
            this.fieldGoalRow.setSeasonValue(seasonFieldGoals);
            this.fieldGoalRow.setCareerValue(careerFieldGoals);
            this.threePointRow.setSeasonValue(seasonThreePointers);
            this.threePointRow.setCareerValue(careerThreePointers);
            this.freeThrowRow.setSeasonValue(seasonFreeThrows);
            this.freeThrowRow.setCareerValue(careerFreeThrows);
            this.reboundsRow.setSeasonValue(seasonRebounds);
            this.reboundsRow.setCareerValue(careerRebounds);
            this.assistsRow.setSeasonValue(seasonAssists);
            this.assistsRow.setCareerValue(careerAssists);
            this.stealsRow.setSeasonValue(seasonSteals);
            this.stealsRow.setCareerValue(careerSteals);
            this.blocksRow.setSeasonValue(seasonBlocks);
            this.blocksRow.setCareerValue(careerBlocks);
        }
        // Runs only when bit 12 is set, as by the constructor's invalidateAll; the labels are
        // fixed resource strings and scrolling on the first and fourth recycler views is enabled
        // once, so later passes skip this block.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.pointsRow.setLabel(getRoot().getResources().getString(R.string.player_stats_points_text));
            this.fieldGoalRow.setLabel(getRoot().getResources().getString(R.string.player_stats_field_goal_text));
            this.threePointRow.setLabel(getRoot().getResources().getString(R.string.player_stats_three_pt_text));
            this.freeThrowRow.setLabel(getRoot().getResources().getString(R.string.player_stats_free_throw_text));
            this.reboundsRow.setLabel(getRoot().getResources().getString(R.string.player_stats_rebounds_text));
            this.assistsRow.setLabel(getRoot().getResources().getString(R.string.player_stats_assists_text));
            this.stealsRow.setLabel(getRoot().getResources().getString(R.string.player_stats_steals_text));
            this.blocksRow.setLabel(getRoot().getResources().getString(R.string.player_stats_blocks_text));
            GSWBindingAdapters.setScrollingEnabled(this.firstRecyclerView, true);
            GSWBindingAdapters.setScrollingEnabled(this.fourthRecyclerView, true);
        }
        // Each recycler gets its own list: first seasonStatRows, second seasonInfoRows, third
        // gameInfoRows and fourth gameStatRows; a LiveData with no value passes null through.
        if ((dirtyFlags & 0x1801L) != 0) {
            GSWBindingAdapters.setRecyclerViewData(this.firstRecyclerView, seasonStatRowsGetValue);
        }
        // Sets the span count of the first recycler view from rowCount, separately from its data,
        // so a row count change does not reload the list.
        if ((dirtyFlags & 0x1a00L) != 0) {
            GSWBindingAdapters.setSpanCount2(this.firstRecyclerView, rowCountGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            GSWBindingAdapters.setRecyclerViewData(this.secondRecyclerView, seasonInfoRowsGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            GSWBindingAdapters.setRecyclerViewData(this.thirdRecyclerView, gameInfoRowsGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            GSWBindingAdapters.setRecyclerViewData(this.fourthRecyclerView, gameStatRowsGetValue);
        }
        // firstLabel shows secondaryStatText, secondLabel the game date, fourthLabel the matchup
        // and thirdLabel primaryStatText.
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, secondaryStatTextGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, selectedGameDate);
            TextViewBindingAdapter.setText(this.fourthLabel, selectedGameOpponent);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.thirdLabel, primaryStatTextGet);
        }
        // Child passes run last so the values set above reach the row views in this same pass; a
        // row with nothing pending does no work.
        executeBindingsOn(seasonHeader);
        executeBindingsOn(pointsRow);
        executeBindingsOn(fieldGoalRow);
        executeBindingsOn(threePointRow);
        executeBindingsOn(freeThrowRow);
        executeBindingsOn(reboundsRow);
        executeBindingsOn(assistsRow);
        executeBindingsOn(stealsRow);
        executeBindingsOn(blocksRow);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chartViewModel.seasonStatRows
        flag 1 (0x2L): chartViewModel.gameInfoRows
        flag 2 (0x4L): chartViewModel.seasonInfoRows
        flag 3 (0x8L): chartViewModel.selectedGame
        flag 4 (0x10L): chartViewModel.primaryStatText
        flag 5 (0x20L): chartViewModel.statMode
        flag 6 (0x40L): chartViewModel.gameStatRows
        flag 7 (0x80L): chartViewModel.secondaryStatText
        flag 8 (0x100L): chartViewModel.statsResource
        flag 9 (0x200L): chartViewModel.rowCount
        flag 10 (0x400L): chartViewModel.statItems
        flag 11 (0x800L): chartViewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
