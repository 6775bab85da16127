/*
 * Exposes a placeholder image and a video list from a video module layout, plus one bindable video
 * state. A subclass passes the two views to the constructor and implements setVideoState, which
 * accepts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class VideoModuleBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView placeholderImage;
    @NonNull
    public final com.daltafen.ui.view.custom.VideoRecyclerView videoList;
    //Bindables
    @androidx.databinding.Bindable
    protected app.viewmodel.MediaMemberViewModel videoState;

  protected VideoModuleBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView  placeholderImage
        , com.daltafen.ui.view.custom.VideoRecyclerView  videoList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderImage = placeholderImage;
        this.videoList = videoList;
    }
    /**
     * The videoState field is protected, so outside code supplies the state only through this
     * setter.
     */
    public abstract void setVideoState(@Nullable app.viewmodel.MediaMemberViewModel videoState);
}
