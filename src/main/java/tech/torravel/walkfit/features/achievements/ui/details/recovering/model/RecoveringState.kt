/*
 * Initial lasts until the first user arrives; Data then holds only whether that user's gender is
 * MALE.
 */
package tech.torravel.walkfit.features.achievements.ui.details.recovering.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
sealed interface RecoveringState : MviState {
    @Immutable
    data object Initial : RecoveringState

    @Immutable
    data class Data(
        val isMaleFlow: Boolean,
    ) : RecoveringState
}
