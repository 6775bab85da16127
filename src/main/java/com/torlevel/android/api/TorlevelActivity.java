package com.torlevel.android.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevel.android.api.TorlevelApi.PreloaderState;
import com.torlevel.android.api.configuration.Environment;
import com.torlevel.android.api.login.ApplicationDownloadErrorType;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Hosts the Torlevel native view for one experience. It reads its launch settings from intent
 * extras and shows a progress dialog until the API reports success. It launches at most once, only
 * while resumed and only when the preloader state allows it, and it reports Resumed, Paused and
 * Off through local broadcasts.
 */
public class TorlevelActivity extends Activity
{
  static {
    System.loadLibrary("Torlevel"); // Native library backing NativeWrapper
  }

  // Preloading related
  private TorlevelApi.PreloaderState currentPreloaderState = TorlevelApi.PreloaderState.UNINITIALIZED;
  private BroadcastReceiver preloadingBroadcastReceiver;
  private boolean isResumed            = false;
  private boolean experienceLaunched   = false;

  // Exit tracking
  private boolean exitedDueToUserRequest;
  private boolean exitedDueToShutdownRequest;
  private boolean exitedDueToLogInTimeout;
  private boolean exitedDueToApiError;

  // Torlevel data
  private String experienceId,appTemplateId,userId;
  private Environment environment;
  private String remoteNotificationToken,gcmEndpointId;

  // Layout related
  private RelativeLayout actionBar;
  private Handler handler;

  // Progress dialog related
  private ProgressDialog progressDialog;

  // Progress dialog text
  // These are read in from intents, with the following default values if not set by the view controller:
  private SpannableString connectionTitle              = new SpannableString(""),
                          connectionMessage            = new SpannableString("Initializing Experience");
  private String connectionTextColor                   = "#ffffff";
  private SpannableString connectionWarningTitle       = new SpannableString(""),
                          connectionWarningMessage     = new SpannableString("Slow initialization due to poor network.\n" +
                                                                             "You may see a degradation in your Experience.");
  private String connectionWarningTextColor            = "#ffffff";
  private SpannableString exitTitle                    = new SpannableString(""),
                          exitMessage                  = new SpannableString("Exiting Experience");
  private String exitTextColor                         = "#ffffff";
  private SpannableString exitMessageWarningTitle      = new SpannableString(""),
                          exitMessageWarningMessage    = new SpannableString("Exit is taking longer than expected.\n" +
                                                                             "You may have to restart your app.");
  private String exitWarningTextColor                  = "#ffffff";

  // Progress dialog warning updaters
  private TorlevelActivityProgressDialogUpdater showConnectionWarningRunnable, showExitWarningRunnable;
  private AbstractMap<String, String> externalParameters = new HashMap<String, String>();

  // Error related
  private NativeWrapper nativeWrapper;
  private RelativeLayout baseLayout;
  ImageView placeholderImageView;
  LinearLayout placeholder;
  boolean placeholderViewShown = false;
  private Handler exitHandler;



  // Constants for intent
  public static final String ENVIRONMENT = "ENVIRONMENT",
                             EXPERIENCE_ID = "EXPERIENCE_ID",
                             USER_ID = "USER_ID",
                             APP_ID = "APP_ID",
                             GCM_ENDPOINT_ID = "GCM_ENDPOINT_ID",
                             REMOTE_NOTIFICATION_TOKEN = "REMOTE_NOTIFICATION_TOKEN",
                             EXTERNAL_PARAMETERS = "EXTERNAL_PARAMETERS",
                             EXECUTE_CALLBACK = "EXECUTE_CALLBACK",
                             SHOW_ACTION_BAR = "SHOW_ACTION_BAR",
                             ACTION_BAR_COLOR = "ACTION_BAR_COLOR",
                             ACTION_BAR_TITLE = "ACTION_BAR_TITLE",
                             ACTION_BAR_TITLE_COLOR = "ACTION_BAR_TITLE_COLOR",
                             ACTION_BAR_TITLE_SIZE = "ACTION_BAR_TITLE_SIZE",
                             ACTION_BAR_TITLE_FONT_FAMILY = "ACTION_BAR_TITLE_FONT_FAMILY",
                             ACTION_BAR_TITLE_FONT_STYLE = "ACTION_BAR_TITLE_FONT_STYLE",
                             ACTION_BAR_ENABLE_BACK_BUTTON = "ACTION_BAR_BACK_BUTTON_ENABLED",
                             ACTION_BAR_BACK_BUTTON_TEXT = "ACTION_BAR_BACK_BUTTON_TEXT",
                             ACTION_BAR_BACK_BUTTON_SIZE = "ACTION_BAR_BACK_BUTTON_SIZE",
                             ACTION_BAR_BACK_BUTTON_COLOR = "ACTION_BAR_BACK_BUTTON_COLOR",
                             ACTION_BAR_BACK_BUTTON_FONT_FAMILY = "ACTION_BAR_BACK_BUTTON_FONT_FAMILY",
                             ACTION_BAR_BACK_BUTTON_FONT_STYLE = "ACTION_BAR_BACK_BUTTON_FONT_STYLE",
                             SERVER_ERROR_IMAGE_URL = "SERVER_ERROR_IMAGE_URL",
                             EXPERIENCE_INACTIVE_IMAGE_URL = "EXPERIENCE_INACTIVE_IMAGE_URL",
                             ACTION_BAR_HEIGHT = "ACTION_BAR_HEIGHT",
                             ACTION_BAR_ACCOUNT_FOR_STATUS_BAR = "ACTION_BAR_ACCOUNT_FOR_STATUS_BAR",
                             DRAWABLE_ID_FOR_BACKGROUND_IMAGE = "DRAWABLE_ID_FOR_BACKGROUND_IMAGE",
                             BACKGROUND_COLOR = "BACKGROUND_COLOR",
                             // Strings used for progress dialog
                             PROGRESS_DIALOG_TITLE = "PROGRESS_DIALOG_TITLE",
                             PROGRESS_DIALOG_MESSAGE = "PROGRESS_DIALOG_MESSAGE",
                             PROGRESS_DIALOG_TEXT_COLOR = "PROGRESS_DIALOG_TEXT_COLOR",
                             PROGRESS_DIALOG_TITLE_CONNECTION_WARNING = "PROGRESS_DIALOG_TITLE_CONNECTION_WARNING",
                             PROGRESS_DIALOG_MESSAGE_CONNECTION_WARNING = "PROGRESS_DIALOG_MESSAGE_CONNECTION_WARNING",
                             PROGRESS_DIALOG_CONNECTION_WARNING_TEXT_COLOR = "PROGRESS_DIALOG_CONNECTION_WARNING_TEXT_COLOR",
                             PROGRESS_DIALOG_EXIT_TITLE = "PROGRESS_DIALOG_EXIT_TITLE",
                             PROGRESS_DIALOG_EXIT_MESSAGE = "PROGRESS_DIALOG_EXIT_MESSAGE",
                             PROGRESS_DIALOG_EXIT_TEXT_COLOR = "PROGRESS_DIALOG_EXIT_TEXT_COLOR",
                             PROGRESS_DIALOG_TITLE_EXIT_WARNING = "PROGRESS_DIALOG_TITLE_EXIT_WARNING",
                             PROGRESS_DIALOG_MESSAGE_EXIT_WARNING = "PROGRESS_DIALOG_MESSAGE_EXIT_WARNING",
                             PROGRESS_DIALOG_EXIT_WARNING_TEXT_COLOR = "PROGRESS_DIALOG_EXIT_WARNING_TEXT_COLOR";

  public static String COM_TORLEVEL_ACTIVITY_ACTION = "com.torlevel.android.api.broadcast.TORLEVEL_ACTIVITY_ACTION";
  public static final String PRELOADER_STATE = "PRELOADER_STATE";


  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);


    // Setup views to hold our desired message or desired Torlevel screens
    placeholderImageView = new ImageView(this);

    // Create layout for action bar.  Note: Changes to this layout need to be made before adding it to base view hierarchy
    this.actionBar = new RelativeLayout(this);


    // Parse all parameters of intent passed in by view controller
    Bundle  extras = this.getIntent().getExtras();
    // Required extras are parsed first because that step throws on a null bundle, and everything
    // after it assumes extras is non-null.
    parseBundleForRequiredExtras(extras);
    parseBundleForOptionalExtras(extras);
    parseBundleForExternalParameters(extras);



    // Reset all exit trackers
    exitedDueToUserRequest    = false;
    exitedDueToLogInTimeout   = false;
    exitedDueToApiError       = false;
    exitedDueToShutdownRequest = false;


    // Create base layout to fill up entire screen
    baseLayout = new RelativeLayout(this);
    baseLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                               RelativeLayout.LayoutParams.MATCH_PARENT));
    // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException otherwise. A bad color extra therefore stops onCreate, and the same
    // holds for every color extra below.
    if (extras.containsKey(TorlevelActivity.BACKGROUND_COLOR))
    {
      baseLayout.setBackgroundColor(Color.parseColor(extras.getString(TorlevelActivity.BACKGROUND_COLOR)));
    }
    setContentView(baseLayout);

    // Add image to views (if set) so it appears at bottom of layout hierarchy
    if (extras.containsKey(TorlevelActivity.DRAWABLE_ID_FOR_BACKGROUND_IMAGE))
    {
      ImageView backgroundImage = new ImageView(this);
      backgroundImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
      backgroundImage.setImageResource(extras.getInt(TorlevelActivity.DRAWABLE_ID_FOR_BACKGROUND_IMAGE));
      backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
      baseLayout.addView(backgroundImage);
    }



    // Setup progress dialog
    progressDialog = new ProgressDialog(this);
    // Not cancelable, so the back button cannot dismiss the dialog while the experience
    // initializes or exits.
    progressDialog.setCancelable(false);
    progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);

    // Set all text on progress dialog before showing it:
    if (extras.containsKey(PROGRESS_DIALOG_TEXT_COLOR)) connectionTextColor                 = extras.getString(PROGRESS_DIALOG_TEXT_COLOR);
    if (extras.containsKey(PROGRESS_DIALOG_TITLE))    { connectionTitle                     = new SpannableString(extras.getString(PROGRESS_DIALOG_TITLE));
                                                        // The span covers the whole string, from 0 to
                                                        // length().
                                                        connectionTitle.setSpan(new ForegroundColorSpan(Color.parseColor(connectionTextColor)), 0, connectionTitle.length(), 0); }
    if (extras.containsKey(PROGRESS_DIALOG_MESSAGE))  { connectionMessage                   = new SpannableString(extras.getString(PROGRESS_DIALOG_MESSAGE));
                                                        connectionMessage.setSpan(new ForegroundColorSpan(Color.parseColor(connectionTextColor)), 0, connectionMessage.length(), 0); }
            progressDialog.setTitle(connectionTitle);
            progressDialog.setMessage(connectionMessage);
            progressDialog.show();


    // Add to view
    baseLayout.addView(actionBar);




    // Determine when we proceed with TorlevelApi call (if preloader state is known then use it to determine next step, if not
    // then preloader is not being used and we can proceed directly with TorlevelApi call)
    if (extras.containsKey(PRELOADER_STATE))
    {
      // The extra must hold a serialized PreloaderState, otherwise the cast throws
      // ClassCastException.
      currentPreloaderState = (PreloaderState)extras.getSerializable(PRELOADER_STATE);
      tryToLaunch();

      // Initialize preloading broadcast receiver
      preloadingBroadcastReceiver = new BroadcastReceiver()
      {
        @Override
        public void onReceive(Context context, Intent intent)
        {
          // Only process broadcasts intended for this view controller
          Bundle extras = intent.getExtras();
          // Several activities may share PRELOADER_ACTION. This one keeps only broadcasts whose
          // key is experienceId + appTemplateId, the same key broadcastState sends; for example
          // "abc" and "123" give "abc123".
          if (extras.getString("ApplicationKey").equals(experienceId + appTemplateId)) {

            // Update current state
            currentPreloaderState =  (PreloaderState)intent.getSerializableExtra("State");

            // Check if we need to launch
            tryToLaunch();

            // Special case for completed -> refresh image cache
            if (currentPreloaderState == PreloaderState.COMPLETED) {
                // COMPLETED is the last state handled here. After refreshing the cache the
                // receiver is removed, so no later state changes reach this activity.
                nativeWrapper.refreshImageCacheFromDisk();
                LocalBroadcastManager.getInstance(TorlevelActivity.this).unregisterReceiver(preloadingBroadcastReceiver);
            }
          }
         }
      };
      registerPreloadingReceiver();

    }
    else
    {
      tryToLaunch();
    }


  }




  @Override
  protected void onResume()
  {
    super.onResume();
    broadcastState("Resumed");
    isResumed = true;
    tryToLaunch();
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    broadcastState("Paused");
    isResumed = false;
  }

  @Override
  protected void onStop() {
    super.onStop();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(preloadingBroadcastReceiver);
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    if (preloadingBroadcastReceiver != null && currentPreloaderState != PreloaderState.COMPLETED) {
      registerPreloadingReceiver();
    }
  }

  private void registerPreloadingReceiver() {
    IntentFilter preloadingStateChangeFilter = new IntentFilter();
    preloadingStateChangeFilter.addAction(TorlevelApi.PRELOADER_ACTION);
    LocalBroadcastManager.getInstance(this).registerReceiver(preloadingBroadcastReceiver, preloadingStateChangeFilter);
  }

  /**
   * Launch gate, called from onCreate, onResume and every matching preloader broadcast. isResumed
   * starts false and is set only in onResume, so the calls made from onCreate never launch. The
   * launch happens on the first onResume, or on the first qualifying broadcast after it.
   * UNINITIALIZED means no preloader is in use. Any PreloaderState not in this list keeps the
   * launch pending until a later broadcast or resume.
   */
  public void tryToLaunch()
  {
    // Executes only if not already executed and if preloading is not in use or its state is ready
    if (!experienceLaunched                                                          &&
        isResumed                                                                    &&
        (currentPreloaderState == PreloaderState.UNINITIALIZED
          ||
         Arrays.asList(PreloaderState.INITIALIZED,
                       PreloaderState.DOWNLOADING_MESHES,
                       PreloaderState.DOWNLOADING_REMAINING_SCREEN_IMAGES,
                       PreloaderState.COMPLETED,
                       PreloaderState.STOPPED,
                       PreloaderState.FAILED).contains(currentPreloaderState)))
    {
      // Set before any other work so a broadcast or resume arriving during launch cannot create a
      // second NativeWrapper.
      experienceLaunched = true;


      // Add showConnectionWarningRunnable
      handler = new Handler();
      showConnectionWarningRunnable = new TorlevelActivityProgressDialogUpdater(progressDialog,connectionWarningTitle,connectionWarningMessage);
      // Connection warning after 20000 ms (20 s). Success, timeout and error each remove it, so it
      // appears only when none of them arrives within 20 s.
      handler.postDelayed(showConnectionWarningRunnable, 20000);


      nativeWrapper = new NativeWrapper(this);
      nativeWrapper.setLifecycleCallback(new NativeWrapper.LifecycleCallback() {
        @Override
        public void torlevelApiSuccess() {
          // If we stay connected throughout the connection warning runnable, then we should remove its callback.
          // This ensures that the progress dialog never shows the connection warning if the application is operating normally.
          handler.removeCallbacks(showConnectionWarningRunnable);
          // View changes are routed through runOnUiThread so they happen on the UI thread
          // whichever thread delivers the callback.
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              // Remove progress dialog from screen
              progressDialog.dismiss();

              // Start rendering
              nativeWrapper.startRendering();

              // Make Torlevel native view visible
              nativeWrapper.setVisibility(View.VISIBLE);
            }
          });

          // External parameters are delivered once. They are skipped when an exit flag is already
          // set, and cleared either way, so a repeated success callback sends nothing.
          if(!externalParameters.isEmpty()) {
            if(!exitedDueToApiError && !exitedDueToLogInTimeout && !exitedDueToUserRequest && !exitedDueToShutdownRequest && nativeWrapper != null)
              nativeWrapper.setExternalParameters(externalParameters);

            externalParameters.clear();
          }
        }

        @Override
        public void torlevelApiTimeout() {
          handler.removeCallbacks(showConnectionWarningRunnable);
          // Set before the placeholder so torlevelApiExited, if it follows, picks the network
          // message instead of finishing silently.
          exitedDueToLogInTimeout = true;
          placeholderImageView.setImageDrawable(getResources().getDrawable(R.drawable.error_no_internet));
          showPlaceholderView();
        }

        @Override
        public void torlevelApiShuttingDown() {
          // Marks the exit as requested, so torlevelApiExited finishes the activity instead of
          // showing an error dialog.
          exitedDueToShutdownRequest = true;
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              nativeWrapper.setVisibility(View.INVISIBLE);
              showExitingDialog();
            }
          });
        }

        @Override
        public void torlevelApiExited() {
          // If showExitWarningRunnable is not doing anything, these calls do nothing
          handler.removeCallbacks(showExitWarningRunnable);
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              progressDialog.dismiss();
              // Requested exits close quietly and broadcast Off. Otherwise the flags choose the
              // message, with timeout checked before API error and a generic text when neither is
              // set.
              if (exitedDueToUserRequest || exitedDueToShutdownRequest) {
                broadcastState("Off");
                TorlevelActivity.this.finish();
              } else {
                // Exit was not requested, so tell the user why the experience failed
                String title = null, message = null;
                if (exitedDueToLogInTimeout) {
                  title = "Initialization Failed";
                  message = "Poor network connection. Please find a better connection and try again.";
                } else if (exitedDueToApiError) {
                  title = "Experience Failed";
                  message = "Unable to initialize Experience. Please try again.";
                } else {
                  title = "Failure";
                  message = "Failed due to unknown reason.";
                }
                showExitErrorDialog(title, message);
              }
            }
          });
        }

        @Override
        public void torlevelApiExitedWithError(ApplicationDownloadErrorType applicationDownloadErrorType) {
          handler.removeCallbacks(showConnectionWarningRunnable);
          // Set before the placeholder loads so a later torlevelApiExited reports "Experience
          // Failed".
          exitedDueToApiError = true;
          progressDialog.dismiss();
          setupPlaceholderView(applicationDownloadErrorType);
        }
      });
      // Hidden until torlevelApiSuccess starts rendering and makes it visible.
      nativeWrapper.setVisibility(View.INVISIBLE);
      baseLayout.addView(nativeWrapper);


      // Run our experience
      if (remoteNotificationToken != null) {
        // Presence of GCM_ENDPOINT_ID was already enforced when the token was parsed.
        nativeWrapper.run(environment, experienceId, appTemplateId, userId, false, remoteNotificationToken, gcmEndpointId);
      }
      else {
        nativeWrapper.run(environment, experienceId, appTemplateId, userId, false);
      }

      // Bring action bar to front so that Torlevel doesn't draw over it
      actionBar.bringToFront();
    }
  }


  @Override
  public void onBackPressed()
  {
    // Flagged before forwarding so the resulting exit is treated as requested. The activity itself
    // closes on back only once the placeholder is shown; otherwise the native side handles the
    // press.
    exitedDueToUserRequest = true;
    nativeWrapper.onBackButtonPressed();

    // If we are in the error state, then allow the back button to exit this activity
    if (placeholderViewShown) super.onBackPressed();
  }

  @Override
  public void onRequestPermissionsResult(int permissionCode, String[] permissions, int[] grantCodes)
  {
    nativeWrapper.onRequestPermissionsResult(permissionCode, permissions, grantCodes);
  }

  /**
   * Throws RuntimeException when the bundle or any of ENVIRONMENT, EXPERIENCE_ID, APP_ID or
   * USER_ID is missing.
   */
  private void parseBundleForRequiredExtras(Bundle extras)
  {
    // make sure extras are set at all
    if (extras == null) throw new RuntimeException("Intent extras not set. Intent requires EXPERIENCE_ID, APP_ID, and USER_ID");

    // Get Torlevel environment data from intent
    // Note: Android requires Torlevel environment, Experience ID, Application Template ID, and User ID.  External parameters are optional (and not required).
    if (extras.containsKey(ENVIRONMENT))
    {
      // Environment.valueOf throws IllegalArgumentException for a name that is not an enum
      // constant, and NullPointerException for a null string.
      environment         = Environment.valueOf(extras.getString(ENVIRONMENT));
    }
    else
    {
      throw new RuntimeException("Intent extras missing " + ENVIRONMENT);
    }


    // Get launch information from intent
    if (extras.containsKey(EXPERIENCE_ID))
    {
      experienceId        = extras.getString(EXPERIENCE_ID);
    }
    else
    {
      throw new RuntimeException("Intent extras missing " + EXPERIENCE_ID);
    }

    if (extras.containsKey(APP_ID))
    {
      appTemplateId       = extras.getString(APP_ID);
    }
    else
    {
      throw new RuntimeException("Intent extras missing " + APP_ID);
    }


    if (extras.containsKey(USER_ID))
    {
      userId         = extras.getString(USER_ID);
    }
    else
    {
      throw new RuntimeException("Intent extras missing " + USER_ID);
    }
  }

  /**
   * Builds the action bar and overrides the default dialog texts from optional extras. The
   * connection dialog's own text is set in onCreate.
   */
  private void parseBundleForOptionalExtras(Bundle extras)
  {
    // If showing action bar, then set it appropriately (default height is 55 unless someone overrides it)
    if (extras.containsKey(SHOW_ACTION_BAR) && extras.getBoolean(SHOW_ACTION_BAR))
    {
      // Set height of action bar
      int actionBarHeight = 55;
      if (extras.containsKey(ACTION_BAR_HEIGHT))
      {
        actionBarHeight = extras.getInt(ACTION_BAR_HEIGHT);
      }

      // By default, we need to normalize for the status bar at the top of the screen, unless user specifies otherwise
      int heightOfStatusBarInPixels = 0;
      // The status bar height is added unless the extra is present and false.
      if (!extras.containsKey(ACTION_BAR_ACCOUNT_FOR_STATUS_BAR) || // If user does not set it, then we normalize for it
          extras.getBoolean(ACTION_BAR_ACCOUNT_FOR_STATUS_BAR))     // If user wants us to normalize for it, then we normalize for it
      {
        // getIdentifier returns 0 when the resource is not found, which leaves the offset at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
          heightOfStatusBarInPixels = getResources().getDimensionPixelSize(resourceId);
        }
      }

      // Size of status bar is already set up in pixels, so we need to take user size in pixels and put it into a new variable called totalHeightOfActionBar
      float numberOfPixelsInOneDip = getResources().getDisplayMetrics().density;
      int totalHeightOfActionBar = heightOfStatusBarInPixels + (int)(actionBarHeight * numberOfPixelsInOneDip);
      actionBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, totalHeightOfActionBar));

      // Set action bar color (by default it is transparent)
      if (extras.containsKey(ACTION_BAR_COLOR))
      {
        actionBar.setBackgroundColor(Color.parseColor(extras.getString(ACTION_BAR_COLOR)));
      }



      // If a title for action bar is set, then set a view's text:
      if (extras.containsKey(ACTION_BAR_TITLE))
      {
        TextView titleTextView = new TextView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // A top margin equal to the status bar height centers the title in the part of the bar
        // below the status bar.
        layoutParams.setMargins(0,heightOfStatusBarInPixels,0,0);
        titleTextView.setLayoutParams(layoutParams);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setText(extras.getString(ACTION_BAR_TITLE));

        if (extras.containsKey(ACTION_BAR_TITLE_COLOR))
        {
          titleTextView.setTextColor(Color.parseColor(extras.getString(ACTION_BAR_TITLE_COLOR)));
        }

        if (extras.containsKey(ACTION_BAR_TITLE_SIZE))
        {
          titleTextView.setTextSize(extras.getInt(ACTION_BAR_TITLE_SIZE));
        }

        if (extras.containsKey(ACTION_BAR_TITLE_FONT_FAMILY))
        {
          if (extras.containsKey(ACTION_BAR_TITLE_FONT_STYLE))
          {
            titleTextView.setTypeface(Typeface.create(extras.getString(ACTION_BAR_TITLE_FONT_FAMILY),extras.getInt(ACTION_BAR_TITLE_FONT_STYLE)));
          }
          else
          {
            titleTextView.setTypeface(Typeface.create(extras.getString(ACTION_BAR_TITLE_FONT_FAMILY), Typeface.NORMAL));
          }
        }
        actionBar.addView(titleTextView);
      }



      // Only show back button if user wants it to show
      if (extras.containsKey(ACTION_BAR_ENABLE_BACK_BUTTON))
      {
        final TextView backButtonTextView = new TextView(this);
        backButtonTextView.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View view)
          {
            // The exit is marked as requested before the native side is destroyed, so
            // torlevelApiExited finishes the activity.
            exitedDueToUserRequest = true;
            showExitingDialog();
            nativeWrapper.setVisibility(View.INVISIBLE);
            nativeWrapper.destroy();
          }
        });
        backButtonTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        if (extras.containsKey(ACTION_BAR_BACK_BUTTON_TEXT))
        {
          backButtonTextView.setText(extras.getString(ACTION_BAR_BACK_BUTTON_TEXT));
        }
        else // If user doesn't set back button text, then it defaults to saying "Back"
        {
          backButtonTextView.setText("Back");
        }

        if (extras.containsKey(ACTION_BAR_BACK_BUTTON_SIZE))
        {
          backButtonTextView.setTextSize(extras.getInt(ACTION_BAR_BACK_BUTTON_SIZE));
        }
        else // If user doesn't set size, then default to 22.0
        {
          backButtonTextView.setTextSize(22.0f);
        }

        if (extras.containsKey(ACTION_BAR_BACK_BUTTON_COLOR))
        {
          backButtonTextView.setTextColor(Color.parseColor(extras.getString(ACTION_BAR_BACK_BUTTON_COLOR)));
        }
        else // If user doesn't set color, then default to white
        {
          backButtonTextView.setTextColor(Color.WHITE);
        }

        if (extras.containsKey(ACTION_BAR_BACK_BUTTON_FONT_FAMILY))
        {
          if (extras.containsKey(ACTION_BAR_BACK_BUTTON_FONT_STYLE))
          {

            backButtonTextView.setTypeface(Typeface.create(extras.getString(ACTION_BAR_BACK_BUTTON_FONT_FAMILY), extras.getInt(ACTION_BAR_BACK_BUTTON_FONT_STYLE)));
          }
          else
          {
            backButtonTextView.setTypeface(Typeface.create(extras.getString(ACTION_BAR_BACK_BUTTON_FONT_FAMILY), Typeface.NORMAL));
          }
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0,heightOfStatusBarInPixels,0,0);
        backButtonTextView.setLayoutParams(layoutParams);

        // Add buttons to view
        actionBar.addView(backButtonTextView);
      }
    }
    else // User does not want action bar at all
    {
      // The bar is still added to baseLayout in onCreate, only hidden.
      this.actionBar.setVisibility(View.INVISIBLE);
    }


    // Determine which colors user wants for text on progress dialog warnings and exit:
    // Of course we must replace the default text color and warning values in various SpannableStrings used in various spots throughout code
    if (extras.containsKey(PROGRESS_DIALOG_CONNECTION_WARNING_TEXT_COLOR))
    {
      connectionWarningTextColor = extras.getString(PROGRESS_DIALOG_CONNECTION_WARNING_TEXT_COLOR);
    }
    if (extras.containsKey(PROGRESS_DIALOG_TITLE_CONNECTION_WARNING))
    {
      connectionWarningTitle      = new SpannableString(extras.getString(PROGRESS_DIALOG_TITLE_CONNECTION_WARNING));
                                    connectionWarningTitle.setSpan(new ForegroundColorSpan(Color.parseColor(connectionWarningTextColor)), 0, connectionWarningTitle.length(), 0);
    }
    if (extras.containsKey(PROGRESS_DIALOG_MESSAGE_CONNECTION_WARNING))
    {
      connectionWarningMessage    = new SpannableString(extras.getString(PROGRESS_DIALOG_MESSAGE_CONNECTION_WARNING));
                                    connectionWarningMessage.setSpan(new ForegroundColorSpan(Color.parseColor(connectionWarningTextColor)), 0, connectionWarningMessage.length(), 0);
    }
    if (extras.containsKey(PROGRESS_DIALOG_EXIT_TEXT_COLOR))
    {
      exitTextColor               = extras.getString(PROGRESS_DIALOG_EXIT_TEXT_COLOR);
    }
    if (extras.containsKey(PROGRESS_DIALOG_EXIT_TITLE))
    {
      exitTitle                   = new SpannableString(extras.getString(PROGRESS_DIALOG_EXIT_TITLE));
                                    exitTitle.setSpan(new ForegroundColorSpan(Color.parseColor(exitTextColor)), 0, exitTitle.length(), 0);
    }
    if (extras.containsKey(PROGRESS_DIALOG_EXIT_MESSAGE))
    {
      exitMessage                 = new SpannableString(extras.getString(PROGRESS_DIALOG_EXIT_MESSAGE));
                                    exitMessage.setSpan(new ForegroundColorSpan(Color.parseColor(exitTextColor)), 0, exitMessage.length(), 0);
    }
    if (extras.containsKey(PROGRESS_DIALOG_EXIT_WARNING_TEXT_COLOR))
    {
      exitWarningTextColor        = extras.getString(PROGRESS_DIALOG_EXIT_WARNING_TEXT_COLOR);
    }
    if (extras.containsKey(PROGRESS_DIALOG_TITLE_EXIT_WARNING))
    {
      exitMessageWarningTitle     = new SpannableString(extras.getString(PROGRESS_DIALOG_TITLE_EXIT_WARNING));
                                    exitMessageWarningTitle.setSpan(new ForegroundColorSpan(Color.parseColor(exitWarningTextColor)), 0, exitMessageWarningTitle.length(), 0);
    }
    if (extras.containsKey(PROGRESS_DIALOG_MESSAGE_EXIT_WARNING))
    {
      exitMessageWarningMessage   = new SpannableString(extras.getString(PROGRESS_DIALOG_MESSAGE_EXIT_WARNING));
                                    exitMessageWarningMessage.setSpan(new ForegroundColorSpan(Color.parseColor(exitWarningTextColor)), 0, exitMessageWarningMessage.length(), 0);
    }

    // Remote notifications
    if (extras.containsKey(REMOTE_NOTIFICATION_TOKEN)) {
        // A token without an endpoint id is rejected, so both run overloads stay consistent.
        if(!extras.containsKey(GCM_ENDPOINT_ID)) {
            throw new AssertionError("When setting the " + REMOTE_NOTIFICATION_TOKEN + " the " + GCM_ENDPOINT_ID + " must also be set.");
        }
        remoteNotificationToken = extras.getString(REMOTE_NOTIFICATION_TOKEN);
        gcmEndpointId           = extras.getString(GCM_ENDPOINT_ID);
    }
  }


  private void parseBundleForExternalParameters(Bundle extras)
  {
    if (extras.containsKey(EXTERNAL_PARAMETERS))
    {
      try {
          // Because of type erasure, only the HashMap type is checked at runtime. A HashMap whose
          // entries are not strings passes this cast.
          externalParameters = (HashMap<String, String>) getIntent().getSerializableExtra(EXTERNAL_PARAMETERS);
      }
      catch (ClassCastException e)
      {
          throw new AssertionError("External parameters must be of the form HashMap<String, String>. Exception=" + e.getMessage());
      }
    }
  }


  /**
   * Shows the exit text and posts the exit warning after 5000 ms (5 s). torlevelApiExited removes
   * it.
   */
  private void showExitingDialog() {
    progressDialog.setTitle(exitTitle);
    progressDialog.setMessage(exitMessage);
    progressDialog.show();
    showExitWarningRunnable = new TorlevelActivityProgressDialogUpdater(progressDialog,exitMessageWarningTitle,exitMessageWarningMessage);
    handler.postDelayed(showExitWarningRunnable, 5000);
  }

  /**
   * Sent as a local broadcast with the same ApplicationKey format the preloader receiver filters
   * on.
   */
  private void broadcastState(String state)
  {
    Intent intent = new Intent();
    intent.putExtra("ApplicationKey", experienceId + appTemplateId);
    intent.putExtra("State", state);
    intent.setAction(COM_TORLEVEL_ACTIVITY_ACTION);
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
  }

  /**
   * Shown only for exits that were not requested. Its OK button ends the activity the same way a
   * requested exit does, broadcasting Off first.
   */
  private void showExitErrorDialog(String title, String message) {
    // 1. Instantiate an AlertDialog.Builder with its constructor
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    final AlertDialog alert = builder.create();
    alert.setTitle(title);
    alert.setMessage(message);
    alert.setButton(AlertDialog.BUTTON_POSITIVE, "OK",  new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            broadcastState("Off");
            TorlevelActivity.this.finish();
        }
    });
    alert.show();
  }

  private void setupPlaceholderView(ApplicationDownloadErrorType applicationDownloadErrorType) {
    Bundle extras = this.getIntent().getExtras();
    // Missing URL extras are passed as null.
    nativeWrapper.setPlaceholderImageUrls(extras.getString(EXPERIENCE_INACTIVE_IMAGE_URL), extras.getString(SERVER_ERROR_IMAGE_URL));
    nativeWrapper.loadPlaceholderImage(applicationDownloadErrorType, new Consumer<Bitmap>() {
        @Override
        public void accept(Bitmap image) {
                // A null bitmap falls back to the bundled no-internet drawable, so the placeholder
                // always has an image.
                if (image != null) {
                    placeholderImageView.setImageBitmap(image);
                } else {
                    placeholderImageView.setImageDrawable(getResources().getDrawable(R.drawable.error_no_internet));
                }
                showPlaceholderView();
        }
    });
  }

  /**
   * Sets placeholderViewShown first so a back press can close the activity. The placeholder
   * replaces the whole content view, native view and action bar included.
   */
  private void showPlaceholderView() {
    placeholderViewShown = true;
    progressDialog.dismiss();
    placeholderImageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    placeholderImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    placeholder = new LinearLayout(this);
    placeholder.setOrientation(LinearLayout.VERTICAL);
    placeholder.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                                RelativeLayout.LayoutParams.MATCH_PARENT));
    placeholder.addView(placeholderImageView);
    placeholder.setBackgroundColor(Color.rgb(100,0,0));
    runOnUiThread(new Runnable() {
        @Override
        public void run() {
            setContentView(placeholder);
        }
    });
  }
}
