/*
 * Draws a piece of text as a Drawable whose intrinsic size is the measured size of the text. A
 * StaticLayout is built lazily from the current text, paint and alignment, and then cached.
 * Changing the text, size or alignment drops the cache, so the next size query or draw rebuilds
 * it. Colour, alpha and colour filter only change the paint and trigger a redraw.
 */
package com.dranotix.tickets.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/** A drawable that shows a short text, sized to the text. */
public class TextDrawable extends Drawable {
    private final Context context;
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private CharSequence text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout layout;

    public TextDrawable(Context context) {
        this.context = context;
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
        invalidateLayout();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public void setTextSize(int unit, float size) {
        // Converts the size from the given unit to pixels using the display metrics. A new size
        // changes the text width, so the layout is dropped rather than only redrawn.
        paint.setTextSize(TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics()));
        invalidateLayout();
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        invalidateLayout();
    }

    private void invalidateLayout() {
        layout = null;
        invalidateSelf();
    }

    private StaticLayout getLayout() {
        if (layout == null) {
            // The width is the text's desired width rounded up, and at least 1, so empty text
            // still builds a layout. For example, 42.3 px becomes 43.
            int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
            layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 1))
                    .setAlignment(alignment)
                    .setIncludePad(false)
                    .build();
        }
        return layout;
    }

    @Override
    public int getIntrinsicWidth() {
        return getLayout().getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return getLayout().getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The layout always draws from (0,0), so the origin is moved to the bounds' top-left
        // corner.
        canvas.translate(getBounds().left, getBounds().top);
        getLayout().draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
