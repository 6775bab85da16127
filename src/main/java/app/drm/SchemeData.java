/*
 * Holds a scheme UUID, a byte array and a multiSession flag as final fields for use as a
 * CryptoConfig. It also exposes a static device check.
 */
package app.drm;

import device.DeviceInfo;

import java.util.UUID;

import crypto.CryptoConfig;

public final class SchemeData implements CryptoConfig {

    public final UUID uuid;

    public final byte data[];
    public final boolean multiSession;
    /**
     * True only for one exact manufacturer string paired with either of two model strings;
     * evaluated once at class load.
     */
    public static final boolean isAmazonFireTv =
            "Amazon".equals(DeviceInfo.MANUFACTURER)
                    && ("AFTM".equals(DeviceInfo.MODEL) || "AFTB".equals(DeviceInfo.MODEL));

    public SchemeData(UUID uuid, byte[] data, boolean multiSession) {
        this.uuid = uuid;
        // The array is stored as passed, so later changes by the caller show through data.
        this.data = data;
        this.multiSession = multiSession;
    }

}
