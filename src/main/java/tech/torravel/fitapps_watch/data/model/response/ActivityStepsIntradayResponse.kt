/*
 * Source of the compiled ActivityStepsIntradayResponse.java: the per-day steps under
 * "activities-steps" and the intraday set under "activities-steps-intraday".
 */
package tech.torravel.fitapps_watch.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.torravel.fitapps_watch.data.model.ActivitySteps
import tech.torravel.fitapps_watch.data.model.IntradayDataSet

@Serializable
data class ActivityStepsIntradayResponse(
    @SerialName("activities-steps") val stepsByDay: List<ActivitySteps>,
    @SerialName("activities-steps-intraday") val intraday: IntradayDataSet,
)
