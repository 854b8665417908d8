/*
 * Draws a tooltip bubble as a j_2 shape with one line of centred text. Its intrinsic size comes
 * from the text plus padding, never less than the minimum width and height. When its bounds change
 * and shapeEnabled is set, the shape is rebuilt from arrowSize and a horizontal offset clamped to
 * the bubble width. Drawing scales around a pivot, shifts by that same offset and lifts the
 * content by part of the arrow size, then draws the shape and the text.
 */
package app.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import androidx.appcompat.widget.p2_2;

import e4.c0_2;
import e4.d0_2;
import e4.e0_2;

import k4.d_2;

import o4.g_2;
import o4.j_2;
import o4.k_2;
import o4.n;

public final class TooltipDrawable extends j_2 implements d0_2
{
    public int padding;
    public int minWidth;
    public int minHeight;
    public int edgePadding;
    public boolean shapeEnabled;
    public int arrowSize;
    public int margin;
    public CharSequence text;
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public final e0_2 textDrawableHelper = new e0_2(this);
    public final p2_2 boundsUpdater = new p2_2(2, this);
    public final Rect textBounds = new Rect();
    /**
     * With these defaults, drawing does not scale, and the pivot sits at the vertical centre,
     * since pivotFraction 0.5 gives top plus half the height.
     */
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float pivotFraction = 0.5F;
    public float alpha = 1.0F;
    public final Context context;

    public TooltipDrawable(Context context, int styleAttr)
    {
        super(context, null, 0, styleAttr);
        this.context = context;
        TextPaint textPaint = textDrawableHelper.a;
        textPaint.density = context.getResources().getDisplayMetrics().density;
        // Centre alignment is what makes drawText at bounds.centerX() centre the text
        // horizontally.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final k_2 buildShapeAppearance()
    {
        // The offset is negated and clamped to plus or minus (width minus √2·arrowSize)/2. With
        // width 200 and arrowSize 10, the limit is (200 − 14.14)/2 ≈ 92.93, so an offset of −35
        // becomes 35 and is kept unchanged.
        float shapeOffsetX = -calculateHorizontalOffset();
        double maxShapeWidth = getBounds().width();
        double shapeOffsetScale = arrowSize;
        float maxShapeOffset = (float) (maxShapeWidth - Math.sqrt(2) * shapeOffsetScale) / 2.0f;
        float shapeOffsetX2 = Math.min(Math.max(shapeOffsetX, -maxShapeOffset), maxShapeOffset);
        return new k_2(new g_2(arrowSize), shapeOffsetX2);
    }

    /**
     * A positive result can occur only when the right-edge test fails. With bounds.right 300,
     * textBounds.right 280, margin 10 and edgePadding 5, the first test gives 280 − 300 − 10 − 5 =
     * −35, which is returned; when neither test holds, there is no shift.
     */
    public final float calculateHorizontalOffset()
    {
        Rect textBounds = this.textBounds;
        if (textBounds.right - getBounds().right - margin - edgePadding < 0)
        {
            return textBounds.right - getBounds().right - margin - edgePadding;
        }
        else if (textBounds.left - getBounds().left - margin + edgePadding > 0)
        {
            return textBounds.left - getBounds().left - margin + edgePadding;
        }
        return 0.0f;
    }

    @Override
    public final void draw(Canvas canvas)
    {
        canvas.save();
        float offsetX = calculateHorizontalOffset();
        // This lifts the content by (√2 − 1)·arrowSize, so an arrowSize of 10 gives about −4.14.
        // The translate follows the scale, so the shift happens in scaled coordinates.
        float offsetY = (float) (-(Math.sqrt(2.0) * (double) arrowSize - (double) arrowSize));
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        float pivotX = getBounds().left + 0.5f * (float) getBounds().width();
        float pivotY = getBounds().top + pivotFraction * (float) getBounds().height();
        canvas.scale(scaleX, scaleY, pivotX, pivotY);
        canvas.translate(offsetX, offsetY);
        super.draw(canvas);
        CharSequence text = this.text;
        if (text != null)
        {
            Rect bounds = getBounds();
            float centerY = bounds.centerY();
            e0_2 textDrawableHelper = this.textDrawableHelper;
            TextPaint textPaint = textDrawableHelper.a;
            Paint.FontMetrics fontMetrics = this.fontMetrics;
            textPaint.getFontMetrics(fontMetrics);
            // Centres the text vertically, where ascent is negative: with centerY 50, ascent −20
            // and descent 5, the baseline is 50 + 7.5 = 57.5, truncated to 57.
            int baseline = (int) (centerY - ((fontMetrics.descent + fontMetrics.ascent) / 2.0f));

            // Only in this branch is the paint alpha set from alpha, so 0.5 gives 127; the
            // drawable state is also copied onto the paint first.
            if (textDrawableHelper.g != null)
            {
                textPaint.drawableState = getState();
                d_2 textAppearance = textDrawableHelper.g;
                TextPaint textPaint2 = textDrawableHelper.a;
                c0_2 fontCallback = textDrawableHelper.b;
                textAppearance.e(context, textPaint2, fontCallback);
                textPaint.setAlpha((int) (alpha * 255.0f));
            }

            CharSequence charSequence = this.text;
            canvas.drawText(charSequence, 0, charSequence.length(), bounds.centerX(), baseline, textPaint);
        }
        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight()
    {
        // Takes the larger of the paint's text size and minHeight, truncated to an int.
        return (int) Math.max(textDrawableHelper.a.getTextSize(), minHeight);
    }

    @Override
    public final int getIntrinsicWidth()
    {
        CharSequence charSequence = this.text;
        // Null text contributes 0, so the width is then 2·padding, but never less than minWidth.
        // For example, padding 8 and a text measure of 60 give 76, which becomes 100 if minWidth
        // is 100.
        return (int) Math.max((2 * padding) + (float) (charSequence == null ? 0 : textDrawableHelper.a(charSequence.toString())), minWidth);
    }

    @Override
    public final void onBoundsChange(Rect rect)
    {
        super.onBoundsChange(rect);
        // The shape is rebuilt here because buildShapeAppearance depends on the current bounds'
        // width and on calculateHorizontalOffset.
        if (shapeEnabled)
        {
            n builder = b.a.g();
            builder.k = buildShapeAppearance();
            setShapeAppearanceModel(builder.a());
        }
    }
}
