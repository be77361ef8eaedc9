/*
 * Carries one timestamped pair of step counts from the app and the watch, serialized under
 * snake_case JSON keys; the timestamp holds no time zone.
 */
package tech.torravel.fitapps_watch.data.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StepsSyncData(
    @SerialName("date_time")
    val dateTime: LocalDateTime,
    @SerialName("app_steps")
    val appSteps: Int,
    @SerialName("watch_steps")
    val watchSteps: Int,
)
