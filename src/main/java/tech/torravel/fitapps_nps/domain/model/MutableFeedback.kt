package tech.torravel.fitapps_nps.domain.model

import tech.torravel.fitapps_nps.domain.model.enum_.FeedbackType

/**
 * Feedback as the user fills it in: score, text, e-mail and consent to be contacted.
 */
data class MutableFeedback(
    val rating: Int = 0,
    val type: FeedbackType,
    val period: Int = 0,
    val feedback: String? = null,
    val email: String? = null,
    val consentReceived: Boolean = false,
    val chipNumber: Int? = null,
)
