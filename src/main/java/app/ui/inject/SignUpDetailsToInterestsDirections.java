/*
 * Builds the navigation request from the sign-up details screen to the interests screen with one
 * int argument "from". create wraps the value. The Navigation library reads getActionId for the
 * route and getArguments for the Bundle given to the destination. Two actions are equal when their
 * "from" values and action ids match.
 */
package app.ui.inject;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belravel.nba.warriors.R;

import java.util.HashMap;

public class SignUpDetailsToInterestsDirections {
  private SignUpDetailsToInterestsDirections() {
  }

  @NonNull
  public static SignUpDetailsToInterestsAction create(int from) {
    return new SignUpDetailsToInterestsAction(from);
  }

  public static class SignUpDetailsToInterestsAction implements NavDirections {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    private SignUpDetailsToInterestsAction(int from) {
      this.arguments.put("from", from);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("from")) {
        // For create(1) this puts int 1 under key "from".
        int from = (int) arguments.get("from");
        __result.putInt("from", from);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpDetailsFragment_to_interestsFragment;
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
      SignUpDetailsToInterestsAction that = (SignUpDetailsToInterestsAction) object;
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != that.getFrom()) {
        return false;
      }
      // The action id is one fixed resource constant, so two instances of this class always agree
      // here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For from = 0 this gives 31, then 31 * 31 = 961 plus the action id.
      result = 31 * result + getFrom();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpDetailsFragmentToInterestsFragment(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + "}";
    }
  }
}
