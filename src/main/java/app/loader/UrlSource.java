package app.loader;

import androidx.annotation.Nullable;

/** Interface that provides access to a URL. */
public interface UrlSource {

  /** Returns the URL as a String, or null. */
  @Nullable
  String getUrlString();
}
