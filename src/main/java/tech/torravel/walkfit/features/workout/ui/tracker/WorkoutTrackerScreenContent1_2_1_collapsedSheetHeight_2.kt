package tech.torravel.walkfit.features.workout.ui.tracker

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Dp

/**
 * Ignores the segment, so entering and leaving full-screen mode use the same spec: the 400 ms
 * tween of the tracker's other full-screen animations (see createTweenSpec).
 */
internal fun WorkoutTrackerScreenContent1_2_1_collapsedSheetHeight_2(): FiniteAnimationSpec<Dp> = tween(400)
