/*
 * Holds one step count per source and date-time string. The composite key makes that pair unique.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period

import androidx.room.Entity

@Entity(primaryKeys = ["source", "dateTime"])
internal data class SourceDailyPeriodSplitEntity(
    @JvmField val steps: Int,
    @JvmField val source: String,
    @JvmField val dateTime: String
)
