/*
 * Single effect that LegalViewModel emits on a legal item tap, carrying the address the screen
 * should open.
 */
package tech.torravel.walkfit.features.settings.profile.ui.legal.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
internal sealed interface LegalEffect : MviEffect {
    @Immutable
    data class OpenUrl(val url: String) : LegalEffect
}
