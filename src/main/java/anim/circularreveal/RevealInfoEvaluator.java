/*
 * Blends two RevealInfo values for an animator by interpolating the center x, the center y and the
 * radius linearly with the same fraction.
 */
package anim.circularreveal;

import android.animation.TypeEvaluator;

import androidx.core.math.MathUtils;

public final class RevealInfoEvaluator implements TypeEvaluator {
    public static final RevealInfoEvaluator instance = new RevealInfoEvaluator();
    /**
     * Every call returns this one scratch object and overwrites it on the next call, so a caller
     * that keeps a result must copy it.
     */
    public final RevealInfo tempInfo = new RevealInfo();

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        RevealInfo info1 = (RevealInfo) obj;
        RevealInfo info2 = (RevealInfo) obj2;
        float cx = MathUtils.lerp(info1.centerX, info2.centerX, f);
        float cy = MathUtils.lerp(info1.centerY, info2.centerY, f);
        // For example, radii 0 and 100 at fraction 0.25 give 25.
        float r = MathUtils.lerp(info1.radius, info2.radius, f);
        tempInfo.centerX = cx;
        tempInfo.centerY = cy;
        tempInfo.radius = r;
        return tempInfo;
    }
}
