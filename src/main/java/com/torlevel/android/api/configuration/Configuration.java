/*
 * Holds string keys for configuration values: the app, user and experience ids, the environment,
 * and the action bar's colour, title, size, back button and visibility. Its private constructor
 * means it is never instantiated.
 */
package com.torlevel.android.api.configuration;

public class Configuration {
	public static final String APP_ID = "APP_ID";
	public static final String USER_ID = "USER_ID";
	public static final String EXPERIENCE_ID = "EXPERIENCE_ID";
	public static final String ENVIRONMENT = "ENVIRONMENT";
	public static final String ACTION_BAR_COLOR = "ACTION_BAR_COLOR";
	public static final String ACTION_BAR_TITLE_COLOR = "ACTION_BAR_TITLE_COLOR";
	public static final String ACTION_BAR_TITLE_SIZE = "ACTION_BAR_TITLE_SIZE";
	public static final String ACTION_BAR_TITLE = "ACTION_BAR_TITLE";
	public static final String ACTION_BAR_ENABLE_BACK_BUTTON = "ACTION_BAR_BACK_BUTTON_ENABLED";
	public static final String HIDE_ACTION_BAR = "HIDE_ACTION_BAR";

	private Configuration () {};
}
