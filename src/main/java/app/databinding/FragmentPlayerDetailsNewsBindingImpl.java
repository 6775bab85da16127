/*
 * Binds a PlayerBioViewModel to its layout. The first article fills a card with an image, three
 * texts and the sponsor label, and the remaining articles fill a RecyclerView. Whether a video
 * value exists toggles the media player against the hero image. Each LiveData change sets a bit in
 * mDirtyFlags: 0x1 first article, 0x2 sponsor include, 0x4 remaining articles, 0x8 video, 0x10
 * GameSelectionViewModel, 0x20 PlayerBioViewModel and 0x40 everything. executeBindings recomputes
 * only the groups whose bits are set. A click on topDivider goes through a ClickHandler to
 * onClick, which passes the first article's event id to GameSelectionViewModel.onArticleSelected.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding2.GSWBindingAdapters;
import app.ui.inject.GameSelectionViewModel;
import app.model.ArticleContent;
import app.model.VideoModule;
import app.viewmodel.PlayerBioViewModel;

import com.belravel.nba.warriors.R;

import java.util.List;

public class FragmentPlayerDetailsNewsBindingImpl extends FragmentPlayerDetailsNewsBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x40, which every
     * mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;
    static {
        // Twelve slots; the root (slot 0) contains the layout_sponsored_by include at slot 11, and
        // no views are looked up by id alone.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_sponsored_by"},
            new int[] {11},
            new int[] {R.layout.layout_sponsored_by});
        sViewsWithIds = null;
    }
    public FragmentPlayerDetailsNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, 
                              @NonNull View root) {
        // mapBindings fills a 12-element array by slot number; the private constructor casts each
        // slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerDetailsNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, 
        Object[] bindings) {
        // The 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (FlagLabelBinding) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.daltafen.ui.view.custom.GSWMediaPlayer) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            );
        setContainedBinding(this.sponsor);
        this.cardView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mediaPlayer.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // The click callback must exist before this call, because the first pass, carrying bit
        // 0x40, is what attaches it to topDivider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set; every binding mask includes it, so this alone recomputes all
                // views and reattaches the click listener.
                mDirtyFlags = 0x40L;
        }
        sponsor.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sponsor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 selects the GameSelectionViewModel and 53 the PlayerBioViewModel; any other id
        // returns false.
        if (21 == variableId) {
            setMediaViewModel((GameSelectionViewModel) variable);
        }
        else if (53 == variableId) {
            setMediaData((PlayerBioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediaViewModel(@Nullable GameSelectionViewModel MediaViewModel) {
        this.mediaViewModel = MediaViewModel;
        synchronized(this) {
            // Bit 0x10 feeds no view; mediaViewModel is only read when the play button is
            // clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setMediaData(@Nullable PlayerBioViewModel MediaData) {
        this.mediaData = MediaData;
        synchronized(this) {
            // 0x20 is in every source mask, so replacing the view model re-reads and re-registers
            // all three LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the sponsor include observes with the same lifecycle owner.
        sponsor.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as passed to updateLiveDataRegistration: 0 first article, 2 remaining articles, 3
        // video; slot 1 is the sponsor include, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onGameChanged((MutableLiveData<ArticleContent>) object, fieldId);
            case 1 :
                return onSponsoredByChanged((FlagLabelBinding) object, fieldId);
            case 2 :
                return onGameListChanged((MutableLiveData<List<ArticleContent>>) object, fieldId);
            case 3 :
                return onVideoChanged((MutableLiveData<VideoModule>) object, fieldId);
        }
        return false;
    }
    private boolean onSponsoredByChanged(FlagLabelBinding SponsoredBy, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x2 is in no mask of executeBindings, so a sponsor change only marks this
                    // binding pending.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGameChanged(MutableLiveData<ArticleContent> Game, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the LiveData value itself changed; other field ids are ignored by
            // each of these handlers.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onVideoChanged(MutableLiveData<VideoModule> Video, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGameListChanged(MutableLiveData<List<ArticleContent>> GameList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so changes made during this pass queue
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one view model.
        PlayerBioViewModel mediaData = this.mediaData;
        String gameTitle = null;
        String gameSponsorshipLogoImg = null;
        String gameFormattedDate = null;
        String gameHeroImgUrl = null;
        String gameSubTitle = null;
        boolean gameIsNull = false;
        boolean gameIsNotNull = false;
        boolean gameSponsorshipLogoImgIsNotEmpty = false;
        List<ArticleContent> gameListValue = null;
        boolean gameListIsNotEmpty = false;
        int heroImageVisibility = 0;
        int mediaPlayerVisibility = 0;

        // 0x6d covers the article, list, video, view-model and full-invalidation bits; the sponsor
        // bit 0x2 and bit 0x10 are left out.
        if ((dirtyFlags & 0x6dL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<ArticleContent> gameViewModelGetter = null;
                ArticleContent gameValue = null;
                    if (mediaData != null) {
                        // read MediaData.game
                        gameViewModelGetter = mediaData.getFirstGameLiveData();
                    }
                updateLiveDataRegistration(0, gameViewModelGetter);

                if (gameViewModelGetter != null) {
                    // read MediaData.game.getValue()
                    gameValue = gameViewModelGetter.getValue();
                }

                // With no first article, every text and image field stays null, and the setters
                // below receive those nulls.
                if (gameValue != null) {
                    // read MediaData.game.getValue().title
                    gameTitle = gameValue.getTitle();
                    // read MediaData.game.getValue().sponsorshipLogoImg
                    gameSponsorshipLogoImg = gameValue.getSponsorshipLogoImg();
                    // read MediaData.game.getValue().formattedDate
                    gameFormattedDate = gameValue.getFormattedDate();
                    // read MediaData.game.getValue().heroImgUrl
                    gameHeroImgUrl = gameValue.getHeroImgUrl();
                    // read MediaData.game.getValue().subTitle
                    gameSubTitle = gameValue.getSubTitle();
                }

                // read MediaData.game.getValue() != null
                gameIsNotNull = gameValue != null;
                // read !(MediaData.game.getValue() != null)
                gameIsNull = !gameIsNotNull;

                // read !(MediaData.game.getValue().sponsorshipLogoImg.isEmpty())
                gameSponsorshipLogoImgIsNotEmpty = !((gameSponsorshipLogoImg != null) ? gameSponsorshipLogoImg.isEmpty() : false);
            }


            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<List<ArticleContent>> gameListViewModelGetter = null;

                    if (mediaData != null) {
                        // read MediaData.gameList
                        gameListViewModelGetter = mediaData.getRemainingGames();
                    }
                // Registering slot 2 routes later list changes to onGameListChanged (bit 0x4).
                updateLiveDataRegistration(2, gameListViewModelGetter);

                if (gameListViewModelGetter != null) {
                    // read MediaData.gameList.getValue()
                    gameListValue = gameListViewModelGetter.getValue();
                }

                // read MediaData.gameList.getValue().size() > 0
                gameListIsNotEmpty = ((gameListValue != null) ? gameListValue.size() : 0) > 0;
            }


            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<VideoModule> videoViewModelLiveData = null;

                    if (mediaData != null) {
                        // read MediaData.video
                        videoViewModelLiveData = mediaData.getGameDay();
                    }
                // Only whether the video value is null matters here; its content is never read.
                updateLiveDataRegistration(3, videoViewModelLiveData);

                // read MediaData.video.getValue() == null
                boolean videoValueIsNull = safeUnbox(Boolean.valueOf(
                        ((videoViewModelLiveData != null) ? videoViewModelLiveData.getValue() : null) == null));
                if ((dirtyFlags & 0x68L) != 0) {
                    if(videoValueIsNull) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // read MediaData.video.getValue() == null ? 8 : 0
                mediaPlayerVisibility = ((videoValueIsNull) ? (8) : (0));
                // read MediaData.video.getValue() == null ? 0 : 4
                heroImageVisibility = ((videoValueIsNull) ? (0) : (4));
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.sponsor.setLabel(gameSponsorshipLogoImg);
            // The flag is false only for an empty logo string; a null logo, including the
            // no-article case, yields true.
            this.sponsor.setFlag(gameSponsorshipLogoImgIsNotEmpty);
            // cardView and mboundView1 get opposite booleans: the card for a present first
            // article, mboundView1 for its absence.
            this.cardView.setVisibility(GSWBindingAdapters.booleanToVisibility(gameIsNotNull));
            this.mboundView1.setVisibility(GSWBindingAdapters.booleanToVisibility(gameIsNull));
            GSWBindingAdapters.loadImage(this.mboundView7, gameHeroImgUrl, null, false, null, 0.0f);
            // Fields map as follows: titleText gets subTitle, subtitleText gets formattedDate and
            // descriptionText gets title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, gameSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, gameFormattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, gameTitle);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // No video: hero image VISIBLE (0) and media player GONE (8); with a video, the player
            // is VISIBLE and the hero INVISIBLE (4), so the image keeps its layout space.
            this.mboundView7.setVisibility(heroImageVisibility);
            this.mediaPlayer.setVisibility(mediaPlayerVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // A null list counts as size 0, so an empty or null list hides both the list and the
            // bottom divider.
            this.recyclerView.setVisibility(GSWBindingAdapters.booleanToVisibility(gameListIsNotEmpty));
            GSWBindingAdapters.setRecyclerViewData(this.recyclerView, gameListValue);
            this.bottomDivider.setVisibility(GSWBindingAdapters.booleanToVisibility(gameListIsNotEmpty));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The callback never changes, so it is attached only on full invalidation, not on
            // every data change.
            this.topDivider.setOnClickListener(mCallback1);
        }
        // Flushes the sponsor include, which received its label and flag above.
        executeBindingsOn(sponsor);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        GameSelectionViewModel mediaViewModel = this.mediaViewModel;
        PlayerBioViewModel mediaData = this.mediaData;
        // Nothing happens unless both view models are set and the first-article LiveData holds a
        // value; the event id is taken at click time, not from the last binding pass.
        if (mediaViewModel != null && mediaData != null) {
            LiveData<ArticleContent> mediaDataGame = mediaData.getFirstGameLiveData();
            if (mediaDataGame != null) {
                ArticleContent mediaDataGameGetValue = mediaDataGame.getValue();
                if (mediaDataGameGetValue != null) {
                    mediaViewModel.onArticleSelected(mediaDataGameGetValue.getEventId());
                }
            }
        }
    }
}
