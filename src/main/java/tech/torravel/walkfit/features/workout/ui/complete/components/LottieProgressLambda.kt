/*
 * Adapts a LottieAnimatable to () -> Float, reading its progress anew on each call.
 */
package tech.torravel.walkfit.features.workout.ui.complete.components

import com.airbnb.lottie.compose.LottieAnimatable

class LottieProgressLambda(private val progress: LottieAnimatable) : () -> Float {
    override fun invoke(): Float {
        return progress.value
    }
}
