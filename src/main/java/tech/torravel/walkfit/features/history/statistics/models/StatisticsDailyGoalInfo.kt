/*
 * Holds state for showing a daily goal item: a visibility flag, an x offset, a last update
 * timestamp that defaults to -1, and animators for offset and visibility that start at 0.
 */
package tech.torravel.walkfit.features.history.statistics.models

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

data class StatisticsDailyGoalInfo(
    val dailyGoal: StatisticsDailyGoalPeriodItem? = null,
    val show: Boolean = false,
    val xOffset: Float = 0f,
    val lastUpdateTimestamp: Long = -1L,
    val xOffsetAnimator: Animatable<Float, AnimationVector1D> = Animatable(0f),
    val showAnimator: Animatable<Float, AnimationVector1D> = Animatable(0f),
)
