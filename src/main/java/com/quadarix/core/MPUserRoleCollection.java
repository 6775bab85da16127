/*
 * Holds a solution's user roles. getUserRoles hands out a new copy on each call, so callers cannot
 * change the held list through it.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/** The user roles of a solution. */
public class MPUserRoleCollection {
    private final List<MPUserRole> userRoles;

    MPUserRoleCollection(@NonNull List<MPUserRole> userRoles) {
        this.userRoles = userRoles;
    }

    @NonNull
    public List<MPUserRole> getUserRoles() { return new ArrayList<>(userRoles); }
}
