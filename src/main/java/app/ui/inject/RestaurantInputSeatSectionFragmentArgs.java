/*
 * Reads and holds the three arguments of RestaurantInputSeatSectionFragment: an int section, a
 * non-null restaurant ID string and a boolean mobile flag. fromBundle is the only way to get an
 * instance; it checks each key in the Bundle and throws IllegalArgumentException on the first one
 * missing, then stores the values in a private map that the getters, equals, hashCode and toString
 * read. The keys match the ones ActionFoodNav.getArguments writes.
 */
package app.ui.inject;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings({"unused", "WeakerAccess"})
public class RestaurantInputSeatSectionFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private RestaurantInputSeatSectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RestaurantInputSeatSectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RestaurantInputSeatSectionFragmentArgs __result = new RestaurantInputSeatSectionFragmentArgs();
    // Sets the loader used when the Bundle unparcels its contents, so values are read with this
    // app's classes.
    bundle.setClassLoader(RestaurantInputSeatSectionFragmentArgs.class.getClassLoader());
    // Keys are checked in the order section, restaurantID, isMobileEnabled, so a Bundle missing
    // several reports section first.
    if (bundle.containsKey("section")) {
      int section;
      section = bundle.getInt("section");
      __result.arguments.put("section", section);
    } else {
      throw new IllegalArgumentException("Required argument \"section\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("restaurantID")) {
      String restaurantID;
      restaurantID = bundle.getString("restaurantID");
      // A key present with a null string still fails, since the ID is required to be non-null.
      if (restaurantID == null) {
        throw new IllegalArgumentException("Argument \"restaurantID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("restaurantID", restaurantID);
    } else {
      throw new IllegalArgumentException("Required argument \"restaurantID\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isMobileEnabled")) {
      boolean isMobileEnabled;
      isMobileEnabled = bundle.getBoolean("isMobileEnabled");
      __result.arguments.put("isMobileEnabled", isMobileEnabled);
    } else {
      throw new IllegalArgumentException("Required argument \"isMobileEnabled\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRestaurantID() {
    return (String) arguments.get("restaurantID");
  }

  // fromBundle always sets this key before returning, so unboxing never meets null.
  public boolean isMobileEnabled() {
    return (boolean) arguments.get("isMobileEnabled");
  }

  @SuppressWarnings("unchecked")
  public int getSection() {
    return (int) arguments.get("section");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    // Unlike the action classes, no action id takes part in equality here.
    RestaurantInputSeatSectionFragmentArgs that = (RestaurantInputSeatSectionFragmentArgs) object;
    if (arguments.containsKey("section") != that.arguments.containsKey("section")) {
      return false;
    }
    if (getSection() != that.getSection()) {
        return false;
    }
    if (arguments.containsKey("restaurantID") != that.arguments.containsKey("restaurantID")) {
      return false;
    }
    if (getRestaurantID() != null ? !getRestaurantID().equals(that.getRestaurantID()) : that.getRestaurantID() != null) {
        return false;
    }
    if (arguments.containsKey("isMobileEnabled") != that.arguments.containsKey("isMobileEnabled")) {
      return false;
    }
    if (isMobileEnabled() != that.isMobileEnabled()) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: section 2, ID hash h, mobile false gives 33, then 1023 + h, then 31 * (1023 + h) +
    // 0 = 31713 + 31h.
    result = 31 * result + (getSection());
    result = 31 * result + (getRestaurantID() != null ? getRestaurantID().hashCode() : 0);
    result = 31 * result + (isMobileEnabled() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RestaurantInputSeatSectionFragmentArgs{"
        + "section=" + getSection()
        + ", restaurantID=" + getRestaurantID()
        + ", isMobileEnabled=" + isMobileEnabled()
        + "}";
  }
}
