/*
 * Reads a navigation Bundle into a holder of four typed destination arguments and exposes them
 * through getters, equality, hashing and text. Instances come only from fromBundle, which either
 * puts all four keys into the map or throws, so every getter finds its key. restaurantID and
 * isMobileEnabled are required, section falls back to 0, and isNMobileEnabled falls back to false.
 */
package app.ui.inject;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ArenaRestaurantDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value. fromBundle fills it once, and nothing in the class
   * changes it afterwards.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so a fully filled fromBundle result is the only way to get an instance.
   */
  private ArenaRestaurantDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ArenaRestaurantDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ArenaRestaurantDetailsFragmentArgs __result = new ArenaRestaurantDetailsFragmentArgs();
    // Sets this class's loader on the bundle before any value is read, so values unparcelled from
    // it resolve against the app's classes.
    bundle.setClassLoader(ArenaRestaurantDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("restaurantID")) {
      String restaurantID;
      restaurantID = bundle.getString("restaurantID");
      // Bundle.getString returns null both for a stored null and for a value of another type under
      // this key, and both cases are rejected here.
      if (restaurantID == null) {
        throw new IllegalArgumentException("Argument \"restaurantID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("restaurantID", restaurantID);
    } else {
      throw new IllegalArgumentException("Required argument \"restaurantID\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("section")) {
      int section;
      // Bundle.getInt returns 0 when the stored value is not an int, so a wrongly typed section
      // reads the same as the default.
      section = bundle.getInt("section");
      __result.arguments.put("section", section);
    } else {
      __result.arguments.put("section", 0);
    }
    if (bundle.containsKey("isNMobileEnabled")) {
      boolean isNMobileEnabled;
      isNMobileEnabled = bundle.getBoolean("isNMobileEnabled");
      __result.arguments.put("isNMobileEnabled", isNMobileEnabled);
    } else {
      // A missing flag here becomes false, whereas a missing isMobileEnabled below throws.
      __result.arguments.put("isNMobileEnabled", false);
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

  @SuppressWarnings("unchecked")
  public int getSection() {
    // Unboxes the Integer that fromBundle stored, which is 0 when the bundle had no section.
    return (int) arguments.get("section");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsNMobileEnabled() {
    return (boolean) arguments.get("isNMobileEnabled");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsMobileEnabled() {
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
    ArenaRestaurantDetailsFragmentArgs that = (ArenaRestaurantDetailsFragmentArgs)object;
    // fromBundle fills all four keys on every instance, so these presence checks always agree and
    // the value comparisons decide the result.
    if (arguments.containsKey("restaurantID") != that.arguments.containsKey("restaurantID")) {
      return false;
    }
    if (getRestaurantID() != null ? !getRestaurantID().equals(that.getRestaurantID()) : that.getRestaurantID() != null) {
      return false;
    }
    if (arguments.containsKey("section") != that.arguments.containsKey("section")) {
      return false;
    }
    if (getSection() != that.getSection()) {
      return false;
    }
    if (arguments.containsKey("isNMobileEnabled") != that.arguments.containsKey("isNMobileEnabled")) {
      return false;
    }
    if (getIsNMobileEnabled() != that.getIsNMobileEnabled()) {
      return false;
    }
    if (arguments.containsKey("isMobileEnabled") != that.arguments.containsKey("isMobileEnabled")) {
      return false;
    }
    if (getIsMobileEnabled() != that.getIsMobileEnabled()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: restaurantID "a" (hash 97), section 2, isNMobileEnabled false and
    // isMobileEnabled true give 31+97=128, then 3970, then 123070, then 3815171.
    result = 31 * result + (getRestaurantID() != null ? getRestaurantID().hashCode() : 0);
    result = 31 * result + getSection();
    result = 31 * result + (getIsNMobileEnabled() ? 1 : 0);
    result = 31 * result + (getIsMobileEnabled() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ArenaRestaurantDetailsFragmentArgs{"
        + "restaurantID=" + getRestaurantID()
        + ", section=" + getSection()
        + ", isNMobileEnabled=" + getIsNMobileEnabled()
        + ", isMobileEnabled=" + getIsMobileEnabled()
        + "}";
  }
}
