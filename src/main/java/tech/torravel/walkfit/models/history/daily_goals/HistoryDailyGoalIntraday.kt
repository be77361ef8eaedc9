/*
 * Models one intraday steps or distance reading from a health source, either as recorded (Raw) or
 * grouped into a period (PeriodGrouped). Callers can read the shared fields through the sealed
 * interface.
 */
package tech.torravel.walkfit.models.history.daily_goals

import tech.torravel.fitapps_core.enums.EnumWithKey
import tech.torravel.walkfit.common.models.health.HealthSource

sealed interface HistoryDailyGoalIntraday {
    val sourceId: String
    val type: ValueType
    val source: HealthSource
    val value: Double
    /**
     * Nullable, unlike end, so a reading may carry only an end time.
     */
    val start: Long?
    val end: Long

    data class Raw(
        override val sourceId: String,
        override val source: HealthSource,
        override val type: ValueType,
        override val value: Double,
        override val start: Long?,
        override val end: Long,
        val isSynced: Boolean
    ) : HistoryDailyGoalIntraday

    /**
     * Keeps realEnd as a second end time beside the end the interface exposes.
     */
    data class PeriodGrouped(
        override val sourceId: String,
        override val source: HealthSource,
        override val type: ValueType,
        override val value: Double,
        override val start: Long?,
        override val end: Long,
        val isSynced: Boolean,
        val realEnd: Long
    ) : HistoryDailyGoalIntraday

    /**
     * Each type has a fixed lowercase key through EnumWithKey, separate from the constant name.
     */
    enum class ValueType(override val key: String) : EnumWithKey {
        STEPS("steps"),
        DISTANCE("distance")
    }
}
