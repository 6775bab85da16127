/*
 * Builds the navigation action from the upcoming game details screen to game mode, which carries
 * one int argument named from. The static factory creates the action, getArguments packs it into a
 * Bundle, and equality and hashing combine the argument with the fixed action id.
 */
package app.ui.inject;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belravel.nba.warriors.R;

import java.util.HashMap;

public class UpcomingGameDetailsFragmentDirections {
  /**
   * Private because the class serves only as a holder for the static factory and the nested
   * action.
   */
  private UpcomingGameDetailsFragmentDirections() {
  }

  @NonNull
  public static UpcomingGameDetailsToGameModeAction actionToGameMode(int from) {
    return new UpcomingGameDetailsToGameModeAction(from);
  }

  @SuppressWarnings("unused")
  public static class UpcomingGameDetailsToGameModeAction implements NavDirections {
    /**
     * Holds the from key for every instance; it is set once in the constructor and never removed.
     */
    private final HashMap arguments = new HashMap();

    private UpcomingGameDetailsToGameModeAction(int from) {
      this.arguments.put("from", from
     );
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Since the constructor always puts from, every bundle built here contains it as an int.
      if (arguments.containsKey("from")) {
        int from = (int) arguments.get("from");
        __result.putInt("from", from);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      UpcomingGameDetailsToGameModeAction that = (UpcomingGameDetailsToGameModeAction)object;
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != that.getFrom()) {
        return false;
      }
      // The action id is a constant for this class, so two instances differ only by from.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: from 5 gives 31*1+5 = 36, then 31*36 = 1116 plus the action id.
      result = 31 * result + getFrom();
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    public int getFrom() {
      // Unboxes the Integer stored by the constructor.
      return (int) arguments.get("from");
    }

    @Override
    public int getActionId() {
      return R.id.action_upcomingGameDetailsFragment_to_gameModeFragment;
    }

    @Override
    public String toString() {
      // The text names the action differently from the Java class name, so searching logs for the
      // class name will not find it.
      return "ActionUpcomingGameDetailsFragmentToGameModeFragment(actionId=" + getActionId() + "){" +
          "from=" + getFrom() +
          "}";
    }
  }
}
