/*
 * A transition spec for animating a Dp over a Boolean transition. It ignores the segment and
 * always returns the tween from createSheetAnimationSpec, so both directions share the same
 * timing.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

internal class MainPropertiesHeightLambda : Function3<Transition.Segment<Boolean>, Composer, Int, TweenSpec<Dp>> {
    override fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, i: Int): TweenSpec<Dp> {
        composer.startReplaceableGroup(1294221131)
        val animationSpec = createSheetAnimationSpec<Dp>()
        composer.endReplaceableGroup()
        return animationSpec
    }
}
