/*
 * Selects between a live and a sandbox environment.
 */
package com.torlevel.android.api.configuration;

public enum Environment {
	LIVE,
	SANDBOX
}
