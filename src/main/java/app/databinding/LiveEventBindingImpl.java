/*
 * Binds a live event view model to an event card: date, title, subtitle, module image, a sponsor
 * include and a follow button whose text, enabled state and transparency follow observable fields.
 * Changes set bits in mDirtyFlags: 0x1 for the button label field, 0x2 for the sponsor include,
 * 0x4 for the remind-me flag, 0x8 for the tickets flag, 0x10 for the view model and 0x20 for a
 * full invalidation. executeBindings snapshots those bits, recomputes the groups whose masks
 * overlap them and writes only those views. The remind-me flag is read only in passes where
 * tickets are available, because the alpha ignores it otherwise. Taps on the follow button go
 * through one ClickHandler to handleButtonClick.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import app.ui.StringResource;
import com.daltafen.ui.viewmodel.LiveEventViewModel;
import com.belravel.nba.warriors.R;

public class LiveEventBindingImpl extends LiveEventBinding  implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Slot 1, the inner ConstraintLayout, hosts layout_sponsored_by_white, whose binding sits
        // at index 7 of the 11 slots.
        sIncludes.setIncludes(
                1, // index of the including view
                new String[] {"layout_sponsored_by_white"}, //Nested layout filenames
                new int[] {7}, // binding indexes of the included layouts
                new int[] {R.layout.layout_sponsored_by_white});
        // Three untagged views are found by id into slots 8 to 10 and only handed to the
        // superclass.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.touchArea, 8);
        sViewIds.put(R.id.middleGuideLine, 9);
        sViewIds.put(R.id.homeEventRightButton, 10);
    }
    /**
     * Pending-change bits, always touched under synchronized(this). The constructor's
     * invalidateAll sets them to 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * Attached to followButton on full invalidation. onClick ignores its id.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener;

    public LiveEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
    }
    private LiveEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching ids 0 to 3 in onFieldChange.
        // Slot 0 is the inflated root, passed on as actionRow.
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.Button) bindings[6]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.Button) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (CheckedLabelBinding) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (android.view.View) bindings[8]
        );
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.followButton.setTag(null);
        this.actionRow.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        setContainedBinding(this.scoreBlock);
        // mRoot is slot 1, the layout that hosts the include, not the inflated root at slot 0.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        this.mClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every mask tested below except the derived 0x80, so one pass refreshes
            // all groups and also applies the listener and rounded corners.
            mDirtyFlags = 0x20L;
        }
        // The sponsor include keeps its own flags and needs its own invalidation.
        scoreBlock.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scoreBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 is the button label field, 1 the sponsor include, 2 the remind-me flag and 3
        // the tickets flag. Each handler marks its bit only for fieldId 0, a whole-value change.
        switch (localFieldId) {
            case 0 :
                return onTeamChanged((androidx.databinding.ObservableField<app.ui.StringResource>) object, fieldId);
            case 1 :
                return onSponsorWhiteChanged((CheckedLabelBinding) object, fieldId);
            case 2 :
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onTeamChanged(androidx.databinding.ObservableField<StringResource> viewModelButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSponsorWhiteChanged(CheckedLabelBinding sponsorBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableBoolean viewModelRemindMe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x4 lies in masks 0x3d and 0x3c, so a remind-me change re-reads the tickets
                // flag. It reaches the remind-me read only through the 0x80 bit that a true
                // tickets value sets.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean viewModelTicketsAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x8 also lies in mask 0x38, so a tickets change updates the enabled state as
                // well as the alpha.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        scoreBlock.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 53 matches the id setViewModel notifies with. Other ids return false.
        if (53 == variableId) {
            setViewModel((LiveEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiveEventViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 is in every data mask but is not 0x20, so corner rounding and the listener are
            // not reapplied.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Changes that arrive during the pass set fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveEventViewModel viewModel = this.viewModel;
        // Locals default to 0, null or false. Every view write below is guarded by the mask its
        // value was computed under, so no default, including the 0.0 alpha fallback, is ever
        // applied.
        float ticketsAvailableViewRemindMeAnimAlpha07f1f = 0;
        float viewModelRemindMeAnimAlpha07f1f = 0;
        java.lang.String viewModelButtonLabelResolveViewModelButtonLabelGetValueViewGetContext = null;
        java.lang.String viewModelEventDate = null;
        java.lang.String viewModelEventDataGetSubtitle = null;
        java.lang.String viewModelEventDataGetHomeModuleImage = null;
        boolean viewModelEventDataGetHomeModuleImageNotEmpty = false;
        boolean viewModelHasEventId = false;
        java.lang.String viewModelEventDataGetTitle = null;
        app.model.EventModuleObject viewModelEventData = null;
        java.lang.String viewModelEventDataGetSponsorshipLogoImg = null;
        int viewModelEventDataGetSubtitleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<StringResource> viewModelButtonLabel = null;
        app.ui.StringResource viewModelButtonLabelValue = null;
        androidx.databinding.ObservableBoolean viewModelRemindMe = null;
        androidx.databinding.ObservableBoolean viewModelTicketsAvailable = null;
        boolean viewModelTicketsAvailableGet = false;
        boolean viewModelRemindMeGet = false;

        // 0x3d covers every source bit except the sponsor include's 0x2.
        if ((dirtyFlags & 0x3dL) != 0) {



                // Label group. It reruns on label field changes (0x1), a new view model, or full
                // invalidation.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.buttonLabel
                            viewModelButtonLabel = viewModel.getButtonLabel();
                        }
                        // Re-points slot 0 at the current label field. A null field drops the old
                        // registration.
                        updateRegistration(0, viewModelButtonLabel);


                        if (viewModelButtonLabel != null) {
                            // read viewModel.buttonLabel.value
                            viewModelButtonLabelValue = viewModelButtonLabel.get();
                        }


                        // Resolved with the root view's context. A null field or value leaves the
                        // text null.
                        if (viewModelButtonLabelValue != null) {
                            // read viewModel.buttonLabel.value.resolve(getRoot().getContext())
                            viewModelButtonLabelResolveViewModelButtonLabelGetValueViewGetContext = viewModelButtonLabelValue.resolve(getRoot().getContext());
                        }
                }
                // Event group. These getters are not observed, so it is refreshed only when the
                // view model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.eventDate
                            viewModelEventDate = viewModel.getEventDate();
                            // read viewModel.eventData
                            viewModelEventData = viewModel.getEventData();
                            // read viewModel.hasEventId
                            viewModelHasEventId = viewModel.hasEventId();
                        }


                        // With no event data, the title, subtitle, module image and sponsor image
                        // all stay null.
                        if (viewModelEventData != null) {
                            // read viewModel.eventData.title
                            viewModelEventDataGetTitle = viewModelEventData.getTitle();
                            // read viewModel.eventData.sponsorshipLogoImg
                            viewModelEventDataGetSponsorshipLogoImg = viewModelEventData.getSponsorshipLogoImg();
                            // read viewModel.eventData.homeModuleImage
                            viewModelEventDataGetHomeModuleImage = viewModelEventData.getHomeModuleImage();
                            // read viewModel.eventData.subtitle
                            viewModelEventDataGetSubtitle = viewModelEventData.getSubtitle();
                        }

                        // read viewModel.eventData.homeModuleImage is non-null and not empty
                        viewModelEventDataGetHomeModuleImageNotEmpty = viewModelEventDataGetHomeModuleImage != null && !viewModelEventDataGetHomeModuleImage.isEmpty();
                        // read !viewModel.eventData.subtitle.equals("")
                        boolean eventDataSubtitleEquals = !(viewModelEventDataGetSubtitle != null ? viewModelEventDataGetSubtitle.equals("") : false);
                        // Subtitle visibility set just below: null counts as not empty and stays
                        // VISIBLE, "" becomes GONE, and any other text is VISIBLE.
                        if ((dirtyFlags & 0x30L) != 0) {
                            if (eventDataSubtitleEquals) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }



                        // read !viewModel.eventData.subtitle.equals("") ? View.VISIBLE : View.GONE
                        viewModelEventDataGetSubtitleViewVISIBLEViewGONE = ((eventDataSubtitleEquals) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Tickets group. It reruns on changes to the tickets flag (0x8) or the remind-me
                // flag (0x4), a new view model, or full invalidation.
                if ((dirtyFlags & 0x3cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ticketsAvailable
                            viewModelTicketsAvailable = viewModel.getTicketsAvailable();
                        }
                        // Slot 3 now follows the current tickets flag.
                        updateRegistration(3, viewModelTicketsAvailable);


                        if (viewModelTicketsAvailable != null) {
                            // read viewModel.ticketsAvailable.get()
                            viewModelTicketsAvailableGet = viewModelTicketsAvailable.get();
                        }
                        // A true tickets value sets 0x80 in the local copy. That is the only way
                        // the remind-me block below runs in this pass.
                        if ((dirtyFlags & 0x3cL) != 0) {
                            if (viewModelTicketsAvailableGet) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                }
        }
        // batch finished

                if ((dirtyFlags & 0x80L) != 0) {

                        // Runs only when tickets are available. Otherwise remindMe is neither read
                        // nor re-registered in this pass.
                        if (viewModel != null) {
                            // read viewModel.remindMe
                            viewModelRemindMe = viewModel.getRemindMe();
                        }
                        // Slot 2 now follows the current remind-me flag.
                        updateRegistration(2, viewModelRemindMe);


                        if (viewModelRemindMe != null) {
                            // read viewModel.remindMe.get()
                            viewModelRemindMeGet = viewModelRemindMe.get();
                        }
                        if ((dirtyFlags & 0x80L) != 0) {
                            if (viewModelRemindMeGet) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }



                        // read viewModel.remindMe.get() ? 0.7f : 1f
                        viewModelRemindMeAnimAlpha07f1f = ((viewModelRemindMeGet) ? (0.7f) : (1.0f));
                }

        // read viewModel.ticketsAvailable.get() ? (viewModel.remindMe.get() ? 0.7f : 1f) : 0.2f
        ticketsAvailableViewRemindMeAnimAlpha07f1f = ((dirtyFlags & 0x3cL) != 0) ? ((viewModelTicketsAvailableGet) ? (viewModelRemindMeAnimAlpha07f1f) : (0.2f)) : (0.0f);
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelEventDate);
            // The module image view is visible only for a non-null, non-empty image. loadImage
            // still runs with that value, and its fifth argument is a drawable fetched through the
            // view's context.
            this.iconImage.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(viewModelEventDataGetHomeModuleImageNotEmpty));
            app.databinding2.GSWBindingAdapters.loadImage(this.iconImage, viewModelEventDataGetHomeModuleImage, null, false, AppCompatResources.getDrawable(this.iconImage.getContext(), 2131231191), 0.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelEventDataGetSubtitle);
            this.statusText.setVisibility(viewModelEventDataGetSubtitleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelEventDataGetTitle);
            // The sponsor image and hasEventId go to the include, which applies them in
            // executeBindingsOn at the end.
            this.scoreBlock.setLabel(viewModelEventDataGetSponsorshipLogoImg);
            this.scoreBlock.setChecked(viewModelHasEventId);
        }
        // Corner rounding and the click listener depend on no data, so they are applied only on
        // full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            app.databinding2.GSWBindingAdapters.setRoundTopCorners(this.iconImage, 4.0f);
            this.followButton.setOnClickListener(mClickListener);
        }
        // setAlpha is a View method from API 11, hence the build check.
        if ((dirtyFlags & 0x3cL) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                // Alpha example: tickets available with remind-me set gives 0.7, tickets available
                // without it gives 1.0, and no tickets gives 0.2 whatever remind-me holds.
                this.followButton.setAlpha(ticketsAvailableViewRemindMeAnimAlpha07f1f);
            }
        }
        // The enabled state follows the tickets flag only, and remind-me changes leave it alone.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            this.followButton.setEnabled(viewModelTicketsAvailableGet);
        }
        // The button text comes from the resolved label, and null is passed through when nothing
        // resolved.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, viewModelButtonLabelResolveViewModelButtonLabelGetValueViewGetContext);
        }
        // Runs the sponsor include's pending work after its inputs were set above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(scoreBlock);
    }
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LiveEventViewModel viewModel = this.viewModel;



        // The view model was read into a local so the null check and the call see the same one.
        // Every source id leads to handleButtonClick.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.handleButtonClick();
        }
    }
}
