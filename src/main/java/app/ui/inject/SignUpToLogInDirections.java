/*
 * Builds the navigation request from the sign-up screen to the log-in screen, carrying one int
 * argument "from". create wraps the value. The Navigation library reads the route from getActionId
 * and the destination's Bundle from getArguments.
 */
package app.ui.inject;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belravel.nba.warriors.R;

import java.util.HashMap;

public class SignUpToLogInDirections {
  private SignUpToLogInDirections() {
  }

  @NonNull
  public static SignUpToLogInAction create(int from) {
    return new SignUpToLogInAction(from);
  }

  public static class SignUpToLogInAction implements NavDirections {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    private SignUpToLogInAction(int from) {
      this.arguments.put("from", from);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("from")) {
        int from = (int) arguments.get("from");
        // Unboxing the stored Integer; create(5) yields a Bundle with "from" = 5.
        __result.putInt("from", from);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpFragment_to_logInFragment;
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
      SignUpToLogInAction that = (SignUpToLogInAction) object;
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
      // For from = 5: 31 * 1 + 5 = 36, then 36 * 31 = 1116 plus the action id.
      result = 31 * result + getFrom();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // For create(5) this prints the action name, the numeric action id and "{from=5}".
      return "ActionSignUpFragmentToLogInFragment(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + "}";
    }
  }
}
