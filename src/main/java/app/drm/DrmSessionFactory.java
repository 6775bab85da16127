/*
 * Single-method contract that maps a y0_2 argument to an i instance.
 */
package app.drm;

import com.torsano.exoplayer2.drm.i;
import com.torsano.exoplayer2.y0_2;

public interface DrmSessionFactory {
    i createDrmSession(y0_2 product);
}
