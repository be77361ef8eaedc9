/*
 * Serializable form of a challenge attempt that stores the type as its key string and the start as
 * a date-time string. The secondary constructor builds it from the model types.
 */
package tech.torravel.walkfit.models.challenges

import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.torravel.fitapps_core.extention.toDateTimeString

@Serializable
data class ChallengeAttemptInfo(
    val type: String,
    @SerialName("completed") val isCompleted: Boolean,
    @SerialName("start_date") val startDate: String
) {
    constructor(type: ChallengeType, isCompleted: Boolean, startDate: LocalDateTime) : this(
        type = type.key,
        isCompleted = isCompleted,
        startDate = startDate.toDateTimeString(),
    )
}
