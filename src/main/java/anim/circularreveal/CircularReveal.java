/*
 * Describes an object whose circular reveal can be driven from outside: its reveal geometry,
 * overlay drawable and scrim color can be read or set, and startReveal and stopReveal mark the
 * start and end of a reveal.
 */
package anim.circularreveal;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public interface CircularReveal {
    void draw(Canvas canvas);

    RevealInfo getRevealInfo();

    void setRevealInfo(RevealInfo revealInfo);

    void setCircularRevealOverlayDrawable(Drawable drawable);

    int getCircularRevealScrimColor();

    void setCircularRevealScrimColor(int color);

    boolean isOpaque();

    void startReveal();

    void stopReveal();
}
