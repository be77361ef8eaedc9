package tech.torravel.walkfit.ui.onboarding.intensity.a

import android.animation.ValueAnimator

/** Moves the thumb up along the rise of the seek bar's hint, without telling the progress listener. */
class RisingUpdateListener(private val seekBar: IntensityASeekBar) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        seekBar.updateProgress(animation.animatedValue as Float, false)
    }
}

/** Moves the thumb back down along the bounce of the seek bar's hint, without telling the progress listener. */
class FallingUpdateListener(private val seekBar: IntensityASeekBar) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        seekBar.updateProgress(animation.animatedValue as Float, false)
    }
}
