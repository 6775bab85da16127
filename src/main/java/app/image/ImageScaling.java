/*
 * Computes how far to scale or subsample an image so its source size meets a target size under a
 * coil Scale mode. calculateScale and calculateScaleDouble return a continuous factor: the larger
 * per-axis ratio for FILL and the smaller for FIT. calculateSampleSize returns a power-of-two
 * divisor, so it flips that choice, because a larger divisor gives a smaller image.
 */
package app.image;

import androidx.annotation.Px;

import coil.size.Scale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.JvmStatic;
import kotlin.ranges.RangesKt;

public final class ImageScaling {
    public static final ImageScaling INSTANCE = new ImageScaling();

    @JvmStatic
    public static final double calculateScale(
        @Px int srcWidth,
        @Px int srcHeight,
        @Px int dstWidth,
        @Px int dstHeight,
        Scale scale
    ) {
        // The cast applies to dstWidth before dividing, so the ratio keeps its fraction. For
        // example, 400x200 into 100x100 gives 0.25 and 0.5, so FILL returns 0.5 and FIT returns
        // 0.25.
        double widthScale = (double) dstWidth / srcWidth;
        double heightScale = (double) dstHeight / srcHeight;
        switch (scale) {
            case FILL:
                return Math.max(widthScale, heightScale);
            case FIT:
                return Math.min(widthScale, heightScale);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @JvmStatic
    public static final double calculateScaleDouble(
        @Px double srcWidth,
        @Px double srcHeight,
        @Px double dstWidth,
        @Px double dstHeight,
        Scale scale
    ) {
        double widthScale = dstWidth / srcWidth;
        double heightScale = dstHeight / srcHeight;
        switch (scale) {
            case FILL:
                return Math.max(widthScale, heightScale);
            case FIT:
                return Math.min(widthScale, heightScale);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Return the value to pass to [BitmapFactory.Options.inSampleSize] for an image with size
     * ([srcWidth], [srcHeight]) and a target size of ([dstWidth], [dstHeight]).
     */
    @JvmStatic
    public static final int calculateSampleSize(
        @Px int srcWidth,
        @Px int srcHeight,
        @Px int dstWidth,
        @Px int dstHeight,
        Scale scale
    ) {
        // Integer division truncates, then the result is rounded down to a power of two. For
        // example, 1000x600 into 300x100 gives 3→2 and 6→4, so FILL yields 2 and FIT yields 4. A
        // zero target size throws ArithmeticException.
        int widthInSampleSize = Integer.highestOneBit(srcWidth / dstWidth);
        int heightInSampleSize = Integer.highestOneBit(srcHeight / dstHeight);
        int sampleSize;
        switch (scale) {
            case FILL:
                sampleSize = Math.min(widthInSampleSize, heightInSampleSize);
                break;
            case FIT:
                sampleSize = Math.max(widthInSampleSize, heightInSampleSize);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // A target larger than the source makes the quotient 0, and highestOneBit(0) is 0, so the
        // result is lifted to 1 here.
        return RangesKt.coerceAtLeast(sampleSize, 1); // Ensure sampleSize >= 1.
    }

    private ImageScaling() {}
}
