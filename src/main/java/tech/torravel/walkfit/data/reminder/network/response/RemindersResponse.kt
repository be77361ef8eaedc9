/*
 * Wrapper whose data field holds the reminder list that GET returns.
 */
package tech.torravel.walkfit.data.reminder.network.response

import kotlinx.serialization.Serializable

@Serializable
data class RemindersResponse(
    val data: List<ReminderApiModel>,
)
