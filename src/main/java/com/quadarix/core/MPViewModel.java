/*
 * Abstract base for map-view items whose anchor, geometry, source, id, type and properties Gson
 * fills from JSON under the serialized names. Label styling comes from static values shared by
 * every instance rather than from per-item fields. Equality and hashing rest on the id alone, so
 * items of the same class with equal ids count as the same entry in sets and maps.
 */
package com.quadarix.core;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Base model class for given view models.
 */
public abstract class MPViewModel {
    /**
     * These statics are shared by all instances; MPViewPropertyData copies them when it is
     * constructed, so later changes here do not reach property objects already built.
     */
    protected static Typeface sTypeface = Typeface.DEFAULT;
    protected static String sLabelColor = "#000000";
    protected static boolean sShowHalo = true;
    protected static int sLabelTextSize = 12;

    @SerializedName("geometry")
    protected MPPoint mAnchor;

    @SerializedName("source")
    protected String mSource;

    protected Bitmap mImage;
    protected boolean mIsSelected;

    @SerializedName("typeGeometry")
    protected MPGeometry geometry;

    @SerializedName("properties")
    protected MPViewPropertyData propertyData;

    @SerializedName("type")
    protected String type = "Feature";

    @SerializedName("id")
    protected java.lang.String mId;

    protected MPFetch<Bitmap> mModel2DImage;

    /**
     * Equal only when both objects have exactly the same runtime class and equal ids; hashCode
     * hashes the same id, which keeps the two consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MPViewModel that = (MPViewModel) o;
        return mId.equals(that.mId);
    }

    public Bitmap getModel2DImage() {

        // Returns null when no 2D model image fetch has been set; otherwise the fetch's get
        // supplies the bitmap.
        if (mModel2DImage != null) {
            return mModel2DImage.get();
        }

        return null;
    }

    public MPPoint getAnchor() {
        return mAnchor;
    }

    public MPGeometry getGeometry() {
        return geometry;
    }

    /**
     * Icon, model and 3D values are read straight from propertyData, which must be set before
     * these getters are called.
     */
    @NonNull
    public String getIconId() {
        return  propertyData.iconId;
    }

    public java.lang.String getId() {
        return mId;
    }

    public Bitmap getImage() {
        return mImage;
    }

    public String getLabelColor() {
        return sLabelColor;
    }

    public int getLabelTextSize() {
        return sLabelTextSize;
    }

    public Typeface getLabelTypeface() {
        return sTypeface;
    }

    public String getModel3DId(){
      return propertyData.model3DId;
    }

    public String getModel3DUri(){
        return  propertyData.model3DUri;
    }

    public MPViewPropertyData getPropertyData() {
      return propertyData;
    }

    public String getSource() {
        return mSource;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mId);
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public boolean isShowLabelHalo() {
        return sShowHalo;
    }
}
