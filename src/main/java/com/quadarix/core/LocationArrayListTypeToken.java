/*
 * Gson type token for ArrayList<MPLocation>, used when parsing location JSON.
 */
package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class LocationArrayListTypeToken extends TypeToken<ArrayList<MPLocation>> {
    LocationArrayListTypeToken(LocationLoadTask loader) {
    }
}
