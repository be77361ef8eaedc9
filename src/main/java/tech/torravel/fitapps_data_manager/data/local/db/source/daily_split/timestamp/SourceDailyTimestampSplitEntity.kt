/*
 * Holds one step count per source and Long timestamp. The composite key keeps that pair unique.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.timestamp

import androidx.room.Entity

@Entity(primaryKeys = ["source", "timestamp"])
internal data class SourceDailyTimestampSplitEntity(
    @JvmField val source: String,
    @JvmField val timestamp: Long,
    @JvmField val steps: Int
)
