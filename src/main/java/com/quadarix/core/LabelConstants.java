/*
 * Shared label settings: height is four times the default location icon height, and collisions
 * remove the label first.
 */
package com.quadarix.core;

final class LabelConstants
{
    static final int labelHeight = IconSizes.Defaults.locationSize.getHeight() * 4;

    static final MPCollisionHandling collisionHandling = MPCollisionHandling.REMOVE_LABEL_FIRST;

    static {
        IconSizes.Defaults.locationSize.getHeight();
        IconSizes.Defaults.locationSize.getHeight();
    }

}
