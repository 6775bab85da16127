/*
 * Combines the app-version signature with the night-mode bits of the current configuration, so
 * keys from forContext() differ between light and dark mode. Equality, hashing and the digest all
 * cover both parts.
 */
package app.signature;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import m3.j;

/** 和ui mode关联的id */
public final class UiModeKey implements q2.b {
    private final int uiMode;
    private final q2.b signature;

    private UiModeKey(int uiMode, q2.b signature) {
        this.uiMode = uiMode;
        this.signature = signature;
    }

    /**
     * 通过给定的context创建UiModeKey.
     *
     * @param context The context.
     */
    @NonNull
    public static q2.b forContext(@NonNull Context context) {
        q2.b signature = AppVersionSignature.getSignature(context);
        // The mask drops every uiMode bit except the night-mode bits, so contexts that differ only
        // in UI mode type get equal keys.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        return new UiModeKey(uiMode, signature);
    }

    @Override
    public void a(@NonNull MessageDigest messageDigest) {
        signature.a(messageDigest);
        // Written after the signature's bytes as four big-endian bytes, which is ByteBuffer's
        // default order.
        messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UiModeKey) {
            UiModeKey other = (UiModeKey) obj;
            return uiMode == other.uiMode && signature.equals(other.signature);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return j.p(signature, uiMode);
    }
}
