/*
 * Holds the five views of a row layout, handed in already resolved by a concrete subclass,
 * together with one bindable EventButtonViewModel that the subclass receives through setAvatarData
 * and that getAvatarData reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.EventButtonViewModel;

public abstract class AvatarTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatImageView chevronImage;

    @NonNull
    public final TextView valueText;

    /**
     * Protected so the concrete subclass can assign it in setAvatarData; it stays null until that
     * happens, which is why the getter is marked nullable.
     */
    @Bindable
    protected EventButtonViewModel avatarData;

    @Nullable
    public EventButtonViewModel getAvatarData() {
      return avatarData;
    }

    /**
     * Stores the views only after ViewDataBinding has taken the component, the root and the
     * observed-field count.
     */
    protected AvatarTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatarImage, TextView nameText, TextView subtitleText,
            AppCompatImageView chevronImage, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.chevronImage = chevronImage;
        this.valueText = valueText;
    }

    public abstract void setAvatarData(@Nullable EventButtonViewModel avatarData);
}
