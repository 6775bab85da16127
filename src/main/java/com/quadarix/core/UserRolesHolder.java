/*
 * Keeps the applied user roles in one shared instance and copies the list on the way in and on the
 * way out. Adding to or removing from a caller's list therefore leaves the stored one unchanged,
 * and null means no roles are set.
 */
package com.quadarix.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** The user roles the app has applied. */
final class UserRolesHolder {
    private static final UserRolesHolder instance = new UserRolesHolder();
    private List<MPUserRole> userRoles;

    private UserRolesHolder() {
    }

    static UserRolesHolder getInstance() {
        return instance;
    }

    synchronized void setUserRoles(@Nullable List<MPUserRole> roles) {
        userRoles = roles != null ? new ArrayList<>(roles) : null;
    }

    @Nullable
    synchronized List<MPUserRole> getUserRoles() {
        return userRoles != null ? new ArrayList<>(userRoles) : null;
    }
}
