/*
 * Builds and plays the expand and collapse animations for a SearchView, using views copied from it
 * in the constructor. When a SearchBar o is attached, d animates the container bounds from the
 * bar's rectangle to the full view, fades the content, and slides each toolbar button from the
 * bar's position to its own. When o is null, h only slides the container c in from below. j runs
 * the collapse path and picks between the two by o. The f, e and g offset helpers read o, so they
 * are only valid while o is non-null.
 */
package m4;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.m2_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.internal.TouchObserverFrameLayout;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

import e4.g_2;
import e4.h0_2;
import e4.j_2;
import e4.y_2;
import e4.z_2;

import g4.h_2;
import g4.i_2;

public final class n {
    /**
     * Mutable and nullable; j uses it to choose between the bar-based animation and the plain
     * slide.
     */
    public SearchBar o;
    public final SearchView a;
    public final View b;
    public final ClippableRoundedCornerLayout c;
    public final FrameLayout d;
    public final FrameLayout e;
    public final Toolbar g;
    public final MaterialToolbar f;
    public final TextView h;
    public final EditText i;
    public final ImageButton j;
    public final View k;
    public final TouchObserverFrameLayout l;
    public final i_2 m;
    /**
     * When non-null, d leaves out the navigation icon and button animations from c.
     */
    public AnimatorSet n;

    public n(final SearchView searchView) {
        this.a = searchView;

        b = searchView.b;
        c = searchView.c;
        d = searchView.f;
        e = searchView.g;
        g = searchView.i;
        f = searchView.h;
        h = searchView.j;
        i = searchView.k;
        j = searchView.l;
        k = searchView.m;
        l = searchView.n;

        // Its j and k rectangles and b() value feed the bounds and corner animation in d.
        m = new i_2(c);
    }

    public final void b(final AnimatorSet set) {
        // Returns early when the toolbar has no navigation icon view, leaving set unchanged.
        final ImageView navigationIconView = h0_2.j(f);
        if (navigationIconView == null) {
            return;
        }

        final Drawable drawable = y8.d_2.W(navigationIconView.getDrawable());
        // When a.w is set, the arrow and progress drawables animate from 0 to 1 inside set;
        // otherwise they jump straight to 1.
        if (a.w) {
            if (drawable instanceof g.f) {
                ValueAnimator backArrowAnim = ValueAnimator.ofFloat(0f, 1f);
                backArrowAnim.addUpdateListener(new h_2(2, (g.f) drawable));
                set.playTogether(backArrowAnim);
            }

            if (drawable instanceof e4.f) {
                ValueAnimator progressAnim = ValueAnimator.ofFloat(0f, 1f);
                progressAnim.addUpdateListener(new h_2(3, (e4.f) drawable));
                set.playTogether(progressAnim);
            }
        } else {
            if (drawable instanceof g.f) {
                g.f arrow = (g.f) drawable;
                // invalidateSelf is only called when the value actually changes, avoiding a redraw
                // when it is already 1.
                if (arrow.i != 1f) {
                    arrow.i = 1f;
                    arrow.invalidateSelf();
                }
            }

            if (drawable instanceof e4.f) {
                e4.f progressDrawable = (e4.f) drawable;
                progressDrawable.a(1f);
            }
        }
    }

    /**
     * Horizontal start offset for a view on the leading side. When h0_2.l(o) is false, the result
     * is o.getLeft() - margin + padding; for left 16, margin 8 and padding 4 that gives 12.
     */
    public final int f(final View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        final int margin = marginLayoutParams.getMarginStart();
        final int padding = o.getPaddingStart();

        return h0_2.l(o)
                ? o.getWidth() - o.getRight() + margin - padding
                : o.getLeft() - margin + padding;
    }

    /**
     * Start offset for a view on the trailing side. When h0_2.l(o) is false, it is o.getRight() -
     * a.getWidth() + margin; for right 344, search view width 360 and margin 8 that gives -8.
     */
    public final int e(final View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        final int margin = marginLayoutParams.getMarginEnd();

        return h0_2.l(o)
            ? o.getLeft() - margin
            : o.getRight() - a.getWidth() + margin;
    }

    /**
     * Vertical distance between the two centres. For e spanning 0 to 56 (centre 28) and o spanning
     * 100 to 156 (centre 128), it returns 100, used as a start translationY that animates to 0.
     */
    public final int g() {
        final int searchViewCenter = (e.getTop() + e.getBottom()) / 2;
        final int searchBarCenter = (o.getTop() + o.getBottom()) / 2;

        return searchBarCenter - searchViewCenter;
    }

    /**
     * isToolbarButton picks f for the x offset and otherwise e; both x and y then animate to 0
     * over 300 ms when expanding and 250 ms when collapsing.
     */
    public final AnimatorSet i(final boolean expand, final boolean isToolbarButton, final View buttonView) {
        final float rtlTranslationX = isToolbarButton ? f(buttonView) : e(buttonView);

        final ValueAnimator translationAnim = ValueAnimator.ofFloat(rtlTranslationX, 0f);
        translationAnim.addUpdateListener(
                new j_2(
                        new a5.a_2(15),
                        new View[]{buttonView}));

        final float verticalOffset = g();
        final ValueAnimator translationYAnim = ValueAnimator.ofFloat(verticalOffset, 0f);
        translationYAnim.addUpdateListener(j_2.a(buttonView));

        final long duration = expand ? 300L : 250L;
        final TimeInterpolator interpolator = l3.a_2.b;

        final AnimatorSet set = new AnimatorSet();
        set.playTogether(translationAnim, translationYAnim);
        set.setDuration(duration);
        set.setInterpolator(z_2.a(expand, interpolator));

        return set;
    }

    /**
     * Both button groups are added to one set; if the toolbar has neither a navigation icon nor a
     * menu, the set stays empty but still gets its duration and interpolator.
     */
    public final AnimatorSet c(final boolean expand) {
        final AnimatorSet buttonsAnimator = new AnimatorSet();

        final MaterialToolbar toolbar = f;
        final ImageButton navigationIcon = h0_2.j(toolbar);
        if (navigationIcon != null) {
            final ValueAnimator navigationAnimator = ValueAnimator.ofFloat(f(navigationIcon), 0f);
            navigationAnimator.addUpdateListener(
                    new j_2(
                            new a5.a_2(15),
                            new View[]{navigationIcon}));

            final ValueAnimator translationYAnim = ValueAnimator.ofFloat(g(), 0f);
            translationYAnim.addUpdateListener(j_2.a(navigationIcon));

            buttonsAnimator.playTogether(navigationAnimator, translationYAnim);
        }

        final ActionMenuView actionMenuView = h0_2.h(toolbar);
        if (actionMenuView != null) {
            final ValueAnimator menuAnimator = ValueAnimator.ofFloat(e(actionMenuView), 0f);
            menuAnimator.addUpdateListener(
                    new j_2(
                            new a5.a_2(15),
                            new View[]{actionMenuView}));

            final ValueAnimator translationYAnim = ValueAnimator.ofFloat(g(), 0f);
            translationYAnim.addUpdateListener(j_2.a(actionMenuView));

            buttonsAnimator.playTogether(menuAnimator, translationYAnim);
        }

        final long duration = expand ? 300L : 250L;
        final TimeInterpolator interpolator = l3.a_2.b;
        buttonsAnimator.setDuration(duration);
        buttonsAnimator.setInterpolator(z_2.a(expand, interpolator));

        return buttonsAnimator;
    }

    /**
     * Used when no SearchBar is attached: c slides up from its full height to 0. Because
     * setDuration comes after b adds the icon animators, those children also get the 350 or 300 ms
     * duration.
     */
    public final AnimatorSet h(final boolean expand) {
        final AnimatorSet set = new AnimatorSet();

        final ValueAnimator translationYAnim =
                ValueAnimator.ofFloat(c.getHeight(), 0f);
        translationYAnim.addUpdateListener(j_2.a(c));

        set.playTogether(translationYAnim);

        b(set);

        final TimeInterpolator interpolator = l3.a_2.b;
        set.setInterpolator(z_2.a(expand, interpolator));

        final long duration = expand ? 350L : 300L;
        set.setDuration(duration);

        return set;
    }

    public final AnimatorSet d(final boolean expand) {
        final AnimatorSet set = new AnimatorSet();
        // The icon and button parts are skipped whenever field n holds a set.
        if (n == null) {
            final AnimatorSet navigationIconSet = new AnimatorSet();
            b(navigationIconSet);
            navigationIconSet.setDuration(expand ? 300L : 250L);
            navigationIconSet.setInterpolator(z_2.a(expand, l3.a_2.b));
            set.playTogether(navigationIconSet, c(expand));
        }

        final TimeInterpolator interpolator = expand ?
                l3.a_2.a :
                l3.a_2.b;

        final long backgroundDuration = expand ? 300L : 250L;
        final ValueAnimator bkgAnim = ValueAnimator.ofFloat(0f, 1f);
        bkgAnim.setDuration(backgroundDuration);
        bkgAnim.setInterpolator(z_2.a(expand, interpolator));
        bkgAnim.addUpdateListener(
                new j_2(
                        new a5.a_2(18),
                        new View[]{b}));

        // Falls back to the search view's own bounds when i_2 has no stored rectangle.
        final Rect startBounds = m.j != null
                ? m.j
                : new Rect(a.getLeft(), a.getTop(), a.getRight(), a.getBottom());

        final Rect rect = m.k != null
                ? m.k
                : h0_2.b(c, o);

        final Rect evaluatorRect = new Rect(rect);
        final y_2 rectEvaluator = new y_2(evaluatorRect);
        // Animates from the bar-derived rect to startBounds, writing each frame into
        // evaluatorRect, which the k_2 listener reads along with the bar's corner size and the
        // larger of c's radius and m.b().
        final ValueAnimator boundsAnim = ValueAnimator.ofObject(rectEvaluator, rect, startBounds);
        boundsAnim.addUpdateListener(new k_2(this, o.getCornerSize(), Math.max(c.getCornerRadius(), m.b()), evaluatorRect));
        boundsAnim.setDuration(backgroundDuration);
        boundsAnim.setInterpolator(
                z_2.a(
                        expand,
                        l3.a_2.b));

        final long buttonsDuration = expand ? 50L : 42L;
        // When expanding, the short navigation button fade waits 250 ms, so it plays near the end
        // of the 300 ms background animation; when collapsing it starts at once.
        final long buttonsDelay = expand ? 250L : 0L;
        final TimeInterpolator buttonsInterpolator = l3.a_2.a;

        final ValueAnimator navButtonAnim = ValueAnimator.ofFloat(0f, 1f);
        navButtonAnim.setDuration(buttonsDuration);
        navButtonAnim.setStartDelay(buttonsDelay);
        navButtonAnim.setInterpolator(
                z_2.a(expand, buttonsInterpolator));
        navButtonAnim.addUpdateListener(
                new j_2(
                        new a5.a_2(18),
                        new View[]{j}));

        final AnimatorSet actionViewAnimatorSet = new AnimatorSet();
        final ValueAnimator actionViewAlphaAnim = ValueAnimator.ofFloat(0f, 1f);
        actionViewAlphaAnim.setDuration(
                expand ? 150L : 83L);
        actionViewAlphaAnim.setStartDelay(expand ? 75 : 0);
        actionViewAlphaAnim.setInterpolator(
                z_2.a(
                        expand,
                        l3.a_2.a));
        actionViewAlphaAnim.addUpdateListener(
                new j_2(
                        new a5.a_2(18),
                        new View[]{k, l}));

        // Start offset is about 2.5% of l's height; a 400 px tall l starts roughly 10 px lower and
        // moves to 0.
        final float actionViewInitialTranslationY =
                l.getHeight() * 0.050000012F / 2.0F;
        final ValueAnimator actionViewFadeAnim =
                ValueAnimator.ofFloat(actionViewInitialTranslationY, 0f);
        actionViewFadeAnim.setDuration(
                expand ? 300L : 250L);
        actionViewFadeAnim.setInterpolator(
                z_2.a(
                        expand,
                        l3.a_2.b));
        actionViewFadeAnim.addUpdateListener(j_2.a(k));

        final ValueAnimator actionViewScaleAnim = ValueAnimator.ofFloat(0.95f, 1f);
        actionViewScaleAnim.setDuration(
                expand ? 300L : 250L);
        actionViewScaleAnim.setInterpolator(
                z_2.a(
                        expand,
                        l3.a_2.b));
        actionViewScaleAnim.addUpdateListener(
                new j_2(
                        new a5.a_2(17),
                        new View[]{l}));

        actionViewAnimatorSet.playTogether(actionViewAlphaAnim, actionViewFadeAnim, actionViewScaleAnim);

        // d and g are passed with isToolbarButton false, so e gives their x offset; i and h
        // further down use true and so use f.
        final AnimatorSet buttonAnimatorSet = i(
                expand,
                false,
                d);

        final AnimatorSet toolbarAnimatorSet = i(
                expand,
                false,
                g);

        final ValueAnimator materialToolbarAlphaAnim = ValueAnimator.ofFloat(0f, 1f);
        materialToolbarAlphaAnim.setDuration(
                expand ? 300L : 250L);
        materialToolbarAlphaAnim.setInterpolator(
                z_2.a(
                        expand,
                        l3.a_2.b));

        // Only when a.x_3 is set does the alpha animator get a g_2 listener linking the two
        // toolbars' action menus.
        if (a.x_3) {
            final ActionMenuView actionMenuViewFrom = h0_2.h(g);
            final ActionMenuView actionMenuViewTo = h0_2.h(f);
            final g_2 updateListener =
                    new g_2(actionMenuViewFrom, actionMenuViewTo);
            materialToolbarAlphaAnim.addUpdateListener(updateListener);
        }

        set.playTogether(
                bkgAnim,
                boundsAnim,
                navButtonAnim,
                actionViewAnimatorSet,
                buttonAnimatorSet,
                toolbarAnimatorSet,
                materialToolbarAlphaAnim,
                i(expand, true, i),
                i(expand, true, h));
        // The m2_2 listener takes this helper and the expand flag.
        set.addListener(new m2_2(this, expand));
        return set;
    }

    /**
     * Collapses and returns the started set. In both branches a.f() runs first whenever a.g() is
     * true; the m_2 listener gets 1 for the bar path and 3 for the plain slide.
     */
    public final AnimatorSet j() {
        if (o != null) {
            if (a.g()) {
                a.f();
            }
            final AnimatorSet animatorSet = d(false);
            animatorSet.addListener(new m_2(this, 1));
            animatorSet.start();
            return animatorSet;
        } else {
            if (a.g()) {
                a.f();
            }
            final AnimatorSet animatorSet = h(false);
            animatorSet.addListener(new m_2(this, 3));
            animatorSet.start();

            return animatorSet;
        }
    }

    /**
     * Applies one fraction as alpha to j, k and l, and to the MaterialToolbar's action menu when
     * a.x_3 is set and that menu exists.
     */
    public static void a(final n helper, final float fraction) {
        helper.j.setAlpha(fraction);
        helper.k.setAlpha(fraction);
        helper.l.setAlpha(fraction);

        if (helper.a.x_3) {
            ActionMenuView actionMenuView = h0_2.h(helper.f);
            if (actionMenuView != null) {
                actionMenuView.setAlpha(fraction);
            }
        }
    }
}
