/*
 * Copies each animated value into the high label paint's alpha and invalidates the view, so every
 * frame redraws.
 */
package tech.torravel.walkfit.ui.onboarding.intensity.a;

import android.animation.ValueAnimator;

/** Animates the alpha of the high label of IntensityAProgressView. */
public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final IntensityAProgressView view;

    public AlphaUpdateListener(IntensityAProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needs an Integer-valued animator, or the cast throws.
        view.highPaint.setAlpha((Integer) animation.getAnimatedValue());
        view.invalidate();
    }
}
