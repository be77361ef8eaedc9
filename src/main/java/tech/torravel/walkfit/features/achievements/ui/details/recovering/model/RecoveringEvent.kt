/*
 * Inputs to the recovering view model: ScreenLoaded logs analytics, GotItClick navigates up, SetUp
 * comes from its init, and DataUpdated wraps each non-null user.
 */
package tech.torravel.walkfit.features.achievements.ui.details.recovering.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.models.user.User

@Immutable
sealed interface RecoveringEvent : MviEvent {
    @Immutable data object ScreenLoaded : RecoveringEvent
    @Immutable data object GotItClick : RecoveringEvent
    @Immutable data object SetUp : RecoveringEvent
    @Immutable data class DataUpdated(val user: User) : RecoveringEvent
}
