/*
 * Screen state holding the typed feedback and whether Continue is enabled; since both fields are
 * val, every change is a new instance.
 */
package tech.torravel.walkfit.ui.cancellation.feedback.models

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
data class CancellationFeedbackState(
    val feedback: String,
    val continueEnabled: Boolean,
) : MviState {

    /**
     * Combines both fields, matching the generated equals, so equal states always hash equally.
     */
    override fun hashCode(): Int = continueEnabled.hashCode() * 31 + feedback.hashCode()

    override fun toString(): String =
        "CancellationFeedbackState(continueEnabled=$continueEnabled, feedback=$feedback)"

    companion object {
        @JvmField
        val initial = CancellationFeedbackState(
            feedback = "",
            continueEnabled = false,
        )
    }
}
