/*
 * Holds typed references to the views of a game-card layout together with a bindable
 * PreviousGameViewModel. A concrete subclass fills the view fields through the constructor and
 * implements setViewModel to supply model data. The view fields are final and set once, so callers
 * can reach them directly after construction, while the view model may change or be null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PreviousGameViewModel;

import com.daltafen.ui.view.custom.GSWMediaPlayer;

public abstract class GameLeaderCardBinding extends ViewDataBinding {

    @Bindable
    protected PreviousGameViewModel mViewModel;

    /**
     * Returns null while no view model has been stored.
     */
    @Nullable
    public PreviousGameViewModel getViewModel() {
      return mViewModel;
    }
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final CardView leftCard;
    @NonNull
    public final CardView rightCard;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final AppCompatTextView homeNameText;
    @NonNull
    public final AppCompatTextView awayNameText;
    /**
     * homeSponsor and awaySponsor are nested FlagLabelBinding objects, not views, so their content
     * is set through that binding type's own members.
     */
    @NonNull
    public final FlagLabelBinding homeSponsor;
    @NonNull
    public final FlagLabelBinding awaySponsor;
    @NonNull
    public final AppCompatTextView homeScoreText;
    @NonNull
    public final AppCompatTextView awayScoreText;
    @NonNull
    public final GSWMediaPlayer mediaPlayer;
    @NonNull
    public final Button watchButton;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;

    /**
     * Each view argument is stored as-is in the matching final field. Callers must pass them in
     * this exact order, because many share a type and a swapped argument would compile but wire
     * the wrong view. _localFieldCount is handed to ViewDataBinding to size its table of observed
     * fields.
     */
    protected GameLeaderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText,
            AppCompatImageView iconImage, AppCompatTextView footerText, Barrier barrier, CardView leftCard,
            CardView rightCard, AppCompatImageView badgeImage, AppCompatTextView homeNameText,
            AppCompatTextView awayNameText, FlagLabelBinding homeSponsor, FlagLabelBinding awaySponsor,
            AppCompatTextView homeScoreText, AppCompatTextView awayScoreText, GSWMediaPlayer mediaPlayer,
            Button watchButton, AppCompatTextView statusText, View topDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.iconImage = iconImage;
        this.footerText = footerText;
        this.barrier = barrier;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.badgeImage = badgeImage;
        this.homeNameText = homeNameText;
        this.awayNameText = awayNameText;
        this.homeSponsor = homeSponsor;
        this.awaySponsor = awaySponsor;
        this.homeScoreText = homeScoreText;
        this.awayScoreText = awayScoreText;
        this.mediaPlayer = mediaPlayer;
        this.watchButton = watchButton;
        this.statusText = statusText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setViewModel(@Nullable PreviousGameViewModel viewModel);
}
