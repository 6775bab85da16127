/*
 * Binding for a live game highlight card. Two CardViews, several image views and four text views
 * are held as final fields, together with a bindable HomeModuleViewModel. The static inflate
 * methods build the binding from the live_game_highlight layout through
 * ViewDataBinding.inflateInternal and return it with its root not attached to any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.viewmodel.HomeModuleViewModel;
import com.belravel.nba.warriors.R;

public abstract class LiveGameHighlightBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final CardView highlightCard;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final ImageView homeBadge;

    @NonNull
    public final ImageView awayBadge;

    @NonNull
    public final ImageView teamLogo;

    @NonNull
    public final AppCompatImageView playerImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView timeText;

    @Bindable
    protected HomeModuleViewModel viewModel;

    /**
     * Returns null until a subclass stores a view model; this class declares no setter for it.
     */
    @Nullable
    public HomeModuleViewModel getViewModel() {
      return viewModel;
    }

    /**
     * The twelve views arrive in declaration order and are stored unchanged.
     */
    protected LiveGameHighlightBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, CardView highlightCard, AppCompatImageView image, AppCompatImageView logo, ImageView homeBadge, ImageView awayBadge, ImageView teamLogo, AppCompatImageView playerImage, TextView titleText, TextView subtitleText, TextView scoreText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.highlightCard = highlightCard;
        this.image = image;
        this.logo = logo;
        this.homeBadge = homeBadge;
        this.awayBadge = awayBadge;
        this.teamLogo = teamLogo;
        this.playerImage = playerImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scoreText = scoreText;
        this.timeText = timeText;
    }

    @NonNull
    public static LiveGameHighlightBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveGameHighlightBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With no parent and attachToParent false, the root is created detached, and the caller
        // must add it to a view hierarchy; component may be null.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.live_game_highlight, null, false, component);
    }

}
