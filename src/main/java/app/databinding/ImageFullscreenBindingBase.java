/*
 * Holds the views of a full-screen image screen (a scalable image view, zoom-in and zoom-out
 * buttons, a controls row and the root layout) plus one bindable state object. A subclass maps the
 * layout, passes the views to the constructor and implements setViewerState. That setter is the
 * only way viewerState changes, so getViewerState returns null until it runs.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ListSelectionViewModel;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class ImageFullscreenBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton zoomInButton;
    @NonNull
    public final AppCompatImageButton zoomOutButton;
    /**
     * Kept as its concrete library type so callers can reach its scaling methods without a cast.
     */
    @NonNull
    public final SubsamplingScaleImageView imageView;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    protected ListSelectionViewModel viewerState;

    @Nullable
    public ListSelectionViewModel getViewerState() {
      return viewerState;
    }

    protected ImageFullscreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatImageButton zoomInButton, AppCompatImageButton zoomOutButton,
                                  SubsamplingScaleImageView imageView, LinearLayout controlsLayout,
                                  ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.imageView = imageView;
        this.controlsLayout = controlsLayout;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewerState(@Nullable ListSelectionViewModel ViewerState);
}
