/*
 * Lays out a white vertical column with the barcode image above black subtitle text, and turns the
 * token into a PDF417 bitmap through ZXing. The started flag gates drawing: setToken before start
 * only stores the token, while after start each setToken redraws at once. A null, empty or
 * unencodable token clears the image instead of throwing.
 */
package com.dranotix.presence;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;

/**
 * Shows an entry token as a PDF417 barcode, with a subtitle under it. The barcode is drawn once
 * start() is called with a token set.
 */
public class SecureEntryView extends LinearLayout {

    /**
     * The size requested from the encoder; render sizes the bitmap from the returned matrix's own
     * width and height, not from these values.
     */
    private static final int BARCODE_WIDTH = 600;
    private static final int BARCODE_HEIGHT = 200;

    private final ImageView barcodeImage;
    private final TextView subtitle;
    @Nullable
    private String token;
    private boolean started;

    public SecureEntryView(Context context) {
        this(context, null);
    }

    public SecureEntryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        barcodeImage = new ImageView(context);
        barcodeImage.setAdjustViewBounds(true);
        addView(barcodeImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        subtitle = new TextView(context);
        subtitle.setTextColor(Color.BLACK);
        subtitle.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(subtitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setToken(@Nullable String token) {
        this.token = token;
        if (started) {
            render();
        }
    }

    public void setPdf417Subtitle(@Nullable String text) {
        subtitle.setText(text);
    }

    public void start() {
        started = true;
        render();
    }

    private void render() {
        if (token == null || token.isEmpty()) {
            barcodeImage.setImageDrawable(null);
            return;
        }
        try {
            BitMatrix matrix = new PDF417Writer().encode(token, BarcodeFormat.PDF_417, BARCODE_WIDTH, BARCODE_HEIGHT);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // One ARGB int per module, row by row at index y * width + x; for example a 4 by 2
            // matrix gives 8 entries, with x=1, y=1 at index 5.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            barcodeImage.setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
        } catch (WriterException | IllegalArgumentException e) {
            // A failed encoding leaves no barcode, not a stale one from an earlier token.
            barcodeImage.setImageDrawable(null);
        }
    }
}
