package com.torlevel.android.api;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.vuforia.Vuforia;
import com.torlevel.android.api.audiorecognition.AudioRecognition;
import com.torlevel.android.api.audiorecognition.AudioRecognitionListener;
import com.torlevel.android.api.beacons.EncounteredBeacon;
import com.torlevel.android.api.beacons.PlatformBeaconWrapper;
import com.torlevel.android.api.bluetooth.PlatformBluetoothWrapper;
import com.torlevel.android.api.configuration.Environment;
import com.torlevel.android.api.location.PlatformLocationWrapper;
import com.torlevel.android.api.location.TorlevelLocationManager;
import com.torlevel.android.api.login.ApplicationDownloadErrorType;
import com.torlevel.android.api.notification.PlatformNotificationWrapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.function.Consumer;

/**
 * A class not officially a part of the API. Provides the wrapper for the C++ api.
 *
 * This class is just a wrapper for the native C++ Api layer.
 * It should not be used directly by the user.
 */
public class NativeWrapper extends RelativeLayout implements SurfaceHolder.Callback, NativeTextInput
        .NativeTextInputOwner, AudioRecognitionListener {
  /**
   * Request codes must stay distinct from each other and from code 1, which startPhotoGallery uses
   * for the photo picker.
   */
  private static final int CAMERA_PERMISSION_REQUEST_CODE = 2;
  private static final int FINE_LOCATION_REQUEST_CODE = 3;

  static {
    // initialize() is native, so its library must be loaded first. This runs once, when the class
    // is first used.
    System.loadLibrary("Vuforia");
    NativeWrapper.initialize();
  }

  private final long nativePointer;
  private final SurfaceView surfaceView;
  private final Activity context;
  private final PlatformBluetoothWrapper platformBluetoothWrapper;
  private final PlatformLocationWrapper platformLocationWrapper;
  private final PlatformNotificationWrapper platformNotificationWrapper;
  private final PlatformBeaconWrapper platformBeaconWrapper;
  private List<NativeTextInput> textInputs = new ArrayList<>();
  private Stack<NativeTextInput> precreatedInputs = new Stack<>();
  private int originalOrientation = Configuration.ORIENTATION_PORTRAIT;
  private LifecycleCallback lifecycleCallback;
  private Consumer<Bitmap> placeholderImageLoadedCallback;

  private PhotoPickerBroadcastReceiver photoPickerBroadcastReceiver;

  private boolean isPaused = false;
  private boolean active = false;
  private boolean focus = false;
  private boolean surface = false;

  /**
   * Each permission has a lock, a keep-waiting flag and a result array. The flag is cleared and
   * the result set only while the lock is held.
   */
  private final Object cameraPermissionGrantResultLock;
  private int[] cameraPermissionGrantResult;
  private boolean continueWaitingForCameraPermission;

  private final Object fineLocationPermissionGrantResultLock;
  private int[] fineLocationRequestCode;
  private boolean continueWaitingForFineLocationPermission;

  /**
   * Serializes permission requests: permissionRequested marks one as pending, and the flag holds
   * later requesters until a result arrives.
   */
  private final Object requestPermissionsLock;
  private boolean continueWaitingForPermissionsLock;
  private boolean permissionRequested;

  private AudioRecognition audioRecognition;

  private final DestructionThread destructionThread;

  private MediaPlayer mediaPlayer;


  /**
   * Prepare the native layer to run the torlevel api experience.
   *
   * @param context The activity that will be running the native layer.
   */
  public NativeWrapper(Activity context) {
    super(context);
    surfaceInitialized = false;
    this.photoPickerBroadcastReceiver = null;

    continueWaitingForCameraPermission = true;
    cameraPermissionGrantResultLock = new Object();

    continueWaitingForFineLocationPermission = true;
    fineLocationPermissionGrantResultLock = new Object();

    continueWaitingForPermissionsLock = true;
    requestPermissionsLock = new Object();
    permissionRequested = false;

    destructionThread = new DestructionThread(this);

    this.context = context;
    // The requested orientation is saved for destroy() to restore, and the activity is then locked
    // to portrait.
    this.originalOrientation = this.context.getRequestedOrientation();
    this.context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    // The native object is created before the surface callback is registered, so surfaceCreated
    // always finds it.
    this.nativePointer = createNativeWrapper();

    setFocusable(true);
    setFocusableInTouchMode(true);

    surfaceView = new SurfaceView(context);
    surfaceView.setBackgroundColor(Color.TRANSPARENT);
    surfaceView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    addView(surfaceView);
    surfaceView.getHolder().addCallback(this);

    // Pool of 10 inputs built on the constructing thread so createTextInput can hand one out
    // without building a view.
    for (int i = 0; i < 10; i++) {
      this.precreatedInputs.add(new NativeTextInput(context, this));
    }

    platformLocationWrapper = new TorlevelLocationManager();

    this.setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        // Touches are packed as x0,y0,x1,y1,... in screen coordinates by adding the view's
        // on-screen offset. With two pointers and the view at (0,100), a touch at view (10,20)
        // becomes 10,120.
        float[] touches = new float[event.getPointerCount() * 2];
        for (int i = 0; i < event.getPointerCount(); ++i) {
          touches[i * 2] = event.getX(i) + location[0];
          touches[(i * 2) + 1] = event.getY(i) + location[1];
        }

        // The action is not masked, so secondary pointer down and up events fall into the default
        // branch and are only logged.
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            NativeWrapper.this.onTouchDown(touches);
            break;
          case MotionEvent.ACTION_UP:
            NativeWrapper.this.onTouchUp(touches);
            break;
          case MotionEvent.ACTION_MOVE:
            NativeWrapper.this.onTouchMove(touches);
            break;
          case MotionEvent.ACTION_CANCEL:
            NativeWrapper.this.onTouchCancel(touches);
            break;
          default:
            Log.e("Torlevel", "Unhandled motion event action: " + event.getAction());
        }
        // Every event is consumed, including unhandled actions.
        return true;
      }
    });

    // Results from the photo picker started by startPhotoGallery arrive as these local broadcasts.
    this.photoPickerBroadcastReceiver = new PhotoPickerBroadcastReceiver(this);
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("PHOTO_SELECTED");
    intentFilter.addAction("PHOTO_CANCELLED");
    intentFilter.addAction("PHOTO_FAILURE");
    LocalBroadcastManager.getInstance(context).registerReceiver(this.photoPickerBroadcastReceiver, intentFilter);

    platformBluetoothWrapper = new PlatformBluetoothWrapper(context, new PlatformBluetoothWrapper
            .PlatformBluetoothWrapperCallback() {
      @Override
      public void onBluetoothUnsupported() {
        NativeWrapper.this.onBluetoothUnsupported();
      }

      @Override
      public void onBluetoothTurnedOn() {
        NativeWrapper.this.onBluetoothTurnedOn();
      }

      @Override
      public void onBluetoothTurnedOff() {
        NativeWrapper.this.onBluetoothTurnedOff();
      }
    });

    platformNotificationWrapper = new PlatformNotificationWrapper(context);

    platformBeaconWrapper = new PlatformBeaconWrapper(context, platformBluetoothWrapper, platformLocationWrapper, new
            PlatformBeaconWrapper.PlatformBeaconWrapperCallback() {
      @Override
      public void onEncounteredBeacons(List<EncounteredBeacon> beacons) {
        NativeWrapper.this.onEncounteredBeacons(beacons);
      }

      @Override
      public void onStartScanning() {
        NativeWrapper.this.onStartedScanning();
      }

      @Override
      public void onStopScanning() {
        // Not forwarded to the native layer.
      }
    });
  }

  /**
   * Logs in and starts the experience.
   *
   * @param env         The environment to run the experience in.
   * @param apiKey      The api key for the experience.
   * @param baseTraceId This is a unique id used to debug the experience.
   * @param traceId     This is a unique id used to debug the experience.
   * @param developerVersion     true if developerVersion (debug) should be used, false otherwise.
   */
  public void run(Environment env, String apiKey, String baseTraceId, String traceId, Boolean developerVersion) {
    // Environment is passed by ordinal, so its declaration order must match the native numbering.
    login(env.ordinal(), apiKey, baseTraceId, traceId, developerVersion);
  }

  /**
   * Starts a user for remote notifications/pushes.
   *
   * @param env         The environment to run the experience in.
   * @param apiKey      The api key for the experience.
   * @param baseTraceId This is a unique id used to debug the experience.
   * @param traceId     This is a unique id used to debug the experience.
   * @param developerVersion     true if developerVersion (debug) should be used, false otherwise.
   * @param senderId    The Sender ID.
   * @param pushKey     The push key.
   */
  public void run(Environment env, String apiKey, String baseTraceId, String traceId, Boolean developerVersion, String senderId, String pushKey) {
    loginWithRemoteNotifications(env.ordinal(), apiKey, baseTraceId, traceId, developerVersion, senderId, pushKey);
  }

  /**
   * Starts the sandbox mode experience.
   *
   * @param appId   The application environment to look for the project files.
   * @param version The version of the development app files.
   * @param apiKey  The api key to look up the appId is using.
   * @param traceId This is a unique id used to debug the experience.
   * @param developerVersion     true if developerVersion (debug) should be used, false otherwise.
   */
  public void runInSandbox(String appId, String version, String apiKey, String traceId, Boolean developerVersion) {
    loginToSandbox(appId, version, apiKey, traceId, developerVersion);
  }

  /**
   * Called by Android when permissions are granted/denied.
   *
   * @param requestCode  The request code passed in requestPermissions.
   * @param permissions  The requested permissions.
   * @param grantResults The grant results for the corresponding permissions
   *                     which is either {@link PackageManager#PERMISSION_GRANTED}
   *                     or {@link PackageManager#PERMISSION_DENIED}.
   */
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
      // Publishes the results and wakes the thread blocked in initializeVuforia. The flag is
      // cleared under the same lock so the wakeup cannot be missed.
      synchronized (cameraPermissionGrantResultLock) {
        cameraPermissionGrantResult = grantResults;
        continueWaitingForCameraPermission = false;
        cameraPermissionGrantResultLock.notifyAll();
      }
    } else if (requestCode == FINE_LOCATION_REQUEST_CODE) {
      synchronized (fineLocationPermissionGrantResultLock) {
        // The grant results of the fine-location request are stored here for
        // startLocationScanning.
        fineLocationRequestCode = grantResults;
        continueWaitingForFineLocationPermission = false;
        fineLocationPermissionGrantResultLock.notifyAll();
      }
    }
    // Any request code, including ones not handled above, releases threads blocked in
    // waitForPermissions. It also clears the pending-request mark.
    synchronized (requestPermissionsLock) {
      permissionRequested = false;
      continueWaitingForPermissionsLock = false;
      requestPermissionsLock.notifyAll();
    }
  }

  /**
   * Called when the login to Torlevel was a success and the experience has been loaded.
   * <p>
   * This is called at the end of the loading of Torlevel, so users should transition to
   * Torlevel in this callback. (e.g., remove the login activity).
   */
  // Called by the native layer to inform about successful login.
  @SuppressWarnings("unused")
  private void onLoadSuccess() {
    if (this.lifecycleCallback != null) {
      this.lifecycleCallback.torlevelApiSuccess();
    } else {
      Log.e("Torlevel", "LifecycleCallback is null.");
    }
  }

  /**
   * Called by the native layer to inform of the need to cancel the Torlevel experience.
   * This happens when the experience loading takes to long, it likely means the APIs are unavailable.
   *
   * This callback just call the onTimeout callback in {@link NativeWrapper.LifecycleCallback}.
   *
   */
  @SuppressWarnings("unused")
  private void onLoadTimeout() {
    if (this.lifecycleCallback != null) {
      this.lifecycleCallback.torlevelApiTimeout();
    } else {
      Log.e("Torlevel", "LifecycleCallback is null.");
    }

  }

  /**
   * Called when the xperience was exited due to a login error.
   *
   * This callback indicates that the xperience has been exited and the native layer will be destroyed.
   *
   */
  @SuppressWarnings("unused")
  private void onExit() {
    if (this.lifecycleCallback != null) {
      // Audio is stopped only when a lifecycle callback is set.
      stopAudio();
      this.lifecycleCallback.torlevelApiExited();
    } else {
      Log.e("Torlevel", "LifecycleCallback is null.");
    }
  }

  /**
   * Called when the xperience has been exited normally.
   *
   * After this callback, the native layer will be shut down.
   *
   */
  @SuppressWarnings("unused")
  private void onShutdown() {
    if (this.lifecycleCallback != null) {
      this.lifecycleCallback.torlevelApiShuttingDown();
    } else {
      Log.e("Torlevel", "LifecycleCallback is null.");
    }
    // destroy() is posted to the UI thread after the lifecycle callback has been told.
    this.context.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        NativeWrapper.this.destroy();
      }
    });
  }

  /**
   * called when the xperience was exited due to firewall.
   *
   * This callback indicates that the xperience has been exited and the native layer will be destroyed.
   * The app should close.
   *
   */
  @SuppressWarnings("unused")
  private void onFirewallExit() {
    if (this.lifecycleCallback != null) {
      // Only part of the teardown happens here. The native layer and the photo-picker receiver are
      // left as they are.
      surfaceInitialized = false;
      platformLocationWrapper.onDestroy();
      platformBeaconWrapper.destroy();
      platformBluetoothWrapper.unRegisterReceiver();
      this.lifecycleCallback.torlevelApiExitedWithError(ApplicationDownloadErrorType.SERVER_ERROR);
    } else {
      Log.e("Torlevel", "LifecycleCallback is null.");
    }
  }

  /**
   * Called when the xperience was not able to be loaded, failed due to an download error.
   *
   * @param errorType The error type which was encountered.
   */
  @SuppressWarnings("unused")
  private void onLoadError(int errorType) {
    if (this.lifecycleCallback != null) {
      // errorType indexes ApplicationDownloadErrorType by declaration order. An out-of-range value
      // throws ArrayIndexOutOfBoundsException, so the enum order must match the native numbering.
      this.lifecycleCallback.torlevelApiExitedWithError(ApplicationDownloadErrorType.values()[errorType]);
    } else {
      Log.e("Torlevel", "LifecycleCallback is null.");
    }
  }

  /**
   * Set the LifecycleCallback for the NativeWrapper.
   *
   * @param callback The LifecycleCallback which will receive calls to when the lifecycle of the api changes.
   */
  public void setLifecycleCallback(LifecycleCallback callback) {
    this.lifecycleCallback = callback;
  }

  /**
   * Call the handler to inform about a back button press.
   */
  public void onBackButtonPressed() {
    onOsBackButtonPressed();
  }

  /**
   * @return the current pointer to the native implementation.
   */
  public long getNativePointer() {
    return this.nativePointer;
  }

  /**
   * Call to inform that the android activity onCreate will be called.
   */
  public void androidLifeCycleOnCreate() {
    Log.d("java", "###################### java NativeWrapper.java::androidLifeCycleOnCreate");
  }

  /**
   * Call to inform that the android activity onStart will be called.
   */
  public void androidLifeCycleOnStart() {
    Log.d("java", "###################### java NativeWrapper.java::androidLifeCycleOnStart");
  }

  /**
   * Call to inform that the android activity onRestart will be called.
   */
  public void androidLifeCycleOnRestart() {
    Log.d("java", "###################### java NativeWrapper.java::androidLifeCycleOnRestart");
  }

  /**
   * Call to inform that the android activity onResume will be called.
   */
  public void androidLifeCycleOnResume() {
    Log.d("java", "###################### java NativeWrapper.java::androidLifeCycleOnResume");
    active = true;
  }

  /**
   * Call to inform that the android activity onPause will be called.
   */
  public void androidLifeCycleOnPause() {
    Log.d("java", "###################### java NativeWrapper.java::androidLifeCycleOnPause");
    active = false;
  }

  /**
   * Call to inform that the android activity onStop will be called.
   */
  public void androidLifeCycleOnStop() {
    Log.d("java", "###################### java NativeWrapper.java::androidLifeCycleOnStop");
  }

  /**
   * Call to inform that the android activity onDestroy will be called.
   */
  public void androidLifeCycleOnDestroy() {
    Log.d("java", "###################### java NativeWrapper.java::androidLifeCycleOnDestroy");
  }

  /**
   * Call to inform that the android activity onWindowFocusChanged will be called.
   *
   * @param hasFocus The focus status.
   */
  public void androidLifeCycleOnWindowFocusChanged(boolean hasFocus) {
    Log.d("java", "###################### java NativeWrapper.java::androidLifeCycleOnWindowFocusChanged" + " " +
            "hasFocus:" + hasFocus);
    focus = hasFocus;
  }

  // Initializes the surface in the C++ layer.
  private native void initializeSurface(Surface surface);

  // Deinitializes the surface in the C++ layer.
  private native void deinitializeSurface();

  // Instructs the C++ layer to start rendering.
  public native boolean startRendering();

  private boolean surfaceInitialized;
  private final Object surfaceCreatedLock = new Object();
  private boolean surfaceCreatedLoop = true;

  /**
   * Holds surfaceCreatedLock so that destroy() cannot begin teardown while the native surface is
   * being set up. The notifyAll releases a destruction thread already waiting.
   */
  void createSurface() {
    synchronized (surfaceCreatedLock) {
      initializeSurface(surfaceView.getHolder().getSurface());
      surfaceInitialized = true;
      surface = true;
      surfaceCreatedLock.notifyAll();
      // Once cleared, this flag is never set back to true, so destruction waits only for the first
      // surface creation.
      surfaceCreatedLoop = false;
    }
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    createSurface();
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    surface = false;
    Log.w("EGL", "###################### NativeWrapper.java::surfaceDestroyed start ");
    if (surfaceInitialized) {
      // When called on the UI thread, runOnUiThread runs the block immediately, so the native side
      // releases the surface before this method returns.
      this.context.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          surfaceInitialized = false;
          deinitializeSurface();
        }
      });
    }
    Log.w("EGL", "###################### NativeWrapper.java::surfaceDestroyed end");
  }

  @Override
  public void removeFromView(final NativeTextInput input) {
    // The input is always hidden. It is removed from the list and the layout only while the
    // surface exists.
    this.context.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        input.setVisibility(GONE);
        if (NativeWrapper.this.surface) {
          NativeWrapper.this.textInputs.remove(input);
          NativeWrapper.this.removeView(input);
        }
      }
    });
  }

  void removeBroadcastReceiverCallbacks() {
    LocalBroadcastManager.getInstance(this.context).unregisterReceiver
            (this.photoPickerBroadcastReceiver);
    platformBluetoothWrapper.unRegisterReceiver();
  }

  /**
   * Call to inform the native layer to destroy the wrappers and unregister callbacks.
   */
  public void destroy() {
    // The orientation restore, hiding the view and starting the destruction thread all happen
    // under surfaceCreatedLock. This stops createSurface from running between them.
    synchronized (surfaceCreatedLock) {
      context.setRequestedOrientation(originalOrientation);
      context.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          NativeWrapper.this.setVisibility(INVISIBLE);
        }
      });

      // The destruction thread waits until the surface has been created before tearing down.
      // A Thread can be started only once, so destroy() must be called at most once per wrapper.
      destructionThread.start();
    }
  }

  /**
   * Reloads local references in the native layer.
   * Scenario: When images are updated after the SDK has loaded assets into memory.
   */
  public void refreshImageCacheFromDisk() {
    onRefreshImageCacheFromDisk();
  }

  /**
   * Set the external parameters, e.g. the query parameters of a launch URL.
   *
   * Each entry is passed on to the native layer as a key/value pair.
   *
   * @param parameters A string to string mapping of external parameters to send to Torlevel.
   */
  public void setExternalParameters(AbstractMap<String, String> parameters) {
    // One native call is made per entry. An empty map sends nothing.
    for (Map.Entry<String, String> entry : parameters.entrySet()) {
      nativeSetExternalParameters(entry.getKey(), entry.getValue());
    }
  }

  @SuppressWarnings("unused")
  private int getViewWidth() {
    // Uses the display size, not this view's size. getDisplay() needs the view to be attached to a
    // window.
    Point size = new Point(0, 0);
    getDisplay().getSize(size);
    return size.x;
  }

  @SuppressWarnings("unused")
  private int getViewHeight() {
    Point size = new Point(0, 0);
    getDisplay().getSize(size);
    return size.y;
  }

  // Returns 0 for portrait or undefined orientation, 1 otherwise.
  @SuppressWarnings("unused")
  private int getOrientation() {
    if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT
            && getResources().getConfiguration().orientation != Configuration.ORIENTATION_UNDEFINED) {
      return 1;
    }
    return 0;
  }

  @SuppressWarnings("unused")
  private String getFilesDir() {
    return context.getFilesDir().getAbsolutePath();
  }

  @SuppressWarnings("unused")
  private String readAssetFile(String fileName) {
    try {
      InputStream stream = context.getAssets().open(fileName);
      BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
      StringBuilder builder = new StringBuilder();
      String line;
      // readLine drops line terminators, so the lines are joined with no separator. A read failure
      // returns an empty string.
      while ((line = reader.readLine()) != null) {
        builder.append(line);
      }
      stream.close();
      return builder.toString();
    } catch (IOException e) {
      return "";
    }
  }

  @SuppressWarnings("unused")
  private boolean initializeVuforia(String licenseKey) {
    // Below Android M, permissions are granted at install time, so no runtime request is made.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return initVuforia(licenseKey) > 0;
    }
    if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      // Only one permission dialog is outstanding at a time. If another request is pending, this
      // blocks until its result arrives before the camera request is made.
      waitForPermissions();
      context.requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
      synchronized (cameraPermissionGrantResultLock) {
        // Block until the camera permission has been granted or declined
        while (continueWaitingForCameraPermission) {
          try {
            cameraPermissionGrantResultLock.wait();
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
      }
      // Re-armed so the next camera request waits again. The result array is read after the lock
      // is released.
      continueWaitingForCameraPermission = true;
      // An empty result array counts as a denial, as when the permission dialog is dismissed
      // without an answer.
      if (cameraPermissionGrantResult.length > 0
              && cameraPermissionGrantResult[0] == PackageManager.PERMISSION_GRANTED) {
        return initVuforia(licenseKey) > 0;
      }
      return false;
    }
    return initVuforia(licenseKey) > 0;
  }

  // Repeats Vuforia.init() until it reports an error or completion (100).
  private int initVuforia(String licenseKey) {
    // Runs Vuforia.init() until it reports an error or completion (100).
    Vuforia.setInitParameters(context, 1, licenseKey);
    int progress;
    do {
      progress = Vuforia.init();
    } while (progress >= 0 && progress < 100);
    return progress;
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    // Any configuration change is reported to the native layer.
    nativeStateUpdated();
  }

  private long createTextInput(final boolean multiline) {
    try {
      // Takes a prebuilt input instead of constructing one on this thread. An empty stack throws,
      // and this returns 0 as the native pointer.
      final NativeTextInput input = this.precreatedInputs.pop();
      // Adding the view and setting multiline happen later on the UI thread, after the pointer has
      // already been returned.
      context.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          NativeWrapper.this.textInputs.add(input);
          input.setMultiline(multiline);
          NativeWrapper.this.addView(input);
          // Replaces the popped input on the UI thread to keep the pool topped up.
          NativeWrapper.this.precreatedInputs.add(new NativeTextInput(context, NativeWrapper.this));
        }
      });
      return input.getNativePointer();
    } catch (Exception e) {
      Log.e("Torlevel", "Could not set text box");
      e.printStackTrace();
      return 0;
    }
  }

  @SuppressWarnings("unused")
  private void startRangingForBeacons(String[] uuids) {
    // Location scanning starts first and may block for the location permission before ranging
    // begins.
    startLocationScanning();
    platformBeaconWrapper.startRangingForBeacons(uuids);
  }

  @SuppressWarnings("unused")
  private void startRangingForBeaconsInTheBackground(String[] uuids) {
    // Not implemented.
  }

  @SuppressWarnings("unused")
  private void stopRangingForBeacons(String[] uuids) {
    // Uuids are ignored; all beacon ranging is stopped.
    platformBeaconWrapper.stopRangingForBeacons();
  }

  @SuppressWarnings("unused")
  private String createRequestHeader() {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    // Builds a JSON array in which the string fields are quoted and the numbers are not. The shape
    // is ["model","display","fingerprint","release",sdk,"serial",width,height,dpi].
    String dataFormat = "[\"%s\",\"%s\",\"%s\",\"%s\",%s,\"%s\",%s,%s,%s]";
    String deviceData = String.format(dataFormat,
            Build.MODEL,
            Build.DISPLAY,
            Build.FINGERPRINT,
            Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT,
            Build.SERIAL,
            metrics.widthPixels,
            metrics.heightPixels,
            metrics.densityDpi);

    // The placeholder token is concatenated outside String.format, so its percent signs stay
    // literal.
    return "[\"%request_header_build_label%\",0," + deviceData + ",null,null]";
  }

  /**
   * The first caller only marks a request as pending and returns. Later callers block until
   * onRequestPermissionsResult clears continueWaitingForPermissionsLock.
   */
  private void waitForPermissions() {
    synchronized (requestPermissionsLock) {
      if (!permissionRequested) {
        permissionRequested = true;
        continueWaitingForPermissionsLock = true;
      } else {
        // We need to block at this point until permission has been granted or declined
        while (continueWaitingForPermissionsLock) {
          try {
            requestPermissionsLock.wait();
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
        // Re-armed under the lock so the next caller that finds a pending request waits again.
        continueWaitingForPermissionsLock = true;
      }
    }
  }

  @SuppressWarnings("unused")
  private void startLocationScanning() {
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
      platformLocationWrapper.startLocationScanning();
    } else {
      if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        waitForPermissions();
        context.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, FINE_LOCATION_REQUEST_CODE);
        // Blocks the calling thread until onRequestPermissionsResult delivers
        // FINE_LOCATION_REQUEST_CODE.
        synchronized (fineLocationPermissionGrantResultLock) {
          // We need to block at this point until permission has been granted or declined
          while (continueWaitingForFineLocationPermission) {
            try {
              fineLocationPermissionGrantResultLock.wait();
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        }
        continueWaitingForFineLocationPermission = true;
        // An empty or denied result tells the native layer that location is disabled instead of
        // starting scans.
        if (fineLocationRequestCode.length > 0
                && fineLocationRequestCode[0] == PackageManager.PERMISSION_GRANTED) {
          platformLocationWrapper.startLocationScanning();
        } else {
          onLocationDisabled();
        }
      } else {
        // Location permission granted
        platformLocationWrapper.startLocationScanning();
      }
    }
  }

  @SuppressWarnings("unused")
  private void stopLocationScanning() {
    platformLocationWrapper.stopLocationScanning();
  }

  @SuppressWarnings("unused")
  public void startPhotoGallery(boolean imageUpload) {
    Intent i = new Intent(this.context, PhotoPicker.class);
    i.putExtra("USE_CAMERA", imageUpload);
    // Request code 1. The result comes back through the photo-picker broadcasts, not through this
    // call.
    this.context.startActivityForResult(i, 1);
  }

  void onLocationChanged(Location location) {
    nativeOnLocationChanged(location.getLatitude(), location.getLongitude(), location.getAltitude(), location
            .getAccuracy());
  }

  @SuppressWarnings("unused")
  public void showNotification(String data) {
    platformNotificationWrapper.showNotification(data);
  }

  @SuppressWarnings("unused")
  public void startNotifications() {
    platformNotificationWrapper.enableNotifications();
  }

  @SuppressWarnings("unused")
  public void stopNotifications() {
    platformNotificationWrapper.disableNotifications();
  }

  @SuppressWarnings("unused")
  private void launchBrowser(String url) {
    if (!url.startsWith("https://") && !url.startsWith("http://")) {
      url = "http://" + url;
    }

    try {
      Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      context.startActivity(browserIntent);
    } catch (ActivityNotFoundException ex) {
      Log.e("Torlevel-log", ex.getMessage());
      // The native layer is told when no activity can open the URL.
      nativeBrowserOnFailure();
    }
  }

  @SuppressWarnings("unused")
  private int getScaledTouchSlop() {
    return ViewConfiguration.get(context).getScaledTouchSlop();
  }

  @SuppressWarnings("unused")
  private void startRecognition() {
    // The recognizer is created once and reused by later calls.
    if (audioRecognition == null) {
      audioRecognition = new AudioRecognition(context);
      audioRecognition.setAudioRecognitionListener(this);
    }
    // Waits for any pending permission request before recognition starts.
    waitForPermissions();
    audioRecognition.startRecognition();
  }

  @SuppressWarnings("unused")
  private void stopRecognition() {
    if (audioRecognition != null) {
      audioRecognition.stopRecognition();
    } else {
      Log.e("Torlevel", "Attempting to stop audio recognition without an AudioRecognition instance.");
    }
  }

  @SuppressWarnings("unused")
  private void share(String callbackData) {
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");
    sendIntent.putExtra(Intent.EXTRA_TEXT, callbackData);
    this.context.startActivity(Intent.createChooser(sendIntent, "Share"));
  }

  @SuppressWarnings("unused")
  private void executeCallback(String callbackData) {
    // Sent as a local broadcast, so only receivers in this app see it.
    Intent executeCallbackIntent = new Intent("EXECUTE_CALLBACK");
    executeCallbackIntent.putExtra(Intent.EXTRA_TEXT, callbackData);
    LocalBroadcastManager.getInstance(this.context).sendBroadcast(executeCallbackIntent);
  }

  @SuppressWarnings("unused")
  private void playAudio(String audioFileUrl) {
    stopAudio();
    mediaPlayer = new MediaPlayer();
    try {
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setDataSource(audioFileUrl);
      // prepare() is synchronous and blocks the calling thread while the source loads. Errors are
      // only logged.
      mediaPlayer.prepare();
      mediaPlayer.start();
    } catch (Exception e) {
      Log.e("Torlevel", "PlayAudio:  " + e.getMessage());
    }
  }

  @SuppressWarnings("unused")
  private void stopAudio() {
    if (mediaPlayer != null) {
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.stop();
      }
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  @SuppressWarnings("unused")
  private void onEncounteredBeacons(List<EncounteredBeacon> beaconList) {
    // The arrays are parallel: index i in each holds the fields of the same beacon. An empty list
    // sends empty arrays.
    int arraySize = beaconList.size();

    String[] uuidArray = new String[arraySize];
    int[] majorArray = new int[arraySize];
    int[] minorArray = new int[arraySize];
    double[] accuracyArray = new double[arraySize];
    int[] rssiArray = new int[arraySize];

    EncounteredBeacon.populateBeaconData(uuidArray, majorArray, minorArray, accuracyArray, rssiArray, beaconList);

    nativeOnEncounteredBeacons(uuidArray, majorArray, minorArray, accuracyArray, rssiArray);
  }


  @SuppressWarnings("unused")
  private void startMonitoringForGeoFences(String[] identifiers, double[] latitude, double[] longitude, float[]
          radius) {
    // Not implemented.
  }


  @SuppressWarnings("unused")
  private void stopMonitoringForGeoFences(String[] identifiers) {
    // Not implemented.
  }

  private void onEmergencyExit() {
    // The native exit handler runs on the UI thread.
    this.context.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        nativeOnEmergencyExit();
      }
    });
  }

  /**
   * Sets the url to download the image to present with login screen.
   *
   * @param imageUrl The url for low-resolution device.
   * @param retinaImageUrl Url to higher resolution image for high-resolution devices.
   */
  public void setPlaceholderImageUrls(String imageUrl, String retinaImageUrl) {
    nativeSetPlaceholderImageUrls(imageUrl, retinaImageUrl);
  }

  /**
   * Download the image from the web to use in the login screen.
   *
   * Depending on screen resolution, either the imageUrl or retinaImageUrl will be used.
   * @param callback The callback for when platform has downloaded the image.
   * @param type The error type which will decide wich message to be displayed on the login screen
   */
  public void loadPlaceholderImage(ApplicationDownloadErrorType type, Consumer<Bitmap> callback) {
    this.placeholderImageLoadedCallback = callback;
    // The error type is passed by ordinal. The callback is stored first because the native layer
    // answers through loadPlaceholderImageCallback.
    nativeLoadPlaceholderImage(type.ordinal());
  }

  // Called by the native layer.
  @SuppressWarnings("unused")
  private void loadPlaceholderImageCallback(int width, int height, int[] pixelData) {
    // An empty pixel array reports no image. Otherwise it holds width*height ARGB ints; for
    // example, a 4x3 image needs 12 ints. The callback must have been set by loadPlaceholderImage.
    if (pixelData.length > 0) {
      Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      result.setPixels(pixelData, 0, width, 0, 0, width, height);
      this.placeholderImageLoadedCallback.accept(result);
    } else {
      this.placeholderImageLoadedCallback.accept(null);
    }
  }

  @Override
  public void onAudioRecognized(String data) {
    nativeOnAudioRecognized(data);
  }

  @Override
  public void onMicrophoneAccessGranted() {
    nativeOnMicrophoneAccessGranted();
  }

  @Override
  public void onMicrophoneAccessDenied() {
    nativeOnMicrophoneAccessDenied();
  }

  public interface LifecycleCallback {
    /**
     * Called when the application is downloaded and the experience has been loaded.
     */
    void torlevelApiSuccess();

    /**
     * Called when the application downloading has taken to long and it was cancelled, likely means the APIs are unavailable.
     */
    void torlevelApiTimeout();

    /**
     * Called when the xperience was exited due to a login error.
     *
     * This callback indicates that the xperience has been exited and the native layer will be destroyed.
     */
    void torlevelApiExited();

    /**
     * Called when the xperience was exited due to a login error.
     *
     * This callback indicates that the xperience has been exited and the native layer will be destroyed.
     *
     * @param errorType The error type which was encountered.
     */
    void torlevelApiExitedWithError(ApplicationDownloadErrorType errorType);

    /**
     * Called when the xperience has been exited normally.
     *
     * After this call back, the native layer will be shut down.
     */
    void torlevelApiShuttingDown();
  }

  private static native void stdoutLogcatRedirection();

  private static native void stderrLogcatRedirection();

  private static native void initialize();

  // Call to start the C++ layer.
  private native long createNativeWrapper();

  // Call to login for sandbox mode
  private native void loginToSandbox(String appId, String version, String apiKey, String traceId, boolean developerVersion);

  // Call to login for remote notifications
  private native void loginWithRemoteNotifications(int env, String apiKey, String baseTraceId, String traceId, boolean developerVersion, String
          senderId, String pushKey);

  // Call to login
  private native void login(int env, String apiKey, String baseTraceId, String traceId, boolean developerVersion);

  // Call when the os back button has been pressed.
  private native void onOsBackButtonPressed();

  // Call when the profile information has been updated.
  private native void updateUserState(String userStateJson);

  // Call when the notification list has been updated.
  private native void updateNotifications(String notificationsJson);

  private native void updateScreenStates(String screenStatesJson);

  private native void onDestroy();

  // This call is used when the 'objects' have been changed from disk.
  private native void onRefreshImageCacheFromDisk();

  private native void nativeSetExternalParameters(String key, String value);

  private native void nativeStateUpdated();

  private native void onTouchDown(float[] touches);

  private native void onTouchUp(float[] touches);

  private native void onTouchMove(float[] touches);

  private native void onTouchCancel(float[] touches);

  private native void nativeOnLocationChanged(double latitude, double longitude, double altitude, double accuracy);

  native void nativeOnEncounteredBeacons(String[] uuidArray, int[] majorArray, int[]
          minorArray, double[] accuracyArray, int[] rssiArray);

  native void onStartedScanning();

  native void onStoppedScanning();

  private native void onBluetoothUnsupported();

  native void onBluetoothTurnedOn();

  native void onBluetoothTurnedOff();

  native void onLocationEnabled();

  native void onLocationDisabled();

  native void nativeOnPhotoSelected(byte[] photoBytes);

  native void nativeOnFailure();

  private native void nativeBrowserOnFailure();

  native void nativeOnCancelled();

  private native void setNativeInjector(long injector);

  private native void nativeSetPlaceholderImageUrls(String smallImage, String bigImage);

  private native void nativeLoadPlaceholderImage(int type);

  private native void nativeOnAudioRecognized(String data);

  private native void nativeOnMicrophoneAccessGranted();

  private native void nativeOnMicrophoneAccessDenied();

  private native void nativeOnEmergencyExit();

  /**
   * Tears down the wrapper off the calling thread. It holds the wrapper weakly.
   */
  private static class DestructionThread extends Thread {
    private final WeakReference<NativeWrapper> nativeWrapper;
    private final DestructionRunnable destructionRunnable;

    DestructionThread(NativeWrapper nativeWrapper) {
      this.nativeWrapper = new WeakReference<>(nativeWrapper);
      this.destructionRunnable = new DestructionRunnable(nativeWrapper);
    }

    @Override
    public void run() {
      NativeWrapper wrapper = this.nativeWrapper.get();
      // Wait until the surface has been created before starting destruction
      synchronized (wrapper.surfaceCreatedLock) {
        try {
          while (wrapper.surfaceCreatedLoop) {
            wrapper.surfaceCreatedLock.wait();
          }
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
      // The order is: mark the surface gone, post view removal to the UI thread, unregister
      // receivers, stop location, destroy the native side, then destroy the location and beacon
      // wrappers.
      wrapper.surfaceInitialized = false;
      wrapper.context.runOnUiThread(this.destructionRunnable);
      wrapper.removeBroadcastReceiverCallbacks();
      wrapper.platformLocationWrapper.onStop();
      wrapper.onDestroy();
      wrapper.platformLocationWrapper.onDestroy();
      wrapper.platformBeaconWrapper.destroy();
    }

    private static class DestructionRunnable implements Runnable {
      private final WeakReference<NativeWrapper> nativeWrapper;

      DestructionRunnable(NativeWrapper nativeWrapper) {
        this.nativeWrapper = new WeakReference<>(nativeWrapper);
      }

      @Override
      public void run() {
        // After this runs, precreatedInputs and textInputs are null, so createTextInput and the
        // DestructionRunnable must not run again.
        this.nativeWrapper.get().removeView(this.nativeWrapper.get().surfaceView);
        for (NativeTextInput input : this.nativeWrapper.get().precreatedInputs) {
          input.setVisibility(GONE);
        }
        this.nativeWrapper.get().precreatedInputs.clear();
        this.nativeWrapper.get().precreatedInputs = null;
        for (NativeTextInput input : this.nativeWrapper.get().textInputs) {
          input.setVisibility(GONE);
          this.nativeWrapper.get().removeView(input);
        }
        this.nativeWrapper.get().textInputs.clear();
        this.nativeWrapper.get().textInputs = null;
      }
    }
  }
}
