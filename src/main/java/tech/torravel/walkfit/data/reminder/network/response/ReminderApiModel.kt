/*
 * Serializable reminder record used both for the GET response items and for the PATCH body; time
 * may be null.
 */
package tech.torravel.walkfit.data.reminder.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReminderApiModel(
    @SerialName("reminder_type") val reminderType: String,
    @SerialName("enabled") val isEnabled: Boolean,
    val days: List<String>,
    val time: String?,
)
