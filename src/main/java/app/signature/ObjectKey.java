/*
 * Wraps one object as a key: equality and hash delegate to that object, and the digest receives
 * the bytes of its toString().
 */
package app.signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import m3.i;

public final class ObjectKey implements q2.b {
    private final Object object;

    /**
     * @param object The object to hash.
     */
    public ObjectKey(@NonNull Object object) {
        this.object = i.d(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public void a(@NonNull MessageDigest messageDigest) {
        // Two keys holding unequal objects that print the same text feed identical bytes, yet
        // equals() keeps them apart.
        messageDigest.update(object.toString().getBytes(q2.b.a));
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
