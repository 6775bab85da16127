package com.torlevel.android.api.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

/**
 * This class handles the management of Bluetooth operations.
 */
public class PlatformBluetoothWrapper {
    /**
     * Built with this wrapper so state changes can call back into onBluetoothTurnedOn and
     * onBluetoothTurnedOff.
     */
    private final BluetoothBroadcastReceiver bluetoothBroadcastReceiver;
    private boolean bluetoothSupported;
    private final Context context;
	private final PlatformBluetoothWrapperCallback platformBluetoothWrapperCallback;

    /**
     * Interface to communicate with the rest of the API.
     */
    public interface PlatformBluetoothWrapperCallback {
        void onBluetoothUnsupported();
        void onBluetoothTurnedOn();
        void onBluetoothTurnedOff();
    }

    /**
     * When Bluetooth is absent, onBluetoothUnsupported fires before this constructor returns. When
     * it is present, a receiver is registered that unRegisterReceiver must later balance.
     */
    public PlatformBluetoothWrapper(Context context, PlatformBluetoothWrapperCallback callback) {
        bluetoothSupported = false;
        bluetoothBroadcastReceiver = new BluetoothBroadcastReceiver(this);
        this.context = context;
        platformBluetoothWrapperCallback = callback;
        // Runs last so that context and callback are already set when it uses them.
        checkDeviceBluetoothCompatibility();
    }

    /**
     * @return true if the device has the Bluetooth system feature, false otherwise.
     */
    public boolean isBluetoothSupported() { return bluetoothSupported; }

    /**
     * Checks if the device has the Bluetooth feature, then starts receiving broadcasts
     * indicating when the Bluetooth state changes.
     */
    private void checkDeviceBluetoothCompatibility() {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
            bluetoothSupported = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            context.registerReceiver(bluetoothBroadcastReceiver, filter);
        } else {
            bluetoothSupported = false;
            if (platformBluetoothWrapperCallback != null) {
                platformBluetoothWrapperCallback.onBluetoothUnsupported();
            }
        }
    }

    /**
     * Unregisters the receiver of changes to the Bluetooth state.
     */
    public void unRegisterReceiver() {
        // Guarded because unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        if (bluetoothSupported) {
            context.unregisterReceiver(bluetoothBroadcastReceiver);
        }
    }

    /**
     * Enables the Bluetooth adapter if it is not enabled.
     */
    public void checkPermissions() {
        // getDefaultAdapter returns null without Bluetooth hardware, so callers must check
        // isBluetoothSupported first. enable returns before the adapter is on.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }
    }

    /**
     * Sets whether the receiver of Bluetooth state changes forwards updates.
     * @param listenToUpdates Whether it should listen to updates.
     */
    public void setBrodcastUpdates(boolean listenToUpdates) {
        bluetoothBroadcastReceiver.setBrodcastUpdates(listenToUpdates);
    }

    /* Callbacks from BluetoothBroadcastReceiver */
    void onBluetoothTurnedOff() {
        if (platformBluetoothWrapperCallback != null) {
            platformBluetoothWrapperCallback.onBluetoothTurnedOff();
        }
    }

    void onBluetoothTurnedOn() {
        if (platformBluetoothWrapperCallback != null) {
            platformBluetoothWrapperCallback.onBluetoothTurnedOn();
        }
    }
}
