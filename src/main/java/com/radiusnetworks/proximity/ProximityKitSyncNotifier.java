package com.radiusnetworks.proximity;

import android.support.annotation.NonNull;

/** Told when a sync of the kit has finished or failed. */
public interface ProximityKitSyncNotifier {
    void didSync();

    void didFailSync(@NonNull Exception cause);
}
