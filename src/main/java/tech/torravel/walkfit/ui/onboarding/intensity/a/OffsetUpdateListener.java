/*
 * Each animation frame writes the animator's current value into the view's lowPaint alpha, then
 * asks the view to redraw.
 */
package tech.torravel.walkfit.ui.onboarding.intensity.a;

import android.animation.ValueAnimator;

/** Animates the alpha of the low label of IntensityAProgressView. */
public final class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final IntensityAProgressView view;

    public OffsetUpdateListener(IntensityAProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an integer-valued animator; any other value type throws
        // ClassCastException here.
        view.lowPaint.setAlpha((Integer) animation.getAnimatedValue());
        view.invalidate();
    }
}
