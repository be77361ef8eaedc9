/*
 * Legal screen state: Initial until setup finishes, then Data holding the items in display order.
 */
package tech.torravel.walkfit.ui.settings.legal.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
sealed interface LegalState : MviState {
    @Immutable
    object Initial : LegalState

    @Immutable
    data class Data(val items: PersistentList<LegalItemType>) : LegalState
}
