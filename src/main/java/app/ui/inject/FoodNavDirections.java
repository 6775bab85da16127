/*
 * Builds the food navigation action, carrying a restaurant ID string, an int section and a boolean
 * mobile flag. The factory passes the three values to a private constructor that rejects a null ID
 * and stores all three in a map; getArguments copies them into a Bundle under the same keys, and
 * the getters, equals, hashCode and toString read back from that map alongside the constant action
 * id.
 */
package app.ui.inject;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belravel.nba.warriors.R;

import java.util.HashMap;

@SuppressWarnings({"unused", "WeakerAccess"})
public class FoodNavDirections {
  private FoodNavDirections() {
  }

  @NonNull
  public static ActionFoodNav actionFoodNav(@NonNull String restaurantID, int section,
      boolean isMobileEnabled) {
    return new ActionFoodNav(restaurantID, section, isMobileEnabled);
  }

  public static class ActionFoodNav implements NavDirections {
    /**
     * Keys are the argument names and values are boxed String, Integer and Boolean; only the
     * constructor writes it, so all three keys are always present.
     */
    private final HashMap arguments = new HashMap();

    private ActionFoodNav(@NonNull String restaurantID, int section, boolean isMobileEnabled) {
      // The @NonNull annotation alone does not stop a null at run time, so this check throws
      // IllegalArgumentException before anything is stored.
      if (restaurantID == null) {
        throw new IllegalArgumentException("Argument \"restaurantID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("restaurantID", restaurantID);
      this.arguments.put("section", section);
      this.arguments.put("isMobileEnabled", isMobileEnabled);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Each value goes in with the Bundle putter matching its type, so the reader must use
      // getString, getInt and getBoolean with the same keys.
      Bundle __result = new Bundle();
      if (arguments.containsKey("restaurantID")) {
        String restaurantID = (String) arguments.get("restaurantID");
        __result.putString("restaurantID", restaurantID);
      }
      if (arguments.containsKey("section")) {
        int section = (int) arguments.get("section");
        __result.putInt("section", section);
      }
      if (arguments.containsKey("isMobileEnabled")) {
        boolean isMobileEnabled = (boolean) arguments.get("isMobileEnabled");
        __result.putBoolean("isMobileEnabled", isMobileEnabled);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_food_nav;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRestaurantID() {
      return (String) arguments.get("restaurantID");
    }

    @SuppressWarnings("unchecked")
    public int getSection() {
      return (int) arguments.get("section");
    }

    public boolean isMobileEnabled() {
      return (boolean) arguments.get("isMobileEnabled");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFoodNav that = (ActionFoodNav) object;
      if (arguments.containsKey("restaurantID") != that.arguments.containsKey("restaurantID")) {
        return false;
      }
      // Compares IDs by content with String.equals rather than by reference.
      if (getRestaurantID() != null ? !getRestaurantID().equals(that.getRestaurantID()) : that.getRestaurantID() != null) {
          return false;
      }
      if (arguments.containsKey("section") != that.arguments.containsKey("section")) {
        return false;
      }
      if (getSection() != that.getSection()) {
          return false;
      }
      if (arguments.containsKey("isMobileEnabled") != that.arguments.containsKey("isMobileEnabled")) {
        return false;
      }
      if (isMobileEnabled() != that.isMobileEnabled()) {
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
      // Example with ID hash h, section 3 and mobile true: 31 + h, then 31 * (31 + h) + 3, then
      // that times 31 plus 1, then times 31 plus the action id, all in wrapping int arithmetic.
      result = 31 * result + (getRestaurantID() != null ? getRestaurantID().hashCode() : 0);
      result = 31 * result + (getSection());
      result = 31 * result + (isMobileEnabled() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFoodNav(actionId=" + getActionId() + "){"
          + "restaurantID=" + getRestaurantID()
          + ", section=" + getSection()
          + ", isMobileEnabled=" + isMobileEnabled()
          + "}";
    }
  }
}
