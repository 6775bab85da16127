/* Stand-in for ViewPagerIndicator's UnderlinePageIndicator (com.viewpagerindicator), which no
 * registry here serves as a jar or aar. The code only lays it out; it draws nothing of its own. */
package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class UnderlinePageIndicator extends View {

    public UnderlinePageIndicator(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
