package com.torlevel.android.api;

/**
 * TorlevelApi will call into this interface following the
 * Torlevel Environment's initialization.
 */
public interface TorlevelApiCallback {

    /**
     * Will be called following this TorlevelApi has been initialized.
     */
    void onInitialized();
}
