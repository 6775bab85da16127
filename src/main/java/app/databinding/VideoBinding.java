/*
 * Base binding for an ImageView thumbnail, a VideoRecyclerView list and two TextViews, bound to
 * one nullable TicketHolderViewModel. The constructor stores the four views, and a concrete
 * subclass must implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TicketHolderViewModel;

import com.daltafen.ui.view.custom.VideoRecyclerView;

public abstract class VideoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final VideoRecyclerView videoList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Null until a subclass sets it, so callers of getViewModel must allow for null.
     */
    @Bindable
    protected TicketHolderViewModel viewModel;

    @Nullable
    public TicketHolderViewModel getViewModel() {
      return viewModel;
    }

    /**
     * titleText and descriptionText are both TextViews and are matched to their fields only by
     * position. The other two arguments have distinct types.
     */
    protected VideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ImageView thumbnail, VideoRecyclerView videoList, TextView titleText,
                           TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.videoList = videoList;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setViewModel(@Nullable TicketHolderViewModel viewModel);
}
