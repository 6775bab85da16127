/*
 * Wraps a url, given either as a URL or as non-empty text, together with request headers so it can
 * serve as a cache and map key. equals and hashCode use the url text plus the headers, while the
 * disk cache digest uses the url text alone. The escaped text and the URL built from it are
 * computed on the first toUrl call and kept for later calls.
 */
package app.loader;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.model.Headers;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

import m3.Checks;
import q2.Key;

/** A url, given as a {@link URL} or as a String, together with headers; usable as a cache key. */
public class GlideUrl implements Key {
  /**
   * Exactly one of url and stringUrl is non-null, depending on which constructor ran.
   */
  @Nullable private final URL url;
  @Nullable private final String stringUrl;
  private final Headers headers;
  @Nullable private String safeStringUrl;
  @Nullable private URL safeUrl;
  @Nullable private volatile byte[] cacheKeyBytes;
  /**
   * Zero means not yet computed. A url whose real hash is zero is recomputed on every call.
   */
  private int hashCode;

  public GlideUrl(URL url) {
    this(url, Headers.b);
  }


  public GlideUrl(String url) {
    this(url, Headers.b);
  }

  public GlideUrl(URL url, Headers headers) {
    this.url = Checks.requireNonNull(url);
    this.stringUrl = null;
    this.headers = Checks.requireNonNull(headers);
  }

  public GlideUrl(String url, Headers headers) {
    this.url = null;
    this.stringUrl = Checks.requireNonEmpty(url);
    this.headers = Checks.requireNonNull(headers);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Only the url text goes into the digest; the headers do not.
    messageDigest.update(getCacheKeyBytes());
  }

  private byte[] getCacheKeyBytes() {
    if (cacheKeyBytes == null) {
      cacheKeyBytes = getCacheKey().getBytes(CHARSET);
    }
    return cacheKeyBytes;
  }

  /**
   * Returns the cache key for this url string.
   */

  public String getCacheKey() {
    // When the object was built from text, that text is returned unchanged rather than normalised
    // through URL.
    return stringUrl != null ? stringUrl : Checks.requireNonNull(url).toString();
  }


  public Map<String, String> getHeaders() {
    return headers.getHeaders();
  }

  private String getEscapedUrl() {
    if (TextUtils.isEmpty(safeStringUrl)) {
      String unescapedUrl = stringUrl;
      if (TextUtils.isEmpty(unescapedUrl)) {
        unescapedUrl = Checks.requireNonNull(url).toString();
      }
      // Characters in the list stay as they are and all others are percent-encoded, so "a b/c"
      // becomes "a%20b/c". Because '%' is kept, existing escapes are not encoded a second time.
      safeStringUrl = Uri.encode(unescapedUrl, "@#&=*+-_.,:!?()/~'%;$");
    }
    return safeStringUrl;
  }

  private URL getUrlObject() throws MalformedURLException {
    if (safeUrl == null) {
      // If the URL constructor throws, safeUrl stays null and the next call tries again.
      safeUrl = new URL(getEscapedUrl());
    }
    return safeUrl;
  }

  /** Converts this url, with disallowed characters escaped, to a {@link URL}. */
  public URL toUrl() throws MalformedURLException {
    return getUrlObject();
  }

  /**
   * Returns the cache key of this url.
   */
  @Override
  public String toString() {
    return getCacheKey();
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof GlideUrl) {
      GlideUrl other = (GlideUrl) o;
      // An instance built from a URL and one built from the same text are equal when their headers
      // also match.
      return getCacheKey().equals(other.getCacheKey())
          && headers.equals(other.headers);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (hashCode == 0) {
      hashCode = getCacheKey().hashCode();
      hashCode = 31 * hashCode + headers.hashCode();
    }
    return hashCode;
  }



}
