/*
 * Describes a location search, built through its Builder: the query text, the location fields to
 * search and an optional point to order results by. matches lower-cases the chosen fields into one
 * text and requires every whitespace-separated word of the query to appear in it as a substring.
 * The name and aliases are searched by default; externalId is searched only when it is listed.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadarix.core.models.MPLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A text search of locations: the words, and the properties they are matched against. */
public class MPQuery {
    private final String query;
    private final List<String> queryProperties;
    @Nullable
    private final MPLatLng near;

    private MPQuery(Builder b) {
        query = b.query;
        queryProperties = b.queryProperties;
        near = b.near;
    }

    /** The point results are ordered by, nearest first; null keeps the index order. */
    @Nullable
    MPLatLng getNear() { return near; }

    @Nullable
    public String getQuery() { return query; }

    /** Whether the location matches: every word found in its name or, if asked, its aliases. */
    boolean matches(@NonNull MPLocation location) {
        // A null, empty or blank query matches every location.
        if (query == null || query.trim().isEmpty()) return true;
        StringBuilder text = new StringBuilder();
        if (queryProperties.contains("name") && location.getName() != null) text.append(location.getName()).append(' ');
        if (queryProperties.contains("aliases") && location.getAliases() != null) {
            for (String alias : location.getAliases()) text.append(alias).append(' ');
        }
        if (queryProperties.contains("externalId") && location.getExternalId() != null) text.append(location.getExternalId());
        // For example, the name "Meeting Room 2" with the query "room meet" gives the text
        // "meeting room 2 ", and both words are found in it, so it matches. Word order and partial
        // words do not matter.
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        for (String word : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!haystack.contains(word)) return false;
        }
        return true;
    }

    @NonNull
    String toLogString() {
        // The log form only says whether a query was set, never its text.
        return query == null || query.isEmpty() ? "" : "query";
    }

    public static class Builder {
        private String query;
        private List<String> queryProperties = new ArrayList<>();
        private MPLatLng near;

        public Builder() {
            queryProperties.add("name");
            queryProperties.add("aliases");
        }

        @NonNull
        public Builder setQuery(@Nullable String query) {
            this.query = query;
            return this;
        }

        @NonNull
        public Builder setNear(double latitude, double longitude) {
            this.near = new MPLatLng(latitude, longitude);
            return this;
        }

        @NonNull
        public Builder setQueryProperties(@NonNull List<String> properties) {
            // The list is copied, so later changes to the caller's list do not reach the builder.
            // A list without "name" turns off name matching.
            queryProperties = new ArrayList<>(properties);
            return this;
        }

        @NonNull
        public MPQuery build() {
            return new MPQuery(this);
        }
    }
}
