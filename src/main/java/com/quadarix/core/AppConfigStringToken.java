/*
 * Gson type token that lets JSON be parsed into MPAppConfig.
 */
package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

class AppConfigStringToken extends TypeToken<MPAppConfig> {
    AppConfigStringToken(AppConfigResource appConfigResource) {}
}
