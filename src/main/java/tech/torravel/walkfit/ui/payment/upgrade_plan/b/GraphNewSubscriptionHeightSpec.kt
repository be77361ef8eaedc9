package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * Animation properties for bar chart bar height
 */
@Composable
internal fun Transition.Segment<Boolean>.GraphNewSubscriptionHeightSpec(): FiniteAnimationSpec<Float> = tween(
    durationMillis = 800,
    easing = FastOutSlowInEasing
)
