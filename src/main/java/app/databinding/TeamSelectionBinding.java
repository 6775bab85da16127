/*
 * Binds a team-picker layout to two view models. The layout has two radio options, three row lists
 * and a divider. One view model (filter) supplies row lists, counts, a sort listener, a table
 * visibility and which team is selected; the other (options) supplies the game state that holds
 * the two teams. Observer callbacks and setters set bits in mDirtyFlags under the instance lock,
 * and executeBindings takes the bits and updates only the views whose masks they hit. The divider
 * color is picked in two stages: the selection flag adds a local 0x800 or 0x1000 bit, and that bit
 * decides which team name is then read from the game state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The named view fields and the filter and options variables written here are inherited from
 * FilterOptionsBinding.
 */
public class TeamSelectionBinding extends FilterOptionsBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only swTeams is found by id, in slot 7; slots 0 to 6 hold the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root scroll view of the layout.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Bits 0x1 to 0x80 stand for observed slots 0 to 7, 0x100 for a new filter, 0x200 for new
     * options and 0x400 for a full rebind. executeBindings adds 0x800 or 0x1000 to its local copy
     * only. The field starts at -1 until the constructor's invalidateAll sets 0x400.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.swTeams, 7);
    }

    public TeamSelectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots: the seven bound views plus swTeams.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TeamSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, local ids 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
                , (android.widget.RadioButton) bindings[1]
                , (android.widget.RadioButton) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.RadioGroup) bindings[7]
                , (android.view.View) bindings[3]
        );
        // Clears the tags the bound views carried for lookup, now that mapBindings has found them.
        this.firstOption.setTag(null);
        this.secondOption.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        this.thirdList.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Queues the first full bind, which is also what switches on scrolling for two of the
        // lists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x400 alone is enough, since every mask in executeBindings includes it, for
                // example 0x703, 0x504 and 0x602.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits count.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 sets the filter view model and 20 the options view model; any other id returns false.
        if (57 == variableId) {
            setFilter((app.viewmodel.BoxScoreViewModel) variable);
        }
        else if (20 == variableId) {
            setOptions((app.viewmodel.GameTrackerViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable app.viewmodel.BoxScoreViewModel Filter) {
        // 0x100 is in every mask that reads from the filter (0x703, 0x504, 0x508, 0x510, 0x500,
        // 0x520, 0x540, 0x580). Replacing the filter therefore re-reads and re-registers all of
        // them and rebuilds the sort listener.
        this.filter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setOptions(@Nullable app.viewmodel.GameTrackerViewModel2 Options) {
        // 0x200 reaches only the game-state read (0x602) and the selection mask 0x703, since
        // options supplies nothing else.
        this.options = Options;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and each case sets bit 1
        // << slot. Example: slot 6, the rowCount LiveData, sets 0x40, which reaches mask 0x540 and
        // refreshes the third list's span count.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTeamsResourceChanged((androidx.lifecycle.MutableLiveData<app.data2.Resource<app.model.GameDetailsObject>>) object, fieldId);
            case 2 :
                return onHomeTeamsChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 3 :
                return onTeamNamesChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 4 :
                return onAwayTeamsChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 5 :
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onMaxCountChanged((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onSelectedIndexChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the slot dirty; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTeamsResourceChanged(androidx.lifecycle.MutableLiveData<app.data2.Resource<app.model.GameDetailsObject>> viewModelTeamsResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHomeTeamsChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelHomeTeams, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTeamNamesChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelTeamNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onAwayTeamsChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelAwayTeams, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelToggledId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onMaxCountChanged(androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelMaxCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedIndexChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAwayToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so changes that arrive during the pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read once into locals, and the whole pass works from those
        // references.
        app.viewmodel.BoxScoreViewModel viewData = filter;
        app.viewmodel.GameTrackerViewModel2 viewModel = options;
        boolean viewModelFirstTeamSelected = false;
        java.util.List<java.lang.String> viewModelRightRowsGetValue = null;
        java.util.List<java.lang.String> viewModelDnpRowsGetValue = null;
        java.util.List<java.lang.String> viewModelLeftRowsGetValue = null;
        app.ui.adapter.BaseStatsTableAdapter.SortListener viewModelTeam1SortListeners = null;
        int viewModelToggledIdSafeUnboxInt = 0;
        int viewModelMaxCountGetValueSafeUnboxInt = 0;
        int viewModelTableVisibilitySafeUnboxInt = 0;
        java.lang.String teamColor = null;

        // 0x7ff covers every slot, variable and full-rebind bit.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // The selection flag is re-read when it changes (0x1), when the game state changes
            // (0x2), or when either view model is replaced, because the divider color depends on
            // both.
            if ((dirtyFlags & 0x703L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFirstTeamSelectedData = null;

                    if (viewData != null) {
                        // read viewModel.firstTeamSelected
                        viewModelFirstTeamSelectedData = viewData.getAwayToggle();
                    }
                    updateLiveDataRegistration(0, viewModelFirstTeamSelectedData);

                    // safeUnbox turns a missing LiveData or a null value into false.
                    viewModelFirstTeamSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFirstTeamSelectedData != null ? viewModelFirstTeamSelectedData.getValue() : null);
                // Records the choice as a local bit: 0x1000 for true (first team), 0x800 for false
                // (second team), used by the game-state block below. Example: a null selection
                // gives false, sets 0x800, and the divider later takes the second team's name.
                if((dirtyFlags & 0x703L) != 0) {
                    if(viewModelFirstTeamSelected) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // rightRows is registered at slot 2 and feeds thirdList.
            if ((dirtyFlags & 0x504L) != 0) {
                    androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelHomeTeams = null;

                    if (viewData != null) {
                        // read viewModel.rightRows
                        viewModelHomeTeams = viewData.getRightRows();
                    }
                    updateLiveDataRegistration(2, viewModelHomeTeams);

                    if (viewModelHomeTeams != null) {
                        viewModelRightRowsGetValue = viewModelHomeTeams.getValue();
                    }
            }
            // dnpRows, slot 3, feeds firstList.
            if ((dirtyFlags & 0x508L) != 0) {
                    androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelTeamNames2 = null;

                    if (viewData != null) {
                        // read viewModel.dnpRows
                        viewModelTeamNames2 = viewData.getDnpRows();
                    }
                    updateLiveDataRegistration(3, viewModelTeamNames2);

                    if (viewModelTeamNames2 != null) {
                        viewModelDnpRowsGetValue = viewModelTeamNames2.getValue();
                    }
            }
            // leftRows, slot 4, feeds secondList.
            if ((dirtyFlags & 0x510L) != 0) {
                    androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelAwayTeams = null;

                    if (viewData != null) {
                        // read viewModel.leftRows
                        viewModelAwayTeams = viewData.getLeftRows();
                    }
                    updateLiveDataRegistration(4, viewModelAwayTeams);

                    if (viewModelAwayTeams != null) {
                        viewModelLeftRowsGetValue = viewModelAwayTeams.getValue();
                    }
            }
            // The sort listener is rebuilt only when the filter is replaced or on a full rebind.
            // With no filter it stays null, and null is passed to both lists.
            if ((dirtyFlags & 0x500L) != 0 && viewData != null) {
                    // read viewModel.team1SortListeners
                    viewModelTeam1SortListeners = viewData.createSortListener();
            }
            // leftRowCount, slot 5. A null value unboxes to 0, giving line position 0 on
            // secondList and thirdList.
            if ((dirtyFlags & 0x520L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelAwayToggle = null;

                    if (viewData != null) {
                        // read viewModel.leftRowCount
                        viewModelAwayToggle = viewData.getLeftRowCount();
                    }
                    updateLiveDataRegistration(5, viewModelAwayToggle);


                    // read ViewDataBinding.safeUnbox(viewModel.leftRowCount.getValue())
                    viewModelToggledIdSafeUnboxInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAwayToggle != null ? viewModelAwayToggle.getValue() : null);
            }
            // rowCount, slot 6, floored at 1: a null or 0 count gives a span count of 1, and a
            // count of 4 gives 4.
            if ((dirtyFlags & 0x540L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelCount = null;

                    if (viewData != null) {
                        // read viewModel.rowCount
                        viewModelCount = viewData.getRowCount();
                    }
                    updateLiveDataRegistration(6, viewModelCount);


                    // read Math.max(ViewDataBinding.safeUnbox(viewModel.rowCount.getValue()), 1)
                    viewModelMaxCountGetValueSafeUnboxInt = java.lang.Math.max(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.getValue() : null), 1);
            }
            // tableVisibility holds a View visibility int for firstList. A null value unboxes to
            // 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x580L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelTableVisibility = null;

                    if (viewData != null) {
                        // read viewModel.tableVisibility
                        viewModelTableVisibility = viewData.getTableVisibility();
                    }
                    updateLiveDataRegistration(7, viewModelTableVisibility);


                    // read ViewDataBinding.safeUnbox(viewModel.tableVisibility.getValue())
                    viewModelTableVisibilitySafeUnboxInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTableVisibility != null ? viewModelTableVisibility.getValue() : null);
            }
        }

        // Declared outside the masks because both the 0x602 block and the 0x1800 block fill them.
        androidx.lifecycle.LiveData<app.data2.Resource<app.model.GameDetailsObject>> viewModelTeamsResource2 = null;
        app.data2.Resource<app.model.GameDetailsObject> viewModelTeamsResourceGetValue = null;
        app.model.GameDetailsObject viewModelTeamsResourceGetValueGetData = null;
        app.model.GameHeader gameHeaderViewModelGamePairGameHeader = null;
        kotlin.Pair<app.model.TeamData, app.model.TeamData> gameHeaderViewModelGamePair = null;
        app.model.TeamData viewModelVisitor2 = null;
        app.model.TeamData viewModelTeam2 = null;
        java.lang.String viewModelVisitor = null;
        java.lang.String vistorColor2 = null;
        java.lang.String viewModelAway = null;
        java.lang.String viewModelHome2 = null;
        // Runs for a game-state change, new options or a full rebind, and reads both teams' short
        // and full names for the radio options. Each step of the chain is null-checked, so a
        // missing state, data, header or pair leaves the names null.
        if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gameState
                    viewModelTeamsResource2 = viewModel.getGameState();
                }
                // The game state is registered at slot 1.
                updateLiveDataRegistration(1, viewModelTeamsResource2);


                if (viewModelTeamsResource2 != null) {
                    // read viewModel.gameState.getValue()
                    viewModelTeamsResourceGetValue = viewModelTeamsResource2.getValue();
                }


                if (viewModelTeamsResourceGetValue != null) {
                    // read viewModel.gameState.getValue().getData()
                    viewModelTeamsResourceGetValueGetData = viewModelTeamsResourceGetValue.getData();
                }


                if (viewModelTeamsResourceGetValueGetData != null) {
                    // read viewModel.gameState.getValue().getData().getGameHeader()
                    gameHeaderViewModelGamePairGameHeader = viewModelTeamsResourceGetValueGetData.getGameHeader();
                }


                if (gameHeaderViewModelGamePairGameHeader != null) {
                    // read viewModel.gameState.getValue().getData().getGameHeader().getTeamPair()
                    gameHeaderViewModelGamePair = gameHeaderViewModelGamePairGameHeader.getTeamPair();
                }


                // getFirst and getSecond read the two TeamData values of a kotlin Pair.
                if (gameHeaderViewModelGamePair != null) {
                    // read viewModel.gameState.getValue().getData().getGameHeader().getTeamPair().getSecond()
                    viewModelVisitor2 = gameHeaderViewModelGamePair.getSecond();
                    // read viewModel.gameState.getValue().getData().getGameHeader().getTeamPair().getFirst()
                    viewModelTeam2 = gameHeaderViewModelGamePair.getFirst();
                }


                if (viewModelVisitor2 != null) {
                    // read viewModel.gameState.getValue().getData().getGameHeader().getTeamPair().getSecond().getName()
                    viewModelVisitor = viewModelVisitor2.getName();
                    // read viewModel.gameState.getValue().getData().getGameHeader().getTeamPair().getSecond().getFullName()
                    vistorColor2 = viewModelVisitor2.getFullName();
                }


                if (viewModelTeam2 != null) {
                    // read viewModel.gameState.getValue().getData().getGameHeader().getTeamPair().getFirst().getFullName()
                    viewModelAway = viewModelTeam2.getFullName();
                    // read viewModel.gameState.getValue().getData().getGameHeader().getTeamPair().getFirst().getName()
                    viewModelHome2 = viewModelTeam2.getName();
                }
        }
        // Runs whenever the selection block set its choice bit, which happens each time 0x703 hit.
        // It walks the game state again and reads only the chosen team's short name.
        if ((dirtyFlags & 0x1800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gameState
                    viewModelTeamsResource2 = viewModel.getGameState();
                }
                // Registers slot 1 again with the game state taken from the same options object.
                updateLiveDataRegistration(1, viewModelTeamsResource2);


                if (viewModelTeamsResource2 != null) {
                    // read viewModel.gameState.getValue()
                    viewModelTeamsResourceGetValue = viewModelTeamsResource2.getValue();
                }


                if (viewModelTeamsResourceGetValue != null) {
                    // read viewModel.gameState.getValue().getData()
                    viewModelTeamsResourceGetValueGetData = viewModelTeamsResourceGetValue.getData();
                }


                if (viewModelTeamsResourceGetValueGetData != null) {
                    // read viewModel.gameState.getValue().getData().getGameHeader()
                    gameHeaderViewModelGamePairGameHeader = viewModelTeamsResourceGetValueGetData.getGameHeader();
                }


                if (gameHeaderViewModelGamePairGameHeader != null) {
                    // read viewModel.gameState.getValue().getData().getGameHeader().getTeamPair()
                    gameHeaderViewModelGamePair = gameHeaderViewModelGamePairGameHeader.getTeamPair();
                }
            // 0x800, selection false: only the second team's name is needed.
            if((dirtyFlags & 0x800L) != 0) {
                    if (gameHeaderViewModelGamePair != null) {
                        // read viewModel.gameState.getValue().getData().getGameHeader().getTeamPair().getSecond()
                        viewModelVisitor2 = gameHeaderViewModelGamePair.getSecond();
                    }


                    if (viewModelVisitor2 != null) {
                        // read viewModel.gameState.getValue().getData().getGameHeader().getTeamPair().getSecond().getName()
                        viewModelVisitor = viewModelVisitor2.getName();
                    }
            }
            // 0x1000, selection true: only the first team's name is needed.
            if((dirtyFlags & 0x1000L) != 0) {
                    if (gameHeaderViewModelGamePair != null) {
                        // read viewModel.gameState.getValue().getData().getGameHeader().getTeamPair().getFirst()
                        viewModelTeam2 = gameHeaderViewModelGamePair.getFirst();
                    }


                    if (viewModelTeam2 != null) {
                        // read viewModel.gameState.getValue().getData().getGameHeader().getTeamPair().getFirst().getName()
                        viewModelHome2 = viewModelTeam2.getName();
                    }
            }
        }
        // Selection true picks the first team's name and false the second's; the divider is
        // colored from this name.
        if ((dirtyFlags & 0x703L) != 0) {

                // read viewModel.firstTeamSelected ? first team name : second team name
                teamColor = ((viewModelFirstTeamSelected) ? (viewModelHome2) : (viewModelVisitor));
        }
        // Each option shows a team's full name as its text and is tinted from that team's short
        // name.
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstOption, viewModelAway);
                app.databinding2.GSWBindingAdapters.setTeamTintColor(this.firstOption, viewModelHome2, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondOption, vistorColor2);
                app.databinding2.GSWBindingAdapters.setTeamTintColor(this.secondOption, viewModelVisitor, true);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            // firstList takes the visibility int directly from tableVisibility.
            this.firstList.setVisibility(viewModelTableVisibilitySafeUnboxInt);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            app.databinding2.GSWBindingAdapters.setRecyclerViewData(this.firstList, viewModelDnpRowsGetValue);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            app.databinding2.GSWBindingAdapters.setRecyclerViewData(this.secondList, viewModelLeftRowsGetValue);
        }
        // Both lists share the same sort listener.
        if ((dirtyFlags & 0x500L) != 0) {
            app.databinding2.GSWBindingAdapters.setColumnSelectedListener(this.secondList, viewModelTeam1SortListeners);
            app.databinding2.GSWBindingAdapters.setColumnSelectedListener(this.thirdList, viewModelTeam1SortListeners);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            // Both lists get the same line position from leftRowCount.
            app.ui.adapter.BindingAdapters.setLinePosition(this.secondList, viewModelToggledIdSafeUnboxInt);
            app.ui.adapter.BindingAdapters.setLinePosition(this.thirdList, viewModelToggledIdSafeUnboxInt);
        }
        // Scrolling is switched on only during a full rebind; no other change touches it.
        if ((dirtyFlags & 0x400L) != 0) {
            app.databinding2.GSWBindingAdapters.setScrollingEnabled(this.secondList, true);
            app.databinding2.GSWBindingAdapters.setScrollingEnabled(this.thirdList, true);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            app.databinding2.GSWBindingAdapters.setRecyclerViewData(this.thirdList, viewModelRightRowsGetValue);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            // Span count for thirdList, never below 1.
            app.databinding2.GSWBindingAdapters.setSpanCount2(this.thirdList, viewModelMaxCountGetValueSafeUnboxInt);
        }
        if ((dirtyFlags & 0x703L) != 0) {
            // Background color of the divider, taken from the selected team's name.
            app.databinding2.GSWBindingAdapters.setTeamBackgroundColor(this.divider, teamColor, true);
        }
    }

}
