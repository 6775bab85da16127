/* Stand-in for ViewPagerIndicator's UnderlinePageIndicator (com.viewpagerindicator), which no
 * registry here serves as a jar or aar: a bar under the current page, one page's width. */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class UnderlinePageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;

    public UnderlinePageIndicator(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /** Follows the pager: the bar moves to the page that is selected. */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pager == null || pager.getAdapter() == null || pager.getAdapter().getCount() == 0) return;
        float pageWidth = (float) getWidth() / pager.getAdapter().getCount();
        float left = pageWidth * pager.getCurrentItem();
        canvas.drawRect(left, 0, left + pageWidth, getHeight(), paint);
    }
}
