/*
 * Computes the color a surface takes at a given elevation: colors equal to the theme surface get
 * the overlay color blended in by an amount that grows with the logarithm of elevation in dp, an
 * optional faint accent on top, and their original alpha back.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;

import com.mz.ssr990.R;

import app.color.ColorResolver;
import app.graphics.ColorMath;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayHelper {
    /**
     * Math.round(5.1) gives 5, so the accent is laid on at alpha 5 of 255.
     */
    public static final int ACCENT_OVERLAY_ALPHA = (int) Math.round(5.1 * 1);

    public final int elevationOverlayAccentColor;
    public final int elevationOverlayColor;
    public final boolean elevationOverlayEnabled;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayHelper(Context context) {
        this.elevationOverlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.elevationOverlayColor = ColorResolver.resolveColor(context, R.attr.elevationOverlayColor, 0);
        this.elevationOverlayAccentColor = ColorResolver.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = ColorResolver.resolveColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public final int elevatedColor(int originalColor, float elevation) {
        // With overlays disabled, or when the color's opaque form is not the surface color, it
        // comes back unchanged.
        if (!elevationOverlayEnabled || ColorMath.withAlpha(originalColor, 255) != surfaceColor)
            return originalColor;

        float overlayAlphaRatio = 0;

        if (density > 0 && elevation > 0) {
            // Dividing by density gives dp: 8 px at density 2 is 4 dp, ln(5) ≈ 1.609, and 4.5 ×
            // 1.609 + 2 ≈ 9.24, so the ratio is 0.0924; min caps it at 1.
            float a = 4.5f * (float) Math.log1p((double) (elevation / density)) + 2;
            overlayAlphaRatio = Math.min((a / 100), 1);
        }

        int originalAlpha = Color.alpha(originalColor);
        int colorWithOverlay = ColorResolver.blendColors(overlayAlphaRatio, ColorMath.withAlpha(originalColor, 255), elevationOverlayColor);
        if (overlayAlphaRatio > 0.0f && elevationOverlayAccentColor != 0) {
            colorWithOverlay = ColorMath.composite(ColorMath.withAlpha(elevationOverlayAccentColor, ACCENT_OVERLAY_ALPHA), colorWithOverlay);
        }
        return ColorMath.withAlpha(colorWithOverlay, originalAlpha);
    }
}
