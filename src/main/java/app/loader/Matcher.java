/*
 * Declares a single yes-or-no test on an object that may be null.
 */
package app.loader;

import androidx.annotation.Nullable;

public interface Matcher {
   boolean matches(@Nullable Object o);
}
