package app.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.i;
import com.bumptech.glide.load.model.l;

/** Builds an {@link i} for model type T and data type Y. */
public interface ModelLoaderFactory<T, Y> {
  /**
   * Returns a non-null loader built from the given options.
   */
  @NonNull
  i<T, Y> build(@NonNull l loaderOptions);

}
