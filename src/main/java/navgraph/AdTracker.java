/*
 * Static factories build NavDirections for global actions. Four of them pass an int "from" through
 * withFrom, and genericDialogue puts two int string ids under "displayString" and
 * "displayStringSub". Each call makes a fresh Bundle and wraps it with the action id in the
 * private Action class, which only returns them.
 */
package navgraph;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belravel.nba.warriors.R;

/**
 * Directions of the gsw_navigation graph's global actions that HomeNavigator sends with
 * arguments: the "from" origin of the map, food, game mode and sign-up screens, and the two
 * string ids of the generic display dialog.
 */
public class AdTracker {
  /**
   * The private constructor means there are no instances; only the static factories are used.
   */
  private AdTracker() {
  }

  @NonNull
  public static NavDirections chaseMap(int from) {
    return withFrom(R.id.action_chaseMapFragment, from);
  }

  @NonNull
  public static NavDirections foodFragment(int from) {
    return withFrom(R.id.action_foodFragment, from);
  }

  @NonNull
  public static NavDirections gameMode(int from) {
    return withFrom(R.id.action_gameModeFragment, from);
  }

  @NonNull
  public static NavDirections foodToSignUp(int from) {
    return withFrom(R.id.action_food_to_signUp, from);
  }

  @NonNull
  public static NavDirections genericDialogue(int displayString, int displayStringSub) {
    Bundle arguments = new Bundle();
    arguments.putInt("displayString", displayString);
    arguments.putInt("displayStringSub", displayStringSub);
    return new Action(R.id.action_genericDisplayDialog, arguments);
  }

  /**
   * Shared by the four "from" factories; a new Bundle per call keeps separate directions from
   * sharing arguments.
   */
  private static NavDirections withFrom(int actionId, int from) {
    Bundle arguments = new Bundle();
    arguments.putInt("from", from);
    return new Action(actionId, arguments);
  }

  /**
   * A minimal NavDirections. getArguments returns the stored Bundle itself, so later changes to
   * that Bundle show in every read.
   */
  private static final class Action implements NavDirections {
    private final int actionId;
    private final Bundle arguments;

    private Action(int actionId, Bundle arguments) {
      this.actionId = actionId;
      this.arguments = arguments;
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      return arguments;
    }
  }
}
