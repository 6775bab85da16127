package com.quadarix.core;

import android.content.Context;
import android.content.res.Resources;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

/**
 * Wraps a Context for display metrics and keeps density and max texture size in static fields
 * shared across the process. Each new instance overwrites the shared density.
 */
final class DisplayScale {

    @NonNull
    final Context context;

    @NonNull
    final Resources resources;

    /**
     * Stays 1 until an instance with resources is built, so dpToPx(20) returns 20 before that.
     */
    private static float density = 1f;
    /**
     * The Maximum Texture Size.
     */
    private static int maxTextureSize;

    /**
     * Instantiates a new Display scale.
     *
     * @param context the context
     */
    public DisplayScale(@NonNull final Context context) {
        this.context = context;
        this.resources = context.getResources();

        if (resources != null) {
            final DisplayMetrics dm = getDisplayMetrics();
            density = dm.density;
        }
    }


    /**
     * Gets display metrics.
     *
     * @return the display metrics
     */
    @NonNull
    final DisplayMetrics getDisplayMetrics() {
        return resources.getDisplayMetrics();
    }

    /**
     * Converts density independent pixels to actual pixels
     * Simplified edition
     *
     * @param dp the dp
     * @return int actual pixels
     */
    static int dpToPx(int dp) {
        // The cast truncates: at density 2.625, dpToPx(3) gives 7, not 7.875.
        return ((int) (dp * density));
    }

    /**
     * Update density.
     */
    void updateDensity() {
        // Writes the static field, so every dpToPx caller sees the new density.
        this.density = resources.getDisplayMetrics().density;
    }

    /**
     * Queries the display for the maximum texture dimension for the OpenGL renderer.
     * The "maxTextureSize" indicates the maximum size (in pixels) of a bitmap that can be allocated by the GPU.
     *
     * @return the int
     */
    static int queryMaxTextureSize() {

        // Only a positive result is cached; a zero answer leads to a fresh query on the next call.
        if (maxTextureSize > 0) return maxTextureSize;

        final EGLDisplay dpy = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);

        final int[] version = new int[2];
        EGL14.eglInitialize(dpy, version, 0, version, 1);
        final int[] configAttribs = {EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER, EGL14.EGL_LEVEL, 0, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};

        final int[] numConfigs = new int[1];
        final EGLConfig[] configs = new EGLConfig[1];
        EGL14.eglChooseConfig(dpy, configAttribs, 0, configs, 0, configs.length, numConfigs, 0);
        final EGLConfig config = configs[0];

        // The small pbuffer surface exists only so a context can be made current; glGetIntegerv
        // reads nothing without a current context.
        final int[] surfAttribs = {EGL14.EGL_WIDTH, 64, EGL14.EGL_HEIGHT, 64, EGL14.EGL_NONE};

        final EGLSurface surf = EGL14.eglCreatePbufferSurface(dpy, config, surfAttribs, 0);


        final int[] contextAttrs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};

        final EGLContext ctx = EGL14.eglCreateContext(dpy, config, EGL14.EGL_NO_CONTEXT, contextAttrs, 0);

        EGL14.eglMakeCurrent(dpy, surf, surf, ctx);


        final int[] maxSize = new int[1];

        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);

        maxTextureSize = maxSize[0];

        // Release the context from the thread before destroying the surface and context, then
        // terminate the display.
        EGL14.eglMakeCurrent(dpy, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(dpy, surf);
        EGL14.eglDestroyContext(dpy, ctx);
        EGL14.eglTerminate(dpy);

        return maxTextureSize;
    }

    /**
     * Gets density.
     *
     * @return the density
     */
    static float getDensity() {
        return density;
    }
}
