/*
 * Source of the compiled ActivityTrackerStepsResponse.java: "activities-tracker-steps" decoded into
 * stepsByDay.
 */
package tech.torravel.fitapps_watch.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.torravel.fitapps_watch.data.model.ActivitySteps

@Serializable
data class ActivityTrackerStepsResponse(
    @SerialName("activities-tracker-steps") val stepsByDay: List<ActivitySteps>,
)
