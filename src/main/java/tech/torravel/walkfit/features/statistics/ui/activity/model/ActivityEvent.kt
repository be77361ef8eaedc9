/*
 * Events that select which ActivityType the activity screen shows, each carrying the target type.
 * There are three sources: a direct set, a page swipe and a tab click. Each is @Immutable, so
 * Compose may treat equal instances as stable.
 */
package tech.torravel.walkfit.features.statistics.ui.activity.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.features.statistics.models.enums.ActivityType

@Immutable
sealed interface ActivityEvent : MviEvent {
    @Immutable
    data class SetScreen(val type: ActivityType) : ActivityEvent

    @Immutable
    data class PageSwipe(val type: ActivityType) : ActivityEvent

    @Immutable
    data class TabClick(val type: ActivityType) : ActivityEvent
}
