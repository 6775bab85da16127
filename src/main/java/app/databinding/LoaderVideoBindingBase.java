/*
 * Binds a VideoRecyclerView and a separate overlay View to a GameTrackerViewModel. The subclass
 * implements setVideoModel, and getVideoModel returns the stored model or null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.GameTrackerViewModel;

import com.daltafen.ui.view.custom.VideoRecyclerView;

public abstract class LoaderVideoBindingBase extends ViewDataBinding {

    @NonNull
    public final View overlayView;

    @NonNull
    public final VideoRecyclerView videoList;

    /**
     * Protected so the subclass setter can write it; the getter reads the same field.
     */
    @Bindable
    protected GameTrackerViewModel videoModel;

    @Nullable
    public GameTrackerViewModel getVideoModel() {
      return videoModel;
    }

    protected LoaderVideoBindingBase(@NonNull
    Object _bindingComponent, @NonNull
    View _root, int _localFieldCount, @NonNull
    View overlayView, @NonNull
    VideoRecyclerView videoList) {
        // The base constructor runs first, then the overlay and the list are each stored once in
        // final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = overlayView;
        this.videoList = videoList;
    }

    public abstract void setVideoModel(@Nullable GameTrackerViewModel videoModel);
}
