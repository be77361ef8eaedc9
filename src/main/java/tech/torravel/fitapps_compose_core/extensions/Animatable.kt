package tech.torravel.fitapps_compose_core.extensions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector

/**
 * Animates to each of the target values in turn, each with the same spec; returns when the last
 * one is reached.
 */
suspend fun <T, V : AnimationVector> Animatable<T, V>.animateSequence(
    targetValues: List<T>,
    animationSpec: AnimationSpec<T>,
) {
    targetValues.forEach { animateTo(it, animationSpec) }
}

/** [animateSequence] through [keyframes], then [afterAnimation] once the last one is reached. */
suspend fun <T, V : AnimationVector> Animatable<T, V>.animateAsKeyframesList(
    keyframes: List<T>,
    animationSpec: AnimationSpec<T>,
    afterAnimation: () -> Unit,
) {
    animateSequence(keyframes, animationSpec)
    afterAnimation()
}
