/*
 * Screen state is either the payload-free Initial object or Data, which holds the screen items as
 * a persistent, immutable list.
 */
package tech.torravel.walkfit.features.achievements.ui.details.streaks.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.items.StreaksDetailsItem

@Immutable
sealed interface StreaksDetailsState : MviState {

    @Immutable
    data object Initial : StreaksDetailsState

    @Immutable
    data class Data(
        val items: PersistentList<StreaksDetailsItem>,
    ) : StreaksDetailsState
}
