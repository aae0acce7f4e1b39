/*
 * Drives a view's alpha from an integer animator value read as a percentage: fading in maps 0..100
 * to alpha 0..1 and fading out inverts it, so a value of 25 gives 0.25 or 0.75.
 */
package home.callbacks;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final boolean fadeIn;
    public final View target;

    public FadeUpdateListener(boolean fadeIn, View target) {
        this.fadeIn = fadeIn;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value runs as a percentage (0..100)
        Integer animatedValue = (Integer) animation.getAnimatedValue();
        if (fadeIn) {
            target.setAlpha(animatedValue.intValue() / 100.0F);
        } else {
            target.setAlpha(1.0F - animatedValue.intValue() / 100.0F);
        }
    }
}
