package anim;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * The curves for views entering (decelerating in) and leaving (accelerating out).
 */
public final class Interpolators {

    public static final Interpolator enterInterpolator = new LinearOutSlowInInterpolator();

    public static final Interpolator exitInterpolator = new FastOutLinearInInterpolator();

    private Interpolators() {
    }
}
