/*
 * Stores one activity sample. The composite key allows one row per UTC time string and source.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity

import androidx.room.Entity

@Entity(primaryKeys = ["dateTimeUTC", "source"])
data class ActivityEntity(
    @JvmField val dateTimeUTC: String,
    @JvmField val source: String,
    @JvmField val steps: Double,
    @JvmField val calories: Double,
    @JvmField val distance: Double
)
