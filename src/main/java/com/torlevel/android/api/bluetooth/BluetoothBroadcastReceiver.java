/*
 * Watches Bluetooth adapter state broadcasts. While updates are enabled, it passes the final on
 * and off states to the wrapper.
 */
package com.torlevel.android.api.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives Bluetooth state changes and, while updates are on, tells its wrapper when the adapter
 * turns on or off.
 */
class BluetoothBroadcastReceiver extends BroadcastReceiver {
    private final PlatformBluetoothWrapper wrapper;
    /**
     * Starts true, so state changes are passed on until setBrodcastUpdates(false) is called.
     */
    private boolean broadcastUpdates = true;

    BluetoothBroadcastReceiver(PlatformBluetoothWrapper wrapper) {
        this.wrapper = wrapper;
    }

    void setBrodcastUpdates(boolean listenToUpdates) {
        broadcastUpdates = listenToUpdates;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!broadcastUpdates || !BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // ERROR is the default when the extra is absent. ERROR, TURNING_ON and TURNING_OFF match
        // neither branch and are dropped.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            wrapper.onBluetoothTurnedOn();
        } else if (state == BluetoothAdapter.STATE_OFF) {
            wrapper.onBluetoothTurnedOff();
        }
    }
}
