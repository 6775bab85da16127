/*
 * Defers asset reading to b, which opens assetPath, builds an a_2 from the stream, closes the
 * stream, then passes the result to c.f.
 */
package app.timezone;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.c;

/** Registers time-zone rules read from an app asset. */
final class TzRulesLoader extends org.threeten.bp.zone.b {

  private final Context context;
  private final String assetPath;

  TzRulesLoader(Context context, String assetPath) {
    this.context = context;
    this.assetPath = assetPath;
  }

  @Override
  protected void b() {
    InputStream is = null;
    org.threeten.bp.zone.a_2 rules;
    try {
      is = context.getAssets().open(assetPath);
      rules = new org.threeten.bp.zone.a_2(is);
    } catch (IOException e) {
      // Any failure to open or read the asset becomes an unchecked error naming the path.
      throw new IllegalStateException(assetPath + " missing from assets", e);
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException ignored) {
        }
      }
    }
    // Runs after the stream is closed, so a_2 must take everything it needs while constructing.
    c.f(rules);
  }
}
