/*
 * Carries the rendering properties of one map feature, covering markers, 2D models, polygons,
 * walls, extrusions, labels and 3D models; Gson fills most fields under their serialized names.
 * The package-private constructor takes the image URL, location type, type and name from a
 * FeatureProperties and copies label styling from MPViewModel's static defaults. The getters
 * return stored values unchanged. hasMarker, hasPolygon and has2DModel read presence flags, while
 * isVisible, isPolygonVisible and isModel2DVisibility read separate visibility flags.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({"unused"})
public class MPViewPropertyData {

    // Starts as an empty string rather than null, so getIconId can keep its NonNull contract for
    // objects built through the constructor.
    @SerializedName("iconId")
    String iconId = "";

    @SerializedName("markerVisibility")
    boolean markerVisibility = false;

    @SerializedName("model2DVisibility")
    boolean model2DVisibility = false;

    @SerializedName("polygonVisibility")
    boolean polygonVisibility = false;

    // Icon opacity starts at 1.0, fully opaque, and the 2D model bearing at 0.0, for objects built
    // through the constructor.
    @SerializedName("iconOpacity")
    double iconOpacity = 1.0;
    @SerializedName("model2DBearing")
    double model2DBearing = 0.0;
    @SerializedName("model2DHeightMeters")
    double model2DHeightMeters;
    @SerializedName("model2DImageId")
    String model2DImageId;
    @SerializedName("model2DWidthMeters")
    double model2DWidthMeters;
    @SerializedName("model2DScale")
    double model2DScale;
    // polygon, marker and model2D have no SerializedName, so Gson maps them by their own field
    // names; they back hasPolygon, hasMarker and has2DModel and are kept apart from the visibility
    // flags.
    boolean polygon;
    boolean marker;
    boolean model2D = false;
    @SerializedName("displayRuleName")
    @Nullable
    String displayRuleName;
    @SerializedName("fillColor")
    String fillColor;
    @SerializedName("fillOpacity")
    double fillOpacity;
    @SerializedName("strokeColor")
    String strokeColor;
    @SerializedName("strokeOpacity")
    double strokeOpacity;
    @SerializedName("strokeWidth")
    double strokeWidth;
    @SerializedName("label")
    String label;
    @SerializedName("formattedLabel")
    String formattedLabel;
    // labelColor, showHalo and labelTextSize are seeded by the constructor from MPViewModel's
    // statics; showHalo is kept as text, so the default true becomes "true".
    @SerializedName("labelTextColor")
    protected String labelColor;
    @SerializedName("labelShowHalo")
    protected String showHalo;
    @SerializedName("labelTextSize")
    protected int labelTextSize;
    @SerializedName("labelAnchor")
    String labelAnchor;
    @SerializedName("labelOffSet")
    List<Double> labelOffSet;
    @SerializedName("labelMaxWidth")
    int labelMaxWidth;

    @SerializedName("wallColor")
    String wallColor;

    @SerializedName("wallHeight")
    double wallHeight;
    @SerializedName("extrusionColor")
    String extrusionColor;

    @SerializedName("extrusionHeight")
    double extrusionHeight;

    @SerializedName("wallGeometry")
    MPGeometry wallGeometry;

    @SerializedName("extrusionGeometry")
    MPGeometry extrusionGeometry;

    // A boxed Integer that starts at 0 for objects built through the constructor.
    @SerializedName("sortKey")
    Integer sortKey = 0;

    @SerializedName("model3DUri")
    String model3DUri;

    @SerializedName("model3DId")
    String model3DId;

    @SerializedName("model3DRotation")
    List<Float> model3DRotation;

    @SerializedName("model3DScale")
    private List<Float> model3DScale;

    @SerializedName("imageURL")
    String imageUrl;

    @SerializedName("locationType")
    String locationType;

    @SerializedName("type")
    String type;

    @SerializedName("name")
    String name;
    Integer badgeWidth;

    // fieldProperties must be non-null because four of its fields are read directly; the label
    // defaults are a snapshot of MPViewModel's statics at this moment, and every other rendering
    // field keeps its initial value.
    MPViewPropertyData(FeatureProperties featureProperties) {
        imageUrl = featureProperties.imageUrl;
        locationType = featureProperties.locationType;
        type = featureProperties.type;
        name = featureProperties.name;
        labelColor = MPViewModel.sLabelColor;
        showHalo = String.valueOf(MPViewModel.sShowHalo);
        labelTextSize = MPViewModel.sLabelTextSize;
    }

    public Integer getBadgeWidth() {
        return badgeWidth;
    }

    @Nullable
    public String getDisplayRuleName() {
        return displayRuleName;
    }

    public String getExtrusionColor() {
        return extrusionColor;
    }

    @Nullable
    public MPGeometry getExtrusionGeometry() {
        return extrusionGeometry;
    }

    public double getExtrusionHeight() {
        return extrusionHeight;
    }

    public String getFillColor() {
        return fillColor;
    }

    public double getFillOpacity() {
        return fillOpacity;
    }

    public String getFormattedLabel() {
        return formattedLabel;
    }

    @NonNull
    public String getIconId() {
        return iconId;
    }

    public double getIconOpacity() {
        return iconOpacity;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLabel() {
        return label;
    }

    public int getLabelMaxWidth() {
        return labelMaxWidth;
    }

    public String getLocationType() {
        return locationType;
    }

    public double getModel2DBearing() {
        return model2DBearing;
    }

    public double getModel2DHeightMeters() {
        return model2DHeightMeters;
    }

    @Nullable
    public String getModel2DImageId() {
        return model2DImageId;
    }

    public double getModel2DWidthMeters() {
        return model2DWidthMeters;
    }

    public String getName() {
        return name;
    }

    // Returns model2DScale, the scale of the 2D model.
    public double getScale() {
        return model2DScale;
    }

    public Integer getSortKey() {
        return sortKey;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public double getStrokeOpacity() {
        return strokeOpacity;
    }

    public double getStrokeWidth() {
        return strokeWidth;
    }

    public String getType() {
        return type;
    }

    public String getWallColor() {
        return wallColor;
    }

    @Nullable
    public MPGeometry getWallGeometry() {
        return wallGeometry;
    }

    public double getWallHeight() {
        return wallHeight;
    }

    public boolean has2DModel() {
        return model2D;
    }

    public boolean has3DModel() {
        return false;
    }

    // Presence and visibility are stored independently, so a feature can report a marker through
    // hasMarker while isVisible is false.
    public boolean hasMarker() {
        return marker;
    }

    public boolean hasPolygon() {
        return polygon;
    }

    public boolean isModel2DVisibility() {
        return model2DVisibility;
    }

    public boolean isPolygonVisible() {
        return polygonVisibility;
    }

    // Reports markerVisibility, so this is the marker's visibility rather than that of the polygon
    // or the 2D model.
    public boolean isVisible() {
        return markerVisibility;
    }
}
