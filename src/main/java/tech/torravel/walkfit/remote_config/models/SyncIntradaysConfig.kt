/*
 * Remote configuration payload decoded with kotlinx.serialization under snake_case keys, made of
 * two condition lists plus chunk size, analytics flags and retention days. Duration and LocalTime
 * values go through the project's own serializers, so their wire format is whatever those define.
 */
package tech.torravel.walkfit.remote_config.models

import java.time.LocalTime
import kotlin.time.Duration
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.torravel.walkfit.serialization.serializer.DurationSerializer
import tech.torravel.walkfit.serialization.serializer.LocalTimeSerializer

@Serializable
data class SyncIntradaysConfig(
    @SerialName("send_intradays_conditions")
    val sendIntradaysConditions: List<SendIntradaysCondition>,
    @SerialName("get_daily_goals_conditions")
    val getDailyGoalsConditions: List<GetDailyGoalsCondition>,
    // Defaults apply only to code-side construction; the serialized form must contain every field.
    @Required
    @SerialName("daily_goal_intradays_chunk_size")
    val dailyGoalIntradaysChunkSize: Int = 1000,
    @Required
    @SerialName("is_analytics_tracking_enabled")
    val isAnalyticsTrackingEnabled: Boolean = true,
    @Required
    @SerialName("is_get_daily_goals_analytics_tracking_enabled")
    val isGetDailyGoalsAnalyticsTrackingEnabled: Boolean? = true,
    @Required
    @SerialName("intraday_retention_days")
    val intradayRetentionDays: Int = 4,
) {
    /**
     * Pairs a period with a minimum step count; neither value is range-checked while decoding.
     */
    @Serializable
    data class SendIntradaysCondition(
        @SerialName("period")
        @Serializable(with = DurationSerializer::class)
        val period: Duration,
        @SerialName("min_steps")
        val minSteps: Int
    )

    /**
     * start and end are decoded independently, so no order between them is enforced.
     */
    @Serializable
    data class GetDailyGoalsCondition(
        @SerialName("start")
        @Serializable(with = LocalTimeSerializer::class)
        val start: LocalTime,
        @SerialName("end")
        @Serializable(with = LocalTimeSerializer::class)
        val end: LocalTime,
        @SerialName("period")
        @Serializable(with = DurationSerializer::class)
        val period: Duration,
    )
}
