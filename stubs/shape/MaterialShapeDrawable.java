// Stand-in for Material components: MaterialShapeDrawable (obfuscated shape.MaterialShapeDrawable).
package shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Every method body is empty, so unlike Material's class it stores nothing and draws nothing.
 */
public class MaterialShapeDrawable extends Drawable implements MaskShapeDrawable {
    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
    }

    public void initializeElevationOverlay(Context context) {
    }

    public void setStrokeWidth(float strokeWidth) {
    }

    public void setStrokeColor(ColorStateList strokeColor) {
    }

    public void setElevation(float elevation) {
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
