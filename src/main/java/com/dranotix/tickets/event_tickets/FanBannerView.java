/*
 * Shows and removes a dismissible banner inside a given ViewGroup, holding a line of text, an
 * optional icon and a close button. The constructor inflates the banner once without attaching it,
 * and styles its background, border and icon tint from ConfigManager colors. show attaches the
 * banner, re-adding it if it is already there, and hide detaches it. A shown flag records the last
 * show or hide that found the parent, and isShowing reads it.
 */
package com.dranotix.tickets.event_tickets;

import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranotix.tickets.R;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.util.DeviceDimensionHelper;

import java.lang.ref.WeakReference;

class FanBannerView {

    /**
     * Held weakly so the banner does not keep the parent alive; once the reference is cleared,
     * show and hide do nothing and leave shown unchanged.
     */
    private final WeakReference<ViewGroup> groupRef;
    private final View bannerView;
    private final ImageView iconView;
    private final TextView textView;

    private boolean shown = false;

    FanBannerView(ViewGroup root) {
        groupRef = new WeakReference<>(root);
        // attachToRoot is false, so root only supplies layout params and the banner stays detached
        // until show.
        bannerView = LayoutInflater.from(root.getContext())
                .inflate(R.layout.tickets_view_fan_banner, root, false);
        iconView = bannerView.findViewById(R.id.tickets_fan_banner_icon);
        ImageView closeView = bannerView.findViewById(R.id.tickets_fan_banner_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        textView = bannerView.findViewById(R.id.tickets_fan_banner_text);

        int backgroundColorAddToPhoneBanner = ConfigManager.getInstance(root.getContext()).getAddToPhoneBannerBackgroundColor();
        int textColorAddToPhoneBanner = ConfigManager.getInstance(root.getContext()).getAddToPhoneBannerStrokeColor();
        // The icon tint reuses the stroke color, so the icon and the border always match.
        iconView.setColorFilter(textColorAddToPhoneBanner, PorterDuff.Mode.SRC_IN);
        GradientDrawable background = (GradientDrawable) root.getContext().getResources().getDrawable(R.drawable.tickets_fan_banner_background);
        // One dp in pixels, truncated by the int cast; for example, a density of 2.75 gives 2.75
        // and then a 2-pixel stroke.
        int strokeWidthAddToPhoneBanner = (int) DeviceDimensionHelper.convertDpToPixel(1, root.getContext());
        background.setStroke(strokeWidthAddToPhoneBanner, textColorAddToPhoneBanner);
        background.setColor(backgroundColorAddToPhoneBanner);
        bannerView.setBackground(background);
    }

    void hide() {
        ViewGroup group = groupRef.get();
        if (group == null) return;
        group.removeView(bannerView);
        shown = false;
    }

    public void show(String text, boolean showIcon) {
        ViewGroup group = groupRef.get();
        if (group == null) return;
        // Removing first keeps addView from failing on a view that already has a parent, so
        // repeated show calls update the text and icon and move the banner to the end of the
        // group.
        group.removeView(bannerView);
        textView.setText(text);
        iconView.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        group.addView(bannerView);
        shown = true;
    }

    boolean isShowing() {
        return shown;
    }
}
