package com.dranotix.tickets.device;

import androidx.annotation.NonNull;

/** Gives the device id, encrypted by the server when asked. */
public interface IdEncryptionRepo {
    void getDeviceId(boolean shouldEncryptId, @NonNull IdEncryptionRepoImpl.Callback callback);
}
