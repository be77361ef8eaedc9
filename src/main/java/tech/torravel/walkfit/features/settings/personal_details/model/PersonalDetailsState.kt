/*
 * Holds the personal details state as either Initial, with no items, or Data, with the item list
 * and loading flag; both expose isSaveEnabled, so it can be read without checking which case is
 * present.
 */
package tech.torravel.walkfit.features.settings.personal_details.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.features.settings.personal_details.compose.items.PersonalDetailItemData

@Stable
internal sealed interface PersonalDetailsState : MviState {

    val isSaveEnabled: Boolean

    @Immutable
    data object Initial : PersonalDetailsState {

        /**
         * Fixed at false, so saving stays disabled until a Data state exists.
         */
        override val isSaveEnabled: Boolean = false
    }

    @Immutable
    data class Data(
        val items: PersistentList<PersonalDetailItemData>,
        val isLoading: Boolean,

        override val isSaveEnabled: Boolean,
    ) : PersonalDetailsState
}
