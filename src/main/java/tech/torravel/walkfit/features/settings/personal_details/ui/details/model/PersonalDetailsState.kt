/*
 * Holds what the personal details screen renders: Initial before any data exists, then Data with
 * the items, a loading flag and save availability.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.PersonalDetailItemData

@Stable
internal sealed interface PersonalDetailsState : MviState {
    @Immutable
    data object Initial : PersonalDetailsState

    @Immutable
    data class Data(val items: PersistentList<PersonalDetailItemData>, val isLoading: Boolean, val isSaveEnabled: Boolean) : PersonalDetailsState
}
