/*
 * Inputs to the legal view model: SetUp builds the item list, and ItemClick opens the chosen
 * item's page.
 */
package tech.torravel.walkfit.ui.settings.legal.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface LegalEvent : MviEvent {
    @Immutable
    object SetUp : LegalEvent

    @Immutable
    data class ItemClick(val type: LegalItemType) : LegalEvent
}
