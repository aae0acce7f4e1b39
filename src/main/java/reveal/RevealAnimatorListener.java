package reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.c_2;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
  public final c_2 reveal;

  public RevealAnimatorListener(c_2 reveal) {
    this.reveal = reveal;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    reveal.b();
  }

  @Override
  public void onAnimationStart(Animator animation) {
    reveal.a();
  }
}
