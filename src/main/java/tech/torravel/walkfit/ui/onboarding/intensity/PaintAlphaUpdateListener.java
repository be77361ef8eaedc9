/*
 * One listener class serves both labels: kind chooses which paint's alpha is replaced, then the
 * view redraws.
 */
package tech.torravel.walkfit.ui.onboarding.intensity;

import android.animation.ValueAnimator;

/** Animates a label alpha of IntensityProgressView: kind 0 the high label, kind 1 the low label. */
public final class PaintAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final IntensityProgressView view;

    public PaintAlphaUpdateListener(int kind, IntensityProgressView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needs an Integer-valued animator, or this cast throws.
        int alpha = (Integer) animation.getAnimatedValue();
        // Any kind other than 0 updates the low label.
        if (kind == 0) {
            view.highPaint.setAlpha(alpha);
        } else {
            view.lowPaint.setAlpha(alpha);
        }
        view.invalidate();
    }
}
