/*
 * Abstract binding for a leaderboard row with three TextViews for rank, name and score, and two
 * bindable inputs: a LeaderBoardEntry and a separate displayName string. Each input has a plain
 * getter and an abstract setter that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry;

public abstract class LeaderboardEntryBinding extends ViewDataBinding {

    @NonNull
    public final TextView rankText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView scoreText;

    @Nullable
    @Bindable
    protected LeaderBoardEntry entry;

    @Nullable
    public LeaderBoardEntry getEntry() {
      return entry;
    }

    public abstract void setEntry(@Nullable LeaderBoardEntry item);

    /**
     * Held apart from entry and set through its own setter; it stays null until setDisplayName is
     * called.
     */
    @Nullable
    @Bindable
    protected String displayName;

    @Nullable
    public String getDisplayName() {
      return displayName;
    }

    public abstract void setDisplayName(@Nullable String item);

    protected LeaderboardEntryBinding(Object bindingComponent, View root, int localFieldCount,
                                      TextView rankText,
                                      TextView nameText,
                                      TextView scoreText) {
        super(bindingComponent, root, localFieldCount);
        this.rankText = rankText;
        this.nameText = nameText;
        this.scoreText = scoreText;
    }
}
