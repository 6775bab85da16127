/*
 * Copies an InputStream into a file in chunks, through a buffer borrowed from an ArrayPool. The
 * result is reported as a boolean instead of an exception.
 */
package app.loader;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import q2.Encoder2;
import q2.Options;
import app.bitmappool.ArrayPool;

public class StreamEncoder implements Encoder2<InputStream> {
  private static final String TAG = "StreamEncoder";

  private final ArrayPool arrayPool;

  public StreamEncoder(ArrayPool arrayPool) {
    this.arrayPool = arrayPool;
  }

  @Override
  public boolean encode(
      @NonNull InputStream data, @NonNull File file, @NonNull Options options) {
    // Borrows a 65536-byte buffer from the pool. The finally block returns it on every path.
    byte[] buffer = arrayPool.get(65536, byte[].class);
    boolean success = false;
    OutputStream os = null;
    try {
      os = new FileOutputStream(file);
      int read;
      while ((read = data.read(buffer)) != -1) {
        os.write(buffer, 0, read);
      }
      // Closing inside the try means an error while closing counts as a failure. The second close
      // in finally then has no effect.
      os.close();
      success = true;
    } catch (IOException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to encode data onto the OutputStream", e);
      }
    } finally {
      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
          // Do nothing.
        }
      }
      arrayPool.put(buffer);
    }
    return success;
  }
}
