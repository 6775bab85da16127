/*
 * Builds the navigation request from the interests screen to the favorite player screen, carrying
 * one int argument "from". create wraps the value in an action object. The Navigation library
 * takes the route from getActionId and the destination's Bundle from getArguments.
 */
package app.ui.inject;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belravel.nba.warriors.R;

import java.util.HashMap;

public class SetInterestsToFavoritePlayerDirections {
  private SetInterestsToFavoritePlayerDirections() {
  }

  @NonNull
  public static SetInterestsToFavoritePlayerAction create(int from) {
    return new SetInterestsToFavoritePlayerAction(from);
  }

  public static class SetInterestsToFavoritePlayerAction implements NavDirections {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    private SetInterestsToFavoritePlayerAction(int from) {
      this.arguments.put("from", from);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("from")) {
        // Unboxes the stored Integer; create(7) yields a Bundle whose "from" int is 7.
        int from = (int) arguments.get("from");
        __result.putInt("from", from);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_setInterestsFragment_to_favoritePlayerFragment;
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
      SetInterestsToFavoritePlayerAction that = (SetInterestsToFavoritePlayerAction) object;
      // Every instance stores "from", so this test passes for any two of them and the outcome
      // depends on the value comparison below.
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
      // For from = 4: 31 * 1 + 4 = 35, then 35 * 31 = 1085 plus the action id; overflow wraps
      // silently in int arithmetic.
      result = 31 * result + getFrom();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSetInterestsFragmentToFavoritePlayerFragment(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + "}";
    }
  }
}
