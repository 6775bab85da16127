/*
 * Fetches the user roles for an API key and language through AbstractLoader, then turns the JSON
 * list into an MPUserRoleCollection, whether it arrives as a stream or as a string.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;

/** Loads the user roles of a solution, in the content language. */
class MPUserRoleCollectionLoader extends AbstractLoader<MPUserRoleCollection> {
    MPUserRoleCollectionLoader(WeakReference ref, String apiKey, String language) {
        super(ref, apiKey, language);
        loaderType = 1039;
        url = UrlBuilder.API_BASE + "/" + apiKey + "/api/appuserroles?lr=" + language;
    }

    @Override
    protected void setExternalId(String language) {
        super.setExternalId(language);
        // The URL is rebuilt with the new language, using the base class's key, so the next load
        // asks for roles in that language.
        url = UrlBuilder.API_BASE + "/" + key + "/api/appuserroles?lr=" + language;
    }

    @Override
    protected Object parseStream(@NonNull InputStream stream) {
        List<MPUserRole> list = MPJsonParser.parse(stream, new TypeToken<List<MPUserRole>>() {}.getType());
        // A null parse result yields null here rather than an empty collection.
        return list != null ? new MPUserRoleCollection(list) : null;
    }

    @Override
    protected Object parseString(@NonNull String data) {
        List<MPUserRole> list = MPJsonParser.parse(data, new TypeToken<List<MPUserRole>>() {}.getType());
        return list != null ? new MPUserRoleCollection(list) : null;
    }
}
