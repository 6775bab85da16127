/*
 * Binds a box score layout to two sources. A GameModeViewModel's live game state supplies the two
 * team names on the radio buttons, and a BoxScoreViewModel's eight LiveData values fill three
 * lists and set view visibilities, line position and span count. Each of the nine LiveData slots
 * and the two variables owns a bit in mDirtyFlags; setters and LiveData changes set bits, and
 * executeBindings re-reads and re-applies only what those bits cover. An invalidate bit also
 * applies fixed tint and scrolling settings that no data change repeats.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daltafen.ui.viewmodel.GameModeViewModel;
import com.belravel.nba.warriors.R;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.model.GameDetailsObject;
import app.model.GameHeader;
import app.model.TeamData;
import app.ui.adapter.BindingAdapters;
import app.ui.adapter.BaseStatsTableAdapter;
import app.viewmodel.BoxScoreViewModel;

import java.util.List;

import kotlin.Pair;

public class FragmentGameModeBoxScoreSecondBindingImpl extends FragmentGameModeBoxScoreSecondBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Only the radio group and one text view are found by id, in slots 9 and 10; the other slots
     * come from tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swTeams, 9);
        sViewsWithIds.put(R.id.textView9, 10);
    }

    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final ConstraintLayout contentLayout;

    /**
     * Bits 0x1 to 0x100 mark LiveData slots 0 to 8, 0x200 the game mode view model, 0x400 the box
     * score data and 0x800 a full invalidate. The field holds all ones until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public FragmentGameModeBoxScoreSecondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, sViewsWithIds));
    }

    private FragmentGameModeBoxScoreSecondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine matches the LiveData slots 0 to 8 that onFieldChange dispatches.
        super(bindingComponent, root, 9
            , (RadioButton) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (RadioButton) bindings[2]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[6]
            , (RadioGroup) bindings[9]
            , (TextView) bindings[10]
            , (View) bindings[5]
        );
        this.leftRadio.setTag(null);
        this.container.setTag(null);
        this.rightRadio.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.benchList.setTag(null);
        this.leftList.setTag(null);
        this.rightList.setTag(null);
        this.tableView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x800 is part of every mask in executeBindings, so the next pass rebinds everything,
            // including the fixed settings applied only under this bit.
            mDirtyFlags = 0x800L;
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
        // 57 and 58 are the variable ids that the two setters also pass to notifyPropertyChanged;
        // other ids return false.
        if (57 == variableId) {
            setGameModeViewModel((GameModeViewModel) variable);
        }
        else if (58 == variableId) {
            setGameModeData((BoxScoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameModeViewModel(@Nullable GameModeViewModel GameModeViewModel) {
        this.gameModeViewModel = GameModeViewModel;
        synchronized(this) {
            // 0x200 only reaches the team-name mask 0xa01, so a new game mode view model refreshes
            // the radio button texts and nothing else.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setGameModeData(@Nullable BoxScoreViewModel GameModeData) {
        this.gameModeData = GameModeData;
        synchronized(this) {
            // 0x400 is in every data mask (0xc00 to 0xd00 and 0xdfe), so a new or null box score
            // model re-reads all eight LiveData and recreates the sort listener.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 live game state, 1 left rows,
        // 2 DNP rows, 3 bench visibility, 4 empty visibility, 5 right rows, 6 table visibility, 7
        // left row count, 8 row count.
        switch (localFieldId) {
            case 0 :
                return onGameModeStateChanged((androidx.lifecycle.MutableLiveData<Resource<GameDetailsObject>>) object, fieldId);
            case 1 :
                return onTeamListChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 2 :
                return onPlayerListChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 3 :
                return onSeasonChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onContentVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onRosterChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 6 :
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onTintChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onMaxCountChanged((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onGameModeStateChanged(androidx.lifecycle.MutableLiveData<Resource<GameDetailsObject>> GameModeViewModelLiveGameState, int fieldId) {
        // Only a whole-value LiveData change (fieldId 0) sets the bit and asks the base class to
        // rebind; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTeamListChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> GameModeDataLeftRows, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayerListChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> GameModeDataDnpRows, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the bit for slot 3, the bench visibility value that executeBindings reads.
     */
    private boolean onSeasonChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> GameModeDataBenchVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> GameModeDataEmptyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onRosterChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> GameModeDataRightRows, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the visibility applied to benchList.
     */
    private boolean onCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> GameModeDataTableVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 covers the line position set on both lists.
     */
    private boolean onTintChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> GameModeDataLeftRowCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 covers the span count on the right list.
     */
    private boolean onMaxCountChanged(androidx.lifecycle.MediatorLiveData<java.lang.Integer> GameModeDataRowCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears under the lock, so changes made during the pass set new bits and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameModeViewModel gameModeViewModel = this.gameModeViewModel;
        BoxScoreViewModel gameModeData = this.gameModeData;
        // 0xa01 combines the live game state slot, the game mode view model and invalidate.
        long teamNameFlags = 0xa01L & dirtyFlags;
        String firstTeamName;
        String secondTeamName;
        if (teamNameFlags != 0) {
            LiveData liveGameStateData = gameModeViewModel != null ? gameModeViewModel.getLiveGameState() : null;
            updateLiveDataRegistration(0, liveGameStateData);
            Resource liveGameState = liveGameStateData != null ? (Resource) liveGameStateData.getValue() : null;
            GameDetailsObject gameDetails = liveGameState != null ? (GameDetailsObject) liveGameState.getData() : null;
            GameHeader gameHeader = gameDetails != null ? gameDetails.getGameHeader() : null;
            Pair<TeamData, TeamData> teamPair = gameHeader != null ? gameHeader.getTeamPair() : null;
            TeamData firstTeam;
            TeamData secondTeam;
            // A null at any step (state, data, header or pair) leaves both names null; a Resource
            // with no data yet passes null text to both radio buttons.
            if (teamPair != null) {
                firstTeam = teamPair.getFirst();
                secondTeam = teamPair.getSecond();
            } else {
                secondTeam = null;
                firstTeam = null;
            }
            firstTeamName = firstTeam != null ? firstTeam.getFullName() : null;
            secondTeamName = secondTeam != null ? secondTeam.getFullName() : null;
        } else {
            secondTeamName = null;
            firstTeamName = null;
        }
        List gameModeDataLeftRows;
        int gameModeDataEmptyVisibility;
        List gameModeDataRightRows;
        int gameModeDataTableVisibility;
        int gameModeDataRowCount;
        int gameModeDataLeftRowCount;
        List gameModeDataDnpRows;
        int gameModeDataBenchVisibility;
        BaseStatsTableAdapter.SortListener gameModeDataSortListener;
        // 0xdfe is every bit except slot 0 and the game mode view model, the only inputs this
        // block does not read.
        if ((0xdfeL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData leftRowsData = gameModeData != null ? gameModeData.getLeftRows() : null;
                updateLiveDataRegistration(1, leftRowsData);
                gameModeDataLeftRows = leftRowsData != null ? (List) leftRowsData.getValue() : null;
            } else {
                gameModeDataLeftRows = null;
            }
            // The listener depends on no LiveData, so only a data-model change or an invalidate
            // creates it, and one instance is shared by both lists.
            if ((dirtyFlags & 0xc00L) != 0 && gameModeData != null) {
                gameModeDataSortListener = gameModeData.createSortListener();
            } else {
                gameModeDataSortListener = null;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData dnpRowsData = gameModeData != null ? gameModeData.getDnpRows() : null;
                updateLiveDataRegistration(2, dnpRowsData);
                gameModeDataDnpRows = dnpRowsData != null ? (List) dnpRowsData.getValue() : null;
            } else {
                gameModeDataDnpRows = null;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData benchVisibilityData = gameModeData != null ? gameModeData.getBenchVisibility() : null;
                updateLiveDataRegistration(3, benchVisibilityData);
                // safeUnbox turns a missing value into 0, which is View.VISIBLE, so an unset
                // LiveData or a null model leaves the view shown.
                gameModeDataBenchVisibility = ViewDataBinding.safeUnbox(benchVisibilityData != null ? (Integer) benchVisibilityData.getValue() : null);
            } else {
                gameModeDataBenchVisibility = 0;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData emptyVisibilityData = gameModeData != null ? gameModeData.getEmptyVisibility() : null;
                updateLiveDataRegistration(4, emptyVisibilityData);
                gameModeDataEmptyVisibility = ViewDataBinding.safeUnbox(emptyVisibilityData != null ? (Integer) emptyVisibilityData.getValue() : null);
            } else {
                gameModeDataEmptyVisibility = 0;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData rightRowsData = gameModeData != null ? gameModeData.getRightRows() : null;
                updateLiveDataRegistration(5, rightRowsData);
                gameModeDataRightRows = rightRowsData != null ? (List) rightRowsData.getValue() : null;
            } else {
                gameModeDataRightRows = null;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData tableVisibilityData = gameModeData != null ? gameModeData.getTableVisibility() : null;
                updateLiveDataRegistration(6, tableVisibilityData);
                gameModeDataTableVisibility = ViewDataBinding.safeUnbox(tableVisibilityData != null ? (Integer) tableVisibilityData.getValue() : null);
            } else {
                gameModeDataTableVisibility = 0;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData leftRowCountData = gameModeData != null ? gameModeData.getLeftRowCount() : null;
                updateLiveDataRegistration(7, leftRowCountData);
                gameModeDataLeftRowCount = ViewDataBinding.safeUnbox(leftRowCountData != null ? (Integer) leftRowCountData.getValue() : null);
            } else {
                gameModeDataLeftRowCount = 0;
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData rowCountData = gameModeData != null ? gameModeData.getRowCount() : null;
                // Example: a null value unboxes to 0 and becomes a span count of 1, while a value
                // of 3 stays 3.
                updateLiveDataRegistration(8, rowCountData);
                // the span count is never below one
                gameModeDataRowCount = Math.max(ViewDataBinding.safeUnbox(rowCountData != null ? (Integer) rowCountData.getValue() : null), 1);
            } else {
                gameModeDataRowCount = 0;
            }
        } else {
            gameModeDataDnpRows = null;
            gameModeDataLeftRowCount = 0;
            gameModeDataRowCount = 0;
            gameModeDataBenchVisibility = 0;
            gameModeDataSortListener = null;
            gameModeDataLeftRows = null;
            gameModeDataEmptyVisibility = 0;
            gameModeDataRightRows = null;
            gameModeDataTableVisibility = 0;
        }
        if (teamNameFlags != 0) {
            TextViewBindingAdapter.setText(this.leftRadio, firstTeamName);
            TextViewBindingAdapter.setText(this.rightRadio, secondTeamName);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Runs only on invalidate, from the constructor or a later invalidateAll, and not when
            // variables or LiveData change.
            GSWBindingAdapters.setTeamTintColor(this.leftRadio, null, true);
            GSWBindingAdapters.setTeamTintColor(this.rightRadio, null, true);
            GSWBindingAdapters.setScrollingEnabled(this.leftList, true);
            GSWBindingAdapters.setScrollingEnabled(this.rightList, true);
            GSWBindingAdapters.setTeamTintColor(this.tableView, null, true);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // Each visibility goes to one view: bench visibility to container, empty visibility to
            // contentLayout, table visibility to benchList.
            this.container.setVisibility(gameModeDataBenchVisibility);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.contentLayout.setVisibility(gameModeDataEmptyVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.benchList.setVisibility(gameModeDataTableVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // benchList receives the DNP rows, re-sent whenever that slot or the data model is
            // dirty.
            GSWBindingAdapters.setRecyclerViewData(this.benchList, gameModeDataDnpRows);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            GSWBindingAdapters.setRecyclerViewData(this.leftList, gameModeDataLeftRows);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            GSWBindingAdapters.setColumnSelectedListener(this.leftList, gameModeDataSortListener);
            GSWBindingAdapters.setColumnSelectedListener(this.rightList, gameModeDataSortListener);
        }
        if ((0xc80L & dirtyFlags) != 0) {
            // The left row count sets the line position on both lists, not only the left one.
            BindingAdapters.setLinePosition(this.leftList, gameModeDataLeftRowCount);
            BindingAdapters.setLinePosition(this.rightList, gameModeDataLeftRowCount);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            GSWBindingAdapters.setRecyclerViewData(this.rightList, gameModeDataRightRows);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Only the right list gets the span count, so the left list's layout is unaffected by
            // slot 8.
            GSWBindingAdapters.setSpanCount2(this.rightList, gameModeDataRowCount);
        }
    }
}
