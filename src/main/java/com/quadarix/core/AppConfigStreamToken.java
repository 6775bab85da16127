/*
 * Gson type token that tells the parser to build an MPAppConfig.
 */
package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

class AppConfigStreamToken extends TypeToken<MPAppConfig> {
    AppConfigStreamToken(AppConfigResource appConfigResource) {}
}
