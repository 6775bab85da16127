/*
 * A "page x of y" bar with left and right chevrons that drives and follows a ViewPager.
 * setViewPager must be called after construction: it registers a page listener, reads the page
 * count from the adapter and moves to the first page. Chevron taps change currentPage and move the
 * pager. Swipes come back through pageChangeListener, which keeps currentPage, the label and the
 * chevron states in step with the pager.
 */
package com.dranotix.tickets.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dranotix.tickets.R;

public class TmxPageNavigationView extends ConstraintLayout implements View.OnClickListener {

    private ImageButton leftChevron;
    private ImageButton rightChevron;
    private TextView pageLabel;
    private ViewPager viewPager;

    private int currentPage;
    /**
     * Read once from the adapter in setViewPager; it does not change if the adapter later gains or
     * loses pages.
     */
    private int pageCount;

    /**
     * Fires for both swipes and chevron taps, so it is the only place the label is refreshed after
     * the initial setup.
     */
    private final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            currentPage = position;
            updatePageLabel(position);
            updateChevrons(position);
        }
    };

    public TmxPageNavigationView(Context context) {
        this(context, null);
    }

    public TmxPageNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TmxPageNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * A chevron at the edge is disabled and also has its click listener removed. For example, with
     * 3 pages, position 0 turns off the left chevron and position 2 turns off the right one.
     */
    private void updateChevrons(int position) {
        if (position <= 0) {
            leftChevron.setEnabled(false);
            leftChevron.setOnClickListener(null);
        } else {
            leftChevron.setEnabled(true);
            leftChevron.setOnClickListener(this);
        }

        if (position == pageCount - 1) {
            rightChevron.setEnabled(false);
            rightChevron.setOnClickListener(null);
        } else {
            rightChevron.setEnabled(true);
            rightChevron.setOnClickListener(this);
        }
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tickets_page_navigation, this, true);

        leftChevron = findViewById(R.id.left_chevron_btn);
        rightChevron = findViewById(R.id.right_chevron_btn);
        pageLabel = findViewById(R.id.xOfyText);

    }

    /**
     * setCurrentItem triggers pageChangeListener when the page actually changes, and that listener
     * updates the label.
     */
    private void goToPage(int pageIndex) {
        currentPage = pageIndex;
        viewPager.setCurrentItem(pageIndex);
        updateChevrons(pageIndex);
    }

    private void updatePageLabel(int pageIndex) {
        // Positions are zero-based, so position 0 of 3 is shown as page 1 of 3.
        String label = getResources().getString(R.string.tickets_ticket_number, pageIndex + 1, pageCount);
        pageLabel.setText(label);
        pageLabel.announceForAccessibility(label);
    }

    /**
     * Only the two chevrons have this view as their click listener, so any other id leaves
     * currentPage unchanged before goToPage runs.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.left_chevron_btn) {
            currentPage--;
        } else if (view.getId() == R.id.right_chevron_btn) {
            currentPage++;
        }

        goToPage(currentPage);
    }

    /**
     * externalListener is added after the internal listener, so it sees each page change after
     * currentPage and the label have been updated. The label is set directly here because the
     * pager may already be on initialPage, in which case no page-change callback would fire.
     */
    public void setViewPager(ViewPager pager, int initialPage, ViewPager.SimpleOnPageChangeListener externalListener) {
        viewPager = pager;

        pager.addOnPageChangeListener(pageChangeListener);

        pager.addOnPageChangeListener(externalListener);

        rightChevron.setOnClickListener(this);

        PagerAdapter adapter = pager.getAdapter();

        if (adapter != null) {
            pageCount = adapter.getCount();
        }

        updatePageLabel(initialPage);
        goToPage(initialPage);
    }
}
