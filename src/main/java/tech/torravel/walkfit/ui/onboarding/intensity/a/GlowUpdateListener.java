package tech.torravel.walkfit.ui.onboarding.intensity.a;

import android.animation.ValueAnimator;

/** Animates the glow around the thumb of IntensityASeekBar (animatedValue, drawn in onDraw). */
public final class GlowUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final IntensityASeekBar bar;

    public GlowUpdateListener(IntensityASeekBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        bar.animatedValue = (Float) animation.getAnimatedValue();
        bar.invalidate();
    }
}
