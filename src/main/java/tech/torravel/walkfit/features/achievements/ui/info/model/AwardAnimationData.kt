/*
 * Pairs a confetti animation path with an award animation path as one immutable value.
 */
package tech.torravel.walkfit.features.achievements.ui.info.model

import androidx.compose.runtime.Immutable

@Immutable
data class AwardAnimationData(
    val confettiAnimationPath: String,
    val awardAnimationPath: String,
)
