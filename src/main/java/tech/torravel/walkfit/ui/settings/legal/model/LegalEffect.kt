/*
 * One-shot effects from the legal view model; OpenUrl carries a formatted page address to open.
 */
package tech.torravel.walkfit.ui.settings.legal.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface LegalEffect : MviEffect {
    @Immutable
    data class OpenUrl(val url: String) : LegalEffect
}
