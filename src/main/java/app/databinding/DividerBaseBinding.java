/*
 * Holds five final view references and one bindable Stat item. A subclass implements setItem to
 * store item and drive the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of DividerBinding: the views that DividerBinding binds, and its variables.
 */
public abstract class DividerBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline17;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView detailText;
    @NonNull
    public final android.view.View viewDivider;

    /**
     * Stored by the subclass's setItem. Until then getItem returns null.
     */
    @Bindable
    protected app.model.TeamLeaders.Stat item;

    @Nullable
    public app.model.TeamLeaders.Stat getItem() {
      return item;
    }

    /**
     * View arguments must follow the field order below. Each is assigned once, so a view cannot be
     * swapped after construction.
     */
    protected DividerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.Guideline guideline17,
        android.widget.ImageView imageView,
        androidx.appcompat.widget.AppCompatTextView subtitleText,
        androidx.appcompat.widget.AppCompatTextView detailText,
        android.view.View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline17 = guideline17;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.viewDivider = viewDivider;
    }

    public abstract void setItem(@Nullable app.model.TeamLeaders.Stat item);
}
