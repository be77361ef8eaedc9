/*
 * Bundles the daily goal item currently shown with its visibility, horizontal offset, last update
 * time and the Compose animators that drive its offset and show transitions.
 */
package tech.torravel.walkfit.features.statistics.models

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

data class StatisticsDailyGoalInfo(
    val dailyGoal: StatisticsDailyGoalPeriodItem?,
    val show: Boolean,
    val xOffset: Float,
    val lastUpdateTimestamp: Long,
    val xOffsetAnimator: Animatable<Float, AnimationVector1D>,
    val showAnimator: Animatable<Float, AnimationVector1D>,
) {
    /**
     * Empty state: no item, hidden, offset 0 and timestamp -1. Each call creates fresh animators
     * starting at 0f.
     */
    constructor() : this(
        dailyGoal = null,
        show = false,
        xOffset = 0f,
        lastUpdateTimestamp = -1,
        xOffsetAnimator = Animatable(0f),
        showAnimator = Animatable(0f),
    )
}
