/*
 * Declares the base binding for a recap video layout: public references to its card, image, page
 * indicator, media player, pager, four text views and container, plus the bindable RecapViewModel.
 * The constructor only stores the views it receives and passes the local-field count up to
 * ViewDataBinding; a subclass supplies setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.viewmodel2.RecapViewModel;

import com.daltafen.ui.view.custom.GSWMediaPlayer;
import com.viewpagerindicator.UnderlinePageIndicator;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final UnderlinePageIndicator pageIndicator;

    @NonNull
    public final GSWMediaPlayer mediaPlayer;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ConstraintLayout container;

    @Bindable
    protected RecapViewModel viewModel;

    protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardView cardView,
                                 ImageView imageView,
                                 UnderlinePageIndicator pageIndicator,
                                 GSWMediaPlayer mediaPlayer,
                                 ViewPager viewPager,
                                 TextView titleText,
                                 TextView subtitleText,
                                 TextView descriptionText,
                                 TextView dateText,
                                 ConstraintLayout container) {

        // Passes the local-field count up so the base class can size its table of observed fields
        // before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.pageIndicator = pageIndicator;
        this.mediaPlayer = mediaPlayer;
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.container = container;

    }

    /**
     * Each subclass stores the model and schedules a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable RecapViewModel viewModel);

    @Nullable
    public RecapViewModel getViewModel() {
        // Returns the last model set, or null if none has been set.
        return viewModel;
    }
}
