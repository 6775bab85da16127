/*
 * Base class for ticket image views. Subclasses inflate a layout, then call these helpers to fill
 * the title and description and to show an icon for a third-party order state. The helpers find
 * views by id in the current hierarchy, so they only work after the subclass has inflated a layout
 * holding those ids.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranotix.tickets.R;
import com.dranotix.tickets.util.TypeFaceUtil;

import java.util.ArrayList;
import java.util.List;

abstract class BaseTicketImage extends ConstraintLayout {

    public BaseTicketImage(Context context) {
        super(context);
    }

    public BaseTicketImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTicketImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The title and description views are not null-checked, so any layout using this method must
     * contain both ids.
     */
    void setTitleAndDescription(String titleString, String descriptionString, boolean isLiveStream) {
        final TextView title = (TextView) findViewById(R.id.tickets_view_title_bar);
        final TextView description = (TextView) findViewById(R.id.tickets_view_description_bar);

        List<View> lst = new ArrayList<>();
        lst.add(title);
        lst.add(description);

        // Both views get the shared typeface before their text is set.
        TypeFaceUtil.setTypeFace(lst);
        title.setText(titleString);
        description.setText(descriptionString);

        // For live streams the icon goes at the end of the title and the other three drawable
        // slots are cleared. For other tickets the title's drawables are left as the layout set
        // them.
        if(isLiveStream)
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tickets_icon_live_stream, 0);
    }

    void showStateOverlay(final TmxSingleTicketPresenter.ThirdPartyOrderState orderState) {
        final int iconResId = getStateIconResource(orderState);

        // An id of 0 means a null or unmapped state. The overlay is then left exactly as the
        // layout defined it.
        if (iconResId == 0) {
            return;
        }

        final FrameLayout stateOverlay = (FrameLayout) findViewById(R.id.tickets_fl_ticket_state_overlay);
        // Layouts without an overlay are allowed. A layout that does have the overlay must also
        // contain tickets_iv_ticket_state, because that view is used without a null check.
        if (stateOverlay == null) {
            return;
        }
        stateOverlay.setVisibility(View.VISIBLE);

        final ImageView stateImage = (ImageView) findViewById(R.id.tickets_iv_ticket_state);
        stateImage.setImageResource(iconResId);
        stateImage.setVisibility(View.VISIBLE);
    }

    /**
     * Maps each listed order state to a drawable; for example, SENT gives tickets_send_icon_circle
     * and COMPLETED gives tickets_sent_icon_circle. A null state, or any state reaching the
     * default branch, gives 0, which showStateOverlay treats as "no overlay".
     */
    private int getStateIconResource(final TmxSingleTicketPresenter.ThirdPartyOrderState orderState) {

        int resId = 0;

        if (orderState == null) {
            return resId;
        }

        switch (orderState) {
            case POSTED:
                resId = R.drawable.tickets_posted_icon_circle;
                break;
            case SENT:
                resId = R.drawable.tickets_send_icon_circle;
                break;
            case COMPLETED:
                resId = R.drawable.tickets_sent_icon_circle;
                break;
            case THIRD_PARTY_NOTIFICATION:
                resId = R.drawable.tickets_broken_third_party_ticket_state;
                break;
            case THIRD_PARTY_DELAYED:
                resId = R.drawable.tickets_broken_third_party_delayed;
                break;
            case THIRD_PARTY_CONFIRMED:
                resId = R.drawable.tickets_icon_confirmed_ticket;
                break;
            case ERROR:
                resId = R.drawable.tickets_icon_voided_ticket;
                break;
            default:
                break;
        }

        return resId;
    }
}
