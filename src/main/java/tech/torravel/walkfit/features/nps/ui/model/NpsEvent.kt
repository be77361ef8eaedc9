/*
 * Inputs to the NPS screen's MVI store: user actions such as rating, typing, button clicks and the
 * consent checkbox, plus internal events that carry loaded or updated data.
 */
package tech.torravel.walkfit.features.nps.ui.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.fitapps_nps.domain.model.MutableFeedback

@Immutable
sealed interface NpsEvent : MviEvent {
    /**
     * Carries a full snapshot in one event: the scene to show, the feedback being collected and
     * whether the current email passed validation.
     */
    @Immutable
    data class DataUpdated(
        val scene: NpsScene,
        val feedback: MutableFeedback,
        val isEmailValid: Boolean,
    ) : NpsEvent

    /**
     * Email is nullable, so a flow that starts without a known email is represented here.
     */
    @Immutable
    data class InitialDataLoaded(
        val period: Int,
        val email: String?,
    ) : NpsEvent

    @Immutable
    data class ScreenLoaded(val scene: NpsScene) : NpsEvent

    @Immutable
    data object SetUp : NpsEvent

    @Immutable
    data object DialogDisposed : NpsEvent

    @Immutable
    data class RatingChanged(val rating: Int) : NpsEvent

    @Immutable
    data class FeedbackChanged(val feedback: String) : NpsEvent

    @Immutable
    data class EmailChanged(val email: String) : NpsEvent

    @Immutable
    data object FeedbackContinueClick : NpsEvent

    @Immutable
    data object EmailContinueClick : NpsEvent

    @Immutable
    data object EmailClearClick : NpsEvent

    @Immutable
    data object ScoreSubmitClick : NpsEvent

    @Immutable
    data object GratitudeGotItClick : NpsEvent

    @Immutable
    data class TextMeCheckChanged(val isChecked: Boolean) : NpsEvent
}
