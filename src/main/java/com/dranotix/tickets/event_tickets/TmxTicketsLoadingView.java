/*
 * Shows a placeholder ticket layout whose left, center and right groups, three bars and barcode
 * area pulse with a repeating alpha animation while tickets load. onCreateView inflates the
 * layout, binds the seven views and starts the animation on each one, and onDestroy clears all of
 * them. It keeps no state beyond these view references.
 */
package com.dranotix.tickets.event_tickets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranotix.tickets.R;

public final class TmxTicketsLoadingView extends Fragment {

    RelativeLayout leftGroup;
    RelativeLayout centerGroup;
    RelativeLayout rightGroup;
    View titleBar;
    View descriptionBar;
    View captionBar;
    View barcodePlaceholder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tickets_fragment_loading_tickets, container, false);
        this.leftGroup = view.findViewById(R.id.tickets_rl_left_group);
        this.centerGroup = view.findViewById(R.id.tickets_rl_center_group);
        this.rightGroup = view.findViewById(R.id.tickets_rl_right_group);
        this.titleBar = view.findViewById(R.id.tickets_view_title_bar);
        this.descriptionBar = view.findViewById(R.id.tickets_view_description_bar);
        this.captionBar = view.findViewById(R.id.tickets_view_caption_bar);
        this.barcodePlaceholder = view.findViewById(R.id.tickets_view_barcode);
        // A single Animation instance drives all seven views, so they pulse in step.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.tickets_alpha_repeat);
        leftGroup.startAnimation(animation);
        centerGroup.startAnimation(animation);
        rightGroup.startAnimation(animation);
        titleBar.startAnimation(animation);
        descriptionBar.startAnimation(animation);
        captionBar.startAnimation(animation);
        barcodePlaceholder.startAnimation(animation);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing happens in onDestroy and uses the fields set in onCreateView, so it needs
        // onCreateView to have run at least once.
        leftGroup.clearAnimation();
        centerGroup.clearAnimation();
        rightGroup.clearAnimation();
        titleBar.clearAnimation();
        descriptionBar.clearAnimation();
        captionBar.clearAnimation();
        barcodePlaceholder.clearAnimation();
    }

    public static TmxTicketsLoadingView newInstance() {
        return new TmxTicketsLoadingView();
    }
}
