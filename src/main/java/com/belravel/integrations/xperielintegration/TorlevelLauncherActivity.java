/*
 * Trampoline activity that looks up the integration named by its app ID extra, shows that
 * integration's background image, reads dialog-text and colour extras, and starts the
 * integration's activity at once. A static flag then makes the launcher finish on a later resume,
 * so it does not stay on the back stack. A permission request helper and a result handler re-enter
 * the launch path when a grant arrives. On denial, the handler shows the integration's prompt text
 * and launches anyway when it is dismissed.
 */
package com.belravel.integrations.xperielintegration;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

public class TorlevelLauncherActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Request codes that route a permission result to the matching prompt text in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_FINE_LOCATION = 77;
    private static final int REQUEST_CAMERA = 78;
    private static final int REQUEST_STORAGE = 79;

    /**
     * Static, so one flag is shared by every instance of this activity. It is set after a launch
     * or on recreation, and cleared by the onResume that consumes it.
     */
    private static boolean finishInOnResume = false;

    String appId;
    TorlevelIntegration torlevel;
    ImageView bgImg;
    String dlgMsg;
    String connectionWarning;
    String exitMsg;
    String exitWarning;
    String bgColor;

    /**
     * Key of the extra holding the app ID that selects the integration passed to getInstance.
     */
    public static final String EXTRA_APP_ID = "extra torlevel app id";
    public static final String EXTRA_EXPERIENCE_ID = "extra experiel experience id";
    public static final String EXTRA_USER_ID = "extra experiel user id";
    public static final String EXTRA_BACKGROUND_RESOURCE_ID = "extra experiel background resource id";

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        appId = getIntent().getStringExtra(EXTRA_APP_ID);
        // Throws when the extra's app ID was never initialised, so TorlevelIntegration.init must
        // run before this activity starts.
        torlevel = TorlevelIntegration.getInstance(appId);
        setContentView(R.layout.torlevel_launcher_activity);
        bgImg = (ImageView)findViewById(R.id.torlevel_launcer_bg_img);
        // Uses the drawable given to the builder's withBackgroundImg, not the integration
        // background sent with the launch intent.
        bgImg.setImageResource(torlevel.bgImgId);
        // These keys match the ones launch writes, so the caller's intent supplies the texts that
        // are forwarded unchanged to the integration activity.
        dlgMsg = getIntent().getStringExtra("PROGRESS_DIALOG_MESSAGE");
        connectionWarning = getIntent().getStringExtra("PROGRESS_DIALOG_MESSAGE_CONNECTION_WARNING");
        exitMsg = getIntent().getStringExtra("PROGRESS_DIALOG_EXIT_MESSAGE");
        exitWarning = getIntent().getStringExtra("PROGRESS_DIALOG_MESSAGE_EXIT_WARNING");
        bgColor = getIntent().getStringExtra("BACKGROUND_COLOR");

        // The launch happens straight from onCreate; no permission is requested on this path.
        // A recreated instance has already launched, so it only closes on its next resume.
        if (savedInstanceState == null) {
            checkPermissionsAndLaunch();
        } else {
            finishInOnResume = true;
        }

    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The first resume that finds the flag set clears it and closes the launcher, so later
        // resumes of other instances are not affected.
        if ( finishInOnResume )
        {
            finishInOnResume = false;
            finish();
        }
    }

    /**
     * Despite its name it only launches and arms the finish flag, and a granted permission result
     * also comes here, so each grant starts the integration activity again.
     */
    private void checkPermissionsAndLaunch()
    {
        launchTorlevel();
        // Close this launcher once the user returns from the launched activity
        finishInOnResume = true;
    }

    private void launchTorlevel() {
        torlevel.launch(this, bgColor, dlgMsg, connectionWarning, exitMsg, exitWarning);
    }

    /**
     * Shows msg in a dialog first when Android says a rationale is due, and requests on OK;
     * otherwise it requests directly. The result comes back to onRequestPermissionsResult carrying
     * requestCode.
     */
    public void doPermissionRequest(final String permission, String msg, final int requestCode) {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(msg).setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(TorlevelLauncherActivity.this,
                                    new String[]{permission},
                                    requestCode);
                        }
                    });
            builder.create().show();
        } else {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Each of the three codes follows the same rule: a grant relaunches through
        // checkPermissionsAndLaunch, while a denial shows the prompt text and launches on OK
        // without arming the finish flag. Any other code is ignored.
        switch (requestCode) {
            case REQUEST_FINE_LOCATION: {
                // An empty result array, which Android returns when the request is interrupted, is
                // handled as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermissionsAndLaunch();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // The prompt is joined to the fixed sentence with nothing between them, so a
                    // prompt "Location needed." yields "Location needed.This feature will not
                    // function properly."
                    builder.setMessage(torlevel.locationRequired + "This feature will not function properly.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    launchTorlevel();
                                }
                            });
                    builder.create().show();
                }
            }
                break;

            case REQUEST_CAMERA: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermissionsAndLaunch();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(torlevel.cameraRequired + "This feature will not function properly.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    launchTorlevel();
                                }
                            });
                    builder.create().show();
                }
            }
                break;
            case REQUEST_STORAGE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermissionsAndLaunch();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(torlevel.storageRequired + "This feature will not function properly.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    launchTorlevel();
                                }
                            });
                    builder.create().show();
                }
            }
                break;
        }
    }
}
