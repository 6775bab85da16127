/*
 * Binds a game header and its view model into a score card: home and away logos, names, scores and
 * records, live and post-game controls, a status line and an included sponsor block. Each source
 * of change sets its own bit in mDirtyFlags: 0x1 for the button text field, 0x2 for the sponsor
 * include, 0x4 for the game header field, 0x8 for the view model and 0x10 for a full invalidation.
 * requestRebind later leads to executeBindings, which snapshots and clears those bits and rewrites
 * only the view groups whose masks overlap them. Two ClickHandler listeners route button taps back
 * through onClick to the view model. Until setViewModel or setVariable supplies a view model,
 * every view receives null texts and false flags.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.GameHeader;
import app.ui.StringResource;
import app.viewmodel2.GameOverviewViewModel;
import com.belravel.nba.warriors.R;

/**
 * Data binding for the game overview header: team logos, names, scores and records,
 * with the post-game team name size once the game is over.
 */

public class GameTeamNameBinding extends ProfileCardBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Slot 0, the root layout, hosts layout_sponsored_by, and that included binding lands at
        // index 14 of the 16-entry bindings array.
        sIncludes.setIncludes(
                0, // index of the including view
                new String[] {"layout_sponsored_by"}, //Nested layout filenames
                new int[] {14}, // binding indexes of the included layouts
                new int[] {R.layout.layout_sponsored_by});
        sViewIds = new android.util.SparseIntArray();
        // The barrier has no binding tag, so it is found by its id and placed in slot 15, from
        // which the constructor hands it to the superclass.
        sViewIds.put(R.id.barrier7, 15);
    }

    /**
     * Bit set of pending changes. It starts as all ones, but the constructor's invalidateAll
     * replaces it with 0x10. Every method that reads or writes it does so under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mTitleView;
    /**
     * Attached to primaryButton. Its ClickHandler id 1 makes onClick call publishArticleUrl.
     */
    @Nullable
    private final android.view.View.OnClickListener mHomeClickListener;
    /**
     * Attached to secondaryButton. Its ClickHandler id 2 makes onClick call publishPrimaryAction.
     */
    @Nullable
    private final android.view.View.OnClickListener mAwayClickListener;

    public GameTeamNameBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 16 slots, filled from binding tags,
        // sIncludes and sViewIds. The private constructor unpacks them by index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewIds));
    }

    private GameTeamNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields this binding tracks, matching ids 0 to 2
        // in onFieldChange. Each array slot is cast to the view type the matching superclass field
        // expects.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.constraintlayout.widget.Barrier) bindings[15]
                , (FlagLabelBinding) bindings[14]
                , (android.widget.Button) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (Button) bindings[13]
        );

        // Each captured view has its binding tag cleared, since mapBindings has already used it to
        // find the view.
        this.iconImage.setTag(null);
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.captionText.setTag(null);
        // Registers the included sponsor binding as a child of this one.
        setContainedBinding(this.statsBlock);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // The status text view has no superclass field, so it is kept here and filled from
        // viewModel.getStatusText().
        this.mTitleView = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mTitleView.setTag(null);
        this.primaryButton.setTag(null);
        this.footerText.setTag(null);
        this.footerNote.setTag(null);
        this.secondaryButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.mHomeClickListener = new ClickHandler(this, 1);
        // Ids 1 and 2 tell onClick which button fired. The listeners are created once and attached
        // only when bit 0x10 is processed.
        this.mAwayClickListener = new ClickHandler(this, 2);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings, so a full invalidation refreshes
            // every group, listeners included, in one pass. Plain assignment drops the other bits
            // without losing any work.
            mDirtyFlags = 0x10L;
        }
        // The included sponsor binding keeps its own flags, so it has to be invalidated
        // separately.
        statsBlock.invalidateAll();
        // Kick off the refresh of the involved UI elements,
        // which leads in turn to a call to executeBindings()
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own bit, or pending work in the included binding, means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statsBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the button text field, 1 the
        // sponsor include and 2 the game header field. Returning true lets the framework schedule
        // a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onTeamChanged((androidx.databinding.ObservableField<app.ui.StringResource>) object, fieldId);
            case 1 :
                return onSponsorChanged((FlagLabelBinding) object, fieldId);
            case 2 :
                return onGameChanged((androidx.databinding.ObservableField<app.model.GameHeader>) object, fieldId);
        }
        return false;
    }

    /*
     * Field change handlers
     */
    private boolean onTeamChanged(androidx.databinding.ObservableField<StringResource> viewModelPrimaryButton, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports, marks the button text
        // stale. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSponsorChanged(FlagLabelBinding sponsorBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x2 appears in no mask in executeBindings. The include refreshes itself through
                // executeBindingsOn at the end of that method.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onGameChanged(androidx.databinding.ObservableField<GameHeader> gameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x4 lies within masks 0x1d and 0x1c, so only the game header group is recomputed
                // and rewritten.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        statsBlock.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 57 is the same id setViewModel notifies with. Any other id is reported as not
        // handled.
        if (57 == variableId) {
            setViewModel((GameOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GameOverviewViewModel viewModel) {
        // 0x8 lies in masks 0x18, 0x19 and 0x1c, so a new view model refreshes every data group
        // but does not reattach the listeners, which need 0x10.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that the view model property changed, then queues a
        // rebind.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Rebinding callback
     */

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on a single view model even if
        // setViewModel runs meanwhile.
        GameOverviewViewModel viewModel = this.viewModel;
        // Locals start as null, false or 0. Each one is written to a view only under the same mask
        // that computed it, so defaults from skipped groups never reach the views.
        boolean gameDataGetIsPost2 = false;
        boolean gameDataIsPost = false;
        float gameDataIsPostViewDimenPostGameTeamNameDetailTextAndroidDimenNormalGameTeamName = 0;
        float gameDataIsPostViewDimenPostGameTeamNameCaptionTextAndroidDimenNormalGameTeamName = 0;
        boolean gameDataIsLive3 = false;
        boolean viewModelArticleUrlEmpty = false;
        java.lang.String viewModelConfigValueSponsorLogoImageGameOverview = null;
        java.lang.String gameDataGetAwayScore = null;
        java.lang.String gameDataGetHomeTeamName = null;
        java.lang.String gameDataGetAwayTeamLogo = null;
        java.lang.String viewModelDateText = null;
        java.lang.String gameDataGetHomeRecord = null;
        java.lang.String viewModelStatusText = null;
        java.lang.String stringResourceResolveViewModelPrimaryButtonGetValueViewGetContext = null;
        app.ui.StringResource viewModelPrimaryButtonGetValue = null;
        boolean viewModelHasArticleText = false;
        java.lang.String gameDataGetAwayTeamName3 = null;
        java.lang.String viewModelArticleUrl = null;
        java.lang.String gameDataGetHomeScore = null;
        app.model.AppConfig viewModelConfigValue = null;
        java.lang.String gameDataGetAwayRecord = null;
        java.lang.String gameDataGetHomeTeamLogo = null;
        java.lang.String viewModelSubtitle = null;
        androidx.databinding.ObservableField<app.ui.StringResource> viewModelPrimaryButton = null;
        app.ui.AppConfigState viewModelConfig = null;
        androidx.databinding.ObservableField<app.model.GameHeader> viewModelGameData = null;
        app.model.GameHeader gameDataValue = null;
        app.model.GameHeader gameData = null;

        // 0x1d joins the bits that feed data groups (0x1, 0x4, 0x8, 0x10). A pass triggered only
        // by the sponsor include's 0x2 skips all reads.
        if ((dirtyFlags & 0x1dL) != 0) {



                // View model group. These getters are not observed, so they are re-read only when
                // the view model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.dateText
                            viewModelDateText = viewModel.getDateText();
                            // read viewModel.config
                            viewModelConfig = viewModel.getAppConfig();
                            // read viewModel.hasArticleText
                            viewModelHasArticleText = viewModel.hasArticleText();
                            // read viewModel.subtitle
                            viewModelSubtitle = viewModel.getSubtitle();
                            // read viewModel.statusText
                            viewModelStatusText = viewModel.getStatusText();
                            // read viewModel.articleUrl
                            viewModelArticleUrl = viewModel.getArticleUrl();
                        }


                        if (viewModelConfig != null) {
                            // read viewModel.config.value
                            viewModelConfigValue = viewModelConfig.getValue();
                        }

                        // Example: a null URL leaves the flag false and the negation below makes
                        // it true, so the button is enabled. "" gives true and then false, which
                        // disables it. Any other text gives false and then true.
                        if (viewModelArticleUrl != null) {
                            // read viewModel.articleUrl.equals("")
                            viewModelArticleUrlEmpty = viewModelArticleUrl.equals("");
                        }
                        // The sponsor image comes from the config's current value. It stays null
                        // when either the config or its value is null.
                        if (viewModelConfigValue != null) {
                            // read viewModel.config.value.sponsorLogoImageGameOverview
                            viewModelConfigValueSponsorLogoImageGameOverview = viewModelConfigValue.getSponsorLogoImageGameOverview();
                        }


                        // read !viewModel.articleUrl.equals("")
                        viewModelArticleUrlEmpty = !viewModelArticleUrlEmpty;
                }
                // Button text group. It reruns when the observed text field fires (0x1), when the
                // view model changes, or on full invalidation.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.primaryButton
                            viewModelPrimaryButton = viewModel.getPrimaryButton();
                        }
                        // Re-points slot 0 at the field just read, so its later changes arrive as
                        // localFieldId 0. A null field drops the old registration.
                        updateRegistration(0, viewModelPrimaryButton);


                        if (viewModelPrimaryButton != null) {
                            // read viewModel.primaryButton.value
                            viewModelPrimaryButtonGetValue = viewModelPrimaryButton.get();
                        }


                        // The StringResource is turned into text with the root view's context. A
                        // null field or value leaves the text null.
                        if (viewModelPrimaryButtonGetValue != null) {
                            // read viewModel.primaryButton.value.resolve(getRoot().getContext())
                            stringResourceResolveViewModelPrimaryButtonGetValueViewGetContext = viewModelPrimaryButtonGetValue.resolve(getRoot().getContext());
                        }
                }
                // Game header group. It reruns when the observed header field fires (0x4), when
                // the view model changes, or on full invalidation.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.gameData
                            viewModelGameData = viewModel.getGameDataField();
                        }
                        // Slot 2 now follows the current header field, so later set calls on it
                        // mark 0x4.
                        updateRegistration(2, viewModelGameData);


                        if (viewModelGameData != null) {
                            // read viewModel.gameData.value
                            gameDataValue = viewModelGameData.get();
                        }

                        gameData = gameDataValue;


                        // With no header, every string stays null and both flags stay false, so
                        // texts are cleared and the live and post-game controls receive
                        // booleanToVisibility(false).
                        if (gameData != null) {
                            // read viewModel.gameData.value.awayScore
                            gameDataGetAwayScore = gameData.getAwayScore();
                            // read viewModel.gameData.value.homeTeamName
                            gameDataGetHomeTeamName = gameData.getHomeTeamName();
                            // read viewModel.gameData.value.isLive
                            gameDataIsLive3 = gameData.isLive();
                            // read viewModel.gameData.value.isPost
                            gameDataGetIsPost2 = gameData.isPost();
                            // read viewModel.gameData.value.isPost
                            gameDataIsPost = gameData.isPost();
                            // read viewModel.gameData.value.awayTeamName
                            gameDataGetAwayTeamName3 = gameData.getAwayTeamName();
                            // read viewModel.gameData.value.awayTeamLogo
                            gameDataGetAwayTeamLogo = gameData.getAwayTeamLogo();
                            // read viewModel.gameData.value.awayRecord
                            gameDataGetAwayRecord = gameData.getAwayRecord();
                            // read viewModel.gameData.value.homeScore
                            gameDataGetHomeScore = gameData.getHomeScore();
                            // read viewModel.gameData.value.homeTeamLogo
                            gameDataGetHomeTeamLogo = gameData.getHomeTeamLogo();
                            // read viewModel.gameData.value.homeRecord
                            gameDataGetHomeRecord = gameData.getHomeRecord();
                        }
                        // Next, isPost picks the team name size. A finished game uses
                        // R.dimen.postGameTeamName for both names, and any other game uses
                        // normalGameTeamName. getDimension returns pixels, which the setTextSize
                        // adapter below applies as a pixel size.
                        if ((dirtyFlags & 0x1cL) != 0) {
                            if (gameDataIsPost) {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                            }
                        }

                        // read viewModel.gameData.value.isPost ? @dimen/postGameTeamName : @dimen/normalGameTeamName
                        gameDataIsPostViewDimenPostGameTeamNameDetailTextAndroidDimenNormalGameTeamName = gameDataIsPost ? detailText.getResources().getDimension(R.dimen.postGameTeamName) : detailText.getResources().getDimension(R.dimen.normalGameTeamName);
                        // read viewModel.gameData.value.isPost ? @dimen/postGameTeamName : @dimen/normalGameTeamName
                        gameDataIsPostViewDimenPostGameTeamNameCaptionTextAndroidDimenNormalGameTeamName = gameDataIsPost ? captionText.getResources().getDimension(R.dimen.postGameTeamName) : captionText.getResources().getDimension(R.dimen.normalGameTeamName);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            app.databinding2.GSWBindingAdapters.loadImage(this.iconImage, gameDataGetHomeTeamLogo, null, false, null, 0.0f);
            // Header writes: the home logo goes to iconImage and the away logo to logoImage.
            // Scores go to valueText (away) and labelText (home), names to detailText (away) and
            // captionText (home), and records to footerText (away) and footerNote (home).
            app.databinding2.GSWBindingAdapters.loadImage(this.logoImage, gameDataGetAwayTeamLogo, null, false, null, 0.0f);
            // isLive drives titleText and secondaryButton, and isPost drives primaryButton. For
            // example, a live game that is not post shows the first two and passes false for
            // primaryButton.
            this.titleText.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(gameDataIsLive3));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, gameDataGetAwayTeamName3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.detailText, gameDataIsPostViewDimenPostGameTeamNameDetailTextAndroidDimenNormalGameTeamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, gameDataGetAwayScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, gameDataGetHomeScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, gameDataGetHomeTeamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.captionText, gameDataIsPostViewDimenPostGameTeamNameCaptionTextAndroidDimenNormalGameTeamName);
            this.primaryButton.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(gameDataGetIsPost2));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, gameDataGetAwayRecord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerNote, gameDataGetHomeRecord);
            this.secondaryButton.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(gameDataIsLive3));
        }
        // View model writes: the subtitle goes to titleText, the date to subtitleText, the article
        // flag and sponsor image to the include, the status text to mTitleView, and the URL result
        // to primaryButton's enabled state.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelDateText);
            this.statsBlock.setFlag(viewModelHasArticleText);
            this.statsBlock.setLabel(viewModelConfigValueSponsorLogoImageGameOverview);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, viewModelStatusText);
            this.primaryButton.setEnabled(viewModelArticleUrlEmpty);
        }
        // Listeners never change after construction, so they are attached only on full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.primaryButton.setOnClickListener(mHomeClickListener);
            this.secondaryButton.setOnClickListener(mAwayClickListener);
        }
        // secondaryButton shows the resolved primary button text, and null is passed through when
        // nothing resolved.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, stringResourceResolveViewModelPrimaryButtonGetValueViewGetContext);
        }
        // Runs the included sponsor binding's pending work last, after its flag and label were set
        // above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(statsBlock);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        GameOverviewViewModel viewModel = this.viewModel;
        // Id 1 comes from mHomeClickListener on primaryButton. With no view model, the tap does
        // nothing.
        if (sourceId == 1) {
            if (viewModel != null) {
                // viewModel.publishArticleUrl
                viewModel.publishArticleUrl();
            }
        }
        else if (sourceId == 2) {
            // Id 2 comes from mAwayClickListener on secondaryButton. Any other id does nothing.
            if (viewModel != null) {
                // viewModel.publishPrimaryAction
                viewModel.publishPrimaryAction();
            }
        }
    }
}
