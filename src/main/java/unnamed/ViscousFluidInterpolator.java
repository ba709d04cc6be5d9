/*
 * Interpolator whose curve speeds up over the first eighth of the input and then eases out,
 * normalized so getInterpolation(0) is 0 and getInterpolation(1) is 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ViscousFluidInterpolator implements Interpolator {
    private static final float SCALE = 8;
    /**
     * viscousFluid(1) is about 0.99942, so this is about 1.00058.
     */
    private static final float NORMALIZER = 1.0f / viscousFluid(1.0f);
    private static final float OFFSET = 1 - NORMALIZER * viscousFluid(1.0f);

    private static float viscousFluid(float t) {
        t *= SCALE;
        if (t < 1) {
            return t - (1 - (float) Math.exp(-t));
        } else {
            // Equals the first branch's value at scaled t = 1, so the curve has no jump; input
            // 0.125 yields about 0.3681.
            float start = .36787944f;
            t = 1 - (float) Math.exp(1 - t);
            return start + (1 - start) * t;
        }
    }

    @Override
    public float getInterpolation(float input) {
        final float interpolated = NORMALIZER * viscousFluid(input);
        return interpolated > 0 ? interpolated + OFFSET : interpolated;
    }
}
