package tech.torravel.fitapps_nps.ui

import tech.torravel.fitapps_arch.mvi.MviEvent

/**
 * What happens on the feedback screen of [NpsMviViewModel]; each field event carries the new value
 * of the [NpsState] field it is named after.
 */
sealed interface NpsEvent : MviEvent {

    /** Sent once when the view model is created, to load the app's config. */
    data object OnInit : NpsEvent

    data class FeedbackTextChanged(val feedbackText: String) : NpsEvent

    data class RatingChanged(val rating: Int) : NpsEvent

    data class FeedbackEmailChanged(val feedbackEmail: String?) : NpsEvent

    data class ConsentReceivedChanged(val consentReceived: Boolean) : NpsEvent

    data class SkipEmailParamUpdated(val skipEmailParam: Boolean) : NpsEvent

    data class TagsUpdated(val tags: List<String>?) : NpsEvent

    data class CurrentActiveDayUpdated(val currentActiveDay: Int) : NpsEvent

    data class PeriodUpdated(val period: Int) : NpsEvent

    data class SceneUpdated(val scene: Scene) : NpsEvent

    data object OnSendFeedbackClicked : NpsEvent
}
