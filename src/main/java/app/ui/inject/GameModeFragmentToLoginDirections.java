/*
 * Builds the navigation action from the game mode screen to login, which carries one int argument
 * named from. The static factory creates the action, getArguments turns it into a Bundle for the
 * navigation library, and equals and hashCode compare both the argument and the action id.
 */
package app.ui.inject;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belravel.nba.warriors.R;

import java.util.HashMap;

public class GameModeFragmentToLoginDirections {
  /**
   * Private because the class only holds the static factory and the nested action type.
   */
  private GameModeFragmentToLoginDirections() {
  }

  @NonNull
  public static ActionGameModeFragmentToLoginFragment actionToLogin(int from) {
    return new ActionGameModeFragmentToLoginFragment(from);
  }

  @SuppressWarnings("unused")
  public static class ActionGameModeFragmentToLoginFragment implements NavDirections {
    /**
     * Holds the from key for every instance; the constructor sets it once and nothing changes it
     * afterwards.
     */
    private final HashMap arguments = new HashMap();

    private ActionGameModeFragmentToLoginFragment(int from) {
      this.arguments.put("from", from
     );
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is present on every instance, so the returned bundle always carries from.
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
      ActionGameModeFragmentToLoginFragment that = (ActionGameModeFragmentToLoginFragment)object;
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != that.getFrom()) {
        return false;
      }
      // The action id is a fixed resource constant for this class, so this check alone never
      // separates two instances.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: from 3 gives 31*1+3 = 34, then 31*34 = 1054 plus the action id.
      result = 31 * result + getFrom();
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    public int getFrom() {
      // Unboxes the Integer that the constructor stored.
      return (int) arguments.get("from");
    }

    @Override
    public int getActionId() {
      return R.id.action_gameModeFragment_to_login_fragment;
    }

    @Override
    public String toString() {
      return "ActionGameModeFragmentToLoginFragment(actionId=" + getActionId() + "){" +
          "from=" + getFrom() +
          "}";
    }
  }
}
