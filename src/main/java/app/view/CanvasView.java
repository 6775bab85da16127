/*
 * Bundles a renderer, a size calculator and an attribute reader around one CanvasState. It
 * forwards drawing, measuring, attribute reading, touch, listener and view-model calls to them. It
 * is a plain class, not a View subclass.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.ViewModel2;
import app.render.AttributeReader;
import app.render.CanvasRenderer;
import app.render.SizeCalculator;
import app.state.CanvasState;

public class CanvasView {

    private AttributeReader configurer;
    private CanvasRenderer renderer;
    private SizeCalculator measurer;
    private CanvasState state;

    public CanvasView() {
        // The state comes first because the renderer and the attribute reader take it in their
        // constructors; measure passes the same object, so all three work on one state.
        state = new CanvasState();
        renderer = new CanvasRenderer(state);
        measurer = new SizeCalculator();
        configurer = new AttributeReader(state);
    }


    @NonNull
    public CanvasState getState() {
        if (state == null) {
            state = new CanvasState();
        }
        return state;
    }

    public void draw(@NonNull Canvas canvas) {
        renderer.draw(canvas);
    }

    public void configure(@NonNull Context context, @Nullable AttributeSet attrs) {
        configurer.read(context, attrs);
    }

    public Pair<Integer, Integer> measure(int wSpec, int hSpec) {
        return measurer.measure(state, wSpec, hSpec);
    }

    public void setRenderListener(@Nullable CanvasRenderer.RenderListener listener) {
        renderer.setRenderListener(listener);
    }

    public void handleTouch(@Nullable MotionEvent event) {
        renderer.handleTouch(event);
    }

    public void setViewModel(@Nullable ViewModel2 model) {
        renderer.setViewModel(model);
    }
}
