/*
 * Holds the views of a player card binding and two bindable variables: a CardSelectListener in
 * teamViewModel and a CardViewModel in playerViewModel. The constructor copies the five views into
 * final fields. Subclasses implement both setters, and the getters return null until those run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.CardViewModel;
import app.ui.inject.CardSelectListener;

public abstract class PlayerCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout infoRow;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView numberText;

    /**
     * Its type is CardSelectListener, so only that interface's members are reachable through
     * getTeamViewModel.
     */
    @Bindable
    protected CardSelectListener teamViewModel;

    @Nullable
    public CardSelectListener getTeamViewModel() {
      return teamViewModel;
    }

    @Bindable
    protected CardViewModel playerViewModel;

    @Nullable
    public CardViewModel getPlayerViewModel() {
      return playerViewModel;
    }

    protected PlayerCardBinding(Object bindingComponent, View view, int localFieldCount,
            ImageView photoImage, ImageView logoImage, LinearLayout infoRow, TextView nameText,
            TextView numberText) {
        // localFieldCount sizes the base class's observer table before the views are stored.
        super(bindingComponent, view, localFieldCount);
        this.photoImage = photoImage;
        this.logoImage = logoImage;
        this.infoRow = infoRow;
        this.nameText = nameText;
        this.numberText = numberText;
    }

    public abstract void setTeamViewModel(@Nullable CardSelectListener teamViewModel);

    public abstract void setPlayerViewModel(@Nullable CardViewModel playerViewModel);
}
