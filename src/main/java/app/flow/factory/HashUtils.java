/*
 * Returns m times (list.hashCode() + p) and wraps on int overflow; an empty list hashes to 1, so p
 * = 2 and m = 31 give 93.
 */
package app.flow.factory;

import java.util.List;

public abstract class HashUtils
{
  public static int hashCombine(List list, int p, int m) {
    int L = list.hashCode() + p;
    return m * L;
  }
}
