package com.quadarix.core;

/** What the map's helpers, such as {@link PositionUpdater}, are attached to. */
interface MapHost {
}
