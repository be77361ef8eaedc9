/*
 * Models a remote configuration for intraday syncing, decoded with kotlinx.serialization from the
 * snake_case keys given by SerialName. It combines two condition lists with numeric and boolean
 * settings, and the nested types use custom serializers for their Duration and LocalTime values.
 */
package tech.torravel.walkfit.models.remote_configs

import java.time.LocalTime
import kotlin.time.Duration
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.torravel.walkfit.serialization.serializer.KotlinDurationSerializer
import tech.torravel.walkfit.serialization.serializer.LocalTimeSerializer

/**
 * Fields marked Required must be present in decoded input even though they have defaults, so those
 * defaults apply only when the class is built in code; the daily-goals tracking flag is nullable,
 * so it also accepts null.
 */
@Serializable
data class SyncIntradaysConfig(

    @SerialName("send_intradays_conditions")
    val sendIntradaysConditions: List<SendIntradaysCondition>,

    @SerialName("get_daily_goals_conditions")
    val getDailyGoalsConditions: List<GetDailyGoalsCondition>,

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
     * Pairs a period with a minimum step count.
     */
    @Serializable
    data class SendIntradaysCondition(

        @SerialName("period")
        @Serializable(with = KotlinDurationSerializer::class)
        val period: Duration,

        @SerialName("min_steps")
        val minSteps: Int,

        )

    /**
     * Describes a window from start to end with a period.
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
        @Serializable(with = KotlinDurationSerializer::class)
        val period: Duration,

        )

}
