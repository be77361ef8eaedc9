/*
 * Models the guides screen as either Loading or Data with its guide items in a PersistentList,
 * which keeps the state immutable so Compose can treat it as stable.
 */
package tech.torravel.walkfit.ui.settings.guides.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.ui.settings.guides.GuideItemData

@Stable
internal sealed interface GuidesUiState : MviState {

    @Immutable
    object Loading : GuidesUiState

    @Immutable
    data class Data(
        val items: PersistentList<GuideItemData>,
    ) : GuidesUiState
}
