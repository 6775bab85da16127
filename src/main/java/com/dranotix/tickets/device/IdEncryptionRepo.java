package com.dranotix.tickets.device;

import androidx.annotation.NonNull;

/** Hands the device id, encrypted by the service when asked, to the callback. */
public interface IdEncryptionRepo {
    void getDeviceId(boolean shouldEncryptId, @NonNull IdEncryptionRepoImpl.Callback callback);
}
