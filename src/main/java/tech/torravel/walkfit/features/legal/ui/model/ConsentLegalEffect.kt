/*
 * Declares the one-off effects of the consent legal screen: navigate up, navigate web back, or
 * open a policy at a given URL.
 */
package tech.torravel.walkfit.features.legal.ui.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface ConsentLegalEffect : MviEffect {
    data object NavigateUp : ConsentLegalEffect
    data object NavigateWebBack : ConsentLegalEffect
    data class OpenPolicy(val url: String) : ConsentLegalEffect
}
