package com.dranotix.tickets.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.dranotix.tickets.R;
import com.dranotix.tickets.customui.TextDrawable;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.TMLoginApi;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Helper class for providing a drawable that displays the brand logo.
 * The logo is resized to fit a circular background as needed.
 * If there's no logo image available, a block of color and the initials of
 * the team display name are displayed instead.
 */
public class BrandLogoHelper
{
    /**
     * Picasso keeps only a weak reference to a Target, so this set holds each LogoTarget strongly
     * while its load is in flight.
     */
    private static Set<Target> pendingTargets = new HashSet<Target>();

    /**
     * Interface for listening to a callback for when the logo image is loaded.
     */
    public interface LogoImageLoadedListener
    {
        /**
         * Called when the brand logo drawable is available.
         * If there's no logo image, a composite drawable is passed that
         * shows a block of color and the initials.
         * @param drawable finalized resized drawable for the logo image.
         */
        void onLogoImageLoaded(Drawable drawable);
    }

    /**
     * Helper method for creating a resized drawable for the brand logo image.
     * @param context activity context.
     * @param iconSize width and height for the drawable, in dp.
     * @param bitmap bitmap to generate the drawable from, or null.
     * @return resized and styled drawable for the logo.
     */
    private static Drawable createBrandLogoDrawable(Context context, int iconSize, @Nullable Bitmap bitmap)
    {
        int iconSizePx = (int) DeviceDimensionHelper.convertDpToPixel(iconSize, context);
        int strokeSizePx = (int) DeviceDimensionHelper.convertDpToPixel(1, context);
        int themeColor = TMTicketsBrandingColor.getBrandingColor(context);
        int borderColor = ContextCompat.getColor(context, R.color.tickets_transfer_edit_text_border);
        int foregroundColor = TMTicketsThemeUtil.getTheme(context).getColor();

        // Add an outline
        final ShapeDrawable border = new ShapeDrawable(new OvalShape());
        border.setIntrinsicWidth(iconSizePx);
        border.setIntrinsicHeight(iconSizePx);
        border.getPaint().setColor(borderColor);
        border.setPadding(strokeSizePx, strokeSizePx, strokeSizePx, strokeSizePx);

        // Add the background tint color
        final ShapeDrawable background = new ShapeDrawable(new OvalShape());
        // From here on iconSizePx is the inner diameter, shrunk by the stroke on both sides so the
        // border ring stays visible. For example, a 40px icon with a 2px stroke gives a 36px
        // background, and the later sizing uses 36px.
        iconSizePx -= strokeSizePx * 2;
        background.setIntrinsicWidth(iconSizePx);
        background.setIntrinsicHeight(iconSizePx);
        background.getPaint().setColor(themeColor);

        // If there's an icon, then add it.
        // Otherwise, generate a text drawable from the team display name's initials.
        LayerDrawable resizedIcon;
        if (bitmap != null)
        {
            // Create a square, centered section of the bitmap
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            float scale;
            int bitmapSize;
            int offsetX;
            int offsetY;
            // Crop the largest centered square so the circle isn't distorted. For example, a
            // 300x200 bitmap gives bitmapSize 200, offsetX 50 and offsetY 0.
            if (bitmapWidth > bitmapHeight)
            {
                bitmapSize = bitmapHeight;
                scale = (float)iconSizePx / bitmapHeight;
                offsetX = (bitmapWidth - bitmapHeight) / 2;
                offsetY = 0;
            }
            else
            {
                bitmapSize = bitmapWidth;
                scale = (float)iconSizePx / (float)bitmapWidth;
                offsetX = 0;
                offsetY = (bitmapHeight - bitmapWidth) / 2;
            }
            Bitmap squareSection = Bitmap.createBitmap(bitmap, offsetX, offsetY, bitmapSize, bitmapSize);

            // Resize the bitmap and create a rounded drawable
            int newSize = (int)(bitmapSize * scale);
            // newSize equals the inner diameter up to float truncation. For example, 200 * (36 /
            // 200f) gives 36.
            Bitmap resized = Bitmap.createScaledBitmap(squareSection, newSize, newSize, false);
            final RoundedBitmapDrawable circleAvatar = RoundedBitmapDrawableFactory.create(context.getResources(), resized);
            circleAvatar.setCircular(true);

            // Combine the drawables
            LayerDrawable avatarWithBorderAndBackground = new LayerDrawable(
                new Drawable[] { border, background, circleAvatar });
            resizedIcon = avatarWithBorderAndBackground;
        }
        else
        {
            // Get the initials from the team display name
            ConfigManager configManager = ConfigManager.getInstance(context);
            String name = configManager.getTeamDisplayName();
            char firstInitial = '?';
            char lastInitial = 0;
            if (!TextUtils.isEmpty(name))
            {
                // Only the first two space-separated words count, so "home team club" gives "HT".
                // A name starting with a space leaves an empty first word and keeps '?'.
                String[] nameWords = name.split(" ");
                if (nameWords.length > 0 && !TextUtils.isEmpty(nameWords[0]))
                {
                    firstInitial = nameWords[0].charAt(0);
                }
                if (nameWords.length > 1 && !TextUtils.isEmpty(nameWords[1]))
                {
                    lastInitial = nameWords[1].charAt(0);
                }
            }
            String initials = "" + firstInitial + (lastInitial != 0 ? String.valueOf(lastInitial) : "");
            initials = initials.toUpperCase(Locale.getDefault());

            // Create a drawable that shows the initials
            TextDrawable initialsDrawable = new TextDrawable(context);
            initialsDrawable.setTextColor(foregroundColor);
            // The text is 54% of the inner diameter, so 36px gives about 19.4px.
            initialsDrawable.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSizePx * 0.54f);
            initialsDrawable.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            initialsDrawable.setText(initials);

            // Combine the drawables
            LayerDrawable initialsWithBorderAndBackground = new LayerDrawable(
                new Drawable[] { border, background, initialsDrawable });
            int halfIcon = iconSizePx / 2;
            int initialsWidth = initialsDrawable.getIntrinsicWidth();
            int initialsHeight = initialsDrawable.getIntrinsicHeight();
            // Inset the initials layer by half the inner size minus half the text size. For
            // example, with 36px and a 20px-wide text, the left inset is 18 - 10 = 8.
            initialsWithBorderAndBackground.setLayerInset(2, halfIcon - (initialsWidth / 2), halfIcon - (initialsHeight / 2), 0 ,0);
            resizedIcon = initialsWithBorderAndBackground;
        }

        return resizedIcon;
    }

    /**
     * Picasso target that turns the loaded image into the brand logo drawable.
     * Instances are held in a static set while loading.
     */
    private static class LogoTarget implements Target
    {
        private Context context;
        private int size;
        private LogoImageLoadedListener listener;

        LogoTarget(Context context, int size, LogoImageLoadedListener listener)
        {
            this.context = context;
            this.size = size;
            this.listener = listener;
        }

        /**
         * The drawable is built only when there is a listener, but the target is released either
         * way once loading ends.
         */
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
        {
            if (listener != null)
            {
                Drawable drawable = createBrandLogoDrawable(context, size, bitmap);
                listener.onLogoImageLoaded(drawable);
            }

            // Release the target
            pendingTargets.remove(this);
        }

        /**
         * The placeholder is delivered at once, so the listener can be called twice: first with
         * the placeholder, or with initials if it isn't a bitmap, then with the loaded image. The
         * target is not released here because loading continues.
         */
        @Override
        public void onPrepareLoad(Drawable drawable)
        {
            if (listener != null)
            {
                Bitmap bitmap = null;
                if (drawable instanceof BitmapDrawable)
                {
                    bitmap = ((BitmapDrawable)drawable).getBitmap();
                }
                Drawable finalDrawable = createBrandLogoDrawable(context, size, bitmap);
                listener.onLogoImageLoaded(finalDrawable);
            }
        }

        /**
         * On failure the listener is not called again, so whatever onPrepareLoad delivered stays
         * shown.
         */
        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable)
        {
            // Release the target
            pendingTargets.remove(this);
        }
    }

    /**
     * Loads the brand logo and responds with a callback.
     * @param context activity or application context
     * @param iconSize dimension for the logo, in dp.
     * @param listener callback to listen for when the logo is available, or null.
     */
    public static void loadBrandLogoImage(Context context, int iconSize, @Nullable LogoImageLoadedListener listener)
    {
        // With a null context nothing happens and the listener is never called.
        if (context != null)
        {
            // The logo URL is always looked up under the ARCHTICS client id, whichever backend is
            // in use.
            final TMLoginApi.BackendName backendName = TMLoginApi.BackendName.ARCHTICS;
            final ConfigManager configManager = ConfigManager.getInstance(context);
            final String clientId = configManager.getClientId(backendName);
            final String imageUrl = getBrandLogoUrl(context, clientId);
            final int icon = getBrandLogoResourceId(context);

            // The target is registered before any request starts, so it is referenced for the
            // whole load.
            final LogoTarget logoTarget = new LogoTarget(context, iconSize, listener);
            if (!TextUtils.isEmpty(imageUrl) || icon != 0)
            {
                pendingTargets.add(logoTarget);
            }
            // The source order is the stored URL, then the stored resource, then the initials.
            if (!TextUtils.isEmpty(imageUrl))
            {
                // Use Picasso to load the brand logo from the URL.
                RequestCreator requestCreator = Picasso.get().load(imageUrl);
                if (icon != 0)
                {
                    // Show the stored resource until the image is downloaded.
                    requestCreator.placeholder(icon);
                }
                requestCreator.into(logoTarget);
            }
            else if (icon != 0)
            {
                // Otherwise, load the stored resource image.
                Picasso.get().load(icon).into(logoTarget);
            }
            else if (listener != null)
            {
                // If there's no brand logo image available, then a composite drawable
                // with the initials is used.
                Drawable drawable = createBrandLogoDrawable(context, iconSize, null);
                // In this case the listener is called synchronously, before this method returns.
                listener.onLogoImageLoaded(drawable);
            }
        }
    }

    /**
     * Sets the resource id of a brand logo to use before the URL is available.
     * @param context activity or application context.
     * @param resourceId resource id to use when a brand logo is not available.
     */
    public static void setBrandLogoResourceId(Context context, int resourceId)
    {
        if (context != null)
        {
            SharedPreferences preferences = getPreferences(context);
            // commit() writes synchronously, so a following load sees the new id.
            preferences.edit().putInt("brand_logo_res_id_", resourceId).commit();
        }
    }

    /**
     * Sets the URL for a brand logo image to show for a specific client id.
     * @param context activity or application context.
     * @param clientId the client id of the account where the logo is associated.
     * @param imageUrl the URL associated with the account for a logo image,
     *        or the string "null" to remove the brand logo.
     */
    public static void setBrandLogoUrl(Context context, String clientId, String imageUrl)
    {
        // The literal string "null" is treated like a real null. Storing null with putString
        // removes the key.
        if ("null".equals(imageUrl))
        {
            imageUrl = null;
        }
        if (context != null)
        {
            SharedPreferences preferences = getPreferences(context);
            // URLs are stored per client id, and a null clientId yields the key
            // "brand_logo_url_null".
            String key = "brand_logo_url_" + clientId;
            preferences.edit().putString(key, imageUrl).commit();
        }

        // Only a non-empty URL starts a request. After a removal there is nothing to fetch.
        if (!TextUtils.isEmpty(imageUrl))
        {
            // Request the logo image with the updated URL
            Picasso.get().load(imageUrl).fetch();
        }
    }

    /**
     * Gets the last known resource id for the brand logo, so the previous logo image can be used.
     * @param context activity or application context
     * @return resource id used to select default icon, or 0 if there's no resource icon to display.
     */
    private static int getBrandLogoResourceId(Context context)
    {
        if (context == null)
        {
            return 0;
        }

        SharedPreferences preferences = getPreferences(context);
        // 0 means no resource was ever set, and callers treat it as no icon.
        return preferences.getInt("brand_logo_res_id_", 0);
    }

    /**
     * Gets the last known URL for the brand logo for a specific client id, so the previous logo
     * image can be used.
     * @param context activity or application context
     * @param clientId the client id of the account to check.
     * @return URL that Picasso uses to fetch the image, or null.
     */
    private static String getBrandLogoUrl(Context context, String clientId)
    {
        if (context == null)
        {
            return null;
        }

        SharedPreferences preferences = getPreferences(context);
        return preferences.getString("brand_logo_url_" + clientId, null);
    }

    /**
     * Helper method for getting the preferences that store the brand logo settings.
     * @param context activity context.
     * @return preferences for this class.
     */
    private static SharedPreferences getPreferences(Context context)
    {
        // All brand logo keys share this single private preferences file for both reads and
        // writes.
        return context.getSharedPreferences("presence_sdk_brand_logo_prefs", Context.MODE_PRIVATE);
    }
}
