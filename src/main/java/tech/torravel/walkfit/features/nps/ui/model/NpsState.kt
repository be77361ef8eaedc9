/*
 * Rendered state of the NPS screen, with one variant per scene that holds only what that scene
 * shows.
 */
package tech.torravel.walkfit.features.nps.ui.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
sealed interface NpsState : MviState {
    @Immutable
    data class Rate(
        val rating: Int,
    ) : NpsState

    @Immutable
    data class Feedback(
        val feedback: String,
        val consentReceived: Boolean,
    ) : NpsState

    @Immutable
    data class Email(
        val email: String,
        val isValid: Boolean,
    ) : NpsState

    /**
     * The closing scene carries no data, so a single object is enough.
     */
    @Immutable
    data object Gratitude : NpsState
}
