/*
 * One-off actions that the achievements details screen asks its host to perform: closing itself or
 * opening a given URL.
 */
package tech.torravel.walkfit.features.achievements.ui.details.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface AchievementsDetailsEffect : MviEffect {

    @Immutable
    data object CloseScreen : AchievementsDetailsEffect

    @Immutable
    data class OpenUrl(val url: String) : AchievementsDetailsEffect
}
