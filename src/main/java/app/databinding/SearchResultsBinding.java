/*
 * Keeps references to a screen's icon, title, subtitle, count, list and footer views inside a root
 * ConstraintLayout, plus two bound variables: an ExploreThriveCityViewModel and a BackHandler.
 * Each variable has its own abstract setter, implemented by a subclass, and a getter, and the two
 * are stored independently of each other.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.inject.BackHandler;
import app.viewmodel.ExploreThriveCityViewModel;

public abstract class SearchResultsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    /**
     * AppCompatTextView, unlike the plain TextView fields, so code working on it can use the
     * AppCompat text features.
     */
    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final TextView countView;

    /**
     * The only list in this layout; no adapter is set in this class.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView footerView;

    /**
     * Named playerViewModel but typed ExploreThriveCityViewModel; setPlayerViewModel writes it.
     */
    @Bindable
    protected ExploreThriveCityViewModel playerViewModel;

    @Nullable
    public ExploreThriveCityViewModel getPlayerViewModel() {
      return playerViewModel;
    }

    /**
     * Named contentViewModel but typed BackHandler; its setter and getter use the contentViewModel
     * name.
     */
    @Bindable
    protected BackHandler contentViewModel;

    @Nullable
    public BackHandler getContentViewModel() {
      return contentViewModel;
    }

    /**
     * Seven views are stored positionally; three are TextViews, so swapping two of those compiles
     * but binds the wrong view.
     */
    protected SearchResultsBinding(@NonNull
    Object _bindingComponent, @NonNull
    View _root, int _localFieldCount, @NonNull
    ConstraintLayout rootLayout, @NonNull
    ImageView iconView, @NonNull
    TextView titleView, @NonNull
    AppCompatTextView subtitleView, @NonNull
    TextView countView, @NonNull
    RecyclerView listView, @NonNull
    TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.listView = listView;
        this.footerView = footerView;
    }

    /**
     * Independent of setContentViewModel; either variable can be null while the other is set.
     */
    public abstract void setPlayerViewModel(@Nullable ExploreThriveCityViewModel playerViewModel);

    /**
     * The annotation allows null, after which getContentViewModel may return null.
     */
    public abstract void setContentViewModel(@Nullable BackHandler contentViewModel);
}
