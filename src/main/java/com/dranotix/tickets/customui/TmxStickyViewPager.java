/*
 * A ViewPager whose swipe paging can be turned off with setCanScroll(false). While scrolling is
 * off, both touch methods return false, so swipes neither move pages nor are taken from child
 * views. Code can still change pages through setCurrentItem.
 */
package com.dranotix.tickets.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public final class TmxStickyViewPager extends ViewPager {

    private boolean canScroll = true;

    public TmxStickyViewPager(@NonNull final Context context) {
        this(context, null);
    }

    public TmxStickyViewPager(@NonNull final Context context,
                              @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    public void setCanScroll(final boolean canScroll) {
        this.canScroll = canScroll;
    }
}
