/*
 * Builds the action from SignUpFragment to the interests fragment, carrying one int argument named
 * from. The factory passes it to a private constructor that stores it in a map; getArguments turns
 * the map into a Bundle, getActionId returns the R.id action, and equals, hashCode and toString
 * combine from with that id.
 */
package app.ui.inject;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belravel.nba.warriors.R;

import java.util.HashMap;

@SuppressWarnings({"unused", "WeakerAccess"})
public class SignUpFragmentDirections {
  private SignUpFragmentDirections() {
  }

  @NonNull
  public static ActionSignUpFragmentToInterestsFragment actionSignUpFragmentToInterestsFragment(
      int from) {
    return new ActionSignUpFragmentToInterestsFragment(from);
  }

  public static class ActionSignUpFragmentToInterestsFragment implements NavDirections {
    /**
     * Written only by the constructor, so the from key is always present and getFrom never unboxes
     * null.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignUpFragmentToInterestsFragment(int from) {
      this.arguments.put("from", from);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Copies under the same key with putInt, so the receiving side reads it back with getInt.
      if (arguments.containsKey("from")) {
        int from = (int) arguments.get("from");
        __result.putInt("from", from);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpFragment_to_interestsFragment;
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
      ActionSignUpFragmentToInterestsFragment that = (ActionSignUpFragmentToInterestsFragment) object;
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
      // Example: from 0 gives 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + (getFrom());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpFragmentToInterestsFragment(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + "}";
    }
  }
}
