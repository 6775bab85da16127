/*
 * Activity that finishes as soon as it is created, so launching it shows nothing lasting.
 */
package com.torlevel.android.api.notification;

import android.app.Activity;
import android.os.Bundle;

public class TorlevelNotificationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Called right after super.onCreate, so the activity closes immediately.
		finish();
	}
	
}
