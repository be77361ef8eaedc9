/*
 * Holds one completed challenge row: its type, how many times it was finished, and which corners
 * are rounded.
 */
package tech.torravel.walkfit.features.challenges.ui.previous.model

import javax.annotation.concurrent.Immutable
import tech.torravel.walkfit.models.challenges.ChallengeType

@Immutable
data class CompletedChallengeItem(
    val type: ChallengeType,
    val roundedTop: Boolean,
    val roundedBottom: Boolean,
    val completedTimes: Int,
)
