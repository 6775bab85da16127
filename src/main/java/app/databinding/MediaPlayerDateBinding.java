/*
 * Holds the four views of a media player row in public final fields, and the bound view model in
 * the protected @Bindable field mModel. A subclass passes the views through the constructor and
 * implements setModel. getModel returns mModel, which is null until a model is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a media player row bound to a VideoSearchRowViewModel.
 */
public abstract class MediaPlayerDateBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.daltafen.ui.view.custom.GSWMediaPlayer mediaPlayer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    // variables
    @Bindable
    protected app.menu.VideoSearchRowViewModel mModel;

    @Nullable
    public app.menu.VideoSearchRowViewModel getModel() {
      return mModel;
    }

    /**
     * The views are assigned in argument order: media player, title, subtitle, container.
     * _localFieldCount is forwarded to ViewDataBinding to size the observable registrations.
     */
    protected MediaPlayerDateBinding(Object _bindingComponent, View _root, int _localFieldCount, com.daltafen.ui.view.custom.GSWMediaPlayer findViewById, android.widget.TextView findViewById1, android.widget.TextView findViewById2, androidx.constraintlayout.widget.ConstraintLayout findViewById3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaPlayer = findViewById;
        this.titleText = findViewById1;
        this.subtitleText = findViewById2;
        this.container = findViewById3;
    }
    public abstract void setModel(@Nullable app.menu.VideoSearchRowViewModel model);
}
