package com.quadarix.core;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/** The route graph of a solution, as the directions service reads it. */
class CharlieProduct {
    @SerializedName("graphId")
    private String graphId;
    @SerializedName("nodes")
    private JsonElement nodes;
    @SerializedName("edges")
    private JsonElement edges;

    @Nullable
    String getGraphId() { return graphId; }

    @Nullable
    JsonElement getNodes() { return nodes; }

    @Nullable
    JsonElement getEdges() { return edges; }
}
