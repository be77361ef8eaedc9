/*
 * One-shot effects of the NPS screen: leaving the flow, or showing a success toast.
 */
package tech.torravel.walkfit.features.nps.ui.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface NpsEffect : MviEffect {
    @Immutable
    data object NavigateUp : NpsEffect

    @Immutable
    data object ShowSuccessToast : NpsEffect
}
