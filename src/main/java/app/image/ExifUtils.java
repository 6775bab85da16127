package app.image;

import coil.decode.ExifOrientationPolicy;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;

public final class ExifUtils {

    /**
     * Exact string match, so other casing or added parameters in the MIME type are not found.
     */
    private static final Set<String> supportedMimeTypes = SetsKt.setOf("image/jpeg", "image/webp", "image/heic", "image/heif");

    /**
     * Determine if the resulting image's EXIF orientation should be respected.
     */
    public static final boolean shouldRespectOrientation(ExifOrientationPolicy policy, String mimeType) {
        switch (policy) {
            case RESPECT_PERFORMANCE:
                // A null MIME type is never respected under this policy.
                return mimeType != null && supportedMimeTypes.contains(mimeType);
            case RESPECT_ALL:
                return true;
            case IGNORE:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /** Return 'true' if this image has any EXIF orientation metadata. */
    public static final boolean hasExifOrientation(ExifInfo exifInfo) {
        // A rotation of 0 counts as no orientation data.
        return exifInfo.getRotationDegrees() > 0;
    }

    /** Return 'true' if width and height should be swapped. */
    public static final boolean isRotated(ExifInfo exifInfo) {
        // A 180 degree turn keeps width and height, so only quarter turns swap them.
        return exifInfo.getRotationDegrees() == 90 || exifInfo.getRotationDegrees() == 270;
    }
}
