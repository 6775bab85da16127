/*
 * Turns single-finger drags into an accumulated rotation in degrees and reports it to a listener.
 * onTouch hands every event to a GestureDetector, which calls onDown to record the start point and
 * onScroll for each movement. Each movement is divided by pixels per degree and then rotated by
 * angle f, which onOrientationChange sets from the roll. Single taps go to the listener's
 * onSingleTapUp, which returns false unless the listener overrides it.
 */
package com.torsano.exoplayer2.video.spherical;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.BinderThread;

final class h extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, b.a_2 {
    private final a_2 c;
    private final float d;
    private final GestureDetector e;
    /**
     * Accumulated rotation: x is unbounded and y is clamped. The same PointF object is handed to
     * the listener on every scroll.
     */
    private final PointF b;
    /**
     * Last touch point in pixels, set on onDown and after each scroll step.
     */
    private final PointF a;
    private volatile float f;

    public interface a_2 {
        void a(PointF pointF);

        default boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }
    }

    public h(Context context, a_2 listener, float pxPerDegrees) {
        PointF touchPoint = new PointF();
        a = touchPoint;

        PointF rotation = new PointF();
        b = rotation;

        c = listener;

        d = pxPerDegrees;
        e = new GestureDetector(context, this);

        // Starts at pi, so cos = -1 and sin is about 0. With d = 25, dragging 50 px right raises
        // b.x by 2, and dragging 50 px down lowers b.y by 2.
        f = 3.1415927f;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        // Deltas are taken from the last stored point rather than from onDown, so each call adds
        // only the newest movement; distanceX and distanceY go unused.
        float x = (motionEvent2.getX() - a.x) / d;
        float y = (motionEvent2.getY() - a.y) / d;
        a.set(motionEvent2.getX(), motionEvent2.getY());
        double angle = this.f;
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        // Applies the 2D rotation by f to (x, y); the rotated x is subtracted and the rotated y is
        // added.
        b.x -= (cos * x) - (sin * y);
        PointF rotation = b;
        // The vertical angle is clamped to [-45, 45].
        rotation.y = Math.max(-45.0f, Math.min(45.0f, rotation.y + ((sin * x) + (cos * y))));
        c.a(b);
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent motionEvent) {
        a.set(motionEvent.getX(), motionEvent.getY());
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // Delegates to the listener, so taps count as unhandled unless the listener overrides
        // onSingleTapUp.
        return c.onSingleTapUp(motionEvent);
    }

    @BinderThread
    @Override // b.a_2
    public void onOrientationChange(float[] matrix, float roll) {
        f = -roll;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // onDown returns true, so the detector consumes ACTION_DOWN and keeps receiving the rest
        // of the gesture.
        return e.onTouchEvent(motionEvent);
    }
}
