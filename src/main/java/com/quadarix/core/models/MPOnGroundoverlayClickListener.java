package com.quadarix.core.models;

import androidx.annotation.Nullable;

/** Told of a tap on a ground overlay, with the overlay's tag. */
public interface MPOnGroundoverlayClickListener {
    void onOverlayClicked(@Nullable String tag);
}
