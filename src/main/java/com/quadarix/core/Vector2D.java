package com.quadarix.core;

import androidx.annotation.NonNull;

/**
 * Plain mutable pair of doubles; the fields are read and written directly with no checks.
 */
final class Vector2D {
    double x;
    double y;

    /**
     * Instantiates a new Vector 2 d.
     *
     * @param x the x
     * @param y the y
     */
    @SuppressWarnings("WeakerAccess")
    Vector2D(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @NonNull
    @Override
    public String toString() {
        return "Vector2D{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }
}
