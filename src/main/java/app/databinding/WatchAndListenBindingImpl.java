/*
 * Binds a media panel to six LiveData values of a WatchAndListenViewModel, and routes four view
 * clicks to a MediaController. The panel has art, play and pause icons, a seek bar, a title,
 * thumbnails, a progress area and an included loader. Each LiveData is registered into its own
 * local slot 0 to 5 during executeBindings, and a value change raises the matching dirty bit. A
 * view is rewritten only when its LiveData bit, the view-model bit 0x40 or the full-rebind bit
 * 0x100 is set. The seek bar also writes back, storing its progress into the same LiveData that
 * positions it. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also
 * act on the included loader binding, so the two stay in step.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.viewmodel.WatchAndListenViewModel;
import com.belravel.nba.warriors.R;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.model.StreamingOptionsObject;
import app.ui.inject.MediaController;

import java.util.List;

/**
 * The ids 1 to 4 given to the ClickHandler objects in the constructor match the cases handled by
 * onClick.
 */
public class WatchAndListenBindingImpl extends WatchAndListenBinding implements ClickHandler.Listener {

    /**
     * Describes the 17 binding slots. The view in slot 1 contains the included loader_screen
     * layout, and that layout's binding is placed in slot 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(1,
                new String[] {"loader_screen"},
                new int[] {11},
                new int[] { R.layout.loader_screen });
        // Slots 12 to 16 are views found by id, all passed on to the super constructor.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.viewBg, 12);
        viewIds.put(R.id.cvTitle, 13);
        viewIds.put(R.id.tvTitle, 14);
        viewIds.put(R.id.tvNowPlayingMinimized, 15);
        viewIds.put(R.id.tvNowPlaying, 16);
    }
    // Inverse Binding Event Handlers

    // Writes the seek bar's progress back into the view model's position.
    private InverseBindingListener progressListener = new InverseBindingListener() {
        // Fires whenever the seek bar's progress changes. With no view model or a null LiveData,
        // the progress is dropped. Otherwise the stored value raises dirty bit 0x1 through slot 0,
        // and the next pass sets the seek bar to the number it already shows.
        @Override
        public void onChange() {
            int progress = WatchAndListenBindingImpl.this.seekBar.getProgress();
            WatchAndListenViewModel viewModel = WatchAndListenBindingImpl.this.watchAndListenViewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                MutableLiveData<Integer> viewModelPosition = viewModel.getVisibility();
                if (viewModelPosition != null) {
                    viewModelPosition.setValue(progress);
                }
            }
        }
    };
    // bits 0x1-0x20: view model live data, 0x40: view model, 0x80: player state, 0x100: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final NestedScrollView scrollContainer;
    /**
     * The binding of the included loader layout. invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all use it without a null check, so the layout must
     * contain the include.
     */
    @Nullable
    private final LoadingBinding loaderBinding;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * The four click listeners are built once in the constructor and attached on full rebinds;
     * each one's id selects its branch in onClick.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;

    public WatchAndListenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-slot array, with the included loader's binding in slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIds));
    }
    private WatchAndListenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, matching slots 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (CardView) bindings[6]
                , (ConstraintLayout) bindings[13]
                , (ImageButton) bindings[9]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (SeekBar) bindings[10]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
                , (View) bindings[12]
                , (ImageView) bindings[7]
        );
        this.artImage.setTag(null);
        this.controlsLayout.setTag(null);
        this.progressLayout.setTag(null);
        this.cardContainer.setTag(null);
        this.scrollContainer = (NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.loaderBinding = (LoadingBinding) bindings[11];
        // Registers the loader binding as a child of this one.
        setContainedBinding(this.loaderBinding);
        this.playButton.setTag(null);
        this.nextImage.setTag(null);
        this.prevImage.setTag(null);
        this.seekBar.setTag(null);
        this.titleText.setTag(null);
        this.thumbnailImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        // Bit 0x100 makes the first pass attach the listeners and read all six LiveData values.
        invalidateAll();
    }

    /**
     * The loader is invalidated too, so a full rebind also covers the included layout.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        this.loaderBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Bindings are pending while either this binding or the loader still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 57 sets the view model and id 21 sets the player state; any other id returns false. A
     * wrong object type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setWatchAndListenViewModel((WatchAndListenViewModel) variable);
        }
        else if (21 == variableId) {
            setPlayerState((MediaController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * onClick reads this reference, and a null player makes every click do nothing.
     */
    @Override
    public void setPlayerState(@Nullable MediaController PlayerState) {
        this.playerState = PlayerState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Every mask in executeBindings includes 0x40, so the next pass re-reads and re-registers all
     * six LiveData values of the new model.
     */
    @Override
    public void setWatchAndListenViewModel(@Nullable WatchAndListenViewModel WatchAndListenViewModel) {
        this.watchAndListenViewModel = WatchAndListenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Local ids 0 to 5 are the slots passed to updateLiveDataRegistration in executeBindings. The
     * cast in each case must match the LiveData stored in that slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onPositionChanged((MutableLiveData<Integer>) object, fieldId);
        case 1 :
            return onVolumeChanged((MutableLiveData<Float>) object, fieldId);
        case 2 :
            return onProgressChanged((MutableLiveData<Integer>) object, fieldId);
        case 3 :
            return onPlayingChanged((LiveData<Boolean>) object, fieldId);
        case 4 :
            return onNowPlayingChanged((LiveData<Resource<StreamingOptionsObject.StreamingOption.BasicStreamingOption>>) object, fieldId);
        case 5 :
            return onTracksChanged((LiveData<Resource<List<StreamingOptionsObject.StreamingOption.AppStreamingOption>>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below raises one bit for a value change (field id 0) and returns true so that a
     * rebind is scheduled. Slot 0 raises 0x1, slot 1 raises 0x2, slot 2 raises 0x4, slot 3 raises
     * 0x8, slot 4 raises 0x10 and slot 5 raises 0x20.
     */
    private boolean onPositionChanged(MutableLiveData<Integer> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onVolumeChanged(MutableLiveData<Float> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onProgressChanged(MutableLiveData<Integer> LiveData, int fieldId) {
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
    private boolean onPlayingChanged(LiveData<Boolean> LiveData, int fieldId) {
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
    private boolean onNowPlayingChanged(LiveData<Resource<StreamingOptionsObject.StreamingOption.BasicStreamingOption>> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTracksChanged(LiveData<Resource<List<StreamingOptionsObject.StreamingOption.AppStreamingOption>>> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The owner is passed on so that the loader's LiveData are observed against the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear happen together under the lock, so changes that arrive while the views
        // are being written start another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WatchAndListenViewModel viewModel = watchAndListenViewModel;
        int progressVisibility;
        Drawable nextImageDrawable;
        Drawable playButtonDrawable;
        String nowPlayingName;
        boolean tracksLoading;
        int position;
        float volume;
        String nowPlayingThumbnailUrl;

        // 0x17f covers bits 0 to 6 and 0x100 but not 0x80. A new player state therefore rewrites
        // no view, and the click handlers read playerState at click time.
        if ((dirtyFlags & 0x17fL) != 0) {
            // Mask 0x141 is 0x100, 0x40 and 0x1 combined, so the position is re-read on a full
            // rebind, a new view model or its own change. The next four LiveData use the same
            // pattern with 0x2, 0x4, 0x8 and 0x10, and the tracks use 0x20.
            if ((dirtyFlags & 0x141L) != 0) {
                LiveData viewModelPosition;
                if (viewModel != null) {
                    viewModelPosition = viewModel.getVisibility();
                } else {
                    viewModelPosition = null;
                }
                updateLiveDataRegistration(0, viewModelPosition);
                // safeUnbox turns a null value into 0, so an unset position moves the seek bar to
                // 0.
                position = ViewDataBinding.safeUnbox(viewModelPosition != null ? (Integer) viewModelPosition.getValue() : null);
            } else {
                position = 0;
            }
            if ((dirtyFlags & 0x142L) != 0) {
                LiveData viewModelVolume;
                if (viewModel != null) {
                    viewModelVolume = viewModel.getBottomAlpha();
                } else {
                    viewModelVolume = null;
                }
                updateLiveDataRegistration(1, viewModelVolume);
                // A null volume becomes 0.0, which makes progressLayout fully transparent below.
                volume = ViewDataBinding.safeUnbox(viewModelVolume != null ? (Float) viewModelVolume.getValue() : null);
            } else {
                volume = 0.0F;
            }
            if ((dirtyFlags & 0x144L) != 0) {
                LiveData viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getBottomMargin();
                } else {
                    viewModelProgress = null;
                }
                updateLiveDataRegistration(2, viewModelProgress);
                // This value is applied as a View visibility constant. Null becomes 0, which is
                // View.VISIBLE, and a stored 8 would mean GONE.
                progressVisibility = ViewDataBinding.safeUnbox(viewModelProgress != null ? (Integer) viewModelProgress.getValue() : null);
            } else {
                progressVisibility = 0;
            }
            long playingDirty = dirtyFlags & 0x148L;
            if (playingDirty != 0) {
                LiveData<Boolean> viewModelPlaying;
                if (viewModel != null) {
                    viewModelPlaying = viewModel.getPlaybackToggle();
                } else {
                    viewModelPlaying = null;
                }
                updateLiveDataRegistration(3, viewModelPlaying);
                boolean playing = ViewDataBinding.safeUnbox(viewModelPlaying != null ? viewModelPlaying.getValue() : null);
                if (playingDirty != 0) {
                    long nextImageFlag;
                    long playButtonFlag;
                    if (playing) {
                        nextImageFlag = dirtyFlags | 0x400L;
                        playButtonFlag = 0x1000L;
                    }
                    else {
                        nextImageFlag = dirtyFlags | 0x200L;
                        playButtonFlag = 0x800L;
                    }
                    // dirtyFlags keeps all of its earlier bits, because nextImageFlag was built
                    // from it.
                    dirtyFlags = nextImageFlag | playButtonFlag;
                }
                // Both buttons show the pause icon while playing and the play icon otherwise, and
                // the click cases for both call play().
                Context context = nextImage.getContext();
                nextImageDrawable = playing ? AppCompatResources.getDrawable(context, R.drawable.ic_pause_radio)
                        : AppCompatResources.getDrawable(context, R.drawable.ic_play_radio);
                playButtonDrawable = playing ? AppCompatResources.getDrawable(playButton.getContext(), R.drawable.ic_pause_radio)
                        : AppCompatResources.getDrawable(playButton.getContext(), R.drawable.ic_play_radio);
            } else {
                playButtonDrawable = null;
                nextImageDrawable = null;
            }
            if ((dirtyFlags & 0x150L) != 0) {
                LiveData<Resource<StreamingOptionsObject.StreamingOption.BasicStreamingOption>> viewModelNowPlaying;
                if (viewModel != null) {
                    viewModelNowPlaying = viewModel.getWatchAndListenItem();
                } else {
                    viewModelNowPlaying = null;
                }
                updateLiveDataRegistration(4, viewModelNowPlaying);
                Resource<StreamingOptionsObject.StreamingOption.BasicStreamingOption> viewModelNowPlayingResource;
                if (viewModelNowPlaying != null) {
                    viewModelNowPlayingResource = viewModelNowPlaying.getValue();
                } else {
                    viewModelNowPlayingResource = null;
                }
                StreamingOptionsObject.StreamingOption.BasicStreamingOption viewModelNowPlayingResourceData;
                if (viewModelNowPlayingResource != null) {
                    viewModelNowPlayingResourceData = viewModelNowPlayingResource.getData();
                } else {
                    viewModelNowPlayingResourceData = null;
                }
                if (viewModelNowPlayingResourceData != null) {
                    nowPlayingThumbnailUrl = viewModelNowPlayingResourceData.getIcon();
                    nowPlayingName = viewModelNowPlayingResourceData.getTitle();
                } else {
                    nowPlayingName = null;
                    nowPlayingThumbnailUrl = null;
                }
            } else {
                nowPlayingName = null;
                nowPlayingThumbnailUrl = null;
            }
            if ((dirtyFlags & 0x160L) != 0) {
                LiveData<Resource<List<StreamingOptionsObject.StreamingOption.AppStreamingOption>>> viewModelTracks;
                if (viewModel != null) {
                    viewModelTracks = viewModel.getWatchAndListenGames();
                } else {
                    viewModelTracks = null;
                }
                updateLiveDataRegistration(5, viewModelTracks);
                Resource<List<StreamingOptionsObject.StreamingOption.AppStreamingOption>> viewModelTracksResource;
                if (viewModelTracks != null) {
                    viewModelTracksResource = viewModelTracks.getValue();
                } else {
                    viewModelTracksResource = null;
                }
                // Only a Resource whose status is LOADING turns the loader on. A null LiveData, a
                // null resource or any other status gives false.
                if ((viewModelTracksResource != null ? viewModelTracksResource.getStatus() : null) == ResourceState.LOADING) {
                    tracksLoading = true;
                } else {
                    tracksLoading = false;
                }
            } else {
                tracksLoading = false;
            }
        } else {
            playButtonDrawable = null;
            nowPlayingName = null;
            nowPlayingThumbnailUrl = null;
            nextImageDrawable = null;
            volume = 0.0F;
            position = 0;
            progressVisibility = 0;
            tracksLoading = false;
        }
        // Listeners, outline clipping and the seek-bar callback read no LiveData value, so they
        // are set only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            this.artImage.setOnClickListener(mCallback3);
            this.progressLayout.setOnClickListener(mCallback1);
            GSWBindingAdapters.setClipToOutlineView(cardContainer, true);
            this.playButton.setOnClickListener(mCallback4);
            this.nextImage.setOnClickListener(mCallback2);
            // Only the attribute-changed slot is filled, so progressListener runs on each progress
            // change while the other seek-bar callbacks stay unset.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, null, progressListener);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            progressLayout.setVisibility(progressVisibility);
        }
        // View.setAlpha requires API level 11.
        if ((dirtyFlags & 0x142L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            progressLayout.setAlpha(volume);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // The loader is shown only while the track list is loading.
            this.loaderBinding.setLoading(tracksLoading);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(playButton, playButtonDrawable);
            ImageViewBindingAdapter.setImageDrawable(nextImage, nextImageDrawable);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // prevImage and thumbnailImage both load the same now-playing icon URL, and titleText
            // receives its title.
            GSWBindingAdapters.loadImage(prevImage, nowPlayingThumbnailUrl, null, false, null, 0.0F);
            TextViewBindingAdapter.setText(titleText, nowPlayingName);
            GSWBindingAdapters.loadImage(thumbnailImage, nowPlayingThumbnailUrl, null, false, null, 0.0F);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // This write and the read-back in progressListener together form a two-way binding on
            // slot 0.
            SeekBarBindingAdapter.setProgress(seekBar, position);
        }
        // Runs the loader's pending bindings in this same pass, so its loading state appears
        // together with the rest of the panel.
        ViewDataBinding.executeBindingsOn(this.loaderBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
        // Read once per click, and a null player makes every case a no-op. For example, a tap on
        // playButton (id 4) with a player set calls play().
        MediaController playerState = this.playerState;
        boolean playerStateJavaLangObjectNull = (playerState) != (null);


        switch(sourceId) {
            case 1: {
                if (playerStateJavaLangObjectNull) {
                    playerState.onCloseTopBar();
                }
                break;
            }
            case 2: {
                if (playerStateJavaLangObjectNull) {
                    playerState.play();
                }
                break;
            }
            case 3: {
                if (playerStateJavaLangObjectNull) {
                    playerState.onBackPressed();
                }
                break;
            }
            case 4: {
                if (playerStateJavaLangObjectNull) {
                    playerState.play();
                }
                break;
            }
        }
    }
}
