/*
 * Holds the views of a playback layout: art and thumbnail images, a play ImageButton with previous
 * and next ImageViews, a SeekBar with current and total time labels, title and subtitle text, and
 * several container layouts. Two variables are bound independently, a WatchAndListenViewModel and
 * a MediaController. Each has an abstract setter, implemented by a subclass, and a getter that
 * returns the stored value or null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.MediaController;

import com.daltafen.ui.viewmodel.WatchAndListenViewModel;

public abstract class WatchAndListenBinding extends ViewDataBinding {

    @NonNull
    public final ImageView artImage;

    @NonNull
    public final ConstraintLayout controlsLayout;

    @NonNull
    public final ConstraintLayout progressLayout;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * An ImageButton, while previous and next are plain ImageViews, so their click handling is not
     * symmetrical at the type level.
     */
    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ImageView nextImage;

    @NonNull
    public final ImageView prevImage;

    @NonNull
    public final SeekBar seekBar;

    /**
     * Text views for the current and total time; this class writes no text into them.
     */
    @NonNull
    public final TextView timeCurrent;

    @NonNull
    public final TextView timeTotal;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView thumbnailImage;

    /**
     * Protected so the subclass setter can store it; it is null until set.
     */
    @Bindable
    protected WatchAndListenViewModel watchAndListenViewModel;

    @Nullable
    public WatchAndListenViewModel getWatchAndListenViewModel() {
      return watchAndListenViewModel;
    }

    /**
     * Named playerState but typed MediaController; setPlayerState and getPlayerState use the same
     * name.
     */
    @Bindable
    protected MediaController playerState;

    @Nullable
    public MediaController getPlayerState() {
      return playerState;
    }

    /**
     * Takes fifteen views after the base arguments. ImageView, ConstraintLayout and TextView each
     * appear several times, so swapping two arguments of the same type compiles but binds the
     * wrong view.
     */
    protected WatchAndListenBinding(@NonNull
    Object _bindingComponent, @NonNull
    View _root, int _localFieldCount, @NonNull
    ImageView artImage, @NonNull
    ConstraintLayout controlsLayout, @NonNull
    ConstraintLayout progressLayout, @NonNull
    CardView cardContainer, @NonNull
    ConstraintLayout bottomLayout, @NonNull
    ImageButton playButton, @NonNull
    ImageView nextImage, @NonNull
    ImageView prevImage, @NonNull
    SeekBar seekBar, @NonNull
    TextView timeCurrent, @NonNull
    TextView timeTotal, @NonNull
    TextView titleText, @NonNull
    TextView subtitleText, @NonNull
    View dividerView, @NonNull
    ImageView thumbnailImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.artImage = artImage;
        this.controlsLayout = controlsLayout;
        this.progressLayout = progressLayout;
        this.cardContainer = cardContainer;
        this.bottomLayout = bottomLayout;
        this.playButton = playButton;
        this.nextImage = nextImage;
        this.prevImage = prevImage;
        this.seekBar = seekBar;
        this.timeCurrent = timeCurrent;
        this.timeTotal = timeTotal;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.thumbnailImage = thumbnailImage;
    }

    /**
     * Independent of setPlayerState; setting one variable leaves the other unchanged.
     */
    public abstract void setWatchAndListenViewModel(@Nullable WatchAndListenViewModel watchAndListenViewModel);

    /**
     * The annotation allows null, so the media controller can be cleared without touching the view
     * model.
     */
    public abstract void setPlayerState(@Nullable MediaController playerState);
}
