/*
 * Holds the views of a game card that its subclasses share: team names, logos and season records,
 * scores and quarter, a live indicator and text, and three button rows for previous, live and
 * upcoming games. The constructor stores each view it is given in a final public field, so callers
 * reach the views directly. The class declares no variables and no binding logic of its own.
 * inflate builds page_game_content through the data binding library and returns the result as this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

/**
 * Base of LiveGameBinding and LiveGameScoreBinding: the views that LiveGameBinding and LiveGameScoreBinding binds.
 */
public abstract class BaseLiveGameBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView awayNameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView awaySeasonRecordText;
    @NonNull
    public final android.widget.ImageView awayTeamLogo;
    @NonNull
    public final android.widget.TextView buyTicketsOrFlyButton;
    @NonNull
    public final android.widget.TextView gamePreviewButton;
    @NonNull
    public final android.widget.TextView homeDetailsButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView homeGameType;
    @NonNull
    public final android.widget.TextView homeListenButton;
    @NonNull
    public final android.widget.TextView homeLiveText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView homeNameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView homeSeasonRecordText;
    @NonNull
    public final android.widget.ImageView homeTeamLogo;
    @NonNull
    public final android.widget.TextView homeWatchButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout liveGameButtonsLayout;
    @NonNull
    public final android.widget.ImageView liveGameIndicator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout previousGameButtonsLayout;
    @NonNull
    public final android.widget.TextView textAwayScore;
    @NonNull
    public final android.widget.TextView textHomeScore;
    @NonNull
    public final android.widget.TextView textQuarter;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout upcomingLiveGameButtonsLayout;
    @NonNull
    public final android.widget.TextView viewGameRecapButton;

    /**
     * Arguments bind by position, and the order is only partly alphabetical (rootLayout comes
     * before previousGameButtonsLayout). Two views of the same type passed in swapped order would
     * compile and end up in the wrong fields.
     */
    protected BaseLiveGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView awayNameText,
        androidx.appcompat.widget.AppCompatTextView awaySeasonRecordText,
        android.widget.ImageView awayTeamLogo,
        android.widget.TextView buyTicketsOrFlyButton,
        android.widget.TextView gamePreviewButton,
        android.widget.TextView homeDetailsButton,
        androidx.appcompat.widget.AppCompatTextView homeGameType,
        android.widget.TextView homeListenButton,
        android.widget.TextView homeLiveText,
        androidx.appcompat.widget.AppCompatTextView homeNameText,
        androidx.appcompat.widget.AppCompatTextView homeSeasonRecordText,
        android.widget.ImageView homeTeamLogo,
        android.widget.TextView homeWatchButton,
        androidx.constraintlayout.widget.ConstraintLayout liveGameButtonsLayout,
        android.widget.ImageView liveGameIndicator,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        androidx.constraintlayout.widget.ConstraintLayout previousGameButtonsLayout,
        android.widget.TextView textAwayScore,
        android.widget.TextView textHomeScore,
        android.widget.TextView textQuarter,
        androidx.constraintlayout.widget.ConstraintLayout upcomingLiveGameButtonsLayout,
        android.widget.TextView viewGameRecapButton) {
        // The count is passed on unchanged; this class registers no observed fields itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.awayNameText = awayNameText;
        this.awaySeasonRecordText = awaySeasonRecordText;
        this.awayTeamLogo = awayTeamLogo;
        this.buyTicketsOrFlyButton = buyTicketsOrFlyButton;
        this.gamePreviewButton = gamePreviewButton;
        this.homeDetailsButton = homeDetailsButton;
        this.homeGameType = homeGameType;
        this.homeListenButton = homeListenButton;
        this.homeLiveText = homeLiveText;
        this.homeNameText = homeNameText;
        this.homeSeasonRecordText = homeSeasonRecordText;
        this.homeTeamLogo = homeTeamLogo;
        this.homeWatchButton = homeWatchButton;
        this.liveGameButtonsLayout = liveGameButtonsLayout;
        this.liveGameIndicator = liveGameIndicator;
        this.rootLayout = rootLayout;
        this.previousGameButtonsLayout = previousGameButtonsLayout;
        this.textAwayScore = textAwayScore;
        this.textHomeScore = textHomeScore;
        this.textQuarter = textQuarter;
        this.upcomingLiveGameButtonsLayout = upcomingLiveGameButtonsLayout;
        this.viewGameRecapButton = viewGameRecapButton;
    }

    /**
     * Inflates page_game_content without a parent; the mapper picks the binding of the layout's
     * variant.
     */
    @NonNull
    public static BaseLiveGameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one, and the caller must add
        // binding.getRoot() to a view hierarchy. getDefaultComponent returns the component set
        // globally on DataBindingUtil, or null if none was set.
        return ViewDataBinding.<BaseLiveGameBinding>inflateInternal(inflater, R.layout.page_game_content, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
