/*
 * Holds the views of a media section: a CardView, a GSWMediaPlayer, a RecyclerView, title,
 * subtitle and description text views, and two dividers. A nested FlagLabelBinding represents an
 * included layout. Two bindable slots, a GameSelectionViewModel and a PlayerBioViewModel, are
 * written by the subclass's two setters and read back by the getters, which return null before a
 * value is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.inject.GameSelectionViewModel;
import app.viewmodel.PlayerBioViewModel;
import com.daltafen.ui.view.custom.GSWMediaPlayer;

public abstract class FragmentPlayerDetailsNewsBinding extends ViewDataBinding {

    @Bindable
    protected GameSelectionViewModel mediaViewModel;

    @Nullable
    public GameSelectionViewModel getMediaViewModel() {
      return mediaViewModel;
    }
    @Bindable
    protected PlayerBioViewModel mediaData;

    @Nullable
    public PlayerBioViewModel getMediaData() {
      return mediaData;
    }

    /**
     * Stored as a binding rather than a View, so the included layout's variables and views are
     * reached through this object.
     */
    @NonNull
    public final FlagLabelBinding sponsor;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final GSWMediaPlayer mediaPlayer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;

    /**
     * ViewDataBinding is initialised first with the binding component, root and local field count,
     * and then the nine references are kept in final fields.
     */
    protected FragmentPlayerDetailsNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FlagLabelBinding sponsor, CardView cardView, GSWMediaPlayer mediaPlayer, RecyclerView recyclerView,
            TextView titleText, TextView subtitleText, TextView descriptionText, View topDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sponsor = sponsor;
        this.cardView = cardView;
        this.mediaPlayer = mediaPlayer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setMediaViewModel(@Nullable GameSelectionViewModel viewModel);

    public abstract void setMediaData(@Nullable PlayerBioViewModel data);
}
