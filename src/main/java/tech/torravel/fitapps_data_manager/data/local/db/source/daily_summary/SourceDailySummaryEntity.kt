/*
 * Daily step total per source. The date and source pair forms the primary key.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary

import androidx.room.Entity

@Entity(primaryKeys = ["date", "source"])
internal data class SourceDailySummaryEntity(
    @JvmField val date: String,
    @JvmField val source: String,
    @JvmField val steps: Int
)
