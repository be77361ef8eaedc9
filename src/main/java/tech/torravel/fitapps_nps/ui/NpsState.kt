package tech.torravel.fitapps_nps.ui

import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.fitapps_nps.domain.model.enum_.FeedbackType

/**
 * What the feedback screen of [NpsMviViewModel] shows and sends: the step, the app and user it is
 * about, and the score, text, e-mail and consent filled in so far.
 */
data class NpsState(
    val scene: Scene,
    val appName: String,
    val userId: String,
    val skipEmailParam: Boolean,
    val consentReceived: Boolean,
    val feedbackText: String,
    val feedbackEmail: String?,
    val rating: Int,
    val type: FeedbackType,
    val period: Int,
    val tags: List<String>?,
    val currentActiveDay: Int,
) : MviState
