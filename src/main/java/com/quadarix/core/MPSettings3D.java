package com.quadarix.core;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * This class contains settings related to the 3D objects.
 * setExtrusionOpacity sets the opacity of the extrusions.
 * setWallOpacity sets the opacity of the walls. This setting only affects areas with 3D walls.
 */
public class MPSettings3D
{
    /**
     * Null means "not set"; the resolve methods then use 1.0.
     */
    @SerializedName( "extrusionOpacity" )
    @Nullable
    private Float extrusionOpacity;

    @SerializedName( "wallOpacity" )
    @Nullable
    private Float wallOpacity;

    /**
     * Package-private resolution replaces an unset value with 1.0, while the public getter still
     * returns null.
     */
    @NonNull
    Float resolveExtrusionOpacity()
    {
        return extrusionOpacity == null ? Float.valueOf( 1.0F ) : extrusionOpacity;
    }

    @NonNull
    Float resolveWallOpacity()
    {
        return wallOpacity == null ? Float.valueOf( 1.0F ) : wallOpacity;
    }

    /**
     * Sets the opacity of the extrusions.
     *
     * An invalid value will result in an IllegalArgumentException.
     *
     * If no value has been set for this property, the default value of 1.0f will be used.
     *
     * @param value float value strictly between 0.0f and 1.0f.
     * @throws IllegalArgumentException if value is not strictly between 0.0f and 1.0f.
     */
    public void setExtrusionOpacity( @FloatRange( from = 0.0, to = 1.0 ) @NonNull Float value ) throws IllegalArgumentException
    {
       // Only values strictly between 0 and 1 are accepted, so 0.5 is stored while 0.0 and 1.0
       // throw. A null value passes the check and resets the setting to the 1.0 default.
       final int argumentCheckFailure = ( value != null && ( value >= 1.0f || value <= 0.0f )) ? 1 : 0;
       switch (argumentCheckFailure)
       {
          case 1:
          {
              throw new IllegalArgumentException();
          }
       }

       this.extrusionOpacity = value;
    }

    /**
     * Sets the opacity of the walls (Areas with 3d walls enabled).
     *
     * An invalid value will result in an IllegalArgumentException.
     *
     * If no value has been set for this property, the default value of 1.0f will be used.
     *
     * @param value float value strictly between 0.0f and 1.0f.
     * @throws IllegalArgumentException if value is not strictly between 0.0f and 1.0f.
     */
    public void setWallOpacity( @FloatRange( from = 0.0, to = 1.0 ) @NonNull Float value ) throws IllegalArgumentException
    {
       // Same rule as setExtrusionOpacity: 0.0 and 1.0 throw, and null resets to 1.0.
       final int argumentCheckFailure = ( value != null && ( value >= 1.0f || value <= 0.0f )) ? 1 : 0;
       switch (argumentCheckFailure)
       {
          case 1:
          {
              throw new IllegalArgumentException();
          }
       }

       this.wallOpacity = value;
    }

    /**
     * Package-private; both opacities start unset.
     */
    MPSettings3D() { }

    @Nullable
    public Float getExtrusionOpacity()
    {
        return this.extrusionOpacity;
    }

    @Nullable
    public Float getWallOpacity() {
        return this.wallOpacity;
    }
}
