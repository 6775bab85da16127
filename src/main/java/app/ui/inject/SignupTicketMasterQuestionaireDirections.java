/*
 * Builds the navigation request from the questionnaire screen to the cardholder benefit screen,
 * carrying one int argument "from". create wraps the value in an action object. The Navigation
 * library takes the route from getActionId and the destination's Bundle from getArguments. Two
 * actions are equal when their "from" values match.
 */
package app.ui.inject;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belravel.nba.warriors.R;

import java.util.HashMap;

public class SignupTicketMasterQuestionaireDirections {
  private SignupTicketMasterQuestionaireDirections() {
  }

  @NonNull
  public static SignupTicketMasterQuestionaireAction create(int from) {
    return new SignupTicketMasterQuestionaireAction(from);
  }

  public static class SignupTicketMasterQuestionaireAction implements NavDirections {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    private SignupTicketMasterQuestionaireAction(int from) {
      this.arguments.put("from", from);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("from")) {
        // Unboxes the stored Integer; create(9) gives a Bundle whose "from" int is 9.
        int from = (int) arguments.get("from");
        __result.putInt("from", from);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signupTicketMasterQuestionaireFragment_to_chaseCardholderBenefitFragment;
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
      SignupTicketMasterQuestionaireAction that = (SignupTicketMasterQuestionaireAction) object;
      // Each instance stores "from", so this check always passes and the from comparison decides.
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
      // For from = 9: 31 * 1 + 9 = 40, then 40 * 31 = 1240 plus the action id; large values wrap.
      result = 31 * result + getFrom();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignupTicketMasterQuestionaireFragmentToChaseCardholderBenefitFragment(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + "}";
    }
  }
}
