/*
 * Binds a team statistics screen to a TeamStatisticsViewModel. The state's statistics LiveData
 * drives the loader, the error row, the scroll view, the header text, the team logo and eight
 * statistic rows. The state's app config and game-notes flag drive the sponsored-by toolbar.
 * setState or a LiveData change sets bits in dirtyFlags and requests a rebind. executeBindings
 * then snapshots and clears those bits, recomputes only the values they cover, pushes them to the
 * views and finally runs every included binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner keep the included bindings in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.model.AppConfig;
import app.tickets.StatsDetail;
import app.ui.AppConfigState;
import app.viewmodel.TeamStatisticsViewModel;

/**
 * Extends GridSectionBinding, which receives the shared views and the state field this class
 * fills. The eight ItemRowStatisticsBindingBase fields are one included statistics row each, taken
 * from binding slots 10 to 17.
 */
public class GameStatisticsBinding extends GridSectionBinding {
    /**
     * Describes which views host included layouts and which binding slots those layouts fill. It
     * is built in the static block at the end of the class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the recycler view's id to slot 19 so that mapBindings can find that view by its id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 7; its visibility follows the IDLE status of the statistics resource.
     */
    @NonNull
    private final View footerView;
    @Nullable
    private final SelectableRowBinding loadContentFailed;
    @Nullable
    private final LoadingBinding loaderScreen;
    /**
     * Bit set of pending work: 1 means the toolbar binding changed, 2 the statistics LiveData
     * changed, 4 the state was replaced and 8 a full rebind. Every method here reads or writes it
     * inside synchronized(this).
     */
    private long dirtyFlags = -1L;
    /**
     * Each statistics row gets a value as primary text and a rank as secondary text from
     * StatsDetail, plus a fixed label as tertiary text.
     */
    @Nullable
    private final ItemRowStatisticsBindingBase pointsRow;
    @Nullable
    private final ItemRowStatisticsBindingBase fieldGoalRow;
    @Nullable
    private final ItemRowStatisticsBindingBase threePointersRow;
    @Nullable
    private final ItemRowStatisticsBindingBase freeThrowRow;
    @Nullable
    private final ItemRowStatisticsBindingBase reboundsRow;
    @Nullable
    private final ItemRowStatisticsBindingBase assistsRow;
    @Nullable
    private final ItemRowStatisticsBindingBase stealsRow;
    @Nullable
    private final ItemRowStatisticsBindingBase blocksRow;

    /**
     * mapBindings walks the inflated root and fills a 20-slot array, one slot per bound view or
     * included binding, using the include table and the id map. The private constructor then casts
     * slots 0 to 19 into place.
     */
    public GameStatisticsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private GameStatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 for the toolbar binding and id 1 for
        // the statistics LiveData, matching onFieldChange. Each cast depends on the slot layout in
        // the static block; for example, slot 6 is the grid that hosts the rows.
        super(bindingComponent, root, 2, (GridLayout)bindings[6], (ImageView)bindings[5], (FlagLabelBinding)bindings[9], (LinearLayout)bindings[2], (RecyclerView)bindings[19], (NestedScrollView)bindings[1], (FrameLayout)bindings[0], (TextView)bindings[3], (TextView)bindings[4]);
        // Clearing each view's tag removes the marker used to find it during mapBindings.
        this.gridLayout.setTag(null);
        this.imageView.setTag(null);
        // setContainedBinding links each included binding to this one as its child.
        this.setContainedBinding(this.toolbar);
        this.linearLayout.setTag(null);
        this.loadContentFailed = (SelectableRowBinding)bindings[8];
        this.setContainedBinding(this.loadContentFailed);
        this.loaderScreen = (LoadingBinding)bindings[18];
        this.setContainedBinding(this.loaderScreen);
        this.pointsRow = (ItemRowStatisticsBindingBase)bindings[10];
        this.setContainedBinding(this.pointsRow);
        this.fieldGoalRow = (ItemRowStatisticsBindingBase)bindings[11];
        this.setContainedBinding(this.fieldGoalRow);
        this.threePointersRow = (ItemRowStatisticsBindingBase)bindings[12];
        this.setContainedBinding(this.threePointersRow);
        this.freeThrowRow = (ItemRowStatisticsBindingBase)bindings[13];
        this.setContainedBinding(this.freeThrowRow);
        this.reboundsRow = (ItemRowStatisticsBindingBase)bindings[14];
        this.setContainedBinding(this.reboundsRow);
        this.assistsRow = (ItemRowStatisticsBindingBase)bindings[15];
        this.setContainedBinding(this.assistsRow);
        this.stealsRow = (ItemRowStatisticsBindingBase)bindings[16];
        this.setContainedBinding(this.stealsRow);
        this.blocksRow = (ItemRowStatisticsBindingBase)bindings[17];
        this.setContainedBinding(this.blocksRow);
        this.footerView = (View)bindings[7];
        this.footerView.setTag(null);
        this.scrollView.setTag(null);
        this.frameLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then sets the full-rebind
        // bit so the first pass fills every view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.loadContentFailed.invalidateAll();
        this.toolbar.invalidateAll();
        this.pointsRow.invalidateAll();
        this.fieldGoalRow.invalidateAll();
        this.threePointersRow.invalidateAll();
        this.freeThrowRow.invalidateAll();
        this.reboundsRow.invalidateAll();
        this.assistsRow.invalidateAll();
        this.stealsRow.invalidateAll();
        this.blocksRow.invalidateAll();
        this.loaderScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.loadContentFailed.hasPendingBindings()) {
            return true;
        } else if (this.toolbar.hasPendingBindings()) {
            return true;
        } else if (this.pointsRow.hasPendingBindings()) {
            return true;
        } else if (this.fieldGoalRow.hasPendingBindings()) {
            return true;
        } else if (this.threePointersRow.hasPendingBindings()) {
            return true;
        } else if (this.freeThrowRow.hasPendingBindings()) {
            return true;
        } else if (this.reboundsRow.hasPendingBindings()) {
            return true;
        } else if (this.assistsRow.hasPendingBindings()) {
            return true;
        } else if (this.stealsRow.hasPendingBindings()) {
            return true;
        } else if (this.blocksRow.hasPendingBindings()) {
            return true;
        } else {
            return this.loaderScreen.hasPendingBindings();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (53 == variableId) {
            this.setState((TeamStatisticsViewModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setState(@Nullable TeamStatisticsViewModel state) {
        this.state = state;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadContentFailed.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.pointsRow.setLifecycleOwner(lifecycleOwner);
        this.fieldGoalRow.setLifecycleOwner(lifecycleOwner);
        this.threePointersRow.setLifecycleOwner(lifecycleOwner);
        this.freeThrowRow.setLifecycleOwner(lifecycleOwner);
        this.reboundsRow.setLifecycleOwner(lifecycleOwner);
        this.assistsRow.setLifecycleOwner(lifecycleOwner);
        this.stealsRow.setLifecycleOwner(lifecycleOwner);
        this.blocksRow.setLifecycleOwner(lifecycleOwner);
        this.loaderScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeToolbar((FlagLabelBinding)object, fieldId);
                break;
            case 1:
                changed = this.onChangeLiveData((MutableLiveData)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Only field id 0, the notification for the object as a whole, marks bit 1; other field ids
     * are ignored. Bit 1 alone recomputes nothing, because the masks 14, 12 and 8 in
     * executeBindings all exclude it, so that pass only runs the included bindings.
     */
    private boolean onChangeToolbar(FlagLabelBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * A new LiveData value arrives with field id 0 and sets bit 2. Bit 2 falls inside mask 14 but
     * not mask 12, so only the statistics-derived views are refreshed.
     */
    private boolean onChangeLiveData(MutableLiveData<Resource<StatsDetail>> statisticsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TeamStatisticsViewModel state = this.state;
        // bit 2: statistics live data, bit 4: state variable, bit 8: full rebind
        long stateFlags = dirtyFlags & 14L;
        boolean loading;
        boolean idle;
        boolean error;
        boolean success;
        boolean hasData;
        String sponsorLogo;
        String imageURL;
        String title;
        String subtitle;
        String pointsPrimary;
        String pointsSecondary;
        String fieldGoalPrimary;
        String fieldGoalSecondary;
        String threePointersPrimary;
        String threePointersSecondary;
        String freeThrowPrimary;
        String freeThrowSecondary;
        String reboundsPrimary;
        String reboundsSecondary;
        String assistsPrimary;
        String assistsSecondary;
        String stealsPrimary;
        String stealsSecondary;
        String blocksPrimary;
        String blocksSecondary;
        if (stateFlags != 0L) {
            // Only bits 4 and 8 (mask 12) recompute the app config and the game-notes flag,
            // because no observer is registered on them. Example: dirtyFlags 2 gives 2 & 12 = 0,
            // so this branch and the toolbar block below are both skipped, and the toolbar keeps
            // its last bound values.
            if ((dirtyFlags & 12L) != 0L) {
                AppConfigState dataHolder;
                if (state != null) {
                    dataHolder = state.getAppConfigDataHolder();
                    hasData = state.hasGameNotes();
                } else {
                    dataHolder = null;
                    hasData = false;
                }

                // A null state, a null holder and a null config all end in a null sponsor logo.
                AppConfig value = null;
                if (dataHolder != null) {
                    value = dataHolder.getValue();
                }

                if (value != null) {
                    sponsorLogo = value.getSponsorLogoImageTeamStats();
                } else {
                    sponsorLogo = null;
                }
            } else {
                sponsorLogo = null;
                hasData = false;
            }

            // Registering again on each pass keeps local field 1 observing whichever LiveData the
            // current state returns. Replacing the view model therefore moves the observation to
            // the new LiveData.
            LiveData statisticsState = state != null ? state.getStatisticsState() : null;
            this.updateLiveDataRegistration(1, statisticsState);
            Resource resource;
            if (statisticsState != null) {
                resource = (Resource)statisticsState.getValue();
            } else {
                resource = null;
            }

            // status and statistics stay null when there is no LiveData, no value yet or a null
            // resource. In that case all four status flags are false and every row text binds to
            // null.
            ResourceState status = null;
            StatsDetail statistics = null;
            if (resource != null) {
                status = resource.getStatus();
                statistics = (StatsDetail)resource.getData();
            }

            // Each flag compares the same status to a different constant, so at most one is true.
            // None is true for a null status.
            error = status == ResourceState.ERROR;
            success = status == ResourceState.SUCCESS;
            loading = status == ResourceState.LOADING;
            idle = status == ResourceState.IDLE;
            // Each row takes its value as primary text and its rank as secondary text. The header
            // shows the fact name and fact value, and the image shows the team logo.
            if (statistics != null) {
                title = statistics.getFactName();
                assistsPrimary = statistics.getAssists();
                fieldGoalSecondary = statistics.getFieldGoalRank();
                imageURL = statistics.getTeamLogo();
                blocksSecondary = statistics.getBlocksRank();
                subtitle = statistics.getFactValue();
                stealsSecondary = statistics.getStealsLeagueRank();
                freeThrowSecondary = statistics.getFreeThrowGoalRank();
                pointsSecondary = statistics.getPointsLeagueRank();
                stealsPrimary = statistics.getSteals();
                blocksPrimary = statistics.getBlocks();
                reboundsSecondary = statistics.getReboundsLeagueRank();
                assistsSecondary = statistics.getAssistsRank();
                threePointersPrimary = statistics.getThreePointers();
                threePointersSecondary = statistics.getThreePointersLeagueRank();
                fieldGoalPrimary = statistics.getFieldGoal();
                reboundsPrimary = statistics.getRebounds();
                pointsPrimary = statistics.getPoints();
                freeThrowPrimary = statistics.getFreeThrowGoal();
            } else {
                assistsSecondary = null;
                reboundsSecondary = null;
                assistsPrimary = null;
                threePointersPrimary = null;
                threePointersSecondary = null;
                freeThrowPrimary = null;
                freeThrowSecondary = null;
                pointsPrimary = null;
                reboundsPrimary = null;
                pointsSecondary = null;
                fieldGoalPrimary = null;
                fieldGoalSecondary = null;
                imageURL = null;
                stealsPrimary = null;
                stealsSecondary = null;
                blocksPrimary = null;
                blocksSecondary = null;
                title = null;
                subtitle = null;
            }
        } else {
            assistsSecondary = null;
            reboundsSecondary = null;
            assistsPrimary = null;
            threePointersPrimary = null;
            threePointersSecondary = null;
            freeThrowPrimary = null;
            freeThrowSecondary = null;
            error = false;
            loading = false;
            pointsPrimary = null;
            reboundsPrimary = null;
            pointsSecondary = null;
            fieldGoalPrimary = null;
            fieldGoalSecondary = null;
            idle = false;
            imageURL = null;
            hasData = false;
            success = false;
            stealsPrimary = null;
            stealsSecondary = null;
            blocksPrimary = null;
            blocksSecondary = null;
            title = null;
            subtitle = null;
            sponsorLogo = null;
        }

        // Uses the same mask as the computation, so the views only ever receive freshly computed
        // values. The error row's selected state carries the ERROR flag and the loader's loading
        // state carries the LOADING flag.
        if (stateFlags != 0L) {
            GSWBindingAdapters.loadImage(this.imageView, imageURL, null, false, null, 0.0F);
            this.loadContentFailed.setSelected(error);
            this.loaderScreen.setLoading(loading);
            this.pointsRow.setPrimaryText(pointsPrimary);
            this.pointsRow.setSecondaryText(pointsSecondary);
            this.fieldGoalRow.setPrimaryText(fieldGoalPrimary);
            this.fieldGoalRow.setSecondaryText(fieldGoalSecondary);
            this.threePointersRow.setPrimaryText(threePointersPrimary);
            this.threePointersRow.setSecondaryText(threePointersSecondary);
            this.freeThrowRow.setPrimaryText(freeThrowPrimary);
            this.freeThrowRow.setSecondaryText(freeThrowSecondary);
            this.reboundsRow.setPrimaryText(reboundsPrimary);
            this.reboundsRow.setSecondaryText(reboundsSecondary);
            this.assistsRow.setPrimaryText(assistsPrimary);
            this.assistsRow.setSecondaryText(assistsSecondary);
            this.stealsRow.setPrimaryText(stealsPrimary);
            this.stealsRow.setSecondaryText(stealsSecondary);
            this.blocksRow.setPrimaryText(blocksPrimary);
            this.blocksRow.setSecondaryText(blocksSecondary);
            // The footer follows IDLE and the scroll view follows SUCCESS. While loading or on
            // error, both therefore get the visibility produced for false.
            this.footerView.setVisibility(GSWBindingAdapters.booleanToVisibility(idle));
            this.scrollView.setVisibility(GSWBindingAdapters.booleanToVisibility(success));
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }

        // The game-notes flag drives both the toolbar flag and the sponsored-by container's
        // visibility, so the two agree after any pass that includes bit 4 or 8.
        if ((dirtyFlags & 12L) != 0L) {
            this.toolbar.setFlag(hasData);
            this.toolbar.setLabel(sponsorLogo);
            this.linearLayout.setVisibility(GSWBindingAdapters.booleanToVisibility(hasData));
        }

        // The static labels are written only on a full rebind, such as the one invalidateAll
        // starts; a state change (bit 4) leaves them as they are. Only the points, three-pointer,
        // assists and blocks rows are marked highlighted. The other four rows never receive a
        // highlighted value here.
        if ((dirtyFlags & 8L) != 0L) {
            Boolean highlighted = Boolean.TRUE;
            this.pointsRow.setHighlighted(highlighted);
            this.pointsRow.setTertiaryText(this.getRoot().getResources().getString(R.string.statistics_label_points));
            this.fieldGoalRow.setTertiaryText(this.getRoot().getResources().getString(R.string.statistics_label_fieldGoal));
            this.threePointersRow.setHighlighted(highlighted);
            this.threePointersRow.setTertiaryText(this.getRoot().getResources().getString(R.string.statistics_label_threePointers));
            this.freeThrowRow.setTertiaryText(this.getRoot().getResources().getString(R.string.statistics_label_freeThrowGoal));
            this.reboundsRow.setTertiaryText(this.getRoot().getResources().getString(R.string.statistics_label_rebounds));
            this.assistsRow.setHighlighted(highlighted);
            this.assistsRow.setTertiaryText(this.getRoot().getResources().getString(R.string.statistics_label_assists));
            this.stealsRow.setTertiaryText(this.getRoot().getResources().getString(R.string.statistics_label_steals));
            this.blocksRow.setHighlighted(highlighted);
            this.blocksRow.setTertiaryText(this.getRoot().getResources().getString(R.string.statistics_label_blocks));
        }

        // Each included binding runs its own pending work at the end of every pass, after this
        // binding has pushed new values into it, so its views update in the same pass. This runs
        // even when none of this binding's bits was set.
        ViewDataBinding.executeBindingsOn(this.loadContentFailed);
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.pointsRow);
        ViewDataBinding.executeBindingsOn(this.fieldGoalRow);
        ViewDataBinding.executeBindingsOn(this.threePointersRow);
        ViewDataBinding.executeBindingsOn(this.freeThrowRow);
        ViewDataBinding.executeBindingsOn(this.reboundsRow);
        ViewDataBinding.executeBindingsOn(this.assistsRow);
        ViewDataBinding.executeBindingsOn(this.stealsRow);
        ViewDataBinding.executeBindingsOn(this.blocksRow);
        ViewDataBinding.executeBindingsOn(this.loaderScreen);
    }

    static {
        // The twenty slots match the count given to mapBindings. The root (slot 0) hosts the error
        // and loader layouts in slots 8 and 18, and slot 2 hosts the sponsored-by layout in slot
        // 9. The grid in slot 6 hosts eight statistics rows in slots 10 to 17, in the order the
        // constructor assigns points through blocks.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"load_content_failed", "loader_screen"}, new int[]{8, 18}, new int[]{R.layout.load_content_failed, R.layout.loader_screen});
        sIncludes.setIncludes(2, new String[]{"layout_sponsored_by"}, new int[]{9}, new int[]{R.layout.layout_sponsored_by});
        sIncludes.setIncludes(6, new String[]{"item_row_statistics", "item_row_statistics", "item_row_statistics", "item_row_statistics", "item_row_statistics", "item_row_statistics", "item_row_statistics", "item_row_statistics"}, new int[]{10, 11, 12, 13, 14, 15, 16, 17}, new int[]{R.layout.item_row_statistics, R.layout.item_row_statistics, R.layout.item_row_statistics, R.layout.item_row_statistics, R.layout.item_row_statistics, R.layout.item_row_statistics, R.layout.item_row_statistics, R.layout.item_row_statistics});
        sViewsWithIds = new SparseIntArray();
        // Slot 19, the recycler view, is found by its id rather than by a tag.
        sViewsWithIds.put(R.id.recyclerViewTeamStatistics, 19);
    }
}
