package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** Captures the generic type ArrayList&lt;MPLocation&gt; for the JSON parser. */
class FeedRequest extends TypeToken<ArrayList<MPLocation>> {
    FeedRequest(LocationLoadTask loader) {}
}
