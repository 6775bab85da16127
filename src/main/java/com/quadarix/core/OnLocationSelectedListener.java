package com.quadarix.core;

import androidx.annotation.Nullable;

/**
 * This interface is to be implemented to call a specific actions when a MPLocation has been
 * selected.
 *
 */

public interface OnLocationSelectedListener {
    /**
     * Called to determine whether an {@link MPLocation} has been selected.
     * @param locationSelected location which got clicked
     * @return True if location was selected, else false
     */
    boolean onLocationSelected(@Nullable MPLocation locationSelected);
}
