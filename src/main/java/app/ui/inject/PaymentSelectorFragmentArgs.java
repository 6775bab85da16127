/*
 * Reads the single optional isFoodFlow argument out of a Bundle into an immutable args object, and
 * uses false when the key is absent. Equality, hashing and toString all go through getIsFoodFlow.
 */
package app.ui.inject;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentSelectorFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private PaymentSelectorFragmentArgs() {
  }

  @NonNull
  public static PaymentSelectorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentSelectorFragmentArgs __result = new PaymentSelectorFragmentArgs();
    // Sets the class loader on the caller's own bundle before reading, so the bundle passed in is
    // changed.
    bundle.setClassLoader(PaymentSelectorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isFoodFlow")) {
      boolean isFoodFlow;
      // Bundle.getBoolean returns false if the value under the key is not a boolean.
      isFoodFlow = bundle.getBoolean("isFoodFlow");
      __result.values.put("isFoodFlow", isFoodFlow);
    } else {
      __result.values.put("isFoodFlow", false);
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
    PaymentSelectorFragmentArgs that = (PaymentSelectorFragmentArgs) object;
    // fromBundle is the only creator and always puts the key, so this presence check never fails
    // between two instances of this class.
    if (values.containsKey("isFoodFlow") != that.values.containsKey("isFoodFlow")) {
      return false;
    }
    if (getIsFoodFlow() != that.getIsFoodFlow()) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "PaymentSelectorFragmentArgs{"
        + "isFoodFlow=" + getIsFoodFlow()
        + "}";
  }

  public boolean getIsFoodFlow() {
    return (boolean) values.get("isFoodFlow");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A false flag hashes to 31*1+0 = 31, and a true one hashes to 32.
    result = 31 * result + (getIsFoodFlow() ? 1 : 0);
    return result;
  }
}
