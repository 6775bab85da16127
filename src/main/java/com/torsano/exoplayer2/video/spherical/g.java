/*
 * Draws video frames received on a SurfaceTexture, rotated by camera motion, through c_3. d() must
 * run first, with a GL context current: it creates the texture id and the SurfaceTexture whose
 * frame listener raises flag a. Format callbacks queue a release time and a projection under each
 * frame timestamp. Camera-motion callbacks feed d_3. c(...) takes a new image only when a is set,
 * then looks up both queues with the image's timestamp before drawing with viewProjection × g.
 */
package com.torsano.exoplayer2.video.spherical;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.opengl.Matrix;

import androidx.annotation.Nullable;

import cf.b0;

import com.torsano.exoplayer2.u0_2;
import com.torsano.exoplayer2.util.GlUtil;

import df.i;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

final class g implements i, ef.a_2 {
    /**
     * Raised by the frame listener and cleared by c(...) through compareAndSet, so each new frame
     * triggers one updateTexImage. It is atomic because the listener and the draw path can run on
     * different threads.
     */
    private final AtomicBoolean a = new AtomicBoolean();
    /**
     * Starts true, so the first consumed frame resets g to identity. onCameraMotionReset raises it
     * again.
     */
    private final AtomicBoolean b = new AtomicBoolean(true);
    private final e c_3 = new e();
    private final a_2 d_3 = new a_2();
    private final b0<Long> e_3 = new b0<>();
    private final b0<c> f = new b0<>();
    private final float[] g = new float[16];
    /**
     * g is the frame rotation and h holds viewProjection × g. Both arrays are reused on every
     * draw, so nothing is allocated per frame.
     */
    private final float[] h = new float[16];
    /**
     * Fallback stereo mode set by f(int) and read in g(...). It is volatile so a write from
     * another thread is seen.
     */
    private volatile int k = 0;
    private SurfaceTexture j;
    private int i;
    @Nullable
    private byte[] m;
    private int l;

    public g() {
        l = -1;
    }

    // Queues a new projection only when the projection data or the stereo mode changed.
    private void g(@Nullable byte[] projectionData, int stereoMode, long timestamp) {
        byte[] previousData = m;
        int previousMode = l;

        m = projectionData;

        // A stereoMode of -1 means the format names none, so the f(int) value applies. For
        // example, -1 with k = 1 gives l = 1.
        l = stereoMode == -1 ? this.k : stereoMode;
        if (previousMode == this.l && Arrays.equals(previousData, this.m)) {
            return;
        }
        c decoded = null;
        byte[] data = m;
        if (data != null) {
            decoded = d.a(data, this.l);
        }
        c projection = decoded;
        // Falls back to c.b(l) when there is no data, when d.a returns null, or when e.c rejects
        // the result, so every change queues some projection.
        if (decoded == null || !e.c(projection)) {
            projection = c.b(this.l);
        }
         f.a(timestamp, projection);
    }

    @Override
    public void a(long releaseTime, long timestamp, u0_2 format, @Nullable MediaFormat mediaFormat) {
         e_3.a(timestamp, releaseTime);
        g(format.v, format.w, timestamp);
    }

    public void c(float[] viewProjection, boolean rightEye) {
        GLES20.glClear(16384);
        GlUtil.c();
        // Without a new frame, this block is skipped and the previous image is drawn again with
        // the unchanged g.
        if (a.compareAndSet(true, false)) {
            cf.a_2.e(j).updateTexImage();
            GlUtil.c();
            if ( b.compareAndSet(true, false)) {
                Matrix.setIdentityM(g, 0);

            }
            long timestamp = j.getTimestamp();
            Long sampleTime = e_3.g(timestamp);
            // Null when no release time matches this timestamp, which leaves g as it was.
            if (sampleTime != null) {
                 d_3.c(g, sampleTime);
            }
            c projection = f.j(timestamp);
            if (projection != null) {
                c_3.d(projection);
            }
        }

        // Column-major product viewProjection × g, so g's rotation is applied to vertices before
        // the caller's matrix.
        Matrix.multiplyMM(h, 0, viewProjection, 0, g, 0);

        c_3.a(i, h, rightEye);
    }

    public SurfaceTexture d() {
        GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
        GlUtil.c();
        c_3.b();
        GlUtil.c();
        i = GlUtil.f();

        j = new SurfaceTexture(i);
        // The listener only raises a; the image itself is updated later on the draw path.
        j.setOnFrameAvailableListener(texture -> {
            e(texture);
        });
        return j;
    }

    @Override
    public void onCameraMotionReset() {
        // Clears the queued timestamps, resets d_3 and schedules an identity reset of g for the
        // next frame.
        e_3.c();
        d_3.d();
         b.set(true);
    }

    private void e(SurfaceTexture texture) {
         a.set(true);
    }

    public void f(int stereoMode) {
        k = stereoMode;
    }

    @Override
    public void onCameraMotion(long timestamp, float[] rotation) {
         d_3.e(timestamp, rotation);
    }
}
