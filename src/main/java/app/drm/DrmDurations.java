package app.drm;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.torsano.exoplayer2.drm.DrmSession;

import java.util.Map;

public final class DrmDurations {

    /**
     * Returns a {@code Pair} holding the license and playback duration remaining of the DRM session,
     * or {@code null} if the session reports no key status. The first value in the pair is the
     * license duration, the second one is the remaining playback duration.
     */
    @Nullable
    public static Pair<Long, Long> getRemainingDurations(DrmSession drmSession) {
        // A null status map makes the whole result null, not a pair of unset values.
        Map<String, String> drmKeysResponse = drmSession.queryKeyStatus();
        if (drmKeysResponse == null) {
            return null;
        }
        long licenseDurationRemainingSec =
                parseDuration(drmKeysResponse, "LicenseDurationRemaining");
        long playbackDurationRemainingSec =
                parseDuration(drmKeysResponse, "PlaybackDurationRemaining");
        return new Pair<>(licenseDurationRemainingSec, playbackDurationRemainingSec);
    }

    private static long parseDuration(Map<String, String> drmKeysResponse, String name) {
        // Unset time value, returned when the duration is missing or unparsable
        long result = -9223372036854775807L;
        if (drmKeysResponse != null) {
            try {
                String licenseDurationString = drmKeysResponse.get(name);
                if (licenseDurationString != null) {
                    // A missing key or a non-numeric value leaves the unset value, and each
                    // duration falls back on its own. Only PlaybackDurationRemaining = "3600"
                    // gives (unset, 3600).
                    result = Long.parseLong(licenseDurationString);
                }
            } catch (NumberFormatException e) {
                // do nothing
            }
        }
        return result;
    }

    private DrmDurations() {}
}
