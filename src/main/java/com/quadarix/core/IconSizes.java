/*
 * Shared constants: the badge icon size, a full-opacity value of 1, and the default location icon
 * with its size.
 */
package com.quadarix.core;

class IconSizes {

    static final MPIconSize badgeSize = new MPIconSize(20, 20);

    static final class Alphas {
        static final Float opaque = 1f;
    }

    static final class Defaults {
        static final int locationIcon = R.drawable.misdk_ic_my_location;
        static final MPIconSize locationSize = new MPIconSize(23,23);
    }

}
