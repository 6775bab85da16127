/*
 * Parses an alert message from JSON with Gson into a serializable object holding a title, a body,
 * a list of actions (each a type and a title) and a meta block with a trigger point. fromJson logs
 * a JSON syntax error and returns an empty object instead of throwing, so a null result comes only
 * from Gson itself, such as for null or empty input.
 */
package com.dranotix.tickets.common;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.dranotix.tickets.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TmxAlertMessageResponseObject implements Serializable {
    static final long serialVersionUID = 38512842938575L;
    private static final String logTag = TmxAlertMessageResponseObject.class.getSimpleName();

    @SerializedName("title")
    public String title;

    @SerializedName("body")
    public String body;

    @SerializedName("actions")
    public List<Action> actions;

    @SerializedName("meta")
    public Meta meta;

    /**
     * Gson builds objects through this no-arg constructor, so a parsed object whose JSON has no
     * actions key keeps this empty list rather than null.
     */
    public TmxAlertMessageResponseObject() {
        this.actions = new ArrayList<>();
    }

    @Nullable
    public static TmxAlertMessageResponseObject fromJson(String json) {
        Gson gson = new GsonBuilder().create();
        TmxAlertMessageResponseObject object = null;
        // Only a syntax error is caught; any other exception Gson throws reaches the caller.
        try {
            object = gson.fromJson(json, TmxAlertMessageResponseObject.class);
        } catch (JsonSyntaxException e) {
            Log.e(logTag, "fromJson: " + e.getMessage());
            return new TmxAlertMessageResponseObject();
        }
        return object;
    }

    /**
     * One entry of the JSON actions array.
     */
    public class Action implements Serializable {
        static final long serialVersionUID = 613932842904931L;

        @SerializedName("type")
        public String actionType;

        @SerializedName("title")
        public String actionTitle;

    }

    public class Meta implements Serializable {
        static final long serialVersionUID = 613932842984381L;

        @SerializedName("trigger_point")
        public String triggerPoint;

    }
}
