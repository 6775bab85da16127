/*
 * Builds and compares editor keys. forApp makes a key with no parent, and forMap makes a key whose
 * parent is that app's key. Since the constructor is private, a key reaches at most two levels.
 * equals and hashCode both cover the id and the whole parent chain, so equal keys hash alike and
 * map lookups work.
 */
package com.valrorio.meridian.editor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Objects;

/**
 * The key of an object in the Meridian editor: an app, or a map that belongs to an app (its
 * parent).
 */
public final class EditorKey implements Serializable {
    private final String id;
    @Nullable
    private final EditorKey parent;

    private EditorKey(@NonNull String id, @Nullable EditorKey parent) {
        this.id = id;
        this.parent = parent;
    }

    @NonNull
    public static EditorKey forApp(@NonNull String appId) {
        return new EditorKey(appId, null);
    }

    @NonNull
    public static EditorKey forMap(@NonNull String mapId, @NonNull String appId) {
        return new EditorKey(mapId, forApp(appId));
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public EditorKey getParent() {
        return parent;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EditorKey)) return false;
        EditorKey k = (EditorKey) o;
        // Objects.equals handles the null parent of an app key. A map key never equals an app key
        // with the same id, because their parents differ.
        return id.equals(k.id) && Objects.equals(parent, k.parent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, parent);
    }

    @NonNull
    @Override
    public String toString() {
        // The parent comes first, so forMap("m1", "a1") prints a1/m1, while an app key prints its
        // id alone.
        return parent != null ? parent + "/" + id : id;
    }
}
