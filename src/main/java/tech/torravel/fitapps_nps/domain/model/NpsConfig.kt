package tech.torravel.fitapps_nps.domain.model

/**
 * What the app tells the NPS library about the user.
 */
data class NpsConfig(
    val userId: String,
    val userEmail: String?,
    val skipEmail: Boolean,
)
