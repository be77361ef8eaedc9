/*
 * One-off effects from the recovering view model; NavigateUp follows GotItClick.
 */
package tech.torravel.walkfit.features.achievements.ui.details.recovering.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
interface RecoveringEffect : MviEffect {
    data object NavigateUp : RecoveringEffect
}
