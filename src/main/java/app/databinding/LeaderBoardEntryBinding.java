package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of LeaderBoardEntryBindingImpl: the views that LeaderBoardEntryBindingImpl binds, and its variables.
 */
public abstract class LeaderBoardEntryBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView scoreText;
    @NonNull
    public final android.widget.TextView rankText;

    @Bindable
    protected String displayName;

    @Bindable
    protected com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry entry;

    protected LeaderBoardEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView nameText,
        android.widget.TextView scoreText,
        android.widget.TextView rankText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.rankText = rankText;
    }

    public abstract void setDisplayName(@Nullable String displayName);

    public abstract void setEntry(@Nullable com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry entry);
}
