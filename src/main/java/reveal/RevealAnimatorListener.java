/*
 * Animator listener that builds the widget's circular reveal cache when the animation starts and
 * destroys it when the animation ends, so the cache exists only while the animation runs.
 */
package reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
  public final CircularRevealWidget reveal;

  public RevealAnimatorListener(CircularRevealWidget reveal) {
    this.reveal = reveal;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    reveal.destroyCircularRevealCache();
  }

  @Override
  public void onAnimationStart(Animator animation) {
    reveal.buildCircularRevealCache();
  }
}
