/*
 * Caches values keyed by a model together with a width and height, in an LRU cache that holds 250
 * entries by default. Keys are pooled ModelKey objects. get borrows a key for the lookup and
 * returns it to the pool right away. put hands a key over to the cache, and eviction returns that
 * key to the pool.
 */
package app.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Queue;

import m3.LruCache;
import m3.Queues;

public class ModelCache<A, B> {
  private final LruCache<ModelKey<A>, B> loadCache;
  public ModelCache() {
    this(250);
  }

  /**
   * Constructor for the model cache.
   *
   * @param size size of the cache
   */
  public ModelCache(long size) {
    loadCache =
        new LruCache<ModelKey<A>, B>(size) {
          @Override
          protected void onItemEvicted(@NonNull ModelKey<A> key, @Nullable B item) {
            // Eviction is the only place where keys stored by put go back to the pool.
            key.recycle();
          }
        };
  }

  @Nullable
  public B get(A model, int width, int height) {
    // A pooled key is reused instead of allocating one. It goes back to the pool straight after
    // the lookup, so it must not be kept afterwards.
    ModelKey<A> key = ModelKey.obtain(model, width, height);
    B result = loadCache.get(key);
    key.recycle();
    return result;
  }

  public void put(A model, int width, int height, B loadData) {
    ModelKey<A> key = ModelKey.obtain(model, width, height);
    // This key is not recycled here: it belongs to the cache until onItemEvicted releases it.
    loadCache.put(key, loadData);
  }

  @VisibleForTesting
  static final class ModelKey<A> {
    /**
     * One pool serves keys of every model type. Each access synchronizes on the queue itself.
     */
    private static final Queue<ModelKey<?>> pool = Queues.create(0);
    private int width;
    private int height;
    private A model;

    @SuppressWarnings("unchecked")
    static <A> ModelKey<A> obtain(A model, int width, int height) {
      ModelKey<A> result;
      synchronized (pool) {
        result = (ModelKey<A>) pool.poll();
      }
      // When the pool is empty, a new key is allocated.
      if (result == null) {
        result = new ModelKey<>();
      }
      result.init(model, width, height);
      return result;
    }

    private ModelKey() {
      // Do nothing.
    }

    private void init(A model, int width, int height) {
      this.model = model;
      this.width = width;
      this.height = height;
    }

    public void recycle() {
      synchronized (pool) {
        pool.offer(this);
      }
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof ModelKey) {
        ModelKey<?> other = (ModelKey<?>) o;
        // The model must be non-null, because both equals and hashCode call methods on it.
        return width == other.width && height == other.height && model.equals(other.model);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For example, height 2, width 3 and a model hash of 5 give (2*31+3)*31+5, which is 65*31+5
      // = 2020.
      int result = height;
      result = 31 * result + width;
      result = 31 * result + model.hashCode();
      return result;
    }
  }

}
