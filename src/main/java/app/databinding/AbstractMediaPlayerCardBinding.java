/*
 * Exposes the player and full-screen views as fields and declares the item variable the layout can
 * bind to. The subclass supplies setItem and the rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding of the layout that VimeoVideoModuleHolder binds: its views and its item variable.
 */
public abstract class AbstractMediaPlayerCardBinding extends ViewDataBinding {
    @NonNull
    public final com.daltafen.ui.view.custom.GSWMediaPlayer mediaPlayer;
    @NonNull
    public final android.view.View fullScreen_;
    /**
     * This is set only through setItem, and getItem returns null until then.
     */
    @Bindable
    protected app.media.VimeoVideoViewModel item;

    @Nullable
    public app.media.VimeoVideoViewModel getItem() {
        return item;
    }

    protected AbstractMediaPlayerCardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.daltafen.ui.view.custom.GSWMediaPlayer mediaPlayer, android.view.View fullScreen_) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaPlayer = mediaPlayer;
        this.fullScreen_ = fullScreen_;
    }

    /**
     * The implementation also marks item dirty, notifies property observers and requests a rebind.
     */
    public abstract void setItem(@Nullable app.media.VimeoVideoViewModel item);
}
