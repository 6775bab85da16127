/*
 * Builds the action from LogInFragment to LogInPassword, carrying one int argument named from. The
 * factory stores it in a private map, getArguments copies it into a Bundle, getActionId returns
 * the R.id action, and equals and hashCode both use from and the action id, so actions with equal
 * from are interchangeable.
 */
package app.ui.inject;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belravel.nba.warriors.R;

import java.util.HashMap;

@SuppressWarnings({"unused", "WeakerAccess"})
public class LogInFragmentDirections {
  private LogInFragmentDirections() {
  }

  @NonNull
  public static ActionLogInFragmentToLogInPassword actionLogInFragmentToLogInPassword(
      int from) {
    return new ActionLogInFragmentToLogInPassword(from);
  }

  public static class ActionLogInFragmentToLogInPassword implements NavDirections {
    /**
     * Only the constructor writes this map, so it always holds the from key and getFrom never
     * unboxes null.
     */
    private final HashMap arguments = new HashMap();

    private ActionLogInFragmentToLogInPassword(int from) {
      this.arguments.put("from", from);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("from")) {
        int from = (int) arguments.get("from");
        __result.putInt("from", from);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_logInFragment_to_LogInPassword;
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
      // Uses getClass rather than instanceof, so only this exact class can compare equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLogInFragmentToLogInPassword that = (ActionLogInFragmentToLogInPassword) object;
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
      // Example: from 5 gives 31 * 1 + 5 = 36, then 31 * 36 + actionId = 1116 + actionId.
      result = 31 * result + (getFrom());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLogInFragmentToLogInPassword(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + "}";
    }
  }
}
