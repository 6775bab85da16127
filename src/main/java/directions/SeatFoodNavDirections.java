/*
 * Builds the food navigation action, which carries a restaurant id, a section number and a mobile
 * flag. The static factory validates and stores the arguments, and getArguments copies them into a
 * Bundle under the same keys. A bundle built this way has both keys that
 * ArenaRestaurantDetailsFragmentArgs.fromBundle requires, and it leaves isNMobileEnabled out, so
 * that reader falls back to false.
 */
package directions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belravel.nba.warriors.R;

import java.util.HashMap;

public class SeatFoodNavDirections {
  /**
   * Private because the class only holds the static factory and the nested action type.
   */
  private SeatFoodNavDirections() {
  }

  @NonNull
  public static ActionFoodNav actionFoodNav(@NonNull String restaurantID, int section,
      boolean isMobileEnabled) {
    // The three values pass straight to the constructor, which rejects a null restaurantID.
    return new ActionFoodNav(restaurantID, section, isMobileEnabled);
  }

  @SuppressWarnings("unused")
  public static class ActionFoodNav implements NavDirections {
    /**
     * Filled with all three keys by the constructor and not changed afterwards.
     */
    private final HashMap arguments = new HashMap();

    private ActionFoodNav(@NonNull String restaurantID, int section, boolean isMobileEnabled) {
      // @NonNull is not enforced at run time, so this explicit check is what turns a null id into
      // an IllegalArgumentException at construction rather than later.
      if (restaurantID == null) {
        throw new IllegalArgumentException("Argument \"restaurantID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("restaurantID", restaurantID);
      this.arguments.put("section", section
     );
      this.arguments.put("isMobileEnabled", isMobileEnabled
     );
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // All three keys are present on every instance, so the bundle always gets all three values,
      // each with its own typed put.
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
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFoodNav that = (ActionFoodNav)object;
      // The constructor fills every key, so these presence checks always agree, and the value and
      // action id checks decide the result.
      if (arguments.containsKey("restaurantID") != that.arguments.containsKey("restaurantID")) {
        return false;
      }
      // The null branch never applies in practice, because the constructor rejects a null
      // restaurantID.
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
      if (getIsMobileEnabled() != that.getIsMobileEnabled()) {
        return false;
      }
      // The action id is a class constant, so it never separates two ActionFoodNav instances.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: restaurantID "a" (hash 97), section 2 and isMobileEnabled true give 128,
      // then 3970, then 123071, then 31*123071 = 3815201 plus the action id.
      result = 31 * result + (getRestaurantID() != null ? getRestaurantID().hashCode() : 0);
      result = 31 * result + getSection();
      result = 31 * result + (getIsMobileEnabled() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRestaurantID() {
      return (String) arguments.get("restaurantID");
    }

    @SuppressWarnings("unchecked")
    public int getSection() {
      // Unboxes the Integer stored by the constructor.
      return (int) arguments.get("section");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsMobileEnabled() {
      // Unboxes the Boolean stored by the constructor.
      return (boolean) arguments.get("isMobileEnabled");
    }

    @Override
    public int getActionId() {
      return R.id.action_food_nav;
    }

    @Override
    public String toString() {
      return "ActionFoodNav(actionId=" + getActionId() + "){" +
          "restaurantID=" + getRestaurantID() +
          ", section=" + getSection() +
          ", isMobileEnabled=" + getIsMobileEnabled() +
          "}";
    }
  }
}
