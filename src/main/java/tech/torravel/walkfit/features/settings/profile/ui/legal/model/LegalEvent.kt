/*
 * Inputs to LegalViewModel: SetUp, sent from its init, loads the list, and ItemClick carries the
 * tapped type.
 */
package tech.torravel.walkfit.features.settings.profile.ui.legal.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
internal sealed interface LegalEvent : MviEvent {
    @Immutable
    data object SetUp : LegalEvent
    @Immutable
    data class ItemClick(val type: LegalItemType): LegalEvent
}
