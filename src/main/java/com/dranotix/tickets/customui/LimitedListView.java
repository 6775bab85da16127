/*
 * A ListView whose height can be capped. Once setMaxHeight has been given a positive value,
 * onMeasure rewrites the height constraint from the parent so the list never measures taller than
 * that cap. A cap of 0 or less, which is also the default, leaves measuring unchanged.
 */
package com.dranotix.tickets.customui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.annotation.RequiresApi;

public class LimitedListView extends ListView {
    /**
     * Height limit in pixels; 0 or less means no limit.
     */
    private int maxHeight;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LimitedListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public LimitedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LimitedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitedListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example with maxHeight 500: an UNSPECIFIED height becomes AT_MOST 500, AT_MOST 800
        // becomes AT_MOST 500, and EXACTLY 300 stays EXACTLY 300.
        if (maxHeight > 0) {
            int newHeightMeasureSpec = heightMeasureSpec;
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            switch (heightMode) {
                case MeasureSpec.UNSPECIFIED:
                    newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.AT_MOST:
                    newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(heightSize, maxHeight), MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.EXACTLY:
                    newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(heightSize, maxHeight), MeasureSpec.EXACTLY);
                    break;
            }

            super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Only takes effect on the next measure pass; this method does not request a new layout
     * itself.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
