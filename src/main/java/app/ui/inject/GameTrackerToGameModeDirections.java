/*
 * Builds the navigation request from the game tracker screen to the game mode screen, carrying one
 * int argument named "from". create wraps the value in an action object. The Navigation library
 * reads getActionId for the route and getArguments for the Bundle passed to the destination.
 */
package app.ui.inject;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belravel.nba.warriors.R;

import java.util.HashMap;

public class GameTrackerToGameModeDirections {
  private GameTrackerToGameModeDirections() {
  }

  @NonNull
  public static GameTrackerToGameModeAction create(int from) {
    return new GameTrackerToGameModeAction(from);
  }

  public static class GameTrackerToGameModeAction implements NavDirections {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    private GameTrackerToGameModeAction(int from) {
      this.arguments.put("from", from);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("from")) {
        // Unboxes the stored Integer; for create(3) the Bundle gets key "from" with int value 3.
        int from = (int) arguments.get("from");
        __result.putInt("from", from);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_gameTrackerFragment_to_gameModeFragment;
    }

    @SuppressWarnings("unchecked")
    public int getFrom() {
      return (int) arguments.get("from");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      GameTrackerToGameModeAction that = (GameTrackerToGameModeAction) object;
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != that.getFrom()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For from = 2 this gives 31 * 1 + 2 = 33, then 33 * 31 = 1023 plus the action id; large
      // values wrap around in int arithmetic.
      result = 31 * result + getFrom();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGameTrackerFragmentToGameModeFragment(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + "}";
    }
  }
}
