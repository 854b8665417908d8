// Stand-in for Material components: MaterialShapeDrawable (obfuscated o4.j_2; b = drawable state).
package o4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class j_2 extends Drawable {
    public final ShapeDrawableState b = new ShapeDrawableState();

    public j_2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    public void setShapeAppearanceModel(ShapeModel shapeAppearanceModel) {
        b.a = shapeAppearanceModel;
    }

    /**
     * Draws nothing, and alpha and color filter are ignored, unlike MaterialShapeDrawable, which
     * paints its shape.
     */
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
