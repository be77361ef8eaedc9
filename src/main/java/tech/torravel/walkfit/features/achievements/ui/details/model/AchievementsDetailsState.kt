/*
 * Screen state: how many new awards there are and which achievements type is selected.
 */
package tech.torravel.walkfit.features.achievements.ui.details.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
data class AchievementsDetailsState(
    val newAmount: Int,
    val selectedAchievementsType: AchievementsType
) : MviState
