/*
 * Lists the inputs the activity screen model receives: a setup signal, three ActivityType
 * selections (by tab click, direct set and page swipe), a data refresh and an unlock click.
 */
package tech.torravel.walkfit.features.history.statistics.ui.activity.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentSet
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.features.history.statistics.models.enums.ActivityType

@Immutable
sealed interface ActivityEvent : MviEvent {

    @Immutable
    data object SetUp : ActivityEvent

    @Immutable
    data class TabClick(
        val type: ActivityType,
    ) : ActivityEvent

    @Immutable
    data class SetScreen(
        val type: ActivityType,
    ) : ActivityEvent

    @Immutable
    data class PageSwipe(
        val type: ActivityType,
    ) : ActivityEvent

    @Immutable
    data class DataUpdated(
        val unlockedFreemiumFeatures: PersistentSet<String>,
    ) : ActivityEvent

    @Immutable
    data object UnlockClicked : ActivityEvent
}
