package com.belravel.nba.mobile.statistics.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavDeepLinkBuilder;

import com.daltafen.ui.view.GSWActivity;
import com.belravel.nba.warriors.R;

/**
 * The older layer's player screen. In this app a player's page is the player details page of
 * GSWActivity's navigation, so the intent opens that page there.
 */
public final class PlayerActivity {
    private PlayerActivity() {
    }

    /** Opens the player's page; an id that is not a number opens the page without a player. */
    public static Intent getIntent(Context context, String playerId) {
        Bundle arguments = new Bundle();
        try {
            arguments.putInt("playerID", Integer.parseInt(playerId));
        } catch (NumberFormatException e) {
            arguments.putInt("playerID", 0);
        }
        return new NavDeepLinkBuilder(context)
                .setComponentName(GSWActivity.class)
                .setGraph(R.navigation.gsw_navigation)
                .setDestination(R.id.playerDetailsFragment)
                .setArguments(arguments)
                .createTaskStackBuilder()
                .editIntentAt(0);
    }
}
