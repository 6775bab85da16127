/*
 * A FrameLayout that inflates the voucher layout into itself and offers setters for its title text
 * and its barcode, which is passed as a token to a SecureEntryView.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.presence.SecureEntryView;
import com.dranotix.tickets.R;

public class TmxVoucherView extends FrameLayout {

    public TmxVoucherView(@NonNull final Context context) {
        // Every constructor chains to the three-argument one with a zero default style, so the
        // layout is always inflated exactly once.
        this(context, null);
    }

    public TmxVoucherView(@NonNull final Context context, @Nullable final AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TmxVoucherView(@NonNull final Context context, @Nullable final AttributeSet attributeSet,
                                 final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    public void setBarcode(String barcode) {
        // Children are looked up on each call; this works because initView has already inflated
        // them in the constructor.
        SecureEntryView voucherView = findViewById(R.id.tickets_voucher_view);
        voucherView.setToken(barcode);
    }

    public void setTitle(String title) {
        TextView titleView = findViewById(R.id.tickets_voucher_title);
        titleView.setText(title);
    }

    private void initView(@NonNull final Context context) {
        inflate(context, R.layout.tickets_voucher_view, this);
    }
}
