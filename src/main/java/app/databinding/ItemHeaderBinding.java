/*
 * Base binding for a header item: a title TextView, an icon ImageView and a subtitle TextView set
 * once in the constructor, plus a GalleryViewModel in the bindable mItem exposed through getItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.menu.GalleryViewModel;

public abstract class ItemHeaderBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected GalleryViewModel mItem;

    @Nullable
    public GalleryViewModel getItem() {
      return mItem;
    }
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView subtitleView;

    /**
     * The views arrive in title, icon, subtitle order and are stored after ViewDataBinding is set
     * up with the root and slot count.
     */
    protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.ImageView iconView
        , android.widget.TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
    public abstract void setItem(@Nullable app.menu.GalleryViewModel Item);
}
