/*
 * Holds an avatar and the rank, score and name text views for a leaderboard row, with two
 * independent bindable inputs: the entry and a separate name string. A concrete subclass
 * implements both setters and fills the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry;

public abstract class LeaderboardRowBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected LeaderBoardEntry leaderEntry;

  @Nullable
  public LeaderBoardEntry getLeaderEntry() {
    return leaderEntry;
  }

  /**
   * The name is a separate variable, so it can be set apart from the entry; each value is null
   * until its setter stores one.
   */
  @Bindable
  protected String leaderName;

  @Nullable
  public String getLeaderName() {
    return leaderName;
  }

  protected LeaderboardRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView rank, TextView score, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.rank = rank;
    this.score = score;
    this.nameText = nameText;
  }

  public abstract void setLeaderEntry(@Nullable LeaderBoardEntry leaderEntry);

  public abstract void setLeaderName(@Nullable String leaderName);
}
