package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of GameHeaderBinding2: the views that GameHeaderBinding2 binds, and its variables.
 */
public abstract class GameHeaderBindingBase extends ViewDataBinding {

    @NonNull
    public final FlagLabelBinding sponsoredBy;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.daltafen.ui.view.custom.GSWMediaPlayer mediaPlayer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View playButton;
    @NonNull
    public final android.view.View videoFrame;

    @Bindable
    protected app.ui.inject.GameSelectionViewModel mMediaViewModel;

    @Bindable
    protected app.viewmodel.PlayerBioViewModel mMediaData;

    protected GameHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        FlagLabelBinding sponsoredBy,
        androidx.cardview.widget.CardView cardView,
        com.daltafen.ui.view.custom.GSWMediaPlayer mediaPlayer,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        android.widget.TextView subtitleText,
        android.widget.TextView dateText,
        android.widget.TextView titleText,
        android.view.View playButton,
        android.view.View videoFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sponsoredBy = sponsoredBy;
        this.cardView = cardView;
        this.mediaPlayer = mediaPlayer;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.titleText = titleText;
        this.playButton = playButton;
        this.videoFrame = videoFrame;
    }

    public abstract void setMediaViewModel(@Nullable app.ui.inject.GameSelectionViewModel mMediaViewModel);

    public abstract void setMediaData(@Nullable app.viewmodel.PlayerBioViewModel mMediaData);
}
