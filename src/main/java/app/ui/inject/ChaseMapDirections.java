/*
 * Builds a navigation target for the chase_map_to_food_nav action that carries a restaurant ID, a
 * section number and a mobile flag. toFoodNav creates a ChaseMapToFoodNav, whose constructor
 * stores the three values in a private map. getArguments copies them into a Bundle for the
 * navigation library, and the getters, equals, hashCode and toString all read from that same map.
 * The map is written only in the constructor, so every instance holds all three keys.
 */
package app.ui.inject;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belravel.nba.warriors.R;

import java.util.HashMap;

/**
 * Holds only static factories; the private constructor blocks instances.
 */
public class ChaseMapDirections {
  private ChaseMapDirections() {
  }

  @NonNull
  public static ChaseMapToFoodNav toFoodNav(@NonNull String restaurantID, int section,
      boolean isMobileEnabled) {
    return new ChaseMapToFoodNav(restaurantID, section, isMobileEnabled);
  }

  public static class ChaseMapToFoodNav implements NavDirections {
    /**
     * Raw map keyed by argument name. The getters cast entries back to String, Integer and
     * Boolean, so each key must keep the type the constructor put there.
     */
    private final HashMap values = new HashMap();

    private ChaseMapToFoodNav(@NonNull String restaurantID, int section, boolean isMobileEnabled) {
      // @NonNull is not enforced at runtime, so a null ID is rejected here with
      // IllegalArgumentException before anything is stored.
      if (restaurantID == null) {
        throw new IllegalArgumentException("Argument \"restaurantID\" is marked as non-null but was passed a null value.");
      }
      this.values.put("restaurantID", restaurantID);
      this.values.put("section", section);
      this.values.put("isMobileEnabled", isMobileEnabled);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Keys are checked before reading, but an instance built by the constructor always has all
      // three, so the Bundle always gets all three entries.
      Bundle __result = new Bundle();
      if (values.containsKey("restaurantID")) {
        String restaurantID = (String) values.get("restaurantID");
        __result.putString("restaurantID", restaurantID);
      }
      if (values.containsKey("section")) {
        int section = (int) values.get("section");
        __result.putInt("section", section);
      }
      if (values.containsKey("isMobileEnabled")) {
        boolean isMobileEnabled = (boolean) values.get("isMobileEnabled");
        __result.putBoolean("isMobileEnabled", isMobileEnabled);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ChaseMapToFoodNav that = (ChaseMapToFoodNav) object;
      if (values.containsKey("restaurantID") != that.values.containsKey("restaurantID")) {
        return false;
      }
      // This is a null-safe string comparison, though the constructor never stores a null ID.
      if (getRestaurantID() != null ? !getRestaurantID().equals(that.getRestaurantID()) : that.getRestaurantID() != null) {
        return false;
      }
      if (values.containsKey("section") != that.values.containsKey("section")) {
        return false;
      }
      if (getSection() != that.getSection()) {
        return false;
      }
      if (values.containsKey("isMobileEnabled") != that.values.containsKey("isMobileEnabled")) {
        return false;
      }
      if (getIsMobileEnabled() != that.getIsMobileEnabled()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses a 31-based hash over the three values and the action ID, in int arithmetic that wraps
      // on overflow. For example, with restaurantID "A" (hash 65), section 2 and isMobileEnabled
      // true: 31+65 = 96, then 31*96+2 = 2978, then 31*2978+1 = 92319, then 31*92319 = 2861889
      // plus the action ID.
      int result = 1;
      result = 31 * result + (getRestaurantID() != null ? getRestaurantID().hashCode() : 0);
      result = 31 * result + getSection();
      result = 31 * result + (getIsMobileEnabled() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ChaseMapToFoodNav(actionId=" + getActionId() + "){"
          + "restaurantID=" + getRestaurantID()
          + ", section=" + getSection()
          + ", isMobileEnabled=" + getIsMobileEnabled()
          + "}";
    }

    public boolean getIsMobileEnabled() {
      return (boolean) values.get("isMobileEnabled");
    }

    @NonNull
    public String getRestaurantID() {
      return (String) values.get("restaurantID");
    }

    public int getSection() {
      return (int) values.get("section");
    }

    @Override
    public int getActionId() {
      return R.id.chase_map_to_food_nav;
    }
  }
}
