/*
 * Ties a second animator, the target's scale bump, to the main pulse animator: starting, pausing,
 * resuming, repeating and ending the main one start, pause, resume, restart and cancel the bump.
 * The update listener writes each wave's alpha and scale into the shared container on every frame
 * and then invalidates it so it redraws. The listeners are meant to be added to the same main
 * animator, so the bump stays in step with the pulse.
 */
package tech.torravel.fitapps_pulseanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/**
 * Listeners of the pulse animator. Its value is the time elapsed in the cycle: each wave grows
 * and fades over its own part of the cycle, and the target's scale bump follows the cycle.
 */
final class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final PulseAnimationContainer container;
    private final ObjectAnimator scaleAnimator;

    PulseUpdateListener(PulseAnimationContainer container, ObjectAnimator scaleAnimator) {
        this.container = container;
        this.scaleAnimator = scaleAnimator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an int-valued animator; a float animator would throw ClassCastException
        // here.
        long time = ((Integer) animation.getAnimatedValue()).longValue();
        PulseAnimationContainer.PulseConfiguration configuration = container.configuration;
        for (PulseAnimationContainer.PulseWave wave : container.waves) {
            // Outside its part of the cycle a wave is not seen.
            if (time < wave.startTime || time > wave.endTime || wave.duration <= 0) {
                // Its scale is left as it was; only alpha hides it.
                wave.alpha = 0f;
                continue;
            }
            // The fraction runs from 0 at the wave's start; for example startTime 200, duration
            // 400 and time 300 give 0.25.
            float fraction = (float) (time - wave.startTime) / wave.duration;
            wave.alpha = wave.evaluator.evaluate(fraction, configuration.startAlpha, configuration.endAlpha);
            // Both axes grow from the target's own size (1) toward the container's scale over the
            // same fraction.
            wave.scaleX = wave.evaluator.evaluate(fraction, 1f, container.scaleX);
            wave.scaleY = wave.evaluator.evaluate(fraction, 1f, container.scaleY);
        }
        // One redraw per frame, after every wave has been updated.
        container.invalidate();
    }
}

final class PulsePauseListener implements Animator.AnimatorPauseListener {
    private final ObjectAnimator scaleAnimator;

    PulsePauseListener(PulseAnimationContainer container, ObjectAnimator scaleAnimator) {
        this.scaleAnimator = scaleAnimator;
    }

    @Override
    public void onAnimationPause(Animator animation) {
        // Pausing the bump with the pulse keeps it from running ahead while the pulse is paused.
        scaleAnimator.pause();
    }

    @Override
    public void onAnimationResume(Animator animation) {
    }
}

final class PulseResumeListener implements Animator.AnimatorPauseListener {
    private final ObjectAnimator scaleAnimator;

    PulseResumeListener(PulseAnimationContainer container, ObjectAnimator scaleAnimator) {
        this.scaleAnimator = scaleAnimator;
    }

    @Override
    public void onAnimationPause(Animator animation) {
    }

    @Override
    public void onAnimationResume(Animator animation) {
        // The bump goes on from where it was paused.
        scaleAnimator.resume();
    }
}

final class PulseStartListener extends AnimatorListenerAdapter {
    private final ObjectAnimator scaleAnimator;

    PulseStartListener(PulseAnimationContainer container, ObjectAnimator scaleAnimator) {
        this.scaleAnimator = scaleAnimator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        scaleAnimator.start();
    }
}

final class PulseEndListener extends AnimatorListenerAdapter {
    private final PulseAnimationContainer container;
    private final ObjectAnimator scaleAnimator;

    PulseEndListener(PulseAnimationContainer container, ObjectAnimator scaleAnimator) {
        this.container = container;
        this.scaleAnimator = scaleAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cancelling stops a bump still running when the pulse ends; the redraw shows the waves'
        // last values.
        scaleAnimator.cancel();
        container.invalidate();
    }
}

final class PulseRepeatListener extends AnimatorListenerAdapter {
    private final ObjectAnimator scaleAnimator;

    PulseRepeatListener(PulseAnimationContainer container, ObjectAnimator scaleAnimator) {
        this.scaleAnimator = scaleAnimator;
    }

    /**
     * The bump runs again in every cycle, after its start delay.
     */
    @Override
    public void onAnimationRepeat(Animator animation) {
        scaleAnimator.start();
    }
}
