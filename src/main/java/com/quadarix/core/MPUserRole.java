/*
 * A user role read from JSON. Two roles are equal when their ids are equal, whatever their names,
 * so roles work as set members and map keys by id.
 */
package com.quadarix.core;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/** A user role; locations can be restricted to roles. */
public class MPUserRole {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    @Nullable
    public String getId() { return id; }

    @Nullable
    public String getName() { return name; }

    @Override
    public boolean equals(Object o) {
        // Two roles that both have a null id count as equal.
        return o instanceof MPUserRole && Objects.equals(id, ((MPUserRole) o).id);
    }

    @Override
    public int hashCode() { return Objects.hashCode(id); }
}
