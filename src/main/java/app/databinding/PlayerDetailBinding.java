/*
 * Shows a player's overview from a view model's overviewState LiveData in a sheet of text views
 * and link buttons, and forwards three button clicks to a DetailSheetState. Setters and the
 * LiveData observer only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, re-reads overviewState through the view model, re-registers the
 * observer, and writes every text and both button visibilities. Click listeners are attached only
 * on a pass carrying the invalidate bit 0x8, and the DetailSheetState is read only inside onClick.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.nba.warriors.R;

/**
 * Binds a player overview from PlayerSocialViewModel into DetailSheetBinding's views. It routes
 * the Instagram, Twitter and shop button clicks to the DetailSheetState through ClickHandler source ids 1 to 3.
 */
public class PlayerDetailBinding extends DetailSheetBinding implements ClickHandler.Listener {

    /**
     * Stays null, so mapBindings looks for no included child layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array for views found by id rather than by binding
     * tag; these slots run from 13 to 23, after the tagged views in slots 0 to 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCompatTextView12, 13);
        sViewsWithIds.put(R.id.appCompatTextView22, 14);
        sViewsWithIds.put(R.id.appCompatTextView16, 15);
        sViewsWithIds.put(R.id.appCompatTextView17, 16);
        sViewsWithIds.put(R.id.appCompatTextView18, 17);
        sViewsWithIds.put(R.id.appCompatTextView19, 18);
        sViewsWithIds.put(R.id.appCompatTextView20, 19);
        sViewsWithIds.put(R.id.appCompatTextView21, 20);
        sViewsWithIds.put(R.id.appCompatTextView13, 21);
        sViewsWithIds.put(R.id.guidelinePlayerDetail, 22);
        sViewsWithIds.put(R.id.linearLayoutCompat, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener nextClickListener;
    @Nullable
    private final android.view.View.OnClickListener refreshClickListener;

    /**
     * mapBindings walks the view tree under root and fills a 24-slot array: index 0 is the root
     * layout, 1 to 12 are tagged views, and 13 to 23 are the views listed in sViewsWithIds.
     */
    public PlayerDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Hands each slot to DetailSheetBinding's constructor in that constructor's parameter order,
     * so each cast must match the layout's view type or construction fails with a
     * ClassCastException.
     */
    private PlayerDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; only local field 0, mPlayerSocialViewModel.overviewState, is
        // ever registered.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.helpButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionText.setTag(null);
        this.detailOne.setTag(null);
        this.detailTwo.setTag(null);
        this.detailThree.setTag(null);
        this.detailFour.setTag(null);
        this.detailFive.setTag(null);
        this.detailSix.setTag(null);
        this.detailSeven.setTag(null);
        this.detailEight.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        this.setRootTag(root);
        // listeners
        backClickListener = new ClickHandler(this, 2);
        // The field names do not say which action runs: per onClick, id 2 reaches onTwitterClick,
        // id 3 onShopClick and id 1 onInstagramClick.
        nextClickListener = new ClickHandler(this, 3);
        refreshClickListener = new ClickHandler(this, 1);
        // Runs last, after every view field is assigned, and overwrites the all-ones initial
        // mDirtyFlags with 0x8 so the first pass binds both listeners and data.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 0x8, dropping other pending bits; that loses nothing because 0x8
     * lies in both the data mask 0xd and the listener mask 0x8, so one pass redoes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including 0x2 from setDetailSheetState, which no view write
     * checks; the next executeBindings clears it either way.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by its id: 21 goes to setDetailSheetState, 53 to setViewModel, and any other
     * id stores nothing and returns false. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setDetailSheetState((app.ui.inject.DetailSheetState) variable);
        }
        else if (53 == variableId) {
            setViewModel((app.viewmodel.PlayerSocialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is outside both the data mask 0xd and the listener mask 0x8, so the rebind this
     * requests updates no view; the new state takes effect only when onClick reads the field.
     */
    @Override
    public void setDetailSheetState(@Nullable app.ui.inject.DetailSheetState Fragment) {
        this.mDetailSheetState = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is inside the data mask 0xd, so the next pass reads overviewState from the new view
     * model and moves the observer off the old LiveData. Passing null clears every text and shows
     * both link buttons.
     */
    @Override
    public void setViewModel(@Nullable app.viewmodel.PlayerSocialViewModel ViewModel) {
        this.mPlayerSocialViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Only local field 0, the overviewState LiveData, is handled; any other id returns false and
     * requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDetailDataChanged((androidx.lifecycle.MutableLiveData<app.data2.Resource<app.model.PlayerOverview>>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 and returns true so a rebind follows. The argument itself is not read, because
     * executeBindings fetches the LiveData again from the view model.
     */
    private boolean onDetailDataChanged(androidx.lifecycle.MutableLiveData<app.data2.Resource<app.model.PlayerOverview>> DetailData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and zeroes mDirtyFlags under the lock before any view work, so a change arriving
     * mid-pass sets fresh bits and gets its own pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String instagramLinkString = null;
        java.lang.String twitterLinkString = null;
        app.viewmodel.PlayerSocialViewModel mPlayerSocialViewModel = this.mPlayerSocialViewModel;
        app.model.PlayerOverview.PlayerStats stats = null;
        java.lang.String formattedAge = null;
        java.lang.String age = null;
        androidx.lifecycle.LiveData<app.data2.Resource<app.model.PlayerOverview>> detailData = null;
        app.data2.Resource<app.model.PlayerOverview> detailResource = null;
        java.lang.String alma = null;
        java.lang.String draftYear = null;
        java.lang.String height = null;
        java.lang.String experience = null;
        boolean backButtonVisible = false;
        boolean forwardButtonVisible = false;
        java.lang.String weight = null;
        java.lang.String from = null;
        app.model.PlayerOverview detail = null;
        app.model.PlayerOverview.SocialLinks socialLinks = null;
        java.lang.String position = null;

        // 0xd covers bits 0x1, 0x4 and 0x8: an overviewState change, a new view model or
        // invalidateAll. For example, setViewModel alone gives 0x4, and 0x4 & 0xd is nonzero, so
        // this block and the view writes below run, while the listener block needs 0x8 and is
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (mPlayerSocialViewModel != null) {
                    // read mPlayerSocialViewModel.overviewState
                    detailData = mPlayerSocialViewModel.getOverviewState();
                }

                // Observes the current LiveData as local field 0; passing null, or a LiveData
                // other than the one registered before, drops the earlier observer first.
                updateLiveDataRegistration(0, detailData);


                if (detailData != null) {
                    // read mPlayerSocialViewModel.overviewState.getValue()
                    detailResource = detailData.getValue();
                }


                // A missing mPlayerSocialViewModel, overviewState, value or data leaves every field null. That
                // clears the texts below and shows both link buttons.
                if (detailResource != null) {
                    // read mPlayerSocialViewModel.overviewState.getValue().getData()
                    detail = detailResource.getData();
                }


                if (detail != null) {
                    // read detail.getSocial()
                    socialLinks = detail.getSocial();
                    // read detail.getStats()
                    stats = detail.getStats();
                    // read detail.getHometown()
                    from = detail.getHometown();
                    // read detail.getDraftPositionRound()
                    position = detail.getDraftPositionRound();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (socialLinks != null) {
                        // read detail.social.instagram
                        instagramLinkString = socialLinks.getInstagram();
                        // read detail.social.twitter
                        twitterLinkString = socialLinks.getTwitter();
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (stats != null) {
                        // read detail.stats.getBirthday()
                        formattedAge = stats.getBirthday();
                        // read detail.stats.school
                        alma = stats.getSchool();
                        // read detail.stats.height
                        height = stats.getHeight();
                        // read detail.stats.draftYear
                        draftYear = stats.getDraftYear();
                        // read detail.stats.weight
                        weight = stats.getWeight();
                        // read detail.stats.age
                        age = stats.getAge();
                        // read detail.stats.experienceYears
                        experience = stats.getExperienceYears();
                    }
                }

                // only an empty link hides its button; a missing link keeps it visible
                boolean instagramEmpty = instagramLinkString != null ? instagramLinkString.equals("") : false;
                boolean twitterEmpty = twitterLinkString != null ? twitterLinkString.equals("") : false;

                // backButtonVisible drives confirmButton and forwardButtonVisible drives
                // helpButton below, so the Instagram link controls confirmButton and the Twitter
                // link controls helpButton; for example, a non-empty Twitter link gives
                // twitterEmpty false and a visible helpButton.
                backButtonVisible = !(instagramEmpty);
                forwardButtonVisible = !(twitterEmpty);
        }
        // Only invalidateAll sets 0x8, so the listeners are attached on the first pass and after
        // each invalidateAll, not on data changes. cancelButton gets id 3 (onShopClick),
        // confirmButton id 1 (onInstagramClick) and helpButton id 2 (onTwitterClick).
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancelButton.setOnClickListener(nextClickListener);
            this.confirmButton.setOnClickListener(refreshClickListener);
            this.helpButton.setOnClickListener(backClickListener);
        }
        // Uses the same mask as the read block, so every view is written with values read in this
        // pass; a null string clears its text view.
        if ((dirtyFlags & 0xdL) != 0) {

            this.confirmButton.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(backButtonVisible));
            this.helpButton.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(forwardButtonVisible));
            // captionText shows stats.age and detailOne shows stats.getBirthday(); the other
            // details follow their getter names.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, age);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailOne, formattedAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTwo, position);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailThree, draftYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailFour, experience);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailFive, height);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailSix, from);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailSeven, alma);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailEight, weight);
        }
    }

    /**
     * Each case reads mDetailSheetState when the click happens, so a state set after binding still
     * receives clicks and a null state makes the click do nothing; source ids outside 1 to 3 match
     * no case and have no effect.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId)
        {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                app.ui.inject.DetailSheetState fragment = this.mDetailSheetState;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onInstagramClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                app.ui.inject.DetailSheetState fragment = this.mDetailSheetState;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onTwitterClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                app.ui.inject.DetailSheetState fragment = this.mDetailSheetState;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onShopClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mPlayerSocialViewModel.overviewState
        flag 1 (0x2L): fragment
        flag 2 (0x4L): mPlayerSocialViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
