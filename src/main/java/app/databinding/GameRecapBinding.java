/*
 * Binds a PreviousGameViewModel to a game recap layout in which the root and one inner
 * ConstraintLayout each include a sponsor label layout. Setters, LiveData callbacks and
 * invalidateAll only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, reads only the view-model values whose bits
 * are set, and writes text, images, visibility and the sponsor labels' properties. The LiveData
 * for highlights, the date label and scores are observed as local fields 0, 3 and 4, so their
 * changes return through onFieldChange as dirty bits. Each public entry point also forwards to the
 * two included sponsor bindings, whose own bindings run at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

/**
 * Dirty bits: 0x1 highlights LiveData, 0x2 and 0x4 the two FlagLabelBinding fields, 0x8 date label
 * LiveData, 0x10 scores LiveData, 0x20 new view model, 0x40 full invalidation. Bits 0x80 to 0x400
 * appear only in the local copy inside executeBindings.
 */
public class GameRecapBinding extends GameLeaderCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root layout from binding slot 0; it hosts the first included sponsor layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Layout from slot 6; it hosts the second included sponsor layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // binding fields
    private long mDirtyFlags = -1L;

    static {
        // The binding array has 22 slots: the view in slot 0 includes a sponsor layout stored in
        // slot 14, and the view in slot 6 includes one stored in slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"layout_sponsored_by"}, new int[]{14}, new int[]{R.layout.layout_sponsored_by});
        sIncludes.setIncludes(6, new String[]{"layout_sponsored_by"}, new int[]{15}, new int[]{R.layout.layout_sponsored_by});
        // Views found by resource id rather than by binding tag are placed in slots 16 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoTouchArea, 16);
        sViewsWithIds.put(com.dranotix.tickets.R.id.barrier, 17);
        sViewsWithIds.put(R.id.touchArea, 18);
        sViewsWithIds.put(R.id.cv_prev_game, 19);
        sViewsWithIds.put(R.id.textViewGtt, 20);
        sViewsWithIds.put(R.id.recapButton, 21);
    }

    public GameRecapBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 22 slots from the two static tables;
        // the private constructor then takes each view out by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private GameRecapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 5 is the number of local observed fields, matching the five ids handled in
        // onFieldChange. Each argument is cast from a fixed slot, so these slot numbers must stay
        // in step with the static tables and the layout.
        super(bindingComponent, root, 5
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.constraintlayout.widget.Barrier) bindings[17]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (app.databinding.FlagLabelBinding) bindings[15]
                , (app.databinding.FlagLabelBinding) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (com.daltafen.ui.view.custom.GSWMediaPlayer) bindings[2]
                , (android.widget.Button) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[16]
        );
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag
        // free for other code.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.iconImage.setTag(null);
        this.footerText.setTag(null);
        this.leftCard.setTag(null);
        this.badgeImage.setTag(null);
        this.homeNameText.setTag(null);
        this.awayNameText.setTag(null);
        // Links each included binding to this one as its containing binding, so a rebind the
        // included binding requests is passed up to this binding.
        setContainedBinding(this.homeSponsor);
        setContainedBinding(this.awaySponsor);
        this.homeScoreText.setTag(null);
        this.awayScoreText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mediaPlayer.setTag(null);
        // Tags the root so DataBindingUtil can look up this binding from the view.
        setRootTag(root);
        // Called here so the first pass binds every value rather than waiting for a change.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because 0x40 lies inside every mask tested in
                // executeBindings (0x79, 0x70, 0x60, 0x68 and 0x71).
                mDirtyFlags = 0x40L;
        }
        // Included bindings keep separate dirty flags, so each must be invalidated on its own.
        awaySponsor.invalidateAll();
        homeSponsor.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work anywhere counts: own bits first, then each included binding in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (awaySponsor.hasPendingBindings()) {
            return true;
        }
        if (homeSponsor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 57 is accepted; any other id returns false so the caller knows the
        // value was not applied here.
        if (57 == variableId) {
            setViewModel((app.viewmodel.PreviousGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.PreviousGameViewModel ViewModel) {
        // The field is written outside the lock; the lock only guards mDirtyFlags, and
        // executeBindings reads this field once into a local.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies inside the 0x60, 0x68, 0x70 and 0x71 masks, so a new model re-reads every
            // value on the next pass.
            mDirtyFlags |= 0x20L;
        }
        // Tells callbacks observing this binding that property 57 changed, using the same id
        // setVariable accepts.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so LiveData observed by the included sponsor bindings follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        awaySponsor.setLifecycleOwner(lifecycleOwner);
        homeSponsor.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a value was observed under; a true result marks this binding
        // dirty and leads to a rebind, false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onFirstSponsorChanged((app.databinding.FlagLabelBinding) object, fieldId);
            case 2 :
                return onSecondSponsorChanged((app.databinding.FlagLabelBinding) object, fieldId);
            case 3 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VisibleLiveData, int fieldId) {
        // LiveData observers report field id 0, meaning the whole value changed; any other field
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstSponsorChanged(app.databinding.FlagLabelBinding FirstSponsor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondSponsorChanged(app.databinding.FlagLabelBinding SecondSponsor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasHighlights = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDateLabel = null;
        java.lang.String viewModelPreviousGameViewTitle = null;
        java.lang.String viewModelDateLabelValue = null;
        app.model.PostGameObject viewModelPreviousGameView = null;
        java.lang.String viewModelPreviousGameViewSubtitle = null;
        java.lang.String viewModelPreviousGameViewSponsorShipImgUrl = null;
        kotlin.Pair<app.model.TeamData, app.model.TeamData> viewModelPreviousGameViewTeams = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasScores = null;
        app.model.TeamData teamsSecond = null;
        java.lang.String viewModelPreviousGameViewDate = null;
        java.lang.String teamsSecondScore = null;
        java.lang.String teamsSecondLogo = null;
        app.model.TeamData firstAsObject = null;
        java.lang.String java_lang_StringTeamsFirstScore = null;
        java.lang.String viewModelPreviousGameViewVideoSponsor = null;
        java.lang.String teamsFirstFullName = null;
        java.lang.String teamsSecondFullName = null;
        java.lang.String teamsFirstLogo = null;
        boolean viewModelHasHighlightsValue = false;
        boolean viewModelHasSummary = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasScoresGetValue = false;
        // Read once so the whole pass works on a single model even if setViewModel runs meanwhile.
        app.viewmodel.PreviousGameViewModel viewModel = mViewModel;

        // 0x79 covers every bit that needs a view-model read: invalidation, new model, scores,
        // date label and highlights.
        if ((dirtyFlags & 0x79L) != 0) {
            if ((dirtyFlags & 0x70L) != 0) {

                // With no model hasSummary stays false, so the dependent flags below turn off.
                if (viewModel != null) {
                    // read viewModel.hasSummary
                    viewModelHasSummary = viewModel.hasSummary();
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    // Records the result in local bits 0x400 (true) or 0x200 (false); for example
                    // hasSummary true on a new model gives dirtyFlags 0x20 | 0x400.
                    if (viewModelHasSummary) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // previousGameView and its fields are re-read only on a new model or full
            // invalidation; a LiveData change alone does not refresh them.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.previousGameView
                        viewModelPreviousGameView = viewModel.getPreviousGameView();
                    }


                    // Each level of the chain is checked for null; a missing level leaves its
                    // values null, and those nulls are still written to the views below.
                    if (viewModelPreviousGameView != null) {
                        // read ViewModel.previousGameView.teams
                        viewModelPreviousGameViewTeams = viewModelPreviousGameView.getTeams();
                        // read ViewModel.previousGameView.title
                        viewModelPreviousGameViewTitle = viewModelPreviousGameView.getTitle();
                        // read ViewModel.previousGameView.date
                        viewModelPreviousGameViewDate = viewModelPreviousGameView.getDate();
                        // read ViewModel.previousGameView.sponsorShipImgUrl
                        viewModelPreviousGameViewSponsorShipImgUrl = viewModelPreviousGameView.getSponsorShipImgUrl();
                        // read ViewModel.previousGameView.videoSponsor
                        viewModelPreviousGameViewVideoSponsor = viewModelPreviousGameView.getVideoSponsor();
                        // read ViewModel.previousGameView.subtitle
                        viewModelPreviousGameViewSubtitle = viewModelPreviousGameView.getSubtitle();
                    }


                    // teams is a kotlin Pair, read through getFirst and getSecond.
                    if (viewModelPreviousGameViewTeams != null) {
                        // read ViewModel.previousGameView.teams.second
                        teamsSecond = viewModelPreviousGameViewTeams.getSecond();
                        // read ViewModel.previousGameView.teams.first
                        firstAsObject = viewModelPreviousGameViewTeams.getFirst();
                    }


                    if (teamsSecond != null) {
                        // read ViewModel.previousGameView.teams.second.fullName
                        teamsSecondFullName = teamsSecond.getFullName();
                        // read ViewModel.previousGameView.teams.second.score
                        teamsSecondScore = teamsSecond.getScore();
                        // read ViewModel.previousGameView.teams.second.logo
                        teamsSecondLogo = teamsSecond.getLogo();
                    }


                    if (firstAsObject != null) {
                        // read ViewModel.previousGameView.teams.first.score
                        java_lang_StringTeamsFirstScore = firstAsObject.getScore();
                        // read ViewModel.previousGameView.teams.first.fullName
                        teamsFirstFullName = firstAsObject.getFullName();
                        // read ViewModel.previousGameView.teams.first.logo
                        teamsFirstLogo = firstAsObject.getLogo();
                    }
            }
            // 0x68 adds the date label LiveData bit to the model and invalidation bits.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dateLabel
                    viewModelDateLabel = viewModel.getDateLabel();
                }
                // Runs even when the LiveData is null, so observation of an old date label is
                // replaced or dropped whenever the model changes.
                updateLiveDataRegistration(3, viewModelDateLabel);

                if (viewModelDateLabel != null) {
                    // read viewModel.dateLabel.value
                    viewModelDateLabelValue = viewModelDateLabel.getValue();
                }
            }
            // The highlights bit 0x1 is included because whether highlights matter depends on
            // hasScores, so a highlights change re-reads scores too.
            if ((dirtyFlags & 0x71L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasScores
                    viewModelHasScores = viewModel.getHasScores();
                }
                // Observed as local field 4; the next line's unboxing helper turns a null LiveData
                // or null value into false.
                updateLiveDataRegistration(4, viewModelHasScores);

                // read ViewModel.hasScores.getValue().booleanValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasScoresGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasScores != null ? viewModelHasScores.getValue() : null);
                if ((dirtyFlags & 0x71L) != 0) {
                    // Records the result in local bit 0x100 (true) or 0x80 (false); only 0x100
                    // causes highlights to be read below.
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelHasScoresGetValue) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // Highlights are read and their observation (field 0) refreshed only when hasScores came
        // out true; otherwise the highlights value stays false for this pass.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasHighlights
                    viewModelHasHighlights = viewModel.getHasHighlights();
                }
                updateLiveDataRegistration(0, viewModelHasHighlights);
                // read ViewModel.hasHighlights.getValue().booleanValue()
                viewModelHasHighlightsValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasHighlights != null ? viewModelHasHighlights.getValue() : null);
        }

        // hasSummary ? hasScores : false
        boolean viewModelHasSummaryAndHasScores = ((dirtyFlags & 0x70L) != 0 && viewModelHasSummary) ? androidxDatabindingViewDataBindingSafeUnboxViewModelHasScoresGetValue : false;
        // hasScores ? hasHighlights : false
        boolean viewModelHasScoresAndHasHighlights = false;
        // Example: scores true and highlights false gives false; scores false gives false without
        // consulting highlights.
        if ((dirtyFlags & 0x71L) != 0 && androidxDatabindingViewDataBindingSafeUnboxViewModelHasScoresGetValue) {
            viewModelHasScoresAndHasHighlights = viewModelHasHighlightsValue;
        }
        // homeSponsor's flag uses hasSummary, which was read because 0x60 lies inside 0x70.
        if ((dirtyFlags & 0x60L) != 0) {

            // The second team fills detailText, iconImage and footerText; the first team fills
            // badgeImage, homeNameText and awayNameText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelPreviousGameViewTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelPreviousGameViewSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, teamsSecondScore);
            app.databinding2.GSWBindingAdapters.loadImage(this.iconImage, teamsSecondLogo, null, false, null, 0.0F);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, teamsSecondFullName);
            app.databinding2.GSWBindingAdapters.loadImage(this.badgeImage, teamsFirstLogo, null, false, null, 0.0F);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeNameText, teamsFirstFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awayNameText, java_lang_StringTeamsFirstScore);
            this.homeSponsor.setLabel(viewModelPreviousGameViewSponsorShipImgUrl);
            this.homeSponsor.setFlag(viewModelHasSummary);
            this.awaySponsor.setLabel(viewModelPreviousGameViewVideoSponsor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeScoreText, viewModelPreviousGameViewDate);
        }
        // 0x70 is new model, invalidation or scores change; each of these views is shown or hidden
        // from hasScores through booleanToVisibility.
        if ((dirtyFlags & 0x70L) != 0) {

            this.titleText.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasScoresGetValue));
            this.leftCard.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasScoresGetValue));
            // Example: hasSummary true and hasScores false sets the flag false; hasSummary false
            // always sets it false.
            this.awaySponsor.setFlag(viewModelHasSummaryAndHasScores);
            this.awayScoreText.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasScoresGetValue));
            this.mediaPlayer.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasScoresGetValue));
        }
        if ((dirtyFlags & 0x71L) != 0) {

            // Visible only when both scores and highlights are true.
            this.subtitleText.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(viewModelHasScoresAndHasHighlights));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // awayScoreText shows the live date label, while homeScoreText received the date from
            // the previousGameView snapshot above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awayScoreText, viewModelDateLabelValue);
        }
        // Runs the included bindings after their label and flag were set above, so those values
        // reach their views in this same pass.
        executeBindingsOn(awaySponsor);
        executeBindingsOn(homeSponsor);
    }
}
